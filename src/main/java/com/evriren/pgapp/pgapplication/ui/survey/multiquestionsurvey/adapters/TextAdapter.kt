/*
 * Shows multiple-choice answers as text rows with a selection indicator, on top of
 * BaseQuestionAdapter. A tap toggles the answer: selecting is refused once canSelectMore fails,
 * while deselecting always goes through, and both paths update the shared count and post the base
 * selection events.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.databinding.MultiSurveyTextQuestionItemLayoutBinding
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.AnswerItem
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.QuestionViewHolder
import javax.inject.Inject

class TextAdapter @Inject constructor() : BaseQuestionAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MultiSurveyTextQuestionItemLayoutBinding.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }

    override fun createAnswerItem(question: SurveyBE.Survey.Question, index: Int): TextItem {
        return TextItem(question, index)
    }

    class TextItem(question: SurveyBE.Survey.Question, index: Int) :
        AnswerItem(question, index) {
        /**
         * Stays empty when the question's answer list is shorter than this index.
         */
        var text: String = ""
            private set

        init {

            if (index < question.answers.size) {
                text = question.answers[index]
            }
        }
    }

    inner class TextViewHolder(private val binding: MultiSurveyTextQuestionItemLayoutBinding) :
        QuestionViewHolder(binding.root) {

        override fun bind(position: Int) {
            // The row position is the answer index, because every item is shown unfiltered.
            val item = getItems()[position] as TextItem

            binding.surveyTextContent.text = item.text
            // Copied from the item on each bind because view holders are reused for other rows.
            binding.imageViewSurveySelector.isSelected = item.isSelected

            binding.root.setOnClickListener { onTextClick(position, it) }
        }

        private fun onTextClick(position: Int, view: View) {
            toggleText(position, binding.imageViewSurveySelector)
        }

        private fun selectText(index: Int, view: AppCompatImageView) {
            // At the limit the tap is ignored and no event is posted.
            if (canSelectMore()) {
                view.isSelected = true
                selectAnswer(index)
            }
        }

        private fun toggleText(index: Int, view: AppCompatImageView) {
            // The choice follows the indicator, which matches the item because bind and both paths
            // set them together.
            when (view.isSelected) {
                false -> selectText(index, view)
                true -> deselectText(index, view)
            }
        }

        private fun deselectText(index: Int, view: AppCompatImageView) {
            // Deselecting skips the limit check, so a chosen answer can always be cleared.
            view.isSelected = false
            deselectAnswer(index)
        }
    }
}
