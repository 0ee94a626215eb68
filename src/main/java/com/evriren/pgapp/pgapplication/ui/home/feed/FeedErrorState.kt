package com.evriren.pgapp.pgapplication.ui.home.feed

/**
 * A failed feed call as HomeFeedFragment shows it: the dialog tag, the errors and the raw
 * response, endpoint and HTTP code, in the order showErrorList takes them.
 */
data class FeedErrorState(
    val dialogTag: String,
    val errors: List<Any>?,
    val errorResponse: String,
    val endpoint: String,
    val httpCode: Int
)
