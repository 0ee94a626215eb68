/*
 * Immutable holder keyed by locale and explore id; apiVersion defaults to 2.
 */
package com.evriren.pgapp.api.requests

data class ParentLifeRequest(val locale: String, val exploreId:Int, val articleId: String? = null,val apiVersion: Int? = 2, val variant: String = "")
