package com.evriren.pgapp.api.vps

/**
 * The password to check with the password validator.
 */
data class VPSRequest(val password: String?)
