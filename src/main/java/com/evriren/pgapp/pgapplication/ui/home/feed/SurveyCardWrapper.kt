/*
 * Reads survey id and count as strings from a Braze card's extras map.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.braze.models.cards.Card

class SurveyCardWrapper(private val card: Card) {

    fun getSurveyId(): String? {
        return card.extras["survey_id"] as String?
    }

    fun getSurveyCount(): String? {
        return card.extras["survey_count"] as String?
    }
}
