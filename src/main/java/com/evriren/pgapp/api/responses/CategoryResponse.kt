/*
 * Wraps a list of Category entries in one object.
 */
package com.evriren.pgapp.api.responses

data class CategoryResponse(
    val categories: List<Category>
)
