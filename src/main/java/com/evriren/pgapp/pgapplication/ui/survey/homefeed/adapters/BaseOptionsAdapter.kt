/*
 * Shared base for survey answer lists. It holds the question list, the survey type, a selection
 * limit and the question being shown. It also gives subclasses helpers that flip, clear and count
 * entries in a question's answerSelectionStatusList. Subclasses must set surveyType,
 * currentSurveyQuestion and a non-empty surveyQuestions before the list is laid out, because the
 * view-type and count methods read them.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.adapters

import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.pgapplication.ui.survey.SurveyType

abstract class BaseOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var surveyQuestions = ArrayList<SurveyBE.Survey.Question>()
    protected lateinit var surveyType: SurveyType
    protected var minSelections = 0
    protected val viewTypeMultiSelect = 1
    protected lateinit var currentSurveyQuestion: SurveyBE.Survey.Question
    override fun getItemViewType(position: Int): Int {
        // Both text types map to view type 1; every other type falls through to the default 0,
        // which a subclass can use for a second layout.
        return when (surveyType) {
            SurveyType.TEXT_SINGLE_OPTION, SurveyType.TEXT_MULTI_OPTIONS -> viewTypeMultiSelect
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        // The row count comes from the first question in the list, so an empty surveyQuestions
        // throws here.
        return surveyQuestions[0].answers.size
    }

    protected fun toggleAnswer(question: SurveyBE.Survey.Question, position: Int) {
        question.answerSelectionStatusList[position] =
            !question.answerSelectionStatusList[position]
    }

    protected fun clearFirstSelection(question: SurveyBE.Survey.Question) {
        // The return inside this inline lambda exits the whole method, so only the first true
        // entry is cleared; for example, [false, true, true] becomes [false, false, true].
        question.answerSelectionStatusList.forEachIndexed { index, value ->
            if (value) {
                question.answerSelectionStatusList[index] = !value
                return
            }
        }
    }

    protected fun belowMinSelections(question: SurveyBE.Survey.Question): Boolean {
        // Counts true entries against minSelections; with minSelections 2 and one answer selected,
        // this returns true.
        return question.answerSelectionStatusList.filter { it }.size < minSelections
    }
}
