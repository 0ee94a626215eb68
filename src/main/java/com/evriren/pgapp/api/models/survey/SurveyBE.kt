/*
 * Models a survey payload: SurveyBE wraps one Survey, which holds its Question list; every
 * property is mutable and has a default, so an instance starts empty and is filled field by field,
 * with nothing computed here.
 */
package com.evriren.pgapp.api.models.survey

import com.google.gson.annotations.Expose

/**
 * With every parameter defaulted, Kotlin also emits a no-argument constructor.
 */
data class SurveyBE(
    var survey: Survey = Survey()
) {
    /**
     * numberOfQuestions is an Int but numberOfdays is a String, and nothing here ties
     * numberOfQuestions to questions.size.
     */
    data class Survey(
        var _id: String = "",
        var surveyCount: Int = 0,
        var deepLinkEnabled: String = "",
        var feedback: String = "",
        var feedbackSubTitle: String = "",
        var feedbackTitle: String = "",
        var locale: String = "",
        var numberOfQuestions: Int=0,
        var numberOfdays: String = "",
        var questions: List<Question> = listOf(),
        var resultsDeeplink1: String = "",
        var resultsDeeplink2: String = "",
        var resultscta1text: String = "",
        var resultscta2text: String = "",
        var surveyId: String = "",
        var surveyTitle: String = "",
        var viewType: String = "",
        var frequency: Int = 0,
        var startDate: String = ""
    ) {
        data class Question(
            var answers: List<String> = listOf(),
            var answersImageUrl: List<String> = listOf(),
            var display: String = "",
            var id: String = "",
            var limit: Int = 0,
            var minLimit: Int = 1,
            var limitMessage: String = "",
            var questionImageUrl: String = "",
            var title: String = "",
            var eventTitle: String = "",
            var notRelevantEnabled: List<String> = listOf(),
            @Expose(deserialize = false, serialize = false)
            var answerSelectionStatusList: MutableList<Boolean> = mutableListOf(),
            @Expose(deserialize = false, serialize = false)
            var answerSelectionRatingList: MutableList<Int> = mutableListOf(),
            @Expose(deserialize = false, serialize = false)
            var answerSelectionApplicabilityList: MutableList<Boolean> = mutableListOf(),
            @Expose(deserialize = false, serialize = false)
            var submitted: Boolean = false,
            @Expose(deserialize = false, serialize = false)
            var filter: String = ""
        )
    }
}
