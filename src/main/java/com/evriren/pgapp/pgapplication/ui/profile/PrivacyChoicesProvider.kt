/*
 * Reads the privacy-choice settings as JSON from remote config and parses them with Gson on each
 * call, falling back to a default PrivacyChoiceConfiguration when parsing yields null.
 * shouldShowPrivacyChoice combines the enabled flag with a non-blank link, and invokeWithLink
 * passes the link and the external flag to a callback.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.api.models.PrivacyChoiceConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class PrivacyChoicesProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    /**
     * Both checks must pass. For example, enabled true with link "   " still returns false,
     * because isBlank treats a whitespace-only string as blank.
     */
    fun shouldShowPrivacyChoice(): Boolean {
        return isEnabled() && !getLink().isBlank()
    }

    fun canShowIcon(): Boolean {
        return getConfiguration().canShowIcon
    }

    fun getLink(): String {
        return getConfiguration().link
    }

    fun isEnabled(): Boolean {
        return getConfiguration().isEnabled
    }

    fun isExternal(): Boolean {
        return getConfiguration().isExternal
    }

    fun invokeWithLink(callback: (String, Boolean) -> Unit) {
        callback(getLink(), isExternal())
    }

    private fun getConfigKey(): String {
        return pgFirebaseRemoteConfigs.getStringValue("privacyChoicesConfiguration")
    }

    /**
     * A malformed JSON string makes fromJson throw rather than return null, so only a null result
     * reaches the default.
     */
    private fun getConfiguration(): PrivacyChoiceConfiguration {
        return GsonHolder.getGson().fromJson(
            getConfigKey(),
            PrivacyChoiceConfiguration::class.java
        ) ?: PrivacyChoiceConfiguration()
    }
}
