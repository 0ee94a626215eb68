/*
 * Converts between JSON text, objects and string-keyed maps using the shared Gson instance.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.google.gson.reflect.TypeToken

/**
 * Returns null instead of throwing when the text is not a valid JSON object.
 */
fun BridgeHost.parseJsonMap(jsonString: String): Map<String, Any>? {
    return try {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        GsonHolder.getGson().fromJson(jsonString, type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Serialises the object to JSON and reads it back as a map; unlike parseJsonMap, failures
 * propagate to the caller.
 */
fun BridgeHost.toJsonMap(obj: Any): Map<String, Any> {
    val json = GsonHolder.getGson().toJson(obj)
    val type = object : TypeToken<Map<String, Any>>() {}.type
    return GsonHolder.getGson().fromJson(json, type)
}
