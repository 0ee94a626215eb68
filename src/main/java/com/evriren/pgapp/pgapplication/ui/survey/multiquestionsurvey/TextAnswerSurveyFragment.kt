/*
 * Shows a question as a searchable list: an injected FilterableAnswerAdapter fills a RecyclerView,
 * and text typed in the search field filters it. bindAnswers shows the search section, restores a
 * submitted choice, attaches the adapter and wires the search field. It then follows the adapter's
 * selection relay so the old answer is unchecked before the new one is checked. selectedIndex
 * tracks that choice with -1 for none, and filterEnabled keeps the first text emission from
 * writing the question's filter.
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
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.FilterableAnswerAdapter
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class TextAnswerSurveyFragment : BaseMultiQuestionSurveyFragment() {
    companion object Factory {

        fun create(): TextAnswerSurveyFragment {
            return TextAnswerSurveyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

    /**
     * The adapter is injected and must be set before bindAnswers runs, because reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var adapter: FilterableAnswerAdapter

    private val binding: MultiQuestionSurveyAnswerLayoutBinding by viewBinding(MultiQuestionSurveyAnswerLayoutBinding::bind)
    private val includeBinding: MultiQuestionSurveyBaseLayoutBinding by viewBinding(MultiQuestionSurveyBaseLayoutBinding::bind)

    /**
     * This stays false until the search field has emitted once.
     */
    private var filterEnabled = false

    override fun bindAnswers() {
        showQuestionView()
        if (getQuestion().submitted) {
            // Restore runs before setupAdapter, so the adapter gets its selected position before
            // it gets its answers.
            restoreSelection()
        }
        setupAdapter()
        setupValidation()

        // The relay may emit -1 for no selection.
        adapter.getSelectionRelay().observe(viewLifecycleOwner, Observer {
            if (selectedIndex != -1) {
                onAnswerUnchecked(selectedIndex)
            }
            // On -1 nothing is checked: going from 3 to -1 unchecks 3, checks nothing and resets
            // selectedIndex to -1.
            if (it != -1) {
                onAnswerChecked(it)
            }
            selectedIndex = it
        })
    }

    // Preselects the first answer that was already chosen
    private fun restoreSelection() {
        for ((index, b) in getQuestion().answerSelectionStatusList.withIndex()) {
            if (b) {
                adapter.setSelectedPosition(index)
                // Matching selectedIndex to the restored position lets the first relay emission
                // uncheck it.
                selectedIndex = index
                // Only the first chosen answer is restored.
                break
            }
        }
    }

    private fun setupAdapter() {
        // Answers are set before the adapter is attached, so the list is filled from its first
        // layout.
        adapter.setAnswers(getQuestion().answers)
        binding.answerListRecyclerView.adapter = adapter
    }

    /**
     * The answer is valid only when the adapter holds a position of 0 or more.
     */
    override fun isAnswerCountValid(): Boolean = adapter.getSelectedPosition() >= 0

    /**
     * -1 means no answer is checked yet.
     */
    private var selectedIndex = -1
    private fun showQuestionView() {
        // The search section is shown and the spinner section hidden.
        binding.dropdownSpinnerLayout.visibility = View.GONE
        binding.dropdownSearchLayout.visibility = View.VISIBLE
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

    private fun setupValidation() {
        binding.searchAnswerEditText.setSkipValidation(true)
        binding.searchAnswerEditText.setIcon1ClickListener {}
        // Every text change filters the adapter's answers with the typed text.
        val textVal = binding.searchAnswerEditText.textChangedObservable.map {
            adapter.filterAnswers(it.toString())

            // The first emission only filters; later ones also store the filter on the question
            if (filterEnabled) {
                // After the first emission, typing "ab" stores "ab" as the question's filter.
                getQuestion().filter = it.toString()
            }
            filterEnabled = true
            // Each result is valid, so the search text never marks the field invalid or blocks
            // submission.
            ValidationResult.createValid()
        }.distinctUntilChanged()
        binding.searchAnswerEditText.setValidationResultObservable(textVal)
        // The error handler catches stream errors here, so RxJava does not pass them on as
        // unhandled, and the subscription is handed to addDisposable.
        addDisposable(
            binding.searchAnswerEditText.validity.subscribe({

            }, {
                // no-op
            })
        )

        // The keyboard is hidden when the search field loses focus.
        binding.searchAnswerEditText.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(requireContext(), v)
                }
            }
    }
}
