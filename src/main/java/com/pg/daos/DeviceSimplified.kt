package com.pg.daos

import org.json.JSONObject

class DeviceSimplified (val id: String, val platform: String) {
  companion object {
    private const val PLATFORM_ANDROID = "android"
    fun android(deviceId: String) = DeviceSimplified(deviceId, PLATFORM_ANDROID)
  }

    /**
     * For id "abc" the result is {"platform": "android", "id": "abc"}.
     */
    fun toJSON(): String {
        // values are quoted and escaped so they cannot break the JSON structure
        return "{\"platform\": ${JSONObject.quote(platform)}, \"id\": ${JSONObject.quote(id)}}"
    }

    override fun toString(): String {
        return "Device{platform='${platform}', id='$id'"
    }


}
