/*
 * Bundles a category code with reward sorting and category values.
 */
package com.evriren.pgapp.api.models

data class RewardRequestValues(
    val categoryCode: String,
    val sorting: RewardSorting,
    val categories: RewardCategories
)
