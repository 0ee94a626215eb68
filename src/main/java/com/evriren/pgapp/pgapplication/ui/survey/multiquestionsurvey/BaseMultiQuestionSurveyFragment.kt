/*
 * Drives a multi-question survey screen one question at a time. It listens to the view model's
 * question stream, fills in the header, heading, optional sub-heading and back arrow, and asks the
 * subclass to bind the answers. Answer events from the subclass are passed on to the view model
 * against the current question. A shared finishRequested flag links submitAnswers and saveAndExit
 * to the observer: each of them sets the flag just before it moves the view model, so that the
 * observer skips the next question emission once and then resets. observeQuestion uses
 * viewLifecycleOwner, so it must be called after the view exists.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import android.view.View
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.survey.SurveyBaseFragment
import com.evriren.pgapp.pgapplication.ui.survey.SurveyLayoutType
import com.pg.clubpampers.android.pl.R

abstract class BaseMultiQuestionSurveyFragment : SurveyBaseFragment() {

    private lateinit var question: SurveyBE.Survey.Question

    private var finishRequested: Boolean = false

    /**
     * The title is read only once, when the dialog is first built, so it keeps the limitMessage of
     * whichever question was current at that time.
     */
    private val errorDialogBuilder by lazy {
        GenericDialogFragment
            .Builder()
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(if (!::question.isInitialized) "" else question.limitMessage)
            .setPrimaryButtonTitle(getTranslatedText("survey_question_error_popup_ok_button"))
    }

    /**
     * This is false until a question is set and false on the first question, which hides the back
     * arrow there.
     */
    private fun canGoNext() = if (!::question.isInitialized) false else viewModel.isNotFirstQuestion(question)

    protected abstract fun isAnswerCountValid(): Boolean

    protected abstract fun getSurveyHeader(): HeaderWithCloseButton

    protected abstract fun getQuestionHeading(): TranslationTextView

    protected abstract fun getSubHeading(): TranslationTextView

    protected abstract fun bindAnswers()

    override fun getTitle3(): String = viewModel.getScreenNameFor(this)

    protected fun getStageTitle(): String {
        // Before any question arrives this returns an empty title; otherwise the view model fills
        // the placeholders in the translated stage template.
        if (!::question.isInitialized) return ""
        return viewModel.replacePlaceholders(getTranslatedText("survey_question_top_current_stage"))
    }

    protected fun getQuestion() = question

    protected fun observeQuestion() {
        viewModel.questionChanges.observe(viewLifecycleOwner) { question ->
            if (finishRequested) {
                // A previous answer has been committed, don't update anything
                // Reset the flag to be ready for the next question
                finishRequested = false
                return@observe
            }
            setQuestion(question)
            getSurveyHeader()?.setTitleExact(getStageTitle())
            getQuestionHeading()?.text = getQuestion().title
            // The sub-heading is shown only when there is a limit message and limit > 1; for
            // example, limit 1 hides it even if a message is present.
            if (!(getQuestion().limitMessage.isNotEmpty() && getQuestion().limit > 1)) {
                getSubHeading()?.apply {
                    visibility = View.GONE
                }
            } else {
                getSubHeading()?.apply {
                    text = getQuestion().limitMessage
                    visibility = View.VISIBLE
                }
            }
            // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does not
            // shift between questions.
            getSurveyHeader()?.backArrowImageView?.visibility = if (!canGoNext()) View.INVISIBLE else View.VISIBLE
            bindAnswers()
        }
    }

    protected fun onAnswerSelected(index: Int, applicable: Boolean) {
       viewModel.setAnswerApplicability(getQuestion(),index, applicable)
    }

    protected fun onAnswerChanged(index: Int, rating: Int) {
        viewModel.setAnswerRating(getQuestion(),index, rating)
    }

    protected fun onAnswerChecked(index: Int) {
        viewModel.setAnswerSelected(getQuestion(),index, true)
    }

    protected fun onAnswerUnchecked(index: Int) {
        viewModel.setAnswerSelected(getQuestion(),index, false)
    }

    protected fun saveAndExit() {
        // Set a flag to avoid updating the layout when resuming
        finishRequested = true
        viewModel.moveToPreviousQuestion()
        goBack()
    }

    /**
     * The survey is submitted only if at least one answer was collected, but the hosting activity
     * is finished either way.
     */
    protected fun closeSurvey() {
        viewModel.trackSurveyExited()
        val answerSize = viewModel.collectSubmittedAnswers().size
        if(answerSize > 0){
            viewModel.submitSurvey()
        }
        activity?.finish()
    }

    protected fun submitAnswers() {
        // There are three cases: a valid count on the last question submits the survey, a valid
        // count earlier advances to the next question, and an invalid count shows the limit
        // dialog.
        if (isAnswerCountValid() && viewModel.isLastQuestion()) {
            getQuestion().submitted = true
            viewModel.trackQuestionAnswered()
            viewModel.trackSurveyCompleted()
            requestSso()
            sharedViewModel.logEventWithScreenName(getTitle3())
            // The host screen is closed for every result; an ERROR_MESSAGE screen type also routes
            // through API error handling.
            viewModel.submitSurvey().observe(viewLifecycleOwner) {
                closeHostScreen()
                if (SurveyLayoutType.ERROR_MESSAGE == it.screenType) {
                    handleApiError(viewModel.getScreenName(), null)
                }
            }
        } else if (isAnswerCountValid()) {
            getQuestion().submitted = true
            viewModel.trackQuestionAnswered()
            // The flag is set before goToNextQuestion, so this fragment ignores the emission that
            // the move triggers.
            finishRequested = true
            viewModel.goToNextQuestion()
        } else {
            errorDialogBuilder.build()
                .show(childFragmentManager, "MINIMUM_POPUP")
        }
    }

    protected fun setQuestion(question: SurveyBE.Survey.Question) {
        this.question = question
    }
}
