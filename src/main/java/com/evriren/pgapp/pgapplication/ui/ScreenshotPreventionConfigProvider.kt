/*
 * Supplies the preventCouponScreen flag from the screenshotPreventionConfiguration remote-config
 * JSON. isCouponScreenPrevented reads it through the public screenshotPreventionConfiguration
 * getter, which fetches and parses the string again on every access.
 */
package com.evriren.pgapp.pgapplication.ui

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.configs.ScreenshotPreventionConfiguration
import javax.inject.Inject

class ScreenshotPreventionConfigProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {
    fun isCouponScreenPrevented(): Boolean = screenshotPreventionConfiguration.preventCouponScreen

    val screenshotPreventionConfiguration: ScreenshotPreventionConfiguration
        get() = try {
            val configurationString = remoteConfigs.getConfigString("screenshotPreventionConfiguration")
            GsonHolder.getGson().fromJson(
                configurationString,
                ScreenshotPreventionConfiguration::class.java,
            ) ?: ScreenshotPreventionConfiguration()
        } catch (ex: Exception) {
            Logger.warnException(
                "PnG",
                ex,
                "returning new instance of Screenshot Prevention Configuration as exception occurred",
            )
            ScreenshotPreventionConfiguration()
        }
}
