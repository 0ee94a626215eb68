package com.evriren.pgapp.api.vps

/**
 * Remote settings of the password validator ("vpsConfig"); the app reads no member of it.
 */
class VPSConfig
