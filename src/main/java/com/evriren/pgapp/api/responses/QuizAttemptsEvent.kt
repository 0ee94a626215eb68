/*
 * Holds one answered question with its chosen option, correctness and points.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class QuizAttemptsEvent(
    var question : String,
    var selectedOption : String,
    var isCorrectAnswer : Boolean,
    var pointsPerQuestion : Int,

    ) : Serializable
