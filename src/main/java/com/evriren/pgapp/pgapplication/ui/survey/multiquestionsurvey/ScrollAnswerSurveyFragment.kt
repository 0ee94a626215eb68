/*
 * Gives the base survey fragment a scrolling answer layout whose list is driven by an adapter
 * passed in through the constructor. When the view is created, it wires the header and submit
 * buttons, configures the RecyclerView for the adapter type, and relays adapter events to the base
 * answer callbacks. Only after that does it start observing questions. Each question that arrives
 * is handed to the adapter through bindAnswers, and the adapter's selection and rating events flow
 * back to the view model via the base class.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.pgapplication.databinding.MultiQuestionSurveyBaseLayoutBinding
import com.evriren.pgapp.pgapplication.databinding.MultiQuestionSurveyWholeViewScrollAnswerLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.survey.SurveyDividerDecoration
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.ImageAdapter
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.RatingAdapter
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.TextAdapter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * The adapter belongs to the fragment instance rather than to a view, so the same adapter is
 * attached to each newly created answersList.
 */
abstract class ScrollAnswerSurveyFragment(
    protected val answerAdapter: BaseQuestionAdapter
) : BaseMultiQuestionSurveyFragment() {

    protected val binding by viewBinding(MultiQuestionSurveyWholeViewScrollAnswerLayoutBinding::bind)
    private val includeBinding by viewBinding(MultiQuestionSurveyBaseLayoutBinding::bind)


    /**
     * Select and deselect map to setAnswerSelected true or false, hide and show rating map to
     * applicability false or true, and a rating change passes its index and star count. The
     * adapter is attached to the list only after these observers are registered.
     */
    private fun observeAdapterState() {
        answerAdapter.selectedEvents.observe(viewLifecycleOwner) { onAnswerChecked(it) }
        answerAdapter.deselectedEvents.observe(viewLifecycleOwner) { onAnswerUnchecked(it) }
        answerAdapter.hideRatingEvents.observe(viewLifecycleOwner) { onAnswerSelected(it, false)  }
        answerAdapter.showRatingEvents.observe(viewLifecycleOwner) { onAnswerSelected(it, true) }
        answerAdapter.ratingChangedEvents.observe(viewLifecycleOwner) { onAnswerChanged(it.index, it.star) }
        binding.answersList.adapter = answerAdapter
    }

    private fun bindClickListeners() {
        with(includeBinding) {
            // The back arrow saves and steps back, close ends the whole survey, and submit
            // validates the count and then advances or finishes.
            surveyHeader.backArrowImageView.setOnClickListener { saveAndExit() }
            surveyHeader.closeImageView.setOnClickListener { closeSurvey() }
            btnSubmitAns.setOnClickListener { submitAnswers() }
        }
    }

    /**
     * Each adapter type gets its own layout manager and styling; any other BaseQuestionAdapter
     * subtype gets no layout manager from here.
     */
    private fun setupRecyclerView() {
         when(answerAdapter){
            is TextAdapter -> {
                with(binding) {
                    answersList.layoutManager = LinearLayoutManager(requireContext())
                    // A divider decoration is added only for text answers, and it is added on each
                    // new view.
                    answersList.addItemDecoration(
                        SurveyDividerDecoration(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.survey_options_divider
                            )
                        )
                    )
                }
            }
            is ImageAdapter -> {
                with(binding) {
                    // Image answers are laid out in two columns, with the list's own padding and
                    // background removed and side margins of general_space.
                    answersList.layoutManager = GridLayoutManager(requireContext(), 2)
                    answersList.background =  ContextCompat.getDrawable(requireContext(),R.color.transparent)
                    answersList.setPadding(0,0,0,0)
                    // This cast requires answersList's parent to be a ConstraintLayout; the params
                    // object is changed in place.
                    val lp = answersList.layoutParams as ConstraintLayout.LayoutParams
                    lp.leftMargin = resources.getDimension(R.dimen.general_space).toInt()
                    lp.topMargin = 0
                    lp.rightMargin = resources.getDimension(R.dimen.general_space).toInt()
                    lp.bottomMargin = 0
                }
            }
            is RatingAdapter -> {
                with(binding) {
                    answersList.layoutManager = LinearLayoutManager(requireContext())
                    answersList.background =  ContextCompat.getDrawable(requireContext(),R.color.transparent)
                    answersList.setPadding(0,0,0,0)
                }
            }
        }

    }

    override fun getSurveyHeader(): HeaderWithCloseButton = includeBinding.surveyHeader

    override fun getQuestionHeading(): TranslationTextView = binding.questionLayout.surveyQuestionHeading

    override fun getSubHeading(): TranslationTextView = binding.questionLayout.tvSurveySubHeading

    override fun bindAnswers() {
        answerAdapter.setQuestion(getQuestion())
    }

    /**
     * The layout is inflated with attachToRoot false, so the fragment manager attaches the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.multi_question_survey_whole_view_scroll_answer_layout, container, false)
    }
    /**
     * observeQuestion runs last, so the list already has its layout manager and adapter when the
     * first question's answers are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupRecyclerView()
        observeAdapterState()
        observeQuestion()
    }

}
