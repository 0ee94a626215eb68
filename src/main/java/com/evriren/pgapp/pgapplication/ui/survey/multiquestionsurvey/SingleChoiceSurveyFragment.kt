/*
 * Shows a single-choice question as a dropdown picker inside the shared survey layout. Once the
 * view exists, header and submit clicks are bound and the question is observed. bindAnswers fills
 * the picker, restores an earlier choice for a submitted question, and turns each pick into
 * onAnswerUnchecked for the old index and onAnswerChecked for the new one. selectedIndex holds the
 * current choice, with -1 for none, so at most one answer stays checked.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.MultiQuestionSurveyAnswerLayoutBinding
import com.evriren.pgapp.pgapplication.databinding.MultiQuestionSurveyBaseLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class SingleChoiceSurveyFragment : BaseMultiQuestionSurveyFragment() {

    companion object Factory {
        fun create(): SingleChoiceSurveyFragment {
            return SingleChoiceSurveyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the same layout the text-answer screen uses, and showQuestionView decides which
        // of its two answer sections is visible.
        return inflater.inflate(R.layout.multi_question_survey_answer_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeQuestion()
    }

    val screenTitle: String
        get() = viewModel.getScreenNameFor(this)

    override fun getSurveyHeader(): HeaderWithCloseButton = includeBinding.surveyHeader
    override fun getQuestionHeading(): TranslationTextView = binding.questionLayout.surveyQuestionHeading
    override fun getSubHeading(): TranslationTextView = binding.questionLayout.tvSurveySubHeading

    private val binding: MultiQuestionSurveyAnswerLayoutBinding by viewBinding(MultiQuestionSurveyAnswerLayoutBinding::bind)
    private val includeBinding: MultiQuestionSurveyBaseLayoutBinding by viewBinding(MultiQuestionSurveyBaseLayoutBinding::bind)

    override fun bindAnswers() {
        binding.dropdownAnswerPicker.setAnswers(getQuestion().answers)
        // The picker is cleared after new answers are set, so a choice is shown again only through
        // restoreSelection.
        binding.dropdownAnswerPicker.clearSelection()
        showQuestionView()
        if (getQuestion().submitted) {
            restoreSelection()
        }
        // Each pick is reported through this event, tied to the view lifecycle so it stops with
        // the view.
        binding.dropdownAnswerPicker.onAnswerSelectedSingleEvent.observe(
            viewLifecycleOwner,
            Observer<Any> {
                // The previous answer is unchecked first: picking 2 and then 5 unchecks 2, checks
                // 5 and leaves selectedIndex at 5.
                if (selectedIndex != -1) {
                    onAnswerUnchecked(selectedIndex)
                }
                // The event value is cast to Int, so a value of any other type throws
                // ClassCastException here.
                onAnswerChecked(it as Int)
                selectedIndex = it
            })
    }

    // Preselects the first answer that was already chosen
    private fun restoreSelection() {
        for ((index, b) in getQuestion().answerSelectionStatusList.withIndex()) {
            if (b) {
                binding.dropdownAnswerPicker.selectItem(index, false)
                // Setting selectedIndex here means the next pick unchecks the restored answer.
                selectedIndex = index
                // Only the first true flag is used, so [false, true, true] restores index 1.
                break
            }
        }
    }


    /**
     * A negative current selection means nothing is picked, which blocks submission.
     */
    override fun isAnswerCountValid(): Boolean =
        binding.dropdownAnswerPicker.currentSelection >= 0

    /**
     * -1 means no answer is checked yet.
     */
    private var selectedIndex = -1
    private fun showQuestionView() {
        // The spinner section is shown and the search section hidden, which is the reverse of the
        // text-answer screen.
        binding.dropdownSearchLayout.visibility = View.GONE
        binding.dropdownSpinnerLayout.visibility = View.VISIBLE
    }

    private fun bindClickListeners() {
        includeBinding.surveyHeader.backArrowImageView.setOnClickListener {
            saveAndExit()
        }
        includeBinding.surveyHeader.closeImageView.setOnClickListener {
            closeSurvey()
        }
        includeBinding.btnSubmitAns.setOnClickListener {
            submitAnswers()
        }
    }
}
