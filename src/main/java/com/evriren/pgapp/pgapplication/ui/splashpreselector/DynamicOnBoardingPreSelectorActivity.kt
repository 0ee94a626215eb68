/*
 * Shows the animated variant of the preselector screen, where a user chooses between joining and
 * signing in. onCreate inflates the binding, starts loading the welcome logo and Lottie animation
 * from URLs held by userViewModel, wires the two buttons and reports the screen view with true,
 * and onResume reports the card view the same way. The media descriptions and the focus cycle are
 * only set up from the callback passed to loadImageWithCallback for the logo. Button taps go
 * through onContinue and onSkip to the navigation helpers inherited from
 * SplashPreselectorActivity.
 */
package com.evriren.pgapp.pgapplication.ui.splashpreselector

import android.os.Bundle
import android.util.Log
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.DynamicOnboardingPreselectorBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl

class DynamicOnBoardingPreSelectorActivity : SplashPreselectorActivity() {

    /**
     * Created on first access, which is setContentView(binding.root) in onCreate on the main
     * thread, so no synchronisation is used.
     */
    private val binding: DynamicOnboardingPreselectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        DynamicOnboardingPreselectorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupMedia()
        setupClickListeners()
        // Reported after the content view and listeners are in place; the plain preselector
        // reports false instead.
        appViewModel.trackPreselectorScreenView(true)
    }

    override fun onResume() {
        super.onResume()
        appViewModel.trackOnboardingCardView(true)
    }

    /**
     * joinButton leads to the sign-up path and signinButton to the login path.
     */
    fun setupClickListeners() {
        binding.joinButton.setOnClickListener { onContinueButtonClicked(it) }
        binding.signinButton.setOnClickListener { onSkipButtonClicked(it) }
    }

    /**
     * Only the logo load triggers bindMedia. The animation is loaded separately and its failures
     * are only logged, so an animation that fails to load does not hold back the descriptions or
     * the focus cycle.
     */
    fun setupMedia() {
        with(binding) {
            // the remaining media is bound once the logo has been loaded
            dynamicOnboardingPampersLogo.loadImageWithCallback(userViewModel.dynamicOnboardingWelcomeLogoUrl) {
                bindMedia()
            }
            dynamicOnboardingLottieAnimation.setFailureListener { logAnimationError(it) }
            dynamicOnboardingLottieAnimation.setAnimationFromUrl(userViewModel.dynamicOnboardingWelcomeAnimationUrl)
        }
    }

    private fun onContinueButtonClicked(view: View) {
        onContinue()
    }

    private fun onSkipButtonClicked(view: View) {
        onSkip()
    }

    fun onContinue() {
        appViewModel.trackJoinNowClick(true)
        // When the splash is enabled, continuing observes navigation rather than going straight to
        // sign-up.
        if (appViewModel.isSplashEnabled()) {
            observeNavigation()
        } else {
            proceedToSignUp()
        }
    }

    /**
     * Reports the tap, then hands off to proceedToLogin, which picks the biometrics step, the
     * login account-limit check or the sign-in screen depending on device support.
     */
    fun onSkip() {
        appViewModel.trackAlreadyMemberClick(true)

        proceedToLogin()
    }

    /**
     * Sets each media view's description from its URL before starting the focus cycle, so
     * descriptions are in place before any view is focused.
     */
    private fun bindMedia() {
        with(binding) {
            setImageDescriptionFromUrl(
                userViewModel.dynamicOnboardingWelcomeLogoUrl,
                dynamicOnboardingPampersLogo,
                this@DynamicOnBoardingPreSelectorActivity
            )
            setImageDescriptionFromUrl(
                userViewModel.dynamicOnboardingWelcomeAnimationUrl,
                dynamicOnboardingLottieAnimation,
                this@DynamicOnBoardingPreSelectorActivity
            )
            startAnimationCycle()
        }
    }

    /**
     * The views are added in on-screen order (logo, animation, join, sign-in), and that list order
     * is the order focusViews receives them in, together with 5000L.
     */
    private fun startAnimationCycle() {
        val views = ArrayList<View>()
        views.add(binding.dynamicOnboardingPampersLogo)
        views.add(binding.dynamicOnboardingLottieAnimation)
        views.add(binding.joinButton)
        views.add(binding.signinButton)
        views.focusViews(5000L)
    }

    private fun logAnimationError(error: Throwable) {
        Log.e("Dynamic Onboarding Lottie", "Animation failed to load", error)
    }
}
