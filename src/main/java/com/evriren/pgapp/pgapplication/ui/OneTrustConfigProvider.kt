/*
 * Exposes the OneTrust settings held as JSON under the oneTrustConfiguration remote-config key as
 * separate properties. Each public getter goes through oneTrustConfiguration, which fetches and
 * parses the string anew, so every property read repeats the parse. Values read one after another
 * can come from different configurations if the remote config changes in between.
 */
package com.evriren.pgapp.pgapplication.ui

import com.evriren.pgapp.api.models.OneTrustConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class OneTrustConfigProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {
    val isFeatureEnabled: Boolean
        get() = oneTrustConfiguration.featureEnabled

    val language: String
        get() = oneTrustConfiguration.language

    val countryCode: String
        get() = oneTrustConfiguration.countryCode

    val domainUrl: String
        get() = oneTrustConfiguration.domainUrl

    val domainId: String
        get() = oneTrustConfiguration.domainId

    val groupId: String
        get() = oneTrustConfiguration.groupId

    val versionName: String
        get() = oneTrustConfiguration.versionName

    private val oneTrustConfiguration: OneTrustConfiguration
        get() {
            val configurationString: String = remoteConfigs.getConfigString("oneTrustConfiguration")
            return try {
                // The !! turns a null Gson result, as for an empty string, into a
                // NullPointerException, which the catch below turns into the default
                // configuration.
                GsonHolder.getGson().fromJson(configurationString, OneTrustConfiguration::class.java)!!
            } catch (ex: Exception) {
                OneTrustConfiguration()
            }
        }
}
