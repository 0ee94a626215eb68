/*
 * Poll-results screen with a second feedback block under it. Each thankYouPollCta value sets the
 * survey and the submitted poll response. bindViews then fills the included poll section and the
 * feedback title, subtitle and two CTA buttons. The poll part shows only the first question. The
 * feedback part is filled even when no question exists. Both CTAs and the close button end in
 * finishSurvey or openDeepLink from the base class.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyThankyouWithPollStubBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyThankyou4Binding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class FeedSurveyThankYou4Fragment: BasePollThankYouFragment() {
    private val binding: FragmentFeedSurveyThankyou4Binding by viewBinding(FragmentFeedSurveyThankyou4Binding::bind)
    private val includeBinding: FeedSurveyThankyouWithPollStubBinding by viewBinding(FeedSurveyThankyouWithPollStubBinding::bind)

    private fun bindViews() {
        // The survey and response are both required. The feedback block below calls survey
        // only after this check.
        if (!hasSurveyAndResponse()) return
        includeBinding.closeButton.setOnClickListener(::onCloseClick)
        // question
        val q = getFirstPollQuestion()
        // A missing first question skips only the poll title, results and vote count. The feedback
        // block below is still filled.
        if (null != q) {
            includeBinding.titleText.text = q.title
            pollAdapter.populateResults(q)
            // For example, the template "[TOTAL_VOTES] votes" with 7 answers gives "7 votes".
            // Without the token, the text stays as translated.
            includeBinding.totalCount.text = getTranslatedText("home_layout_feed_survey_section_thank_you_poll_total_votes")
                .replace("[TOTAL_VOTES]", getAnswerCount(q).toString())
        }
        binding.thankyouPollSecondTitleTextView.text = survey.feedbackTitle
        binding.thankyouSecondSubTitleTextView.text = survey.feedbackSubTitle
        binding.thankyouSecondPrimaryButton.text = survey.resultscta1text
        binding.thankyouSecondSecondaryButton.text = survey.resultscta2text
        binding.thankyouSecondPrimaryButton.setOnClickListener(::onFirstCtaClick)
        binding.thankyouSecondSecondaryButton.setOnClickListener(::onSecondCtaClick)
    }

    private fun onFirstCtaClick(v: View) {
        if (survey.resultsDeeplink1.isEmpty()) {
            finishSurvey()
        } else if (survey.resultsDeeplink1.startsWith("pampersclubplnotif://")) {
            openDeepLink(survey.resultsDeeplink1)
        }
    }

    /**
     * This is the same rule as the first button, applied to resultsDeeplink2.
     */
    private fun onSecondCtaClick(v: View) {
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
        return inflater.inflate(R.layout.fragment_feed_survey_thankyou_4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so results that bindViews pushes land in a
        // list that already has it.
        includeBinding.pollsList.adapter = pollAdapter
        viewModel.thankYouPollCta.observe(viewLifecycleOwner, Observer {
            // Both fields are set before bindViews, because its guard checks the survey and the
            // response together.
            survey = it.survey
            submitSurveyPollResponse = it.submitSurveyPollResponse
            bindViews()
        })
    }

    companion object Thankyou4Factory {

        fun create(): FeedSurveyThankYou4Fragment {
            return FeedSurveyThankYou4Fragment()
        }
    }
}
