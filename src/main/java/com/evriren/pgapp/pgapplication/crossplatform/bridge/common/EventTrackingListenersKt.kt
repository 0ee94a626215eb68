/*
 * Receives analytics events from Flutter over a method channel and forwards each event name and
 * its property map to the Segment tracking manager.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.pg.analytics.EventPropertyMap
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun BridgeHost.getEventTrackingListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> onEventTracking(call, result) }
}

private fun BridgeHost.onEventTracking(call: MethodCall, result: MethodChannel.Result) {
    // A call whose arguments are not a map, or that lacks either key, is dropped and never
    // answered through result.
    val arguments = call.arguments as? Map<*, *> ?: return
    if (arguments.containsKey("eventName") && arguments.containsKey("properties")) {
        val eventName = arguments["eventName"] as String
        // Both casts throw if Flutter sends other types.
        val properties = arguments["properties"] as Map<String, *>
        crossPlatformViewModel.segmentApiManager.trackEvent(eventName, EventPropertyMap().apply { putAll(properties) })
    }
}
