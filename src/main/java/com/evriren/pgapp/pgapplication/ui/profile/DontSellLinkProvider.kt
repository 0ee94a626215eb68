/*
 * Reads a JSON configuration stored in remote config under one key and exposes its link, enabled
 * flag and external flag. Every public call fetches and parses the JSON again through
 * getConfiguration, so values follow whatever remote config currently holds. When Gson yields
 * null, a default PersonalInfoLinkConfiguration is used instead.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.api.models.PersonalInfoLinkConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class DontSellLinkProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    private fun getConfigKey(): String {
        return pgFirebaseRemoteConfigs.getStringValue("dontSellPersonalInfoLinkConfiguration")
    }

    private fun getConfiguration(): PersonalInfoLinkConfiguration {
        return GsonHolder.getGson().fromJson(
            getConfigKey(),
            PersonalInfoLinkConfiguration::class.java
        ) ?: PersonalInfoLinkConfiguration()
    }

    fun getLink(): String? {
        return getConfiguration().link
    }

    fun isEnabled(): Boolean {
        return getConfiguration().isEnabled
    }

    fun isExternal(): Boolean {
        return getConfiguration().isExternal
    }

    /**
     * Hands the link and the external flag to the caller together, so it can choose how to open
     * the link. Each getter parses the JSON separately.
     */
    fun invokeWithLink(callback: (String?, Boolean) -> Unit) {
        callback(getLink(), isExternal())
    }
}
