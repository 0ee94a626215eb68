/*
 * Exception that carries the screen name and error message; null values print as null.
 */
package com.pg.analytics

class ScreenNameMissing(screenName: String?, errorMessage: String?) : Exception(
    String.format(
        "ScreenNameMissing screenName: %s, errorMessage: %s", screenName, errorMessage
    )
)
