/*
 * Shows one onboarding page: the item comes from the fragment arguments, its heading fades in, and
 * a Lottie animation loads from the item's URL and plays on each resume. Three flags carry the
 * state across the lifecycle. onPause pauses the animation, hides the heading and clears the
 * started flag. onResume may redo the heading, then restarts the animation. When a started run
 * ends, the item is handed to the host activity through OnboardingDataListener.injectPreselector,
 * if the activity implements it.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding

import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieListener
import com.evriren.pgapp.pgapplication.databinding.RegistrationNewOnboardingItemBinding
import com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingSequence
import com.evriren.pgapp.pgapplication.utilities.extensions.fadeIn
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl

class OnboardingFragment : Fragment() {

    private lateinit var binding: RegistrationNewOnboardingItemBinding
    companion object {
        /**
         * Stores the item under the key that onCreate reads back. A fragment created without this
         * factory has null arguments, and requireArguments in onCreate throws.
         */
        fun newInstance(data: DynamicOnBoardingSequence): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle().apply {
                putParcelable("DYNAMIC_ONBOARDING_SEQUENCE_DTO", data)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var item: DynamicOnBoardingSequence
    /**
     * True from startLottieAnimation until the run ends or is cancelled, or onPause runs; it
     * guards against restarts and gates the activity callback.
     */
    private var animationStarted = false  
    private var isPaused = false
    /**
     * Set after the first setupUI, so later calls only reset the heading and do not load the
     * animation URL again.
     */
    private var isTextAnimated = false
    private var animatorListener: Animator.AnimatorListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up this uses the typed getParcelable; older versions use the untyped call
        // with a safe cast. A missing or mistyped value falls back to a default
        // DynamicOnBoardingSequence, so item is always set after onCreate.
        item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("DYNAMIC_ONBOARDING_SEQUENCE_DTO",
                DynamicOnBoardingSequence::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("DYNAMIC_ONBOARDING_SEQUENCE_DTO") as? DynamicOnBoardingSequence
        } ?: DynamicOnBoardingSequence()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // setupUI and setupLottieAnimation both read binding, so they must run after inflate.
        binding = RegistrationNewOnboardingItemBinding.inflate(inflater, container, false)
        setupUI()
        setupLottieAnimation()
        return binding.root
    }
    private fun setupUI() {
        binding.headingText.text = item.heading
        // onPause sets the heading INVISIBLE, so a setupUI call from onResume fades it back in
        // over 800 ms.
        if (binding.headingText.visibility != View.VISIBLE) {
            binding.headingText.fadeIn(800)
        }
        // Only the first call attaches the failure logger and starts loading from the URL; an
        // empty or null URL loads nothing.
        if(!isTextAnimated){
            val url = item.animationURL
            if (!url.isNullOrEmpty()) {
                binding.lottieAnimation.setFailureListener(AnimationUrlErrorListener(url))
                binding.lottieAnimation.setAnimationFromUrl(url)
            }

        }
        isTextAnimated = true
    }

    private fun setupLottieAnimation() {
        val lottieView = binding.lottieAnimation
        val url = item.animationURL
        setImageDescriptionFromUrl(url, lottieView)
    }

    private fun startLottieAnimation() {
        // The guard stops a second start while a run is active. onPause, onAnimationEnd and
        // onAnimationCancel reset it.
        if (animationStarted) return
        animationStarted = true
        val lottieView = binding.lottieAnimation
        val url = item.animationURL
        if (!url.isNullOrEmpty()) {
            lottieView.setFailureListener(AnimationUrlErrorHandler(url))
            lottieView.setAnimationFromUrl(url)
        }

        // Removes the previous listener first, so repeated resumes do not stack listeners that
        // would each notify the activity at the end of one run.
        animatorListener?.let { lottieView.removeAnimatorListener(it) }
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // An end event after onPause or a cancel finds the flag false and is ignored.
                // Clearing the flag after notifying limits injectPreselector to one call per
                // start.
                if (animationStarted) {
                    (activity as? OnboardingDataListener)?.injectPreselector(item)
                    animationStarted = false
                }
            }
            override fun onAnimationCancel(animation: Animator) {
                animationStarted = false
            }
            override fun onAnimationRepeat(animation: Animator) {}
        }
        animatorListener = listener
        lottieView.addAnimatorListener(listener)
        lottieView.playAnimation()
    }

    private class AnimationUrlErrorHandler(private val url: String) : LottieListener<Throwable> {
        override fun onResult(error: Throwable) {
            Log.e("Lottie", "Failed to load animation from URL: $url", error)
        }
    }

    private class AnimationUrlErrorListener(private val url: String) : LottieListener<Throwable> {
        override fun onResult(error: Throwable) {
            Log.e("Lottie", "Failed to load animation from URL: $url", error)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.lottieAnimation.pauseAnimation()

        // Clearing the flag lets the startLottieAnimation in the next onResume get past its guard
        // and replay.
        animationStarted = false
        isPaused = true
        binding.headingText.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The heading is redone when resuming after a pause once setup has run, or whenever the
        // item is not the first animation. Otherwise the setup from onCreateView stands.
        if (isTextAnimated && isPaused) {
            setupUI()
        } else if (!item.isFirstAnimation) {
            setupUI()
        }
        // Counts every resume of this fragment's item, before the animation is started.
        item.repeatCount++
        startLottieAnimation()
    }
}
