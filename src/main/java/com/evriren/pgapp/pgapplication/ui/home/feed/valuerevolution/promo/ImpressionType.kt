package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

/**
 * How much of a feed card the member has seen: on screen, wholly on screen, or on screen long
 * enough for its media exposure to count. None logs nothing.
 */
sealed class ImpressionType {
    object Visible : ImpressionType()
    object Valid : ImpressionType()
    object Exposure : ImpressionType()
    object None : ImpressionType()
}
