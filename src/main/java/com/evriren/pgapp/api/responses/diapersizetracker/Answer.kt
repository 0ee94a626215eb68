/*
 * Mutable holder for one answer's text fields and two flags; every field can change after
 * construction.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

/**
 * Only isSelected lacks a default, so callers must always supply it.
 */
data class Answer(
    var answerImageUrl: String? = "",
    var id: String? = "",
    var order: String? = "",
    var sizing: String? = "",
    var sizingScore: String? = "",
    var title: String? = "",
    var eventTitle: String? = "",
    var journeyType: String? = "",
    var isAnswerSavedOnNextClick:Boolean = false,
    var isSelected: Boolean
)
