/*
 * Shows a one-screen onboarding transition with a remotely loaded Lottie animation and three
 * throttled buttons: sign in, continue and back. onCreate sets the content view first, then loads
 * the animation, wires the clicks, records the screen view and finally sets accessibility text and
 * calls focusViews. Continue checks valueAdvertisingViewModel: if advertising is visible it opens
 * the Segmanta survey with the disclosure text and the shared result launcher, otherwise it calls
 * navigateAfterResult directly. Entry through launch and exit through back both use matching slide
 * animations.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.databinding.DynamicOnboardingTransitionActivityBinding
import com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity
import com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmentaDestination
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingBaseActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode.NONE

class DynamicOnBoardingTransitionActivity : ValueAdvertisingBaseActivity() {

    /**
     * NONE skips lazy locking, which is fine only while the binding is touched on the main thread;
     * its first use is setContentView in onCreate.
     */
    private val binding by lazy(NONE) {
        DynamicOnboardingTransitionActivityBinding.inflate(layoutInflater)
    }

    private fun animateViewsIn() {
        arrayListOf<View>(binding.backButton, binding.signInTextView, binding.onboardingTransitionHeading, binding.lottieAnimation, binding.nextButton).focusViews(5000)
    }

    private fun exitWithTransition() {
        finish()
        overridePendingTransition(R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out)
    }

    private fun bindClickListeners() {

        with(valueAdvertisingViewModel) {
            // throttleFirst lets the first tap in each 500 ms window through and drops the rest,
            // so a double tap cannot track or navigate twice; observeOn keeps the navigation on
            // the main thread.
            RxView.clicks(binding.signInTextView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                trackCtaClicked("sign_in")
                navigateToLogin()
            }

            RxView.clicks(binding.nextButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                trackCtaClicked("ready_to_continue")
                valueAdvertisingViewModel.run {
                    // The same advertising check used by the onboarding pager chooses between the
                    // survey and the direct navigation.
                    if (isAdvertisingVisible()) {
                        SegmantaSurveyActivity.launch(this@DynamicOnBoardingTransitionActivity, getDisclosureText(), SegmentaDestination.NONE, activityResultLauncher)
                    } else {
                        navigateAfterResult()
                    }
                }
            }

            RxView.clicks(binding.backButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                trackCtaClicked("back")
                onBackPressed()
            }
        }
    }

    private fun setUpViews() {
        binding.backButton.contentDescription = this.getTranslatedText("axe_back_button")

        userViewModel.dynamicOnboardingTransitionAnimationUrl.let {
            setImageDescriptionFromUrl(it, binding.lottieAnimation, this)
        }
        animateViewsIn()
    }

    private fun loadLottieAnimation() {
        val animationURL = userViewModel.dynamicOnboardingTransitionAnimationUrl

        // A null or empty URL leaves the view untouched; otherwise load failures are logged
        // instead of being passed to Lottie's default handler.
        if (!animationURL.isNullOrEmpty()) {
            binding.lottieAnimation.setFailureListener { error ->
                Log.e("Dynamic Onboarding Transition Lottie", "Animation failed to load", error)
            }
            binding.lottieAnimation.setAnimationFromUrl(animationURL)
        }
    }

    /**
     * Runs for the back button too, so every back exit replaces the default transition with the
     * exit slide pair.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitWithTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        loadLottieAnimation()
        bindClickListeners()
        valueAdvertisingViewModel.trackReadyScreenViewed()
        setUpViews()
    }

    companion object {

        /**
         * Callers use this so the enter slide pair is applied right after the start.
         */
        fun launch(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, DynamicOnBoardingTransitionActivity::class.java))
            activity.overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        }
    }
}
