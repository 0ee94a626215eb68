/*
 * Shows the first scan-onboarding registration screen. Setup starts the header progress animation
 * and loads the image from the view model's primary token. Once that image has loaded, it sets the
 * accessibility text and starts a focus animation on the visible views. The primary button records
 * a positive answer and presents RegistrationStep2Fragment directly. The secondary button records
 * a negative answer and hands off to the base class's updateProfileAndProceedFlow instead. Button
 * bindings and two analytics calls run after setup has started.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBScanOnBoardingStep1Binding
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

class RegistrationStep1Fragment : BaseRegistrationFragment() {

    private val binding: JoinUsVarBScanOnBoardingStep1Binding by viewBinding(JoinUsVarBScanOnBoardingStep1Binding::bind)

    /**
     * The profile for this step is the shared current profile passed through
     * registrationVarBHelper.markScanOnboardingViewed.
     */
    override fun getProfile() =
        registrationVarBHelper.markScanOnboardingViewed(
            sharedViewModel.getCurrentProfile()
        )

    override fun getTitle3(): String? {
        return authViewModel.getScreenNameForFragment(this)
    }

    /**
     * Header and image setup comes first. Content population waits for the image callback, so it
     * may finish after the buttons are already bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeaderAnimation()
        bindButtons(binding)
        // Both experiment tracking calls run on every view creation, so a recreated view records
        // them again.
        authViewModel.trackValueTestGroup()
        authViewModel.trackExperimentGroup()
    }

    /**
     * Reached only from the image-load callback. If the fragment has no activity by then, nothing
     * is set and no animation starts. A null primary token skips the image description, but the
     * animation still runs.
     */
    private fun populateContent() {
        activity?.let {
            binding.deRegistrationHeader.registrationHeaderLogo.contentDescription =
                it.getTranslatedText("axe_reg_pampers_club_logo")
            authViewModel.getPrimaryToken()?.let { imageUrl ->
                setImageDescriptionFromUrl(imageUrl, binding.step1Img)
            }
            animateViews()
        }
    }

    private fun animateViews() {
        val viewsToAnimate = mutableListOf<View>()
        viewsToAnimate.apply {
            add(binding.deRegistrationHeader.registrationHeaderLogo)
            add(binding.step1Img)
            add(binding.headingText)
            add(binding.btnPrimary)
            add(binding.btnSecondary)
        }

        // The list order (logo, image, heading, primary, secondary) is passed to focusViews
        // unchanged, together with two delays of 5000 ms each.
        viewsToAnimate.focusViews(
            UPPER_SCROLL_DELAY,
            LOWER_SCROLL_DELAY
        )
    }

    private fun bindButtons(binding: JoinUsVarBScanOnBoardingStep1Binding) {
        // throttleFirst keeps the first click in each 1000 ms window and drops the rest. A quick
        // double tap therefore triggers only one tracking pair and one presentFragment call.
        RxView.clicks(binding.btnPrimary)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackConsumer {
                    authViewModel.trackPackQuestionAnswered(true)
                    authViewModel.trackPackCtaClicked(true)
                    presentFragment(RegistrationStep2Fragment.newInstance())
                }
            )

        RxView.clicks(binding.btnSecondary)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackConsumer {
                    authViewModel.trackPackQuestionAnswered(false)
                    authViewModel.trackPackCtaClicked(false)
                    // Unlike the primary path, this answer does not present step 2 itself; it goes
                    // through the base class flow. After that, the screen name is passed to
                    // logFetchError.
                    updateProfileAndProceedFlow()
                    sharedViewModel.logFetchError(getTitle3())
                }
            )
    }

    private fun setupHeaderAnimation() {
        binding.deRegistrationHeader.apply {
            // The start and end values are both getProgressPercent(). Step 2 passes the same value
            // plus getStepIncrement() for both.
            animateProgress(
                this.registrationLottieView,
                R.raw.header_registration_animation,
                this.registrationProgressBar,
                this@RegistrationStep1Fragment.getProgressPercent(),
                this@RegistrationStep1Fragment.getProgressPercent()
            )
        }

        // Populate content once the image load has finished
        binding.step1Img.loadImageWithCallback(
            authViewModel.getPrimaryToken(),
            lifecycleOwner = viewLifecycleOwner
        ) {
            populateContent()
        }
    }

    /**
     * Unlike step 2, this step takes no action after the profile is saved.
     */
    override fun onProfileSaved() {

        // No-Op
    }

    override fun getProgressBar(): ProgressBar {
        return binding.deRegistrationHeader.registrationProgressBar
    }

    override fun getLayoutResId(): Int {
        return R.layout.join_us_var_b_scan_on_boarding_step_1
    }

    companion object {
        /**
         * Both focus delays are 5000 ms; they are used only by animateViews.
         */
        private const val UPPER_SCROLL_DELAY = 5000L
        private const val LOWER_SCROLL_DELAY = 5000L

        @JvmStatic
        fun newInstance(): RegistrationStep1Fragment {
            return RegistrationStep1Fragment()
        }
    }
}
