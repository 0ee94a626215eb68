/*
 * Groups a mutable list of Packages under one size entry with id, title, size text and numeric
 * value.
 */
package com.evriren.pgapp.api.responses

import androidx.annotation.Keep

@Keep
data class SizePoints(
    val id: String? = null,

    val sizeTitle: String? = null,

    var size: String? = null,

    var packages: MutableList<Packages> = mutableListOf(),

    var sizeValue: Int? = null
)
