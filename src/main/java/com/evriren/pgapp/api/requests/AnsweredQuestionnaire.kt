/*
 * Holds one answered questionnaire item; answer, order, id and title default to empty strings,
 * while sizing, sizing score and journey type stay null until set.
 */
package com.evriren.pgapp.api.requests

data class AnsweredQuestionnaire(
    var answer: String = "",
    var answerOrder: String = "",
    var answerSizing: String? = null,
    var answerSizingScore: String? = null,
    var id: String = "",
    var order: String = "",
    var title: String = "",
    var journeyType: String? = null
)
