/*
 * A multi-select text question shown in the scrolling layout; the answer is accepted when the
 * selected count lies within minLimit..limit inclusive, so min 1 and limit 3 accept 1 to 3
 * selections.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.TextAdapter

class MultiAnswerSurveyFragment : ScrollAnswerSurveyFragment(TextAdapter()) {

    override fun isAnswerCountValid(): Boolean {
        val minLimit = getQuestion().minLimit
        val limit = getQuestion().limit
        val selected= answerAdapter.getSelectedCount()
        return minLimit <= selected && selected <= limit
    }

    companion object {
        fun create() = MultiAnswerSurveyFragment()
    }
}
