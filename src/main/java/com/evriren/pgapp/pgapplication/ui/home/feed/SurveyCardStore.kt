package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

class SurveyCardStore @Inject constructor() : KeyValueStore() {

    /**
     * Valid only after setSurveyCardWrapper; the cast throws if "survey_wrapper" holds anything
     * else. A null count gives 0, "3" gives 3, and a non-numeric string throws.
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

    companion object
}
