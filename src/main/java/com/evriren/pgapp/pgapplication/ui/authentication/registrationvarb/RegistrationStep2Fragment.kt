/*
 * Shows the second scan-onboarding registration screen, with the same image-then-content setup as
 * step 1 but using the secondary token. Its header progress is the current percent plus the step
 * increment, capped at 100. Both buttons record the answer and go through
 * updateProfileAndProceedFlow. Before that, each click stores in primaryAutoNavigate which button
 * was pressed. When onProfileSaved runs, that flag decides whether an AuthenticationActivity host
 * gets keep-signed-in set to true.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBScanOnBoardingStep2Binding
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RegistrationStep2Fragment : BaseRegistrationFragment() {

    private val binding: JoinUsVarBScanOnBoardingStep2Binding by viewBinding(JoinUsVarBScanOnBoardingStep2Binding::bind)

    /**
     * Same profile rule as step 1: the shared current profile passed through
     * markScanOnboardingViewed.
     */
    override fun getProfile() =
        registrationVarBHelper.markScanOnboardingViewed(
            sharedViewModel.getCurrentProfile()
        )

    /**
     * Defaults to true, so leaving without a click counts as the primary path. Each click
     * overwrites it, and onProfileSaved reads the last value.
     */
    private var primaryAutoNavigate: Boolean = true

    override fun getTitle3(): String? {
        return authViewModel.getScreenNameForFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeaderAnimation()
        bindButtons(binding)
        // Tracks a scan view on every view creation, so a recreated view counts again.
        authViewModel.trackScanViewed()
    }

    /**
     * Runs only after the secondary image has loaded. With no activity it does nothing. A null
     * secondary token skips only the image description.
     */
    private fun populateContent() {
        activity?.let {
            binding.deRegistrationHeader.registrationHeaderLogo.contentDescription =
                it.getTranslatedText("axe_reg_pampers_club_logo")
            authViewModel.getSecondaryToken()?.let { imageUrl ->
                setImageDescriptionFromUrl(imageUrl, binding.step2Img)
            }
            animateViews()
        }
    }

    /**
     * Step 2 adds a description view to the focus list, after the heading and before the buttons.
     */
    private fun animateViews() {
        val viewsToAnimate = mutableListOf<View>()
        viewsToAnimate.apply {
            add(binding.deRegistrationHeader.registrationHeaderLogo)
            add(binding.step2Img)
            add(binding.txtHeading)
            add(binding.txtDescription)
            add(binding.btnPrimary)
            add(binding.btnSecondary)
        }

        viewsToAnimate.focusViews(
            UPPER_SCROLL_DELAY,
            LOWER_SCROLL_DELAY
        )
    }

    // Progress after this step, capped at 100
    private fun getAnimationSize() = (
        getProgressPercent() + getStepIncrement()
        ).toFloat().coerceAtMost(
        100f
        ).toInt()

    /**
     * Both bindings differ only in the flag value and the tracked answer. Each click then proceeds
     * and logs the screen name through logFetchError.
     */
    private fun bindButtons(binding: JoinUsVarBScanOnBoardingStep2Binding) {
        RxView.clicks(binding.btnPrimary)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackConsumer {
                    // Set before updateProfileAndProceedFlow, so the flag already reflects this
                    // click whenever onProfileSaved runs afterwards.
                    primaryAutoNavigate = true
                    // Tracking happens after the flag is set and before the profile update starts.
                    authViewModel.trackScanAnswered(true)
                    authViewModel.trackScanCta(true)
                    updateProfileAndProceedFlow()
                    sharedViewModel.logFetchError(getTitle3())
                }
            )

        RxView.clicks(binding.btnSecondary)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackConsumer {
                    // The secondary answer also proceeds, but with the flag false, so onProfileSaved
                    // leaves keep-signed-in untouched.
                    primaryAutoNavigate = false
                    authViewModel.trackScanAnswered(false)
                    authViewModel.trackScanCta(false)
                    updateProfileAndProceedFlow()
                    sharedViewModel.logFetchError(getTitle3())
                }
            )
    }

    private fun setupHeaderAnimation() {
        binding.deRegistrationHeader.apply {
            // getAnimationSize() is passed as both start and end. With a progress of 40 and an
            // increment of 20 it yields 60; with 90 and 20, the sum of 110 is capped to 100.
            animateProgress(
                this.registrationLottieView,
                R.raw.header_registration_animation,
                this.registrationProgressBar,
                getAnimationSize(),
                getAnimationSize()
            )
        }
        // Populate content once the image load has finished
        binding.step2Img.loadImageWithCallback(
            authViewModel.getSecondaryToken(),
            lifecycleOwner = viewLifecycleOwner
        ) {
            populateContent()
        }
    }

    override fun onProfileSaved() {

        // Both conditions must hold. If the last click was secondary, or the host is any other
        // activity, keep-signed-in is not touched. With no click at all, the default of true
        // applies.
        if (primaryAutoNavigate && activity is AuthenticationActivity) {
            (activity as? AuthenticationActivity)?.setKeepSignedIn(true)
        }
    }

    override fun getProgressBar(): ProgressBar {
        return binding.deRegistrationHeader.registrationProgressBar
    }

    override fun getLayoutResId(): Int {
        return R.layout.join_us_var_b_scan_on_boarding_step_2
    }

    companion object {
        /**
         * Both focus delays are 5000 ms, the same values step 1 uses.
         */
        private const val UPPER_SCROLL_DELAY = 5000L
        private const val LOWER_SCROLL_DELAY = 5000L

        fun newInstance(): RegistrationStep2Fragment {
            return RegistrationStep2Fragment()
        }
    }
}
