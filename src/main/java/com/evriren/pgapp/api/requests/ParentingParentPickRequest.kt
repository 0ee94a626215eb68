/*
 * Holds a locale with a nullable articleId, null by default, and an apiVersion defaulting to 2.
 */
package com.evriren.pgapp.api.requests

data class ParentingParentPickRequest(
    val locale: String,
    val articleId: String? = null,
    val apiVersion: Int? = 2
)
