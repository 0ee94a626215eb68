/*
 * One feedback question: five fields are required and have no defaults, while isUsed, answers, CTA
 * text and free-text settings may be null.
 */
package com.evriren.pgapp.api.responses

data class FeedbackQuestion(
    val entryName: String,

    val headline: String,

    val order: Long,

    val answerType: String,

    val id: String,

    val isUsed: String?,

    val answers: List<Answer>?,

    val ctaText: String?,

    val freeTextMessage: String?,

    val freeTextMaxChar: Long?,

    val freeTextCharText: String?
)
