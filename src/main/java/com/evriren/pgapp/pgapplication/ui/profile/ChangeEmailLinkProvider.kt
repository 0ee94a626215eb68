/*
 * Reads the change-email link settings from a remote-config JSON string. It exposes whether the
 * feature is enabled, the link, and whether that link is external.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.api.models.ChangeEmailLinkConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ChangeEmailLinkProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    /**
     * Re-read and re-parsed on every access, so invokeWithLink parses twice. A null parse result
     * falls back to a default configuration, and malformed JSON throws from Gson.
     */
    private val configuration: ChangeEmailLinkConfiguration
        get() = GsonHolder.getGson().fromJson(changeEmailLinkConfigKey, ChangeEmailLinkConfiguration::class.java)
            ?: ChangeEmailLinkConfiguration()

    private val changeEmailLinkConfigKey: String
        get() = pgFirebaseRemoteConfigs.getStringValue("changeEmailLinkConfiguration")

    fun isEnabled() = configuration.isEnabled

    fun getLink() = configuration.link

    fun isExternal() = configuration.isExternal

    fun invokeWithLink(callback: (link: String, isExternal: Boolean) -> Unit) {
        callback(getLink(), isExternal())
    }
}
