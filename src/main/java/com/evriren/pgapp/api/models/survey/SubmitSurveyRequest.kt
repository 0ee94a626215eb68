/*
 * Describes a survey submission: the survey's identity, title, locale and count, plus a list of
 * questions.
 */
package com.evriren.pgapp.api.models.survey

data class SubmitSurveyRequest (
    var locale: String = "",
    var questions: List<Question> = emptyList(),
    var surveyCount: Int = 0,
    var surveyId: String = "",
    var surveyTitle: String = "",
) {
    /**
     * Each answer is kept as an index and two strings; the defaults are zero and empty strings.
     */
    data class Question(
        var answerIndex: Int = 0,
        var answer: String = "",
        var answerValue: String = "",
        var id: String = "",
        var title: String = ""
    )
}
