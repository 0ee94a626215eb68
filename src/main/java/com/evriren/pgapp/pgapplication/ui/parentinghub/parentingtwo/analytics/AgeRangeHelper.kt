package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

/** The target baby age of a piece of content as analytics reports it, e.g. "0-3". */
object AgeRangeHelper {
    fun getAgeRange(minAge: String?, maxAge: String?): String =
        listOf(minAge, maxAge).filterNot { it.isNullOrEmpty() }.joinToString("-")
}
