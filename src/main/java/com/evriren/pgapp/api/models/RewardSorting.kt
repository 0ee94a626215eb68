/*
 * Holds two nullable sorting strings that Gson reads from snake_case JSON keys.
 */
package com.evriren.pgapp.api.models

import com.google.gson.annotations.SerializedName

data class RewardSorting(
    @SerializedName("lowest_price")
    val lowestPrice: String? = "",
    @SerializedName("most_popular")
    val mostPopular: String? = ""
)
