/*
 * Reads legal-mention settings for the profile screen from a remote-config JSON string: an enabled
 * flag, the menu list, and three flags for hiding individual links.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.api.models.LegalMentionConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class LegalMentionProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    /**
     * Parsed anew on each getter call, so every getter sees the latest remote value. A null parse
     * gives a default configuration.
     */
    private val configuration: LegalMentionConfiguration
        get() = GsonHolder.getGson().fromJson(legalMentionConfigKey, LegalMentionConfiguration::class.java)
            ?: LegalMentionConfiguration()

    private val legalMentionConfigKey: String
        get() = pgFirebaseRemoteConfigs.getStringValue("profileLegalMentionsConfiguration")

    fun isEnabled() = configuration.isEnabled

    fun getMenus() = configuration.menus

    fun getHidePampersClubTncLink() = configuration.hidePampersClubTncLink

    fun getHidePrivacyAndCookiePolicyLink() = configuration.hidePrivacyAndCookiePolicyLink

    fun getHideProcterAndGambleTncLink() = configuration.hideProcterAndGambleTncLink
}
