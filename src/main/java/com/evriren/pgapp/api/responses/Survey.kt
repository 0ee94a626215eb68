/*
 * Holds a survey's feedback questions, entry label, button text and success message.
 */
package com.evriren.pgapp.api.responses

data class Survey(
    val entryName: String,
    val ctaText: String,
    val feedbackQuestion: List<FeedbackQuestion>,
    val successMessage: String,
    val id: String
)
