/*
 * Answers Flutter requests for a remote config value by key, sending it back as a JSON-style map.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun BridgeHost.getRemoteConfigListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleRemoteConfig(call, result) }
}

private fun BridgeHost.handleRemoteConfig(call: MethodCall, result: MethodChannel.Result) {
    // The reply is always a map: an empty one when the arguments lack a string "key" or when no
    // config value exists for that key.
    val arguments = call.arguments as? Map<*, *>
    val key = arguments?.get("key") as? String
    if (key != null) {
        val configData = crossPlatformViewModel.remoteConfigs.getObjectValue(key)
        if (configData != null) {
            val jsonResult = toJsonMap(configData)
            result.success(jsonResult)
        } else {
            result.success(emptyMap<String, Any>())
        }
    } else {
        result.success(emptyMap<String, Any>())
    }
}
