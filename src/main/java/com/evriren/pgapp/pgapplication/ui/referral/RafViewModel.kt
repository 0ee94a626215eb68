/*
 * Exposes referral screen data and sends the referral screens' analytics events. The screen state,
 * welcome title and terms link are fetched again from the injected collaborators on every property
 * read, so nothing is cached here. Each tracking method builds an EventPropertyMap and hands it to
 * the AnalyticsTracker. The CTA and variation values in those maps are chosen from the
 * ScreenState. The nested factory builds the view model from the same four injected collaborators.
 */
package com.evriren.pgapp.pgapplication.ui.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafLandingWelcomeScreenUseCase
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafScreenStateProvider.ScreenState
import com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment
import com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeTextProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.analytics.ScreenNameMissing
import com.pg.analytics.Titled
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class RafViewModel constructor(
    private val rafLandingWelcomeScreenHelper: RafLandingWelcomeScreenUseCase,
    private val welcomeRAFTranslationHelper: WelcomeTextProvider,
    private val segmentApiManager: AnalyticsTracker,
    private val referralConfigProvider: ReferralConfigurationProvider
) : ViewModel() {

    /**
     * This is a getter, not a stored value: each read calls getReferralScreenState again rather
     * than keeping the first result.
     */
    val screenStateLiveData: LiveData<ApiResultStateWithData>
        get() = rafLandingWelcomeScreenHelper.getReferralScreenState()

    /**
     * The configuration is fetched on each access, and nullToEmpty turns a missing termsLink into
     * a non-null String for callers.
     */
    val termsLink2: String
        get() = referralConfigProvider.getReferralConfiguration().termsLink.nullToEmpty()

    val translationLiveData: LiveData<String>
        get() = welcomeRAFTranslationHelper.getWelcomeTitle()

    /**
     * The text provider writes the body text straight into the given view; the view model keeps no
     * reference to it.
     */
    fun applyTranslation(view: TranslationTextView) {
        welcomeRAFTranslationHelper.bindBodyText(view)
    }

    fun trackScreenLoad(screenName: String?) {
        segmentApiManager.trackAppBuffering(screenName)
    }

    /**
     * The screen is first mapped through getScreenName, so an unrecognised screen logs a warning
     * and the tracker receives null.
     */
    fun trackScreenName(screenName: Titled) {
        segmentApiManager.trackScreenViewedByName(getScreenName(screenName))
    }

    /**
     * The CTA is chosen in order: copy wins whatever the state; otherwise DEFAULT_STATE means
     * native share, and any other state sends spread_the_word. For example, isForCopy false with a
     * non-default state gives CTA spread_the_word and an empty referral_code.
     */
    fun trackShareInvite(referralCode: String, screenState: ScreenState, isForCopy: Boolean = false) {
        segmentApiManager.trackWithScreenViewedCheck(
                "RAF Share Invite",
                EventPropertyMap().apply {
                    put("referral_code", referralCode)
                    put("screen_name", "referral_landing")
                    if (isForCopy) {
                        put("CTA", "invite_via_copy")
                    } else if (ScreenState.DEFAULT_STATE == screenState) {
                        put("CTA", "invite_via_native_share")
                    } else {
                        put("CTA", "spread_the_word")
                        // This replaces the code put earlier, so this case's event carries an
                        // empty referral code.
                        put("referral_code", "")
                    }
                }
        )
    }

    fun resetSegment() {
        segmentApiManager.trackRafWelcomeGotIt()
    }

    fun trackWorkPrincipleClick(screenState: ScreenState) {
        segmentApiManager.trackWithScreenViewedCheck(
                "CTA Clicked",
                EventPropertyMap().apply {
                    put("CTA", "raf_work_principle")
                    put("screen_name", "referral_landing")
                    put("variation", getVariationForState(screenState))
                }
        )
    }

    fun trackScreenViewed(screenState: ScreenState) {
        segmentApiManager.trackWithScreenViewedCheck(
                "Screen Viewed",
                EventPropertyMap().apply {
                    put("screen_name", "referral_landing")
                    put("variation", getVariationForState(screenState))
                }
        )
    }

    /**
     * Only DEFAULT_STATE maps to earn_by_inviting_friends; every other state is reported as
     * all_5_friends_registered.
     */
    private fun getVariationForState(screenState: ScreenState) =
            if (ScreenState.DEFAULT_STATE == screenState) "earn_by_inviting_friends" else "all_5_friends_registered"

    /**
     * Returns null for any Titled that is neither fragment type, after logging ScreenNameMissing
     * with that screen's simple class name.
     */
    fun getScreenName(screen: Titled) =
            when (screen) {
                is WelcomeFragment -> "referral_welcome"
                is ReferralLandingWelcomeFragment -> "referral_landing"
                else -> {
                    Logger.warnException("UI", ScreenNameMissing(screen.javaClass.simpleName, null))
                    null
                }
            }

    class RafViewModelFactory @Inject constructor(
        private val rafLandingWelcomeScreenHelper: RafLandingWelcomeScreenUseCase,
        private val welcomeRAFTranslationHelper: WelcomeTextProvider,
        private val segmentApiManager: AnalyticsTracker,
        private val referralConfigProvider: ReferralConfigurationProvider
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: a RafViewModel comes back whatever modelClass asks for, so a
         * request for any other ViewModel type fails at the caller.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RafViewModel(
                rafLandingWelcomeScreenHelper,
                welcomeRAFTranslationHelper,
                segmentApiManager,
                referralConfigProvider
        ) as T
    }
}
