/*
 * Carries a single nullable postData string, defaulting to empty.
 */
package com.evriren.pgapp.api.responses

data class MindTreeAuthenticationResponse(val postData:String? = "")
