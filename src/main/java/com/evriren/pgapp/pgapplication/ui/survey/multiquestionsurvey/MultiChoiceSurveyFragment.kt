/*
 * Multiple-choice question screen that reuses the scrolling answer screen with an ImageAdapter and
 * accepts a selection count inside the question's limits.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.ImageAdapter

class MultiChoiceSurveyFragment : ScrollAnswerSurveyFragment(ImageAdapter()) {
    companion object Factory {
        fun create(): MultiChoiceSurveyFragment {
            return MultiChoiceSurveyFragment()
        }
    }

    override fun isAnswerCountValid(): Boolean {
        val min = getQuestion().minLimit
        val max = getQuestion().limit
        val actual = answerAdapter.getSelectedCount()
        // Both bounds are inclusive: with minLimit 1 and limit 3, counts 1 to 3 pass and 0 or 4
        // fail.
        return min <= actual && actual <= max
    }
}
