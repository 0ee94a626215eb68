/*
 * Describes one pre-selector choice through heading, tag, title, image URL and icon strings, each
 * omissible when constructing.
 */
package com.evriren.pgapp.api.models.abbyy

data class PreSelectorOption(
    val heading: String = "",
    val tag: String = "",
    val title: String = "",
    val imageURL: String = "",
    val icon: String = "",
)
