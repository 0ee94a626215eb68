/*
 * Immutable locale and baby-age pair; apiVersion stays null unless it is given.
 */
package com.evriren.pgapp.api.requests

data class ParentingContentForBabyAgeRequest(val locale: String, val babyAge:String, val apiVersion:Int? = null)
