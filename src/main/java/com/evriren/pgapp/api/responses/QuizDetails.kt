/*
 * Quiz question read by Gson, with its options and point value; every field has a default, so JSON
 * keys that are absent leave null, zero or an empty list.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class QuizDetails(
    @SerializedName("question")
    var question: String?=null,
    @SerializedName("pointsPerQuestion")
    var pointsPerQuestion: Int=0,
    @SerializedName("quizOptions")
    var quizOptions: ArrayList<QuizOptions> = arrayListOf(),
    @SerializedName("correctAnswerDetails")
    var correctAnswerDetails: String?=null,
    @SerializedName("id")
    var id : String?=null):Serializable
