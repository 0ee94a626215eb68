/*
 * Pairs an optional alert with a badge list; alert defaults to null, badges to an empty list.
 */
package com.evriren.pgapp.api.responses.badges

data class BadgesResponse(
    val alert: Alert? = null,
    val badges: List<Badge>? = listOf()
)
