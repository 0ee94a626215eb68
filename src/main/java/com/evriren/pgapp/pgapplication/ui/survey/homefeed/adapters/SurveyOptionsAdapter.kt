/*
 * Lists the answers of one survey question as tappable rows, using a text layout for text survey
 * types and an image-and-text layout for the rest. updateSurvey must run first to fill the
 * inherited state, and each bind then reads currentSurveyQuestion. A tap goes through
 * applySelectionRule, which rewrites that question's answerSelectionStatusList in place. The whole
 * list is then redrawn so that every row's selector matches the new state.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyQaLayoutBinding
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyImageAnsLayoutBinding
import com.evriren.pgapp.pgapplication.ui.survey.SurveyType
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class SurveyOptionsAdapter @Inject constructor() : BaseOptionsAdapter() {

    // Public methods
    fun updateSurvey(
        question: ArrayList<SurveyBE.Survey.Question>,
        minSelections: Int,
        homeFeedSurveyType: SurveyType,
        currentSurveyQuestion: SurveyBE.Survey.Question
    ) {
        surveyQuestions = question
        surveyType = homeFeedSurveyType
        this.minSelections = minSelections
        this.currentSurveyQuestion = currentSurveyQuestion
        // A full refresh is used because the question, the survey type and the row count can all
        // change in one call.
        notifyDataSetChanged()
    }

    // Lifecycle methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is 1 only for the text survey types, through getItemViewType; any other value
        // gets the image holder.
        return when (viewType) {
            viewTypeMultiSelect -> {
                val binding =
                    FeedSurveyQaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextOptionHolder(binding)
            }
            else -> {
                val binding =
                    FeedSurveyImageAnsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageOptionHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders bind currentSurveyQuestion rather than an element of surveyQuestions.
        when (holder) {
            is TextOptionHolder -> holder.bind(currentSurveyQuestion, position)
            is ImageOptionHolder -> holder.bind(currentSurveyQuestion, position)
        }
    }

    // Private methods
    private fun applySelectionRule(question: SurveyBE.Survey.Question, position: Int) {
        val isAlreadySelected = question.answerSelectionStatusList[position]
        // Single-option types act like radio buttons. Tapping an unselected answer clears the
        // first selected one and then selects the tapped one. Tapping the selected answer
        // deselects it and leaves nothing selected.
        when (surveyType) {
            SurveyType.TEXT_SINGLE_OPTION, SurveyType.IMAGE_SINGLE_OPTION -> {
                if (!isAlreadySelected) {
                    clearFirstSelection(question)
                }
                toggleAnswer(question, position)
            }
            else -> if (isAlreadySelected || belowMinSelections(question)) {
                toggleAnswer(question, position)
            }
        }
    }

    // Inner classes
    inner class TextOptionHolder(private val binding: FeedSurveyQaLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(question: SurveyBE.Survey.Question, adapterPosition: Int) {
            binding.surveyTextContent.text = question.answers[adapterPosition]
            binding.imageViewSurveySelector.isSelected = question.answerSelectionStatusList[adapterPosition]
            // The listener keeps the position passed at bind time; it stays in step because every
            // change redraws and rebinds all rows.
            binding.surveyContainer.setOnClickListener {
                onItemClick(this@SurveyOptionsAdapter, question, adapterPosition, it)
            }
        }

        private fun onItemClick(
            adapter: SurveyOptionsAdapter,
            question: SurveyBE.Survey.Question,
            adapterPosition: Int,
            view: View
        ) {
            adapter.applySelectionRule(question, adapterPosition)
            // All rows are refreshed because a single-option tap can also clear the selection
            // shown in a different row.
            adapter.notifyDataSetChanged()
        }
    }

    inner class ImageOptionHolder(private val binding: FeedSurveyImageAnsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(question: SurveyBE.Survey.Question, adapterPosition: Int) {
            binding.surveyText.text = question.answers[adapterPosition]
            // The same position indexes answersImageUrl, so that list must be at least as long as
            // answers; both drawable arguments are the same placeholder.
            ViewUtils.loadImage(
                question.answersImageUrl[adapterPosition], binding.questionImage, R.drawable.placeholder, R.drawable.placeholder
            )
            binding.selectionImage.isSelected = question.answerSelectionStatusList[adapterPosition]
            binding.surveyCard.setOnClickListener {
                onItemClick(this@SurveyOptionsAdapter, question, adapterPosition, it)
            }
        }

        private fun onItemClick(
            adapter: SurveyOptionsAdapter,
            question: SurveyBE.Survey.Question,
            adapterPosition: Int,
            view: View
        ) {
            adapter.applySelectionRule(question, adapterPosition)
            adapter.notifyDataSetChanged()
        }
    }
}
