/*
 * Names a visited article and its type; topic tags are optional and default to null.
 */
package com.evriren.pgapp.api.requests

data class ParentingDetailVisitedRequest(val articleId: String, val type:String,val topicTags:String? = null)
