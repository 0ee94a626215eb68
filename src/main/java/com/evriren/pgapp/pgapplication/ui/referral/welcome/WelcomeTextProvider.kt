/*
 * Supplies the text for the referral welcome screen. The title is a LiveData mapped from the
 * profile load: each profile result puts the user's first name into a translated template. The
 * body text fills the promo bonus from the referral configuration into its template. It is then
 * passed, with an icon token, a drawable and a dimension resource, to the injected
 * TextHighlighter, which writes it into the given view.
 */
package com.evriren.pgapp.pgapplication.ui.referral.welcome

import androidx.lifecycle.LiveData
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.pg.api.service.ProfileService
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class WelcomeTextProvider @Inject constructor(
        private val translationManager: TranslationStore,
        private val referralConfigProvider: ReferralConfigurationProvider,
        private val imageSpanHelper: TextHighlighter,
        private val profileService: ProfileService
) {

    private fun buildWelcomeTitle(it: ProfileResult): String {
        // Every "[USER_NAME]" is replaced, so "Hi [USER_NAME]" with the first name Anna becomes
        // "Hi Anna".
        return translationManager.getTranslatedText("raf_welcome_screen_title").replace("[USER_NAME]", it.profile.firstName)
    }

    /**
     * Each call starts a new profile load and returns a new mapped LiveData, so callers should
     * keep one instance instead of calling this on every bind.
     */
    fun getWelcomeTitle(): LiveData<String> = LiveDataTransformations.map(profileService.loadProfiles(true)) { buildWelcomeTitle(it) }

    fun bindBodyText(textView: TranslationTextView) {
        val bodyText = translationManager.getTranslatedText("raf_welcome_screen_body")
                .replace("[PROMO_BONUS]", referralConfigProvider.getReferralConfiguration().promoBonus.toString())
        // The "[ICON_COIN]" token is left in the text and handed over for setScaledBitmapSpan to
        // handle together with the coin drawable and its size dimension. For example, a promoBonus
        // of 50 turns "Get [PROMO_BONUS] [ICON_COIN]" into "Get 50 [ICON_COIN]" before this call.
        imageSpanHelper.setScaledBitmapSpan(textView, bodyText, "[ICON_COIN]", R.drawable.coin_raf_points, R.dimen.referral_welcome_message_coin_dimension)
    }

    companion object
}
