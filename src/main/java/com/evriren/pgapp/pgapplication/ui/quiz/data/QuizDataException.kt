/*
 * Exception for missing quiz outcome data, with a default message.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.data

data class QuizDataException(
    override val message: String? = "quiz outcome data must not be null"
) : Exception(message)
