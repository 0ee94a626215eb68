/*
 * Keeps survey card state in the inherited KeyValueStore. The state is the Braze-backed
 * SurveyCardWrapper plus flags for shown, completed and impression logging. isSurveyAvailable
 * combines the stored wrapper with the shown flag, so a card counts as available only after
 * setSurveyCardWrapper and before setSurveyShown(true).
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

class SurveyCardStore @Inject constructor() : KeyValueStore() {

    /**
     * This reads the stored wrapper's "survey_count" extra and converts it to Int. "3" gives 3,
     * and a missing extra gives 0. The value cast expects setSurveyCardWrapper to have been called
     * first.
     */
    val surveyCount: Int
        get() {
            val value = getValue("survey_wrapper")
            return (value as SurveyCardWrapper).getSurveyCount()?.toInt() ?: 0
        }

    val isSurveyImpressionLogged: Boolean
        get() = getBoolean("survey_impression_logged")

    fun setSurveyCardWrapper(cardWrapper: SurveyCardWrapper) {
        putValue("survey_wrapper", cardWrapper)
    }

    val isSurveyImpressionEventAllowed: Boolean
        get() = getBoolean("can_log_survey_impression_event")

    fun setSurveyImpressionEventAllowed(allowed: Boolean) {
        putValue("can_log_survey_impression_event", allowed)
    }

    fun setSurveyImpressionLogged(logged: Boolean) {
        putValue("survey_impression_logged", logged)
    }

    /** A survey card has been handed in and not yet shown (closeSurvey marks it shown). */
    val isSurveyAvailable: Boolean
        get() = getValue("survey_wrapper") != null && !getBoolean("survey_shown")

    val isSurveyCompleted: Boolean
        get() = getBoolean("survey_completed")

    fun setSurveyShown(shown: Boolean) {
        putValue("survey_shown", shown)
    }

    fun setSurveyCompleted(completed: Boolean) {
        putValue("survey_completed", completed)
    }

    companion object
}
