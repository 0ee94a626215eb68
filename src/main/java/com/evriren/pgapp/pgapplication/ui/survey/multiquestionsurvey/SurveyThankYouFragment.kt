/*
 * Shows the closing screen of a multi-question survey from the survey that multiSurveyThankYou
 * emits. It sets the feedback title, reveals the subtitle and up to two call-to-action buttons
 * only when their texts are non-empty, and wires the header close icon. Each button may first
 * store its deep link in the shared deepLinkHandler. Every button and the close icon finish the
 * host activity.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.databinding.FragmentMultiQuestionThankYouBinding
import com.evriren.pgapp.pgapplication.ui.survey.SurveyBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Final screen of a multi-question survey. Its content comes from the survey in
 * the view model's multiSurveyThankYou, not from arguments.
 */
internal class SurveyThankYouFragment : SurveyBaseFragment() {
    companion object {
        fun newInstance(): SurveyThankYouFragment {
            return SurveyThankYouFragment()
        }
    }

    /**
     * The binding is built from the view that onCreateView inflates, so the layout there must
     * match this binding class.
     */
    private val binding by viewBinding(FragmentMultiQuestionThankYouBinding::bind)

    private lateinit var survey: SurveyBE.Survey

    override fun getTitle3(): String = viewModel.getScreenNameFor(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_multi_question_thank_you, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces survey and rebinds the views. A null emission throws at the
        // non-null assertion.
        viewModel.multiSurveyThankYou.observe(viewLifecycleOwner) {
            survey = it!!
            bindContent()
        }
    }

    private fun bindContent() {
        // This guard skips binding if no survey has arrived yet.
        if (!(::survey.isInitialized)) return
        binding.run {
            thankYouTitleTextView.text = survey.feedbackTitle
            // With an empty subtitle the view keeps the visibility its layout gives it.
            if (survey.feedbackSubTitle.isNotEmpty()) {
                thankYouSubTitleTextView.visibility = View.VISIBLE
                thankYouSubTitleTextView.text = survey.feedbackSubTitle
            }
            // A button appears only when its text is non-empty. For example, an empty
            // resultscta1text leaves the primary button unshown and without a listener.
            if (survey.resultscta1text.isNotEmpty()) bindPrimaryCta()
            if (survey.resultscta2text.isNotEmpty()) bindSecondaryCta()

            surveyHeader.closeImageView.setOnClickListener { closeScreen() }
        }
    }

    private fun FragmentMultiQuestionThankYouBinding.bindPrimaryCta() {
        this.thankYouPrimaryButton.visibility = View.VISIBLE
        this.thankYouPrimaryButton.text = this@SurveyThankYouFragment.survey.resultscta1text
        this.thankYouPrimaryButton.setOnClickListener {
            // With an empty deep link the button only closes the screen. Otherwise the link is
            // stored in the shared handler before finishing.
            if (this@SurveyThankYouFragment.survey.resultsDeeplink1.isNotEmpty()) {
                sharedViewModel.deepLinkHandler.deepLinkUrl =
                    this@SurveyThankYouFragment.survey.resultsDeeplink1
            }
            closeScreen()
        }
    }

    private fun FragmentMultiQuestionThankYouBinding.bindSecondaryCta() {
        this.thankYouSecondaryButton.visibility = View.VISIBLE
        this.thankYouSecondaryButton.text = this@SurveyThankYouFragment.survey.resultscta2text
        this.thankYouSecondaryButton.setOnClickListener {
            if (this@SurveyThankYouFragment.survey.resultsDeeplink2.isNotEmpty()) {
                sharedViewModel.deepLinkHandler.deepLinkUrl =
                    this@SurveyThankYouFragment.survey.resultsDeeplink2
            }
            closeScreen()
        }
    }

    /**
     * This finishes the whole hosting activity rather than removing only this fragment.
     */
    private fun closeScreen() {
        activity?.finish()
    }
}
