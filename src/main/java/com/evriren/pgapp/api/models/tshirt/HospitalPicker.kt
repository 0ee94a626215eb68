package com.evriren.pgapp.api.models.tshirt

/**
 * One entry of the configuration's hospital list: a city and the hospitals offered for it (the
 * baby-details screen suggests the cities, then the hospitals of the city entered).
 */
class HospitalPicker(
    var city: String = "",
    var hospitals: MutableList<String> = mutableListOf()
)
