/*
 * Holds the display, link and tracking data for one action card.
 */
package com.evriren.pgapp.api.responses

/**
 * Every field has a default, so nullable strings start empty and booleans start false; only
 * isImpressionEventTracked can change after construction.
 */
data class ActionCard(
    val eligible: Boolean = false,
    val title: String? = "",
    val image: String? = "",
    val order: String? = "",
    val cardDisplay: String? = "",
    val cardType: String? = "",
    val cardVariation: String? = "",
    val deepLinkUrl: String? = "",
    val id: String? = "",
    val variants: List<String>? = emptyList(),
    var isImpressionEventTracked: Boolean = false,
    val showCrossIcon: Boolean = false
)
