/*
 * Holds one question's answer data as seven nullable strings, all null by default, even the order
 * and score fields.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

data class DSTSubmittedQuestion(
    val answer: String ? =null,
    val answerOrder: String ? =null,
    val answerSizing: String ? =null,
    val answerSizingScore: String ? =null,
    val id: String ? =null,
    val order: String ? =null,
    val title: String ? =null
)
