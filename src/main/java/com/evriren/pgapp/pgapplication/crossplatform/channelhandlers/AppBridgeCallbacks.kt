/*
 * Builds the Flutter MethodChannel handlers for app-level calls. One handler replies with a nested
 * configuration map built from crossPlatformViewModel and context. The other opens a URL string
 * sent from Flutter. Each internal factory wraps a private handler, so the channel runs that
 * handler on every call.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.openWebUrl
import com.pg.clubpampers.android.pl.R
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// ═══════════════════════════════════════════════════════════════════════════════
// APP-LEVEL MethodCallHandler Factories — getAppSettingListener & openUrlListener
// ═══════════════════════════════════════════════════════════════════════════════

// ── getAppSettingListener ────────────────────────────────────────────────────

internal fun MbsFlutterHost.getAppSettingListener() = MethodChannel.MethodCallHandler { _, result ->
    handleAppSettings(result)
}

/**
 * Replies synchronously with four top-level keys: runningConfig, httpConfig, userData and
 * themeVariant. The call's method name and arguments are ignored, so every method on this channel
 * gets the same map.
 */
private fun MbsFlutterHost.handleAppSettings(result: MethodChannel.Result) {
    // Token and id are read when the call arrives, so each call reflects the account state at that
    // moment.
    val userData = mutableMapOf<String, String>()
    userData["authToken"] = crossPlatformViewModel.pgAccountManager.userToken
    userData["id"] = crossPlatformViewModel.segmentApiManager.userId
    crossPlatformViewModel.pgAccountManager.userToken
    result.success(
        mapOf(
            "runningConfig" to mapOf(
                "locale" to crossPlatformViewModel.defaultLocaleProvider.resolveLocale(),
                "programCode" to crossPlatformViewModel.configurator.defaultCountryCode,
                "environment" to resolveEnvironment(),
                "translationLocale" to crossPlatformViewModel.translationProvider.locale
            ),
            "httpConfig" to mapOf(
                "baseUrl" to context.getString(R.string.base_url),
                "subscriptionKey" to crossPlatformViewModel.remoteConfigs.azureApiToken
            ),
            "userData" to userData,
            "themeVariant" to resolveThemeVariant()
        )
    )
}

// Maps the configured environment's name to the value expected by the Flutter side.
private fun MbsFlutterHost.resolveEnvironment(): String {
    val name = crossPlatformViewModel.configurator.environment.name
    // The checks run in order and are case-sensitive. A name containing both, such as PREPROD_UAT,
    // yields "uat", while a name matching none, such as DEV or a lowercase "uat", falls back to
    // "debug".
    return when {
        name.contains("UAT") -> "uat"
        name.contains("PROD") -> "prod"
        name.contains("SIT") -> "sit"
        else -> "debug"
    }
}

/**
 * Returns "pampers" only when both market flags (Spain, Portugal) are false; either alone yields
 * "dodot".
 */
private fun MbsFlutterHost.resolveThemeVariant(): String =
    if (!crossPlatformViewModel.configurator.isSpain && !crossPlatformViewModel.configurator.isPortugal) {
        "pampers"
    } else {
        "dodot"
    }

// ── openUrlListener ──────────────────────────────────────────────────────────

internal fun MbsFlutterHost.openUrlListener() = MethodChannel.MethodCallHandler { call, _ ->
    handleOpenUrl(call)
}

private fun MbsFlutterHost.handleOpenUrl(call: MethodCall) {
    // A null or non-String argument ends the call, and this handler never uses the result object.
    val url = call.arguments as? String ?: return
    // Only non-empty strings reach openWebUrl, and no other URL check happens here.
    if (url.isNotEmpty()) {
        openWebUrl(url, true)
    }
}
