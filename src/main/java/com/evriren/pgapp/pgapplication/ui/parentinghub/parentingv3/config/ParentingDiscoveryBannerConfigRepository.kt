/*
 * Reads the "parenting_discovery_banner_config" remote config string and parses it with Gson into
 * a ParentingDiscoveryBannerConfiguration. getConfig wraps any parse error in
 * ParentingDiscoveryBannerConfigException with the raw JSON in its message. getAbTestName instead
 * catches every failure and returns an empty string.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config

import com.evriren.pgapp.api.models.parentinghub.ParentingDiscoveryBannerConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ParentingDiscoveryBannerConfigRepository @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {

    @Throws(ParentingDiscoveryBannerConfigException::class)
    fun getConfig(): ParentingDiscoveryBannerConfiguration {
        val discoveryBannerConfigData = pgFirebaseRemoteConfigs.getConfigString(
            "parenting_discovery_banner_config"
        )
        return try {
            // When Gson yields null, as it does for input with no JSON content, the elvis returns
            // a default-constructed configuration instead.
            GsonHolder.getGson().fromJson(
                discoveryBannerConfigData, ParentingDiscoveryBannerConfiguration::class.java)
                ?: ParentingDiscoveryBannerConfiguration()
        } catch (ex: Exception) {
            throw ParentingDiscoveryBannerConfigException(
                "Unable to parse parentingDiscoveryBanner remote config json value " +
                        discoveryBannerConfigData, ex
            )
        }
    }

    fun getAbTestName(): String {
        // Catches the wrapped parse failure and anything else from getConfig, so callers get an
        // empty name rather than an exception.
        return try {
            getConfig().abTestName
        } catch (ex: Exception) {
            ""
        }
    }
}
