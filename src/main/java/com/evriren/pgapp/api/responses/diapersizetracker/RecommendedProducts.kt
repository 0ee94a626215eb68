/*
 * Holds one recommended product's display data, mostly nullable strings defaulting to empty, plus
 * a check that decides whether it counts as wipes.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

/**
 * The fields order, recommended, recommendedSizeInt, productBenefits, baseTheme and both benefit
 * colours have no defaults, so every construction must supply them.
 */
data class RecommendedProducts(
    val brand: String? = "",
    val type: String? = "",
    val productId: String? = "",
    val productUrl: String? = "",
    val productSizeUrl: String? = "",
    val imageUrl: String? = "",
    val order: Int?,
    val recommended: Boolean,
    val title: String? = "",
    val recommendedSizeInt: Int?,
    val recommendedSize: String? = "",
    val isWipesProduct: Boolean? = false,
    val doodle: String? = "",
    val backgroundColor: String? = "",
    val toggleBackgroundColor: String? = "",
    val toggleValue: String? = "",
    val productBenefits: ArrayList<String>?,
    val baseTheme: String?,
    val benefitTagColor: String?,
    val benefitTextColor: String?
) {
    /**
     * Either signal is enough: toggleValue exactly "Wipes" (case-sensitive), or isWipesProduct
     * true; a null isWipesProduct counts as false.
     */
    fun isWipes() = toggleValue == "Wipes" || isWipesProduct == true
}
