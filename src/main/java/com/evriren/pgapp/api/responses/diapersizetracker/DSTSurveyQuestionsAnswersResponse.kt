/*
 * Holds a survey's questions and descriptive fields; all are mutable, and only currentJourneyType
 * can never be null.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

data class DSTSurveyQuestionsAnswersResponse(
    var questions: List<Question>? = emptyList(),
    var surveyId: String? = "",
    var title: String? = "",
    var variant: String? = "",
    var currentJourneyType: String = ""
)
