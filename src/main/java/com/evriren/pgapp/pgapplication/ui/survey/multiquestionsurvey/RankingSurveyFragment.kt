/*
 * Ranking question screen built on the scrolling answer screen with a RatingAdapter, where every
 * answer must be ranked before the count is valid.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.RatingAdapter

class RankingSurveyFragment : ScrollAnswerSurveyFragment(RatingAdapter()) {
    companion object Factory {
        fun create(): RankingSurveyFragment {
            return RankingSurveyFragment()
        }
    }

    override fun isAnswerCountValid(): Boolean {
        val actual = answerAdapter.getSelectedCount()
        // With 4 answers, 4 or more selections pass and 3 fails.
        return actual >= getQuestion().answers.size
    }
}
