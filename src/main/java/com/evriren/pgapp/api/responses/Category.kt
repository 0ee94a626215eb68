/*
 * Pairs a category code and name with a list of sub-categories whose elements are untyped.
 */
package com.evriren.pgapp.api.responses

data class Category(
    val categoryCode: String,
    val categoryName: String,
    val subCategories: List<Any>
)
