/*
 * Answers a Flutter request with the whole translation map held by the translation manager,
 * whatever arguments the call carries.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun BridgeHost.getTranslationListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleTranslation(call, result) }
}

private fun BridgeHost.handleTranslation(call: MethodCall, result: MethodChannel.Result) {
    val translations = crossPlatformViewModel.translationManager
    val translationMap = translations.translations
    result.success(translationMap)
}
