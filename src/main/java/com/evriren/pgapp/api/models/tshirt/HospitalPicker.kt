package com.evriren.pgapp.api.models.tshirt

/**
 * One entry of the configuration's hospital list; the app reads no member of it.
 */
class HospitalPicker
