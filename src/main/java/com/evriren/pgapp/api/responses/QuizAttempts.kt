/*
 * Serializable quiz attempt tally; selectedAnswerId has no default and must be given.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class QuizAttempts(
  var pointsEarned: Int = 0,
  var questionAttempted: Int = 0,
  var selectedAnswerId: ArrayList<Int>
) : Serializable
