/*
 * Describes one daily high five card that Gson fills from JSON, one field per key.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

/**
 * Only the two CTA fields read JSON keys that differ from their property names.
 */
data class DailyHighFiveCard(
    @SerializedName(value = "CTADeeplinkUrl")
    val ctaDeepLinkUrl: String,
    @SerializedName(value = "CTAText")
    val ctaText: String,
    val articleId: String,
    val babyAge: Int,
    val doYouKnowContent: String,
    val supportContent: String,
    val parentingGpsContent: String,
    val imageUrl: String,
    val order: Int,
    val title: String,
    val topicTags: String,
    val type: String,
)
