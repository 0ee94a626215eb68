/*
 * Carries the greetings read from the JSON key "greetings". The list may be null.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

data class ParentingGreetingCardResponse(
    @SerializedName("greetings")
    var greetings: List<Greeting>? = arrayListOf()
)
