/*
 * Nested data classes describe a poll result, in which a poll holds questions and each question
 * holds several per-answer lists.
 */
package com.evriren.pgapp.api.models.survey

data class SubmitSurveyPollResponse(
    var poll: Poll = Poll()
) {
    data class Poll(
        var questions: List<Question> = emptyList()
    ) {
        /**
         * Counts are kept as Int but percentages as String; every field is a var with an empty
         * default, so a Question can be built with no arguments.
         */
        data class Question(
            var answers: List<String> = emptyList(),
            var answersPollCount: List<Int> = emptyList(),
            var answersPollPercentage: List<String> = emptyList(),
            var id: String = "",
            var title: String = "",
            var selectedAnswers: List<Boolean> = emptyList()
        )
    }
}
