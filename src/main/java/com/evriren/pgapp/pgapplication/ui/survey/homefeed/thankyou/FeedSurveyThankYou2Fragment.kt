/*
 * Thank-you screen for a feed survey. It waits for thankYouMessageCta from the view model, stores
 * that value as the current survey, and fills a title, subtitle, two call-to-action buttons and a
 * close icon from it. Views keep their layout defaults and get no listeners until the first value
 * arrives. Each button ends in finishSurvey or openDeepLink from the base class.
 */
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
        // If hasSurvey is false, nothing is bound. The buttons stay without listeners until a
        // later value passes this check.
        if (!hasSurvey()) return
        binding.titleText.text = survey.feedbackTitle
        binding.subTitleText.text = survey.feedbackSubTitle
        binding.primaryButton.text = survey.resultscta1text
        binding.secondaryButton.text = survey.resultscta2text
        binding.primaryButton.setOnClickListener(::onFirstCtaClick)
        binding.secondaryButton.setOnClickListener(::onSecondCtaClick)
        binding.closeIcon.setOnClickListener(::onCloseClick)
    }

    private fun onFirstCtaClick(v: View) {
        if (survey.resultsDeeplink1.isEmpty()) {
            finishSurvey()
        } else if (survey.resultsDeeplink1.startsWith("pampersclubplnotif://")) {
            openDeepLink(survey.resultsDeeplink1)
        }
    }

    private fun onSecondCtaClick(v: View) {
        // This is the same rule as the first button, applied to resultsDeeplink2.
        if (survey.resultsDeeplink2.isEmpty()) {
            finishSurvey()
        } else if (survey.resultsDeeplink2.startsWith("pampersclubplnotif://")) {
            openDeepLink(survey.resultsDeeplink2)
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
        // The observer is tied to viewLifecycleOwner, so a recreated view binds again from the
        // latest value.
        viewModel.thankYouMessageCta.observe(viewLifecycleOwner, Observer {
            survey = it!!
            bindViews()
        })
    }

    companion object Thankyou2Factory {

        fun create(): FeedSurveyThankYou2Fragment {
            return FeedSurveyThankYou2Fragment()
        }
    }
}
