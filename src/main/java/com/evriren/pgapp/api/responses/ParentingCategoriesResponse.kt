/*
 * Wraps one nullable set of parenting topic categories as a response.
 */
package com.evriren.pgapp.api.responses

data class ParentingCategoriesResponse(
    val categories: ParentingTopicCategories? = null
)
