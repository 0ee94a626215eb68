/*
 * One answer choice read by Gson; a missing isCorrectAnswer key reads as false.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuizOptions(
    @SerializedName("title")
    var title : String="",
    @SerializedName("isCorrectAnswer")
    var isCorrectAnswer : Boolean=false):Serializable
