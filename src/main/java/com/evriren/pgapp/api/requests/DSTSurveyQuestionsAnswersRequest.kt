/*
 * Pairs a locale with a survey id, both defaulting to empty strings.
 */
package com.evriren.pgapp.api.requests

data class DSTSurveyQuestionsAnswersRequest(
    var locale: String = "",
    var surveyId: String = "",
)
