/*
 * Holds three required strings. SerializedName fixes each Gson JSON key, so renaming a property
 * leaves its key unchanged.
 */
package com.evriren.pgapp.api.requests

import com.google.gson.annotations.SerializedName

data class QuizSubmissionReq(
    @SerializedName("locale") var locale: String,
    @SerializedName("quizId") var quizId: String,
    @SerializedName("campaignId") var campaignId: String
)
