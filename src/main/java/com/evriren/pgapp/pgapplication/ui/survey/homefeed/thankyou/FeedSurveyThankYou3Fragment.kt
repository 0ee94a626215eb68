/*
 * Thank-you screen that shows poll results after an answer. It first attaches the shared
 * pollAdapter to its list. Each thankYouPoll value then supplies both the survey and the submitted
 * poll response, which bindViews needs together. Only the first poll question is shown, with its
 * title, the adapter's results and a translated total-votes line.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyThankyouWithPollStubBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyThankyou3Binding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class FeedSurveyThankYou3Fragment : BasePollThankYouFragment() {
    private val binding: FragmentFeedSurveyThankyou3Binding by viewBinding(FragmentFeedSurveyThankyou3Binding::bind)
    private val includeBinding: FeedSurveyThankyouWithPollStubBinding by viewBinding(FeedSurveyThankyouWithPollStubBinding::bind)

    private fun bindViews() {
        // Without both the survey and the response, nothing is bound, not even the close button's
        // listener.
        if (!hasSurveyAndResponse()) return
        includeBinding.closeButton.setOnClickListener(::onCloseClick)
        // question
        val q = getFirstPollQuestion()
        if (null != q) {
            includeBinding.titleText.text = q.title
            pollAdapter.populateResults(q)
            // The [TOTAL_VOTES] token is replaced by the answer count. For example, "[TOTAL_VOTES]
            // votes" with 42 answers reads "42 votes". A template without the token is shown
            // unchanged.
            includeBinding.totalCount.text = getTranslatedText("home_layout_feed_survey_section_thank_you_poll_total_votes")
                .replace("[TOTAL_VOTES]", getAnswerCount(q).toString())
        }
    }

    private fun onCloseClick(v: View) {
        finishSurvey()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_survey_thankyou_3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before observing, so populateResults fills a list that already has
        // its adapter.
        includeBinding.pollsList.adapter = pollAdapter
        viewModel.thankYouPoll.observe(viewLifecycleOwner, Observer {
            // Both fields are assigned before bindViews, because its hasSurveyAndResponse check
            // reads them.
            survey = it.survey
            submitSurveyPollResponse = it.submitSurveyPollResponse
            bindViews()
        })
    }

    companion object Thankyou3Factory {

        fun create(): FeedSurveyThankYou3Fragment {
            return FeedSurveyThankYou3Fragment()
        }
    }
}
