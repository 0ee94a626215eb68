/*
 * Shows one star rating per answer row, where rows can also offer a not-applicable control.
 * RatingItem reads the stored rating and applicability from a submitted question, and whether the
 * row offers the control. getSelectedCount counts from the items rather than the base counter: a
 * row counts once rated or marked not applicable. Each view holder subscribes to its star
 * component once and writes each new rating to the item it currently shows before posting
 * ratingChangedEvents. Hide and show clicks switch isApplicable, collapse or expand the row, and
 * post hideRatingEvents or showRatingEvents.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.databinding.MultiSurveyStarRatingQuestionItemLayoutBinding
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.AnswerItem
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.AnswerRating
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.BaseQuestionAdapter.QuestionViewHolder
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class RatingAdapter @Inject constructor() : BaseQuestionAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MultiSurveyStarRatingQuestionItemLayoutBinding.inflate(inflater, parent, false)
        return RatingViewHolder(binding)
    }

    override fun createAnswerItem(question: SurveyBE.Survey.Question, index: Int): RatingItem {
        return RatingItem(question, index)
    }

    override fun getSelectedCount(): Int {
        return getItems().count {
            val item = (it as RatingItem)
            // A row rated 0 and applicable does not count, a row rated 0 but not applicable
            // counts, and a row rated 3 counts.
            !item.isApplicable || item.rating > 0
        }
    }

    class RatingItem(question: SurveyBE.Survey.Question, index: Int) : AnswerItem(question, index) {
        var text: String = ""
            private set
        var rating: Int = 0
        /**
         * Starts true, so an unsubmitted question shows every row's stars until a hide click
         * changes it.
         */
        var isApplicable: Boolean = true
        /**
         * When true, the row offers the not-applicable control and may be collapsed; when false,
         * the control is hidden and the stars are always shown.
         */
        var isNotRelevant: Boolean = false
            private set

        init {
            if (index < question.answers.size) {
                text = question.answers[index]
            }
            if (question.submitted && index < question.answerSelectionRatingList.size) {
                // Stored ratings are read only for a submitted question, so a new question starts
                // every row at 0 stars.
                rating = (question.answerSelectionRatingList[index] as Number).toInt()
            }
            if (question.submitted && index < question.answerSelectionApplicabilityList.size) {
                isApplicable = question.answerSelectionApplicabilityList[index] as Boolean
            }
            if (index < question.notRelevantEnabled.size) {
                isNotRelevant = question.notRelevantEnabled[index].toBoolean()
            }
        }
    }

    inner class RatingViewHolder(private val binding: MultiSurveyStarRatingQuestionItemLayoutBinding) :
        QuestionViewHolder(binding.root) {

        /**
         * Updated on every bind so the single star subscription writes to whichever row this
         * holder shows now.
         */
        private var boundIndex = 0
        /**
         * Ensures a reused holder subscribes only once; another subscription would post the same
         * star tap more than once.
         */
        private var isRatingSubscribed = false

        override fun bind(index: Int) {
            val item = getItems()[index] as RatingItem
            boundIndex = index

            binding.surveyStarRatingTitle.text = item.text
            binding.surveyStarRatingStarComponent.currentRating = item.rating
            // With the control offered, the row follows isApplicable and the container accepts
            // taps to restore it; otherwise the stars are shown and the container ignores taps.
            if (item.isNotRelevant) {
                updateRatingVisibility(item.isApplicable, binding)
                binding.frameLayout.isClickable = true
            } else {
                updateRatingVisibility(true, binding)
                // Must follow the visibility call above, which makes the control visible again.
                binding.surveyStarRatingNotApplicable.visibility = View.GONE
                binding.frameLayout.isClickable = false
            }

            // The callback reads the item at the bound index when the event fires and stores the
            // rating on it, so a rebind shows the new stars. Errors are ignored.
            if (!isRatingSubscribed) {
            isRatingSubscribed = true
            binding.surveyStarRatingStarComponent.onSurveyRatingStarSelect.subscribe(
                {
                    val ratedItem = getItems()[boundIndex] as RatingItem
                    ratedItem.rating = it
                    ratingChangedEvents.postValue(
                        AnswerRating(
                            ratedItem.index,
                            it,
                        ),
                    )
                },
                { },
            )
            }

            // Both listeners capture this bind's index, so they are reset on each bind.
            binding.surveyStarRatingNotApplicable.setOnClickListener { onHideClick(index, it) }
            binding.frameLayout.setOnClickListener { onShowClick(index, it) }
        }

        /**
         * Marks the row not applicable and collapses it, leaving the stored rating on the item as
         * it was.
         */
        private fun onHideClick(index: Int, view: View) {
            val item = getItems()[index] as RatingItem
            item.isApplicable = false
            updateRatingVisibility(item.isApplicable, binding)
            hideRatingEvents.postValue(item.index)
        }

        private fun onShowClick(index: Int, view: View) {
            val item = getItems()[index] as RatingItem

            // Restores the row only when it offers the control, the control is hidden and the row
            // is marked not applicable; a tap on an expanded row returns here.
            if (!item.isNotRelevant || binding.surveyStarRatingNotApplicable.visibility != View.GONE || item.isApplicable) {
                return
            }

            item.isApplicable = true
            updateRatingVisibility(item.isApplicable, binding)
            showRatingEvents.postValue(item.index)
        }

        /**
         * true shows the title, the stars and the control, and frees the title's bottom. false
         * hides the stars and the control, and pins the title's bottom to the container so the row
         * shows only the title.
         */
        private fun updateRatingVisibility(visibility: Boolean, itemBinding: MultiSurveyStarRatingQuestionItemLayoutBinding) {
            if (visibility) {
                itemBinding.surveyStarRatingTitle.visibility = View.VISIBLE
                itemBinding.surveyStarRatingStarComponent.visibility = View.VISIBLE
                itemBinding.surveyStarRatingNotApplicable.visibility = View.VISIBLE
                val constraintSet = ConstraintSet()
                // Cloning copies the current constraints, so applying the set changes only the
                // title's bottom link.
                constraintSet.clone(itemBinding.starRatingItemConstraintLayout)
                constraintSet.clear(R.id.surveyStarRatingTitle, ConstraintSet.BOTTOM)
                constraintSet.applyTo(itemBinding.starRatingItemConstraintLayout)
            } else {
                itemBinding.surveyStarRatingStarComponent.visibility = View.GONE
                itemBinding.surveyStarRatingNotApplicable.visibility = View.GONE
                val constraintSet = ConstraintSet()
                constraintSet.clone(itemBinding.starRatingItemConstraintLayout)
                constraintSet.connect(R.id.surveyStarRatingTitle, ConstraintSet.BOTTOM, R.id.starRatingItemConstraintLayout, ConstraintSet.BOTTOM, 0)
                constraintSet.applyTo(itemBinding.starRatingItemConstraintLayout)
            }
        }
    }
}
