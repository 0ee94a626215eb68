/*
 * Holds a size recommendation for one dependent: current and recommended sizes, slider counts,
 * card details and a product list.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

/**
 * Strings default to empty rather than null, but surveyCount defaults to null, so an absent count
 * differs from zero; slider counts and timestamps stay strings.
 */
data class DependentRecommendation(
    val dependentId: String? = "",
    val surveyId: String? = "",
    val currentSize: String? = "",
    val recommendedSize: String? = "",
    val recommendedSizeAlphanumeric: String? = "",
    val recommendedSizeType: String? = "",
    val recommendedSizeAbsolute: String? = "",
    val model: String? = "",
    val visual: String? = "",
    val slider: Boolean = false,
    val sliderDownSizeCount: String? = "",
    val sliderUpSizeCount: String? = "",
    val cardType: String? = "",
    val name: String? = "",
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val surveyCount: Int? = null,
    val products: List<RecommendedProducts>? = emptyList()
)
