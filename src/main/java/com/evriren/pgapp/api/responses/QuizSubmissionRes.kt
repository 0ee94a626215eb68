/*
 * Submission result read by Gson: points arrive as a string, and errors default to an empty list.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class QuizSubmissionRes(
    @SerializedName("points")
    var points : String?=null,
    @SerializedName("status")
    var status : String?=null,
    @SerializedName("errors")
    var errors : ArrayList<Errors> = arrayListOf()
)
