/*
 * Builds method channel handlers that write Flutter log messages to stdout and logcat. The error
 * and object handlers go through writeLog: strings are logged at error or debug level, and maps
 * are always logged at debug level. The plain handler logs only string arguments and skips
 * writeLog.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import android.util.Log
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun BridgeHost.getErrorLogListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleErrorLog(call, result) }
}

private fun BridgeHost.handleErrorLog(call: MethodCall, result: MethodChannel.Result) {
    val arguments = call.arguments
    writeLog(arguments, isError = true)
}

private val logPrefix: String
    get() = "Flutter Log - "

fun BridgeHost.getLogListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleLog(call, result) }
}

/**
 * Any non-string argument is ignored.
 */
private fun handleLog(call: MethodCall, result: MethodChannel.Result) {
    val arguments = call.arguments
    if (arguments is String) {
        Log.d(logPrefix, arguments)
    }
}

fun BridgeHost.getLogObjectListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleLogObject(call, result) }
}

private fun BridgeHost.handleLogObject(call: MethodCall, result: MethodChannel.Result) {
    writeLog(call.arguments)
}

private fun BridgeHost.writeLog(
    logData: Any?,
    tag: String = logPrefix,
    isCrash: Boolean = false,
    isError: Boolean = false,
) {
    if (logData == null) {
        return
    }

    // Values that are neither a String nor a Map are dropped without logging.
    when (logData) {
        is String -> {
            // With isCrash set, the message is printed and then thrown, so nothing reaches logcat.
            if (isCrash) {
                println(tag + logData)
                throw Exception("$tag: $logData")
            }

            println(logData)
            if (isError) Log.e(tag, logData.toString()) else Log.d(tag, logData.toString())
        }
        is Map<*, *> -> {
            // Maps are logged at debug level even when isError is set.
            println(tag + logData)
            Log.d(tag, logData.toString())
        }
    }
}
