/*
 * Holds one story's quiz setup, read from JSON through Gson: the question list and, for each
 * outcome (success or failure), a message plus primary and secondary call-to-action texts with
 * their deeplinks.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoryGamification(
    @SerializedName("quizInfo")
    var quizInfo: String? = null,
    @SerializedName("quizId")
    var quizId: String = "",
    @SerializedName("quizDetails")
    var quizDetails: ArrayList<QuizDetails> = arrayListOf(),
    @SerializedName("quizSuccessPrimaryCta")
    var quizSuccessPrimaryCta: String? = null,
    @SerializedName("quizSuccessSecondaryCta")
    var quizSuccessSecondaryCta: String? = null,
    @SerializedName("quizSuccessMessage")
    var quizSuccessMessage: String = "",
    @SerializedName("quizFailurePrimaryCta")
    var quizFailurePrimaryCta: String? = null,
    @SerializedName("quizFailureSecondaryCta")
    var quizFailureSecondaryCta: String? = null,
    @SerializedName("quizFailureMessage")
    var quizFailureMessage: String = "",
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("expiresIn")
    var expiresIn: Int? = null,
    @SerializedName("quizSuccessPrimaryCtaDeeplink")
    var quizSuccessPrimaryCtaDeeplink: String? = null,
    @SerializedName("quizSuccessSecondaryCtaDeeplink")
    var quizSuccessSecondaryCtaDeeplink: String? = null,
    @SerializedName("quizFailurePrimaryCtaDeeplink")
    var quizFailurePrimaryCtaDeeplink: String? = null,
    @SerializedName("quizFailureSecondaryCtaDeeplink")
    var quizFailureSecondaryCtaDeeplink: String? = null,
    var quizAttempts: QuizAttempts? = null
) : Serializable
