/*
 * Card text and image fields, each defaulting to an empty string.
 */
package com.evriren.pgapp.api.responses

data class ParentingNBACard(
    val doodleImage: String = "",
    val headline: String = "",
    val id: String = "",
    val subHeadline: String = "",
    val variant: String = ""
)
