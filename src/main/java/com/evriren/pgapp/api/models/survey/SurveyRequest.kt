/*
 * Holds three text fields for a survey request; each defaults to an empty string.
 */
package com.evriren.pgapp.api.models.survey

data class SurveyRequest(
    val locale: String = "",
    val surveyCount: String = "",
    val surveyId: String = ""
)
