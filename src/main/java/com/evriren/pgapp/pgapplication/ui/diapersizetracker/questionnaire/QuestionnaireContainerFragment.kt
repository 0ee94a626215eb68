/*
 * Runs a multi-step questionnaire as child fragments tagged with the view model's current step
 * index, under a shared header, progress bar, next button and skip link. showEmptyState advances
 * the index before it adds each new step, while onCompleted pops one step or hands off to the base
 * class at the last entry. Header and next-button clicks go to whichever child matches the current
 * tag. Skipping submits the answers behind a loading dialog; on success it may open the
 * recommendation screen and then finishes the activity.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentDstQuestionnaireContainerFragmentBinding
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerListener
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerView
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragment
import com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getColorCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.throttleClicks
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class QuestionnaireContainerFragment : DiaperSizeTrackerFragment(), DiaperSizeTrackerView {

    /**
     * The two flags settle the race between the loader animation ending and the response arriving:
     * whichever comes second dismisses the loader.
     */
    private var isLoaderShowing: Boolean = false
    private var hasSubmitted: Boolean = false

    private lateinit var loaderDialog: LoadingDialogFragment

    private val binding by viewBinding(FragmentDstQuestionnaireContainerFragmentBinding::bind)

    private val currentChildFragment: DiaperSizeTrackerFragment?
        get() {
            // Only the two step fragment types count as a current child; any other fragment under
            // the tag, or none, gives null.
            val currentFragment = childFragmentManager.findFragmentByTag(childFragmentTag)
            return when (currentFragment) {
                is QuestionnaireFragment, is DiaperSizeAdditionalInfoFragment -> currentFragment as DiaperSizeTrackerFragment
                else -> null
            }
        }

    private val childFragmentTag: String
        get() = diaperSizeTrackerViewModel.getCurrentIndex().toString()

    override fun getTitle3() = "dsts_mesurement_choice"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_dst_questionnaire_container_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHeading()
        setupListeners()
        showFirstStep()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        binding.ctaNext.isEnabled = enabled
    }

    override fun onCompleted() {
        val childFragmentManager = childFragmentManager
        // With one back-stack entry left, the base-class completion runs; otherwise the progress
        // and button are refreshed and the top step is popped.
        if (childFragmentManager.backStackEntryCount == 1) {
            super.onCompleted()
        } else {
            with(diaperSizeTrackerViewModel) {
                animateProgressBar()
                updateCtaButton()
                // The next button's state is taken from the selected answers before
                // clearSelectedOptions wipes them.
                setSaveEnabled(hasAnySelectedAnswer())
                clearSelectedOptions()
                childFragmentManager.popBackStack()
            }
        }
    }

    override fun showEmptyState() = with(diaperSizeTrackerViewModel) {
        // The index moves forward before the tag is read, so the new step is registered under the
        // next index.
        nextIndex()
        if (isBabyInfoStep()) {
            showStep(DiaperSizeAdditionalInfoFragment.newInstance(), childFragmentTag)
        } else {
            showStep(QuestionnaireFragment.create(), childFragmentTag)
        }
    }

    private fun getCurrentQuestionnaireFragment(): DiaperSizeTrackerListener? =
        when (val currentFragment = currentChildFragment) {
            is QuestionnaireFragment -> currentFragment
            is DiaperSizeAdditionalInfoFragment -> currentFragment
            else -> null
        }

    private fun showHeading() {
        binding.headerBinding.titleTextView.text =
            getTranslatedText("dst_common_heading").replace("[BABY_NAME]", diaperSizeTrackerViewModel.getBabyNameOrDefault())
    }

    private fun showFirstStep() {
        // The first step uses the index as it stands, without calling nextIndex.
        showStep(QuestionnaireFragment.create(), childFragmentTag)
    }

    private fun showStep(fragment: DiaperSizeTrackerFragment, fragmentTag: String) {
        addChildFragmentWithTag(R.id.questionnaireContainer, fragment, fragmentTag)
    }

    private fun updateCtaButton() = with(binding.ctaNext) {
        // The baby info step gets the prominent style with white text, and every other step gets
        // the dark style with cyan text.
        if (diaperSizeTrackerViewModel.isBabyInfoStep()) {
            setBackgroundResource(R.drawable.prominent_normal_button_background)
            setTextColor(getColorCompat(R.color.white))
        } else {
            setBackgroundResource(R.drawable.main_dark_normal_button_background_50)
            setTextColor(getColorCompat(R.color.cyan))
        }
        text = diaperSizeTrackerViewModel.getNextButtonText()
    }

    private fun setupListeners() {
        with(binding) {
            RxView.clicks(headerBinding.backButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { onBackRequested() }

            RxView.clicks(headerBinding.crossButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { getCurrentQuestionnaireFragment()?.onSizeSelected() }

            ctaNext.throttleClicks {
                // The child handles the save first, then the progress bar and button are refreshed
                // from the view model.
                getCurrentQuestionnaireFragment()?.onSaveCompleted()
                animateProgressBar()
                updateCtaButton()
            }
            skipStep.throttleClicks {
                // Skipping records the tracking event and then submits straight away through
                // showProgress, without visiting the remaining steps.
                diaperSizeTrackerViewModel.trackScreenView(getTitle3(), "skip_this_step")
                showProgress()
            }
        }
    }

    private fun animateProgressBar() {
        // The animator moves the bar's "progress" property from its current value to the view
        // model's percent over 350 ms.
        ObjectAnimator.ofInt(binding.headerBinding.progressBar, "progress", diaperSizeTrackerViewModel.getProgressPercent()).run {
            duration = 350
            start()
        }
    }

    private fun submitAnswers() = with(diaperSizeTrackerViewModel) {
        loaderDialog = LoadingDialogFragment.newInstance()
        // If the response came back during the animation, the loader is dismissed here; in every
        // case the flag is then set so a later response dismisses it.
        loaderDialog.onAnimationEnd = {
            if (hasSubmitted) {
                loaderDialog.dismissProgress()
            }
            isLoaderShowing = true
        }
        loaderDialog.show(childFragmentManager, "diaper_size_tracker_loading_screen_fragment")

        // The observer is tied to the view's lifecycle, so it stops receiving results once the
        // view is destroyed.
        submitQuestionnaire().observe(
            viewLifecycleOwner,
            {
                hasSubmitted = true
                if (isLoaderShowing) {
                    loaderDialog.dismissProgress()
                }
                if (it.isSuccessful() && it.data != null) {
                    onSubmitResponse(it.data)
                    it.data.products?.let { products ->
                        if (products.isNotEmpty() && diaperSizeTrackerViewModel.getDstConfig().isRecommendationScreenEnabled) {
                            val recommendationScreenIntent = Intent(activity, RecommendationScreenActivity::class.java)
                            recommendationScreenIntent.putParcelableArrayListExtra("products", ArrayList(products))
                            recommendationScreenIntent.putExtra("key_dependent", getDependent())
                            startActivity(recommendationScreenIntent)
                        }
                    }
                    finishActivity()
                } else {
                    // On failure the error goes to handleApiError with the screen title, and the
                    // activity stays open.
                    handleApiError(getTitle3(), it)
                }
            }
        )
    }

    override fun showProgress() {
        submitAnswers()
    }

    override fun hideProgress() = with(binding) {
        // The skip link is shown only on the measurement step.
        if (diaperSizeTrackerViewModel.isMeasurementStep()) {
            skipStep.show()
        } else {
            skipStep.hide()
        }
    }

    companion object
}
