/*
 * Base for thank-you screens shown after a feed survey is submitted. Subclasses set survey and
 * submitSurveyPollResponse, then use these helpers to read the first poll question and its answer
 * count through the inherited viewModel and to fill pollAdapter. Closing goes through
 * finishSurvey, which signals feedViewModel rather than removing the screen itself.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import com.evriren.pgapp.api.models.survey.SubmitSurveyPollResponse
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyBaseFragment
import javax.inject.Inject

abstract class BasePollThankYouFragment : FeedSurveyBaseFragment() {
    protected lateinit var submitSurveyPollResponse: SubmitSurveyPollResponse
    protected lateinit var survey: SurveyBE.Survey

    @Inject
    lateinit var pollAdapter: PollResultsAdapter

    /**
     * Reads submitSurveyPollResponse, so calling it before that field is set throws;
     * hasSurveyAndResponse lets callers check first.
     */
    private fun hasPoll() = viewModel.hasPollQuestions(submitSurveyPollResponse)

    protected fun getFirstPollQuestion(): SubmitSurveyPollResponse.Poll.Question? {
        if (!hasPoll()) {
            return null
        }
        return submitSurveyPollResponse.poll.questions[0]
    }

    protected fun getAnswerCount(question: SubmitSurveyPollResponse.Poll.Question): Int {
        return viewModel.getPollAnswerCount(question)
    }

    /**
     * Open so subclasses can act on the link; by default it only shows the link text as a message
     * and then closes the survey.
     */
    protected open fun openDeepLink(deepLink: String) {
        showMessage(deepLink)
        finishSurvey()
    }

    protected fun hasSurveyAndResponse(): Boolean {
        // Checks both lateinit fields without reading them, because reading an unset one throws.
        return this::survey.isInitialized && this::submitSurveyPollResponse.isInitialized
    }

    protected fun hasSurvey(): Boolean = this::survey.isInitialized

    override fun getTitle3(): String = ""

    override fun finishSurvey() {
        feedViewModel.surveyClosedEvent.sendNull()
    }
}
