/*
 * Builds the data that Flutter requests or receives: the app settings, the diaper survey
 * eligibility, and the user profile. getAppSettingListener answers GET_SETTINGS with a nested map,
 * and that map embeds getUserDataMap. openDependentFlow also pushes getEligibilityMap and
 * getUserDataMap directly when a flow starts.
 */
package com.evriren.pgapp.pgapplication.crossplatform.mpf

import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.toJsonMap
import com.pg.clubpampers.android.pl.R
import io.flutter.plugin.common.MethodChannel

fun MpfFlutterActivity.getAppSettingListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { _, result ->
        val userData = getUserDataMap()
        val userSettings = mapOf(
            "runningConfig" to mapOf(
                "locale" to crossPlatformViewModel.defaultLocaleProvider.resolveLocale(),
                "programCode" to crossPlatformViewModel.configurator.defaultCountryCode,
                "environment" to getEnvironmentName(),
                "translationLocale" to crossPlatformViewModel.translationProvider.locale
            ),
            "httpConfig" to mapOf(
                "baseUrl" to context.getString(R.string.base_url),
                "subscriptionKey" to crossPlatformViewModel.remoteConfigs.azureApiToken
            ),
            "userData" to userData,
            "themeVariant" to getThemeVariant()
        )
        // In these files this is the only handler that replies through result.success.
        result.success(userSettings)
    }

/**
 * Uses the mbsHost callbacks when the section is enabled and those callbacks exist. Otherwise it
 * falls back to a two-key map built from the eligibility manager.
 */
fun MpfFlutterActivity.getEligibilityMap() =
    if (mpfViewModel.diaperSizeTrackerConfigurationProvider.isMyBabySectionEnabled &&
        BridgeRegistry.getInstance().mbsHost != null &&
        BridgeRegistry.getInstance().mbsHost?.callbacks != null
    ) {
        BridgeRegistry.getInstance().mbsHost?.callbacks!!
    } else {
        mapOf(
            "eligible" to mpfViewModel.diaperSizeTrackerHelper.isEligible,
            "surveyId" to mpfViewModel.diaperSizeTrackerHelper.surveyId
        )
    }

private fun MpfFlutterActivity.getEnvironmentName(): String {
    val environmentName = crossPlatformViewModel.configurator.environment.name
    // The first matching substring wins, so a name containing both "UAT" and "PROD" maps to "uat".
    // A name matching none of them becomes "debug".
    return when {
        environmentName.contains("UAT") -> "uat"
        environmentName.contains("PROD") -> "prod"
        environmentName.contains("SIT") -> "sit"
        else -> "debug"
    }
}

fun MpfFlutterActivity.getUserDataMap(): Map<String, Any?> {
    // Starts from the profile's JSON map, or from an empty map when there is no profile. The
    // token, id and balance entries then overwrite any profile keys with the same names, and
    // balance is null without a profile.
    val userData = mpfViewModel.globalData2.profile?.let { toJsonMap(it) }.orEmpty().toMutableMap<String, Any?>()
    userData["authToken"] = crossPlatformViewModel.pgAccountManager.userToken
    userData["id"] = crossPlatformViewModel.segmentApiManager.userId
    userData["balance"] = mpfViewModel.globalData2.profile?.userBalance
    return userData
}

/**
 * Spain and Portugal get "dodot", and every other configuration gets "pampers".
 */
private fun MpfFlutterActivity.getThemeVariant() =
    if (crossPlatformViewModel.configurator.isSpain ||
        crossPlatformViewModel.configurator.isPortugal
    ) {
        "dodot"
    } else {
        "pampers"
    }
