/*
 * Decides which registration screen comes next from profile flags, feature settings, the stored
 * skipped-baby list and the pending email and phone. resolveStep checks its conditions in a fixed
 * priority order and returns the first match, and getNextDestination turns that step into a
 * navigation result. The apply and mark methods change profile flags after a screen is done, which
 * changes what the next resolveStep call returns. pendingEmail and pendingPhone are state that
 * callers set and clear, and they are read on every resolve.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.ui.authentication.AuthNavigationResult
import com.evriren.pgapp.pgapplication.ui.authentication.OnboardingConfigProvider
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class RegistrationVarBStepResolver @Inject constructor(
    private val environmentToMarketMapper: RegionChecker,
    private val pgPreferences: AppPreferences,
    private val registrationConfigProvider: RegistrationConfigProvider,
    private val referralConfigProvider: ReferralConfigurationProvider,
    val onboardingStepsConfigProvider: OnboardingConfigProvider
) {

    /**
     * Together with pendingPhone, this routes to the biometrics step only when both fields are
     * non-empty; clearPendingContact empties both.
     */
    var pendingEmail: String = ""
    var pendingPhone: String = ""

    var authFlow: AuthFlow? = null

    /**
     * Used as each animator's duration, not as its start delay.
     */
    private val animationDelay = 500L

    private fun isProfileKnown(profile: Profile): Boolean {
        // True when this profile's id is in the stored set of profiles that skipped adding a baby,
        // so the birthday step is not asked again.
        return pgPreferences.getAddBabySkipped().contains(profile.id)
    }

    private fun needsTwoFactor(profile: Profile, checkTwoFactor: Boolean): Boolean =
        checkTwoFactor && registrationConfigProvider.isTwoFactorAuthenticationEnabled() && !profile.isDeviceVerified

    /**
     * Both values are required: an email with an empty phone gives false.
     */
    private fun hasPendingContact(): Boolean = pendingEmail.isNonEmpty() && pendingPhone.isNonEmpty()

    private fun needsReferralCode(profile: Profile): Boolean =
        referralConfigProvider.getReferralConfiguration().signupReferralEnabled &&
            profile.isNewUser &&
            !profile.isReferralCodeScreenViewed

    /**
     * Shown only when the flow is not the welcome path and the profile's id is not in the skipped
     * set.
     */
    private fun needsBabyBirthday(welcomeToMP: Boolean, profile: Profile): Boolean =
        !welcomeToMP && !isProfileKnown(profile)

    private fun needsDataConsent(profile: Profile): Boolean =
        !profile.isDataConsentScreenViewed && environmentToMarketMapper.isEuropeanOrIndia()

    private fun needsEmailOptIn(profile: Profile): Boolean =
        !profile.isEmailOptInScreenViewed && !profile.isWebUser

    private fun needsProfilingOptIn(profile: Profile): Boolean =
        !profile.isProfilingOptInScreenViewed

    private fun needsScanOnboarding(profile: Profile): Boolean =
        registrationConfigProvider.isScanOnboardingEnabled() &&
            !profile.isScanOnBoardingScreenViewed &&
            profile.isNewUser

    /**
     * New, merge and web users go through the full ordered checks; other users only get the
     * biometrics, two-factor and birthday checks. checkTwoFactor defaults to true, and
     * getNextDestination relies on that default.
     */
    fun resolveStep(
        welcomeToMP: Boolean,
        profile: Profile,
        checkTwoFactor: Boolean = true
    ): RegistrationVarBSteps =
        when {
            profile.isNewUser || profile.isMergeUser || profile.isWebUser ->
                resolveFullSteps(profile, welcomeToMP, checkTwoFactor)

            else ->
                resolveShortSteps(welcomeToMP, profile, checkTwoFactor)
        }

    private fun resolveFullSteps(
        profile: Profile,
        welcomeToMP: Boolean,
        checkTwoFactor: Boolean
    ): RegistrationVarBSteps =
        when {
            // Order decides the result: a new user with a pending email and phone gets
            // BIOMETRICS_SCREEN even if the email opt-in was never viewed.
            hasPendingContact() ->                                   RegistrationVarBSteps.BIOMETRICS_SCREEN
            needsEmailOptIn(profile) ->                              RegistrationVarBSteps.EMAIL_OPT_IN
            needsProfilingOptIn(profile) ->                          RegistrationVarBSteps.PROFILE_OPT_IN
            needsDataConsent(profile) ->                             RegistrationVarBSteps.IN_APP_DATA_CONSENT
            needsTwoFactor(profile, checkTwoFactor) ->               RegistrationVarBSteps.TWO_FA_SCREEN
            needsBabyBirthday(welcomeToMP, profile) ->               RegistrationVarBSteps.BABY_BIRTHDAY
            needsReferralCode(profile) ->                            RegistrationVarBSteps.ADD_REFERRAL_CODE
            needsScanOnboarding(profile) ->                          RegistrationVarBSteps.SCAN_ONBOARDING
            else ->                                                  RegistrationVarBSteps.COMPLETED
        }

    private fun resolveShortSteps(
        welcomeToMP: Boolean,
        profile: Profile,
        checkTwoFactor: Boolean
    ): RegistrationVarBSteps =
        when {
            hasPendingContact() ->                                   RegistrationVarBSteps.BIOMETRICS_SCREEN
            needsTwoFactor(profile, checkTwoFactor) ->               RegistrationVarBSteps.TWO_FA_SCREEN
            needsBabyBirthday(welcomeToMP, profile) ->               RegistrationVarBSteps.BABY_BIRTHDAY
            else ->                                                  RegistrationVarBSteps.COMPLETED
        }

    fun animateProgress(
        animationView: LottieAnimationView,
        animRes: Int,
        progressBar: ProgressBar,
        start: Int,
        end: Int,
        delay: Long
    ) {
        // Sets the bar to start at once, waits delay ms, then eases to end over 500 ms with a
        // decelerating curve. For example, start 20, end 40 and delay 300 show 20 at once and then
        // move to 40 between 300 and 800 ms.
        progressBar.progress = start
        val anim = ObjectAnimator.ofInt(progressBar, "progress", end)
        anim.duration = animationDelay
        anim.startDelay = delay
        anim.interpolator = DecelerateInterpolator()
        anim.start()
    }

    fun animateProgressWithLottie(
        animationView: LottieAnimationView,
        animRes: Int,
        progressBar: ProgressBar,
        start: Int,
        end: Int,
        delay: Long
    ) {
        progressBar.progress = start
        val anim = ObjectAnimator.ofInt(progressBar, "progress", end)
        anim.duration = animationDelay
        anim.startDelay = delay
        anim.interpolator = DecelerateInterpolator()
        anim.start()

        // The Lottie clip starts right away, so it does not wait for the bar's start delay.
        animationView.setAnimation(animRes)
        animationView.playAnimation()
    }

    fun getNextDestination(welcomeToMP: Boolean, profile: Profile): AuthNavigationResult {
        // COMPLETED has no branch of its own and falls into else, which returns SUCCESS.
        return when (resolveStep(welcomeToMP, profile)) {
            RegistrationVarBSteps.TWO_FA_SCREEN ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_2FA)
            RegistrationVarBSteps.BIOMETRICS_SCREEN ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.ADD_BIOMETRIC)
            RegistrationVarBSteps.EMAIL_OPT_IN ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_EMAIL_OPT_IN)
            RegistrationVarBSteps.PROFILE_OPT_IN ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_PROFILE_OPT_IN)
            RegistrationVarBSteps.IN_APP_DATA_CONSENT ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_DATA_CONSENT)
            RegistrationVarBSteps.BABY_BIRTHDAY ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_BABY_BIRTHDAY)
            RegistrationVarBSteps.ADD_REFERRAL_CODE ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_ADD_REFERRAL_CODE)
            RegistrationVarBSteps.SCAN_ONBOARDING ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.REGISTER_VAR_B_SCAN_ONBOARDING)
            else ->
                AuthNavigationResult(AuthNavigationResult.AuthStep.SUCCESS)
        }
    }

    fun shouldShowScanOnboarding(profile: Profile) = needsScanOnboarding(profile)

    fun applyOnboardingFlags(profile: Profile, childDobConsent: Boolean): Profile {
        profile.apply {
            isWebUser = false
            isNewDevice = false
            // Both checks require isNewUser to be true, and they read the old value before it is
            // replaced. A new user with referral or scan screens still pending stays new, which
            // keeps resolveStep on the full path. A user who was not new ends up with false.
            isNewUser = needsReferralCode(profile) || needsScanOnboarding(profile)
            isMergeUser = false
            setChangeOptIns(false)
            isDataConsentScreenViewed = true
            isEmailOptInScreenViewed = true
            setIdfaConsentScreenViewed(true)
            setChildDobConsent(childDobConsent)
        }
        return profile
    }

    fun markReferralCodeViewed(profile: Profile): Profile = profile.also {
        // Stays new only if scan onboarding is still due. That check needs isNewUser to already be
        // true, so a user who was not new remains not new.
        it.isNewUser = shouldShowScanOnboarding(profile)
        it.setChangeOptIns(false)
        it.isReferralCodeScreenViewed = true
    }

    fun markScanOnboardingViewed(profile: Profile): Profile = profile.also {
        // Clearing isNewUser takes a plain new user off the full path in resolveStep; merge or web
        // flags would still keep them on it.
        it.isNewUser = false
        it.setChangeOptIns(false)
        it.isScanOnBoardingScreenViewed = true
    }

    fun clearPendingContact() {
        // After this, hasPendingContact is false, so the biometrics step is skipped on the next
        // resolve.
        pendingEmail = ""
        pendingPhone = ""
    }

    companion object
}
