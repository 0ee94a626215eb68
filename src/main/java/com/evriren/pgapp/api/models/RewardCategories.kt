/*
 * Maps two reward category code-and-key pairs from JSON.
 */
package com.evriren.pgapp.api.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys such as cat1_code map to these properties, each defaulting to an empty string.
 */
data class RewardCategories(
    @SerializedName("cat1_code")
    val categoryOneCode: String? = "",
    @SerializedName("cat1_key")
    val categoryOneKey: String? = "",
    @SerializedName("cat2_code")
    val categoryTwoCode: String? = "",
    @SerializedName("cat2_key")
    val categoryTwoKey: String? = ""
)
