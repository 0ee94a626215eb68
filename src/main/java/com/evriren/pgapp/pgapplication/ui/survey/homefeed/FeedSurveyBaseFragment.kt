/*
 * Base for home-feed survey screens. It joins the survey viewModel from SurveyBaseFragment with a
 * HomeFeedViewModel built from the injected factory. Once the view exists it tracks impression
 * events. For the QA and star-rating subclasses only, it also fills the title and message from the
 * current question and wires the two buttons. The primary button exits through the feed's close
 * event. The secondary button submits, or shows a limit popup when the answer is invalid.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.ui.survey.SurveyBaseFragment
import com.evriren.pgapp.pgapplication.ui.survey.SurveyLayoutType
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

abstract class FeedSurveyBaseFragment : SurveyBaseFragment() {


    @Inject
    lateinit var feedViewModelFactory: HomeFeedViewModel.HomeFeedViewModelFactory
    protected lateinit var feedViewModel: HomeFeedViewModel


    /**
     * Built once on first use, so the popup title is the limitMessage of whichever question is
     * current at that moment. Later question changes do not change it.
     */
    private val minimumPopupBuilder by lazy {
        GenericDialogFragment.Builder()
                .setIconResource(R.drawable.ic_exclamation)
                .setTitle(viewModel.currentQuestion.limitMessage)
                .setPrimaryButtonTitle(getTranslatedText("survey_question_error_popup_ok_button"))
    }

    /**
     * Subclasses override these four getters to supply their views. A null return makes
     * updateTexts and bindClickListeners skip that view through the safe calls.
     */
    protected open fun getPrimaryButton(): TranslationButton? {
        return null
    }

    protected open fun getSecondaryButton(): TranslationButton? {
        return null
    }

    protected open fun getTitleView(): TranslationTextView? {
        return null
    }

    protected open fun getMessageView(): TranslationTextView? {
        return null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this.activity != null) {
            // This is the only assignment of feedViewModel, and the impression observer,
            // finishSurvey and submitSurvey all rely on it.
            feedViewModel = getViewModel(HomeFeedViewModel::class.java, feedViewModelFactory)
        }

        val eventLiveData = this.feedViewModel.getImpressionEvent()
        // Bound to the view lifecycle, so impression events are tracked only while this view
        // exists.
        eventLiveData.observe(this.viewLifecycleOwner) {
            viewModel.trackSurveyImpression()
        }

        // Other subclasses, such as the container, get no text or button binding here.
        if (this is FeedSurveyQAFragment || this is FeedSurveyStarRatingFragment) {
            updateTexts()
            bindClickListeners()
        }
    }

    private fun updateTexts() {
        getTitleView()?.text = viewModel.currentQuestion.title
        getMessageView()?.text = viewModel.currentQuestion.limitMessage
    }

    private fun bindClickListeners()
    {
        getPrimaryButton()?.setOnClickListener { finishSurvey() }
        getSecondaryButton()?.setOnClickListener { submitSurvey() }
    }

    protected open fun finishSurvey()
    {
        viewModel.trackSurveyExited()
        feedViewModel.surveyClosedEvent.sendNull()
    }

    /**
     * With a valid answer, the question is marked submitted and tracked before the request. The
     * response closes the host screen, and an ERROR_MESSAGE screen type also runs handleApiError.
     * With an invalid answer, the limit popup is shown under the MINIMUM_POPUP tag.
     */
    private fun submitSurvey() {
        if (viewModel.isCurrentAnswerValid) {
            requestSso()
            sharedViewModel.logEventWithScreenName(viewModel.screenName)
            viewModel.currentQuestion.submitted = true
            viewModel.trackQuestionAnswered()
            viewModel.trackSurveyCompleted()
            viewModel.trackSurveyStarted()
            val responseEvent = viewModel.submitSurvey()
            responseEvent.observe(this.viewLifecycleOwner) { surveyScreenTypeWrapper ->
                this.closeHostScreen()
                if (SurveyLayoutType.ERROR_MESSAGE == surveyScreenTypeWrapper.screenType) {
                    this.handleApiError(viewModel.screenName, null)
                }
            }

        } else {
            minimumPopupBuilder.build().show(childFragmentManager, "MINIMUM_POPUP")
        }
    }

}
