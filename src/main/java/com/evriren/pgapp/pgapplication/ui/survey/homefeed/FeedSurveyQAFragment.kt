/*
 * Shows a question-and-answer feed survey whose options appear in a RecyclerView. After the view
 * is created, the list is laid out as a single column for text option types and as a two-column
 * grid for any other type. The injected options adapter is then attached, and the view model's
 * questions, selection limit, display type and current question are pushed into it. The heading,
 * sub-heading and submit button come from the shared top and bottom layouts and reach the base
 * fragment through the getter overrides.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyBaseLayoutBottomBinding
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyBaseLayoutTopBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyQABinding
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.survey.SurveyType
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.adapters.SurveyOptionsAdapter
import com.evriren.pgapp.pgapplication.utilities.extensions.setRecyclerMargins
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class FeedSurveyQAFragment : FeedSurveyBaseFragment() {

    private val binding by viewBinding(FragmentFeedSurveyQABinding::bind)
    private val includeBindingTop by viewBinding(FeedSurveyBaseLayoutTopBinding::bind)
    private val includeBindingBottom by viewBinding(FeedSurveyBaseLayoutBottomBinding::bind)

    /**
     * This is filled in by injection and is lateinit, so it must be set before onViewCreated runs,
     * because both setup steps read it.
     */
    @Inject
    lateinit var feedSurveyAdapter: SurveyOptionsAdapter

    companion object {
        fun newInstance() = FeedSurveyQAFragment()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        updateAdapterData()
    }


    /**
     * The adapter gets the whole question list and also the current question, so it knows both the
     * set and which question to show. The minimum selection count and the same display type that
     * chose the layout go with them.
     */
    private fun updateAdapterData() {
        feedSurveyAdapter.updateSurvey(
            question = viewModel.getQuestions2() as ArrayList<SurveyBE.Survey.Question>,
            minSelections = viewModel.getQuestionLimit(),
            homeFeedSurveyType = viewModel.displayType,
            currentSurveyQuestion = viewModel.currentQuestion
        )
    }


    private fun setupRecyclerView() {

        val displayType = viewModel.displayType
        // Text option surveys are shown as a list, every other type as a two-column grid
        if (displayType == SurveyType.TEXT_SINGLE_OPTION || displayType == SurveyType.TEXT_MULTI_OPTIONS) {
            binding.rvFeedSurvey.setRecyclerMargins(
                R.dimen.large_space,
                R.dimen.general_space,
                R.dimen.large_space,
                null
            )
            binding.rvFeedSurvey.layoutManager = LinearLayoutManager(binding.rvFeedSurvey.context)
        } else {
            binding.rvFeedSurvey.setRecyclerMargins(
                R.dimen.general_space,
                R.dimen.medium_large_space,
                R.dimen.general_space,
                null
            )
            // With two spans, options sit two per row. For example, five options fill three rows,
            // and the last row holds one.
            val gridLayoutManager =
                GridLayoutManager(binding.rvFeedSurvey.context, 2)
            binding.rvFeedSurvey.layoutManager = gridLayoutManager
        }

        binding.rvFeedSurvey.adapter = feedSurveyAdapter


    }

    /**
     * The title is the screen name that the view model returns for this fragment instance.
     */
    override fun getTitle3(): String =
        viewModel.getScreenNameFor(this)

    override fun getTitleView(): TranslationTextView = includeBindingTop.surveyHeading

    override fun getMessageView(): TranslationTextView = includeBindingTop.surveySubHeading

    override fun getPrimaryButton(): TranslationButton = includeBindingBottom.submitAnswerButton

    override fun getSecondaryButton(): TranslationButton = includeBindingBottom.submitAnswerButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_feed_survey_q_a, container, false)
    }


}
