/*
 * Wraps one optional card, read by Gson from the JSON key parentingNBAcard.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

data class ParentingNBACardResponse(
    @SerializedName("parentingNBAcard")
    val parentingNBACard: ParentingNBACard? = null
)
