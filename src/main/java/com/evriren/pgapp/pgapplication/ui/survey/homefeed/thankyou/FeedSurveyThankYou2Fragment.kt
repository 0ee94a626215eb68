package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyThankyou2Binding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class FeedSurveyThankYou2Fragment: BasePollThankYouFragment() {
    private val binding: FragmentFeedSurveyThankyou2Binding by viewBinding(FragmentFeedSurveyThankyou2Binding::bind)

    private fun bindViews() {
        // Returns without touching the views while no survey is held, so labels and click
        // listeners stay as the layout left them.
        if (!hasSurvey()) return
        binding.titleText.text = getSurvey().feedbackTitle
        binding.subTitleText.text = getSurvey().feedbackSubTitle
        binding.primaryButton.text = getSurvey().resultscta1text
        binding.secondaryButton.text = getSurvey().resultscta2text
        binding.primaryButton.setOnClickListener(::onFirstCtaClick)
        binding.secondaryButton.setOnClickListener(::onSecondCtaClick)
        binding.closeIcon.setOnClickListener(::onCloseClick)
    }

    /**
     * An empty link finishes the survey. Only links using the app's own scheme are opened; any
     * other value leaves the screen unchanged.
     */
    private fun onFirstCtaClick(v: View) {
        if (getSurvey().resultsDeeplink1.isEmpty()) {
            finishSurvey()
        } else if (getSurvey().resultsDeeplink1.startsWith("pampersclubplnotif://")) {
            openDeepLink(getSurvey().resultsDeeplink1)
        }
    }

    private fun onSecondCtaClick(v: View) {
        if (getSurvey().resultsDeeplink2.isEmpty()) {
            finishSurvey()
        } else if (getSurvey().resultsDeeplink2.startsWith("pampersclubplnotif://")) {
            openDeepLink(getSurvey().resultsDeeplink2)
        }
    }

    private fun onCloseClick(v: View) {
        finishSurvey()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_survey_thankyou_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so emissions stop once the view is destroyed. Each
        // emission rebinds texts and listeners.
        viewModel.surveyLiveData().observe(viewLifecycleOwner, Observer {
            // A null emission throws here.
            setSurvey(it!!)
            bindViews()
        })
    }

    companion object Thankyou2Factory {

        fun create(): FeedSurveyThankYou2Fragment {
            return FeedSurveyThankYou2Fragment()
        }
    }
}
