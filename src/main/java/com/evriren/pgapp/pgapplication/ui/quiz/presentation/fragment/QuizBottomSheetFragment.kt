/*
 * Runs a story's quiz in a bottom sheet one question at a time, scores answers locally, then
 * reports per-question analytics and submits the quiz to the server only when every available
 * point was earned. Instances must come from create(): the quiz goes into the arguments, but the
 * card and callbacks live only in fields, so a recreated sheet dismisses itself. The submit button
 * drives handleNextAction through ANSWERED, RESULT and FINISHED, and the options adapter moves the
 * sheet into a state through setQuestionState. When the user leaves to replay the video, progress
 * is stored as QuizAttempts on the promo card, and onViewCreated reads it back from the quiz it is
 * given.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evriren.pgapp.api.requests.InAppMediaStoryRequest
import com.evriren.pgapp.api.requests.QuizSubmissionReq
import com.evriren.pgapp.api.responses.InAppMediaStories
import com.evriren.pgapp.api.responses.QuizAttempts
import com.evriren.pgapp.api.responses.QuizAttemptsEvent
import com.evriren.pgapp.api.responses.QuizDetails
import com.evriren.pgapp.api.responses.QuizOptions
import com.evriren.pgapp.api.responses.QuizSubmissionRes
import com.evriren.pgapp.api.responses.StoryGamification
import com.evriren.pgapp.pgapplication.databinding.QuizBottomsheetLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.bottomsheet.BaseBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.quiz.data.QuizOutcomeArgsData
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.adapter.QuizOptionsAdapter
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel.QuizViewModel
import com.evriren.pgapp.pgapplication.ui.quiz.utils.QuizStatus
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pg.clubpampers.android.pl.R

class QuizBottomSheetFragment : BaseBottomSheetFragment() {
    private val viewModel: QuizViewModel by viewModels { getViewModelFactory() }
    private lateinit var binding: QuizBottomsheetLayoutBinding
    private lateinit var adapter: QuizOptionsAdapter
    /**
     * Empty default, replaced by the quiz from the arguments in onViewCreated; if no quiz is
     * there, no question is ever shown.
     */
    private var storyGamification: StoryGamification = StoryGamification()
    /**
     * Zero-based index into quizDetails; labels add one, so index 0 shows as question 1.
     */
    private var currentQuestion: Int = 0
    /**
     * Stays zero until showQuestion first finds a question, and then holds the size of
     * quizDetails.
     */
    private var totalQuestions: Int = 0
    /**
     * Sum of pointsPerQuestion for correctly answered questions; a successful submission
     * overwrites it with the points the server returns.
     */
    private var points: Int = 0
    private var questionState: QuizStatus = QuizStatus.UNANSWERED
    private lateinit var listener: (promo: FeedPromoCard, tag: String) -> Unit
    private lateinit var promoCard: FeedPromoCard
    /**
     * One entry per submitted answer, in question order, each the index of the chosen option in
     * that question's option list; trackQuizEvents looks it up by question position.
     */
    private var selectedAnswerIds: ArrayList<Int> = arrayListOf()
    private lateinit var dismissStory: () -> Unit
    private lateinit var backToQuizClickListener: (promo: FeedPromoCard, tag: String) -> Unit

    companion object Factory {
        /**
         * ORed into the replay link's paintFlags in onViewCreated to underline it.
         */
        private const val UNDERLINE_FLAG = 8
        /**
         * The card and the three callbacks are assigned to plain fields, not the arguments Bundle,
         * so only the quiz survives recreation. Making the sheet non-cancelable means it closes
         * only through its own buttons and flows, never by back press or outside tap.
         */
        fun create(
            quiz: StoryGamification,
            card: FeedPromoCard,
            listener: (promoCard: FeedPromoCard, tag: String) -> Unit,
            dismiss: () -> Unit,
            backToQuiz: (promoCard: FeedPromoCard, tag: String) -> Unit
        ) = QuizBottomSheetFragment().apply {
            val bundle = Bundle().apply {
                putSerializable("quiz", quiz)
            }
            this.arguments = bundle
            promoCard = card
            this.listener = listener
            dismissStory = dismiss
            backToQuizClickListener = backToQuiz
            isCancelable = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuizBottomsheetLayoutBinding.inflate(layoutInflater, container, false)

        // Relies on the dialog already existing, because setupDialogBehavior dereferences it with
        // !!.
        setupDialogBehavior()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated by the system lacks the fields only create() sets.
        if (!::promoCard.isInitialized) {
            dismiss()
            return
        }
        // API 33 added the typed getSerializable overload; older versions need the untyped call
        // and a safe cast, which yields null on a type mismatch.
        val quiz = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("quiz", StoryGamification::class.java)
        } else {
            requireArguments().getSerializable("quiz") as? StoryGamification
        }
        if (quiz != null) {
            storyGamification = quiz
            // Resume a quiz that was left to rewatch the video
            quiz.quizAttempts?.let {
                points = it.pointsEarned
                // Resumes at the first question not yet submitted, with earlier answers and points
                // intact, so scoring and the answer-list positions continue where they stopped.
                currentQuestion = it.questionAttempted
                selectedAnswerIds = it.selectedAnswerId
            }
            binding.replyVideo.paintFlags = binding.replyVideo.paintFlags or UNDERLINE_FLAG
            // showQuestion sets totalQuestions and creates the adapter, which handleNextAction
            // later reads, so it runs before the listeners are bound.
            showQuestion(currentQuestion)
            bindClickListeners()
        }
        updateContentDescriptions()
    }

    // Opens the bottom sheet fully expanded
    private fun setupDialogBehavior() {
        // The sheet's view can only be looked up once the dialog is shown, so expansion is
        // deferred to the show listener.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                com.jalvibex.library.R.id.design_bottom_sheet
            )
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindClickListeners() {
        setupKeyListener()
        binding.replyVideo.setOnClickListener {
            viewModel.trackCtaClick("rewatch_quiz_video")
            // Saves the progress onto the card before handing it back, so the quiz can reopen at
            // the same question after the video.
            promoCard.inAppMediaStory?.storyGamification?.quizAttempts =
                QuizAttempts(points, currentQuestion, selectedAnswerIds)
            backToQuizClickListener(promoCard, StoryAnalyticsEvent.QUIZ_EXTENDED.analyticsValue)
            dismiss()
        }
        binding.close.setOnClickListener {
            viewModel.trackCtaClick("close_quiz")
            // Clears any saved progress, so a later start begins at the first question with zero
            // points.
            promoCard.inAppMediaStory?.storyGamification?.quizAttempts = null
            dismissStory.invoke()
            dismiss()
        }
        binding.submitAnswer.setOnClickListener { handleNextAction() }
    }

    private fun updateContentDescriptions() {
        activity?.let {
            // Placeholders are replaced case-insensitively; with currentQuestion 0 and
            // totalQuestions 3 the label reads question 1 of 3.
            binding.questionCount.contentDescription = it.getTranslatedText("axe_midas_gamification_question_number_label")
                .replace("[CURRENT_QUESTION]", (currentQuestion + 1).toString(), true)
                .replace("[TOTAL_QUESTION]", totalQuestions.toString(), true)
            binding.close.contentDescription = it.getTranslatedText("axe_midas_gamification_question_close_button")
            binding.answerList.contentDescription = it.getTranslatedText("axe_midas_gamification_question_answer_list")
            binding.replyVideo.contentDescription = it.getTranslatedText("axe_midas_gamification_question_replay_video_button")
            binding.submitAnswer.contentDescription = it.getTranslatedText("axe_midas_gamification_question_submit_answer_button")
        }
        pulseViews()
    }

    private fun getTotalPointsPerQuiz() =
        promoCard.inAppMediaStory?.storyGamification?.quizDetails?.sumOf { it.pointsPerQuestion }

    private fun onErrorPopupClick(view: View) {
        dismissStory.invoke()
        dismiss()
    }

    private fun closeQuiz() {
        dismissStory.invoke()
        dismiss()
    }

    private fun showQuestion(index: Int) {
        // An out-of-range index leaves the previous question's content in place.
        storyGamification.quizDetails.getOrNull(index)?.let { question ->
            binding.question.show()
            resetTranslation(binding)
            binding.question.text = question.question
            totalQuestions = storyGamification.quizDetails.size
            updateQuestionCounter()
            setupOptions(question.quizOptions)
        }
    }

    private fun resetTranslation(binding: QuizBottomsheetLayoutBinding) {
        // A zero-duration animation snaps the question back to no vertical offset, so each new
        // question starts from its resting position.
        ObjectAnimator.ofFloat(binding.question, View.TRANSLATION_Y, 0f).apply {
            duration = 0
            start()
        }
    }

    private fun pulseViews() {
        arrayListOf<View>(
            binding.questionCount, binding.close, binding.question,
            binding.answerList, binding.replyVideo, binding.submitAnswer
        ).focusViews(5000)
    }

    private fun updateQuestionCounter() {
        binding.questionCount.text = "${currentQuestion + 1}/$totalQuestions"
    }

    private fun handleNextAction() {
        // ANSWERED scores the selection and shows its result, RESULT moves to the next question,
        // and FINISHED starts reporting and submission; UNANSWERED does nothing.
        when (questionState) {
            QuizStatus.ANSWERED -> {
                viewModel.trackCtaClick("submit_quiz_answer")
                // Recorded before scoring so the list keeps one entry per question, which
                // trackQuizEvents depends on.
                selectedAnswerIds.add(adapter.selectedIndex)
                // Points are added only when the selected option exists and is flagged correct; a
                // missing question or option scores nothing.
                if (storyGamification.quizDetails.getOrNull(currentQuestion)?.quizOptions?.getOrNull(adapter.selectedIndex)?.isCorrectAnswer == true) {
                    storyGamification.quizDetails.getOrNull(currentQuestion)
                        ?.apply { addPoints(pointsPerQuestion) }
                }
                questionState = QuizStatus.RESULT
                binding.question.hide()
                storyGamification.quizDetails.getOrNull(currentQuestion)?.correctAnswerDetails
                    ?.let { adapter.updateQuestionState(questionState, it) }
                // With 3 questions, indices 0 and 1 lead to RESULT, while index 2 fails 2 < 2 and
                // leads to FINISHED.
                if (currentQuestion < totalQuestions - 1) setQuestionState(questionState)
                else setQuestionState(QuizStatus.FINISHED)
            }

            QuizStatus.RESULT -> {
                // RESULT is only kept when more questions remain, so this check holds whenever the
                // branch runs.
                if (currentQuestion < totalQuestions) {
                    viewModel.trackCtaClick("quiz_next_question")
                    // questionState stays RESULT, and submit is hidden until the new question's
                    // adapter reports a selection through setQuestionState.
                    currentQuestion++
                    advanceQuestion()
                    binding.submitAnswer.hide()
                    binding.replyVideo.show()
                }
            }

            QuizStatus.FINISHED -> {
                viewModel.trackCtaClick("show_quiz_result")
                // The loader stays up until showOutcomeDialog or a submission error hides it.
                showOverlay()
                fetchInAppStories()
            }

            else -> Unit
        }

    }

    private fun advanceQuestion() {
        // Past the last question, only the content descriptions are refreshed.
        if (currentQuestion < totalQuestions) {
            updateQuestionCounter()
            showQuestion(currentQuestion)
        }
        updateContentDescriptions()
    }

    private fun setQuestionState(status: QuizStatus) {
        // Stored first so handleNextAction sees the state even for values that change no views.
        questionState = status
        when (status) {
            QuizStatus.UNANSWERED -> {
                binding.submitAnswer.hide()
                binding.replyVideo.show()
            }

            QuizStatus.ANSWERED -> {
                binding.submitAnswer.text = getTranslatedText("gamification_quiz_screen_submit_cta")
                binding.submitAnswer.contentDescription = activity.getTranslatedText(
                    "axe_midas_gamification_question_submit_answer_button"
                )
                binding.submitAnswer.show()
                binding.replyVideo.hide()
            }

            QuizStatus.RESULT -> {
                binding.submitAnswer.text =
                    getTranslatedText("gamification_quiz_screen_next_question_cta")
                binding.submitAnswer.contentDescription = activity.getTranslatedText(
                    "axe_midas_gamification_question_next_question_button"
                )
                binding.submitAnswer.show()
                binding.replyVideo.hide()
            }

            QuizStatus.FINISHED -> {
                binding.submitAnswer.text =
                    getTranslatedText("gamification_quiz_screen_show_result_cta")
                binding.submitAnswer.contentDescription = activity.getTranslatedText(
                    "axe_midas_gamification_question_show_result_button"
                )
                binding.submitAnswer.show()
                binding.replyVideo.hide()
            }

            else -> Unit
        }
    }

    private fun setupOptions(options: ArrayList<QuizOptions>?) {
        // A new adapter for each question, given setQuestionState as its selection callback;
        // reassigning the field makes handleNextAction read the current question's selection.
        adapter = QuizOptionsAdapter(options ?: arrayListOf(), ::setQuestionState, ::getTranslatedTextExtension)
        binding.answerList.adapter = adapter

    }

    private fun getTranslatedTextExtension(text: String) = activity.getTranslatedText(text)

    /**
     * Reloads the story by its content id to find the quiz with the card's quizId and report
     * analytics on it. onSubmitClicked runs on each emission whether or not the load succeeded, so
     * a failed load skips only the tracking.
     */
    private fun fetchInAppStories() {
        val inAppMediaStories = InAppMediaStoryRequest()
        inAppMediaStories.locale = viewModel.getFallbackLocale()
        inAppMediaStories.campaignName = arrayOf(promoCard.contentfulStoryId)
        viewModel.loadHomeFeedInAppMedia(inAppMediaStories).observe(viewLifecycleOwner) {
            when (it.isSuccessful) {
                true -> (it.data as InAppMediaStories?)?.inAppMediaStory?.forEach { inApp ->
                    if (inApp.storyGamification?.quizId == promoCard.inAppMediaStory?.storyGamification?.quizId) {
                        inApp.storyGamification?.quizDetails?.let {
                            trackQuizEvents(it)
                        }
                    }
                }

                false -> Unit
            }
            onSubmitClicked()
        }
    }


    /**
     * Pairs each question with the answer stored at the same position. It needs an entry in
     * selectedAnswerIds for each index of the list and a valid option index in each entry, or the
     * lookup throws. Questions with null text get no event but still use their index.
     */
    private fun trackQuizEvents(quiz: java.util.ArrayList<QuizDetails>) {
        val trackEvents = arrayListOf<QuizAttemptsEvent>()
        quiz.forEachIndexed { index, quizQuestions ->
            quizQuestions.question?.let { question ->
                val currentAnswer =
                    quizQuestions.quizOptions[selectedAnswerIds[index]].title
                val correctAnswer =
                    quizQuestions.quizOptions[selectedAnswerIds[index]].isCorrectAnswer
                trackEvents.add(
                    QuizAttemptsEvent(
                        question,
                        currentAnswer,
                        correctAnswer,
                        quizQuestions.pointsPerQuestion
                    )
                )
            }
        }
        // Without a quiz id on the card nothing is tracked, though the events were built.
        val id = promoCard.inAppMediaStory?.storyGamification?.quizId
        if (id != null) {
            viewModel.trackQuizDetails(
                id,
                promoCard.contentfulStoryId,
                totalQuestions,
                points,
                points == getTotalPointsPerQuiz(),
                trackEvents
            )
        }
    }

    // Only a quiz answered fully correctly is submitted; otherwise the outcome is shown as failed
    private fun onSubmitClicked() {
        // A null total never equals points, so a quiz without point data is always shown as
        // failed.
        if (getTotalPointsPerQuiz() == points) {
            submitQuizAnswers()
        } else showOutcomeDialog(false)
    }

    private fun addPoints(pointsPerQuestion: Int) {
        points += pointsPerQuestion
    }

    private fun submitQuizAnswers() {
        promoCard.inAppMediaStory?.storyGamification?.quizId?.let {
            QuizSubmissionReq(viewModel.getTranslationLocale(), it, promoCard.contentfulStoryId)
        }?.let {
            viewModel.submitQuiz(it).observe(viewLifecycleOwner) { response ->
                when (response.isSuccessful) {
                    true -> {
                        (response.data as QuizSubmissionRes?)?.points?.let {
                            // From here on the outcome dialog shows the server's figure rather
                            // than the local sum.
                            points = it.toInt()
                        }
                        promoCard.inAppMediaStory?.storyGamification?.quizId?.let {
                            // Marks the quiz as attempted only after the server accepted it.
                            saveAttemptedId(it)
                        }
                        showOutcomeDialog(true)
                    }

                    false -> {
                        hideOverlay()
                        // Only the first error's type is used, as a translation key for the popup
                        // message; with no typed error the loader hides and nothing else appears.
                        response.errorResponse?.errors?.getOrNull(0)?.type?.let {
                            val title = getTranslatedText("gamification_quiz_error_popup_title")
                            val ctaTitle = getTranslatedText("gamification_quiz_error_popup_cta_title")
                            showGenericDialog(
                                title,
                                getTranslatedText(it),
                                ctaTitle,
                                "quiz_bottom_sheet",
                                false
                            ) { view ->
                                onErrorPopupClick(view)
                            }
                        }
                    }
                }
            }

        }
    }

    private fun showOutcomeDialog(isSuccess: Boolean) {
        hideOverlay()

        // closeQuiz is passed so the outcome screen can close both the story and this sheet.
        val outcomeFragment = QuizOutcomeFragment.newInstance(
            QuizOutcomeArgsData(
                isSuccess, points, promoCard
            ),
            ::closeQuiz
        )
        // Shown on the parent's manager, so it is not a child of this sheet and does not depend on
        // this fragment staying alive.
        outcomeFragment.show(parentFragmentManager, "quiz outcome")
    }

    private fun hideOverlay() {
        binding.loader.root.hide()
    }

    private fun showOverlay() {
        binding.loader.root.show()
    }

    private fun saveAttemptedId(quizId: String) {
        // Copied into a new set before adding, and written back only when the id was not already
        // stored.
        val set = viewModel.getPgPreferences().attemptedQuizIds
        val hashSet = set.toHashSet()
        val isAdded = hashSet.add(quizId)
        if (isAdded) {
            viewModel.getPgPreferences().setAttemptedQuizIds(hashSet)
        }
    }
}
