/*
 * Holds an error message and type, both nullable and null by default; @SerializedName sets the
 * JSON key that Gson uses for each field.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("message")
    var message: String?  = null,
    @SerializedName("type")
    var type : String?  = null
)
