package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.databinding.MultiSurveyTextImageQuestionItemLayoutBinding
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.AnswerItem
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.QuestionViewHolder
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Shows multiple-choice answers as an image with a caption, on top of BaseQuestionAdapter. Each
 * ImageItem copies its text and image address from the question's lists by answer index. A tap on
 * a row toggles that answer: selecting is refused once canSelectMore fails, while deselecting
 * always goes through. Both paths call the base selectAnswer or deselectAnswer, so the shared
 * count and the selection events stay in step with the indicator.
 */
class ImageAdapter @Inject constructor() : BaseQuestionAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MultiSurveyTextImageQuestionItemLayoutBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun createAnswerItem(question: SurveyBE.Survey.Question, index: Int): ImageItem {
        return ImageItem(question, index)
    }

    class ImageItem(question: SurveyBE.Survey.Question, index: Int) :
        AnswerItem(question, index) {
        /**
         * Stays empty when the question's answer list is shorter than this index, and the same
         * holds for the image address below.
         */
        private var text: String = ""
        private var imageUrl: String = ""

        init {

            if (index < question.answers.size) {
                text = question.answers[index]
            }
            if (index < question.answersImageUrl.size) {
                imageUrl = question.answersImageUrl[index]
            }
        }

        fun getText(): String {
            return text
        }

        fun getImageUrl(): String {
            return imageUrl
        }
    }

    inner class ImageViewHolder(private val binding: MultiSurveyTextImageQuestionItemLayoutBinding) :
        QuestionViewHolder(binding.root) {

        override fun bind(position: Int) {
            // The row position is the answer index, because this adapter shows every item
            // unfiltered.
            val item = getItems()[position] as ImageItem

            binding.surveyText.text = item.getText()
            // Copied from the item on each bind because view holders are reused for other rows.
            binding.imageViewSurveySelection.isSelected = item.isSelected

            ViewUtils.loadImage(
                item.getImageUrl(),
                binding.questionImage,
                R.drawable.ic_loading_survey_image,
                R.drawable.ic_loading_survey_image,
            )

            // The listener captures this bind's position, so a reused holder acts on the row it
            // currently shows.
            binding.root.setOnClickListener { onImageClick(position, it) }
        }

        private fun onImageClick(position: Int, view: View) {
            toggleImage(position, binding.imageViewSurveySelection)
        }

        private fun selectImage(index: Int, view: AppCompatImageView) {
            // At the limit the tap does nothing: with limit 2 and two answers chosen, a third tap
            // leaves the indicator off and posts no event.
            if (canSelectMore()) {
                view.isSelected = true
                selectAnswer(index)
            }
        }

        private fun toggleImage(index: Int, view: AppCompatImageView) {
            // The choice is made from the indicator's state, which agrees with the item because
            // bind copies the item's flag and both paths set the indicator and the item together.
            when (view.isSelected) {
                false -> selectImage(index, view)
                true -> deselectImage(index, view)
            }
        }
        /**
         * Deselecting is not checked against the limit, so a chosen answer can always be cleared.
         */
        private fun deselectImage(index: Int, view: AppCompatImageView) {
            view.isSelected = false
            deselectAnswer(index)
        }
    }
}
