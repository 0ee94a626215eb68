/*
 * Describes one size option of a reward, with its own stock flag and distribution id.
 */
package com.evriren.pgapp.api.models.reward

data class CatalogueRewardSize(
    val diaperCount: Int = 0,
    val displaySize: String? = "",
    val fpc: String? = "",
    val id: String? = "",
    val distributionId: Int?,
    val sizeValue: String? = "",
    val outOfStock: Boolean = false
)
