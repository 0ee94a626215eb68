/*
 * Describes a named item with an image, reading itemType from the JSON key item_type, plus special
 * and unlocked flags.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

data class SpecialItem(
    val id: String,
    val image: String,
    @SerializedName("item_type")
    val itemType: String,
    val name: String,
    val specialItem: Boolean,
    val unlocked: Boolean
)
