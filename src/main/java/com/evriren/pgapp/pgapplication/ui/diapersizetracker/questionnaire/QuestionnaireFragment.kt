/*
 * Displays the view model's current survey question through QuestionnaireAnswerAdapter and passes
 * the answer selection on to the parent. On view creation it either loads the survey first,
 * showing a loading state, or goes straight to refreshQuestion. refreshQuestion fills the header,
 * picks the layout from the question's display value, hands the question to the adapter and starts
 * observing its selectionState. Picker state changes reset the answer selections in the view
 * model, and a completed save submits the current answers before the parent shows its empty state.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evriren.pgapp.api.responses.diapersizetracker.Question
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentDstQuestionnaireBinding
import com.evriren.pgapp.pgapplication.ui.common.components.GridSpacingDecoration
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerListener
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerView
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

/**
 * Shows the view model's current survey question and tells the parent, through
 * DiaperSizeTrackerView, whether saving is allowed.
 */
class QuestionnaireFragment : DiaperSizeTrackerFragment(), DiaperSizeTrackerListener {

    /**
     * Field-injected, so it must be set before onViewCreated reaches refreshQuestion.
     */
    @Inject
    lateinit var questionnaireAnswerAdapter: QuestionnaireAnswerAdapter

    private val binding: FragmentDstQuestionnaireBinding by viewBinding(FragmentDstQuestionnaireBinding::bind)
    /**
     * Set by refreshQuestion from the question; it serves as the screen title for analytics and
     * error handling through getTitle3.
     */
    private var analyticsScreenName: String = ""

    companion object {
        fun create() = QuestionnaireFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dst_questionnaire, container, false)

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the fragment's view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        observeReset()
    }

    private fun refreshQuestion(question: Question) = with(binding) {
        questionHeader.apply {
            // Must be stored before trackScreenViewed is called, because getTitle3 reads this
            // field.
            analyticsScreenName = question.analyticsScreenName.nullToEmpty()
            diaperSizeTrackerViewModel.trackScreenViewed(getTitle3())
            questionHeading.text = diaperSizeTrackerViewModel.getTitleText()

            // The description is hidden when the feature flag is on and shown otherwise.
            if (diaperSizeTrackerViewModel.isDstFeatureEnabled()) questionDescription.hide() else questionDescription.show()
            questionDescription.text = question.description.nullToEmpty()
        }

        // The question image appears only for plain single-choice questions; other displays leave
        // it as the layout sets it.
        if (question.display == "singleOption") {
            questionnaireImage.loadImage(question.questionImageUrl.nullToEmpty())
            questionnaireImage.show()
        }

        answersRecyclerView.apply {
            // Multiple-choice answers go in a two-column grid with medium-large spacing; other
            // displays keep the recycler's existing layout manager.
            if (question.display == "multipleOptions") {
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(GridSpacingDecoration(getFragmentDimension(R.dimen.medium_large_space).toInt(), 2, false))
            }

            isNestedScrollingEnabled = false
            adapter = questionnaireAnswerAdapter
        }

        // Set after the adapter is attached, so the adapter's notifyDataSetChanged binds the rows,
        // and each bind posts a selection state.
        questionnaireAnswerAdapter.setQuestion(question)

        // Registered once a question is shown, so the parent's save button follows whether any
        // index is selected.
        observeAnswers()
    }

    private fun observeViewModel() {
        with(diaperSizeTrackerViewModel) {
            // Fetches only when the view model has no survey; otherwise the current question is
            // shown at once.
            if (isSurveyMissing()) {
                showLoading()
                loadSurveyQuestions().observe(viewLifecycleOwner, { result ->
                    if (ApiResultStateWithData.State.SUCCESS == result.state) {
                        refreshQuestion(diaperSizeTrackerViewModel.getCurrentQuestion())
                        hideLoading()
                    } else {
                        hideLoading()
                        // On failure the result data is passed on as an ApiResponse, or null,
                        // together with the screen name.
                        handleApiError(getTitle3(), result.data as ApiResponse<*>?)
                    }
                })
            }
            else refreshQuestion(diaperSizeTrackerViewModel.getCurrentQuestion())
        }
    }

    private fun observeAnswers() {
        questionnaireAnswerAdapter.selectionState.observe(viewLifecycleOwner, { selectedIndexes ->
            (parentFragment as? DiaperSizeTrackerView)?.setSaveEnabled(selectedIndexes.isNotEmpty())
        })
    }

    private fun observeReset() {
        with(diaperSizeTrackerViewModel) {
            // The emitted value is ignored; any picker state emission clears the answer
            // selections.
            getPickerStateLiveData().observe(viewLifecycleOwner, {
                diaperSizeTrackerViewModel.resetAnswerSelections()
            })
        }
    }

    /**
     * Picking a size while the questionnaire is open is answered with the close-survey error
     * instead of a save.
     */
    override fun onSizeSelected() {
        showCloseSurveyError(getTitle3())
    }

    /**
     * Answers are submitted before the parent switches to its empty state.
     */
    override fun onSaveCompleted() {
        diaperSizeTrackerViewModel.submitCurrentAnswers()
        (parentFragment as? DiaperSizeTrackerView)?.showEmptyState()
    }

    /**
     * Returns the field's initial value until refreshQuestion has run.
     */
    override fun getTitle3() = analyticsScreenName
}
