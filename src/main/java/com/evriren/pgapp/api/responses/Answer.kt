/*
 * Holds one answer's text, event value, sort order and identifier.
 */
package com.evriren.pgapp.api.responses

data class Answer(
    val answerEventValue: String,
    val answer: String,
    val order: Long,
    val id: String
)
