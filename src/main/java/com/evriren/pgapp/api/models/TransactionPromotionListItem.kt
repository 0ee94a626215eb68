/*
 * One promotion applied to a transaction, read by Gson from matching JSON keys; absent keys stay
 * null.
 */
package com.evriren.pgapp.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionPromotionListItem(
    @SerializedName("promotionName")
    val promotionName: String? = null,

    @SerializedName("promotionCode")
    val promotionCode: String? = null,

    @SerializedName("bonusPointsEarned")
    val bonusPointsEarned: Double? = null,

    @SerializedName("promotionCodeParsed")
    val promotionCodeParsed: String? = null
) : Serializable
