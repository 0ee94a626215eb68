/*
 * Shows the answers of one survey question in a RecyclerView and keeps a running count of chosen
 * answers, which is checked against the question's limit. setQuestion must run before the list is
 * shown: it rebuilds the rows through the subclass's createAnswerItem, recounts from a submitted
 * question's stored status, rating and applicability lists, then stores the limit. Subclass view
 * holders route clicks through selectAnswer and deselectAnswer, which keep each item's flag, the
 * counter and the posted events in step. The rating events here are fired by subclasses, not by
 * this class.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent

abstract class BaseQuestionAdapter : RecyclerView.Adapter<BaseQuestionAdapter.QuestionViewHolder>() {
    /**
     * Reset and recounted by setQuestion, then moved by one on each selectAnswer or deselectAnswer
     * call.
     */
    private var selectedCount: Int = 0
    /**
     * Stays 0 until setQuestion runs, and with 0 canSelectMore returns false for every click.
     */
    private var limit: Int = 0
    private val items: MutableList<AnswerItem> = mutableListOf()
    val selectedEvents: SingleLiveEvent<Int> = SingleLiveEvent()
    val deselectedEvents: SingleLiveEvent<Int> = SingleLiveEvent()
    val hideRatingEvents: SingleLiveEvent<Int> = SingleLiveEvent()
    val showRatingEvents: SingleLiveEvent<Int> = SingleLiveEvent()
    val ratingChangedEvents: SingleLiveEvent<AnswerRating> = SingleLiveEvent()

    protected fun getItems(): List<AnswerItem> {
        return items
    }

    protected open fun canSelectMore(): Boolean {
        // Allows one more selection only while the count stays within the limit: with limit 3, a
        // count of 2 gives 3 <= 3 and passes, while a count of 3 fails.
        return selectedCount + 1 <= limit
    }

    open fun getSelectedCount(): Int {
        return selectedCount
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        bindAnswer(holder, position)
    }

    open fun bindAnswer(holder: QuestionViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setQuestion(question: SurveyBE.Survey.Question) {
        items.clear()
        selectedCount = 0

        // An answer adds one to the count when any of the three checks holds, so an answer that is
        // both selected and rated 4 still counts once.
        for (index in question.answers.indices) {
            if (isSelectedAnswer(question, index) ||
                hasRating(question, index) ||
                isNotApplicable(question, index)
            ) {
                selectedCount++
            }

            items.add(createAnswerItem(question, index))
        }

        // The limit is stored only after the rows are rebuilt, and the redraw then rebinds every
        // row from the new items.
        limit = question.limit
        notifyDataSetChanged()
    }

    /**
     * Only canSelectMore guards against going past the limit, so callers must check it before
     * calling this.
     */
    protected fun selectAnswer(index: Int) {
        items[index].isSelected = true
        selectedCount++
        selectedEvents.postValue(index)
    }

    protected fun deselectAnswer(index: Int) {
        items[index].isSelected = false
        selectedCount--
        deselectedEvents.postValue(index)
    }

    /**
     * Returns false for an unsubmitted question or an index past the list; otherwise the stored
     * entry must be a Boolean for the cast to succeed.
     */
    private fun isSelectedAnswer(question: SurveyBE.Survey.Question, index: Int): Boolean {
        return question.submitted &&
            index < question.answerSelectionStatusList.size &&
            question.answerSelectionStatusList[index] as Boolean
    }

    /**
     * A false applicability entry means the answer was marked not applicable, and that counts as
     * an answer.
     */
    private fun isNotApplicable(question: SurveyBE.Survey.Question, index: Int): Boolean {
        return question.submitted &&
            index < question.answerSelectionApplicabilityList.size &&
            !(question.answerSelectionApplicabilityList[index] as Boolean)
    }

    /**
     * Counts only ratings above zero, so a stored 0 means unrated; entries must be numbers.
     */
    private fun hasRating(question: SurveyBE.Survey.Question, index: Int): Boolean {
        return question.submitted &&
            index < question.answerSelectionRatingList.size &&
            (question.answerSelectionRatingList[index] as Number).toInt() > 0
    }

    abstract fun createAnswerItem(question: SurveyBE.Survey.Question, index: Int): AnswerItem

    /**
     * Carries the answer's index in the question and the chosen star value.
     */
    data class AnswerRating(val index: Int, val star: Int)

    abstract class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(index: Int)
    }

    /**
     * Starts unselected and takes the stored status only when the question was submitted and the
     * status list reaches this index.
     */
    abstract class AnswerItem(question: SurveyBE.Survey.Question, val index: Int) {
        var isSelected: Boolean = false

        init {
            if (question.submitted && index < question.answerSelectionStatusList.size) {
                isSelected = question.answerSelectionStatusList[index] as Boolean
            }
        }
    }
}
