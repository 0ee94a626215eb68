/*
 * Holds a required locale, a nullable babyAge, an apiVersion defaulting to 2, and an optional
 * variant.
 */
package com.evriren.pgapp.api.requests

data class ParentingMilestoneRequest(
    val locale: String,
    val babyAge: Int?,
    val apiVersion: Int? = 2,
    val variant: String = ""
)
