/*
 * Records whether the parent pick named by parentPickId was read; both fields are required.
 */
package com.evriren.pgapp.api.responses

data class ParentPickArticleReadResponse(var read: Boolean,var parentPickId: String)
