package com.evriren.pgapp.pgapplication.ui.story.analytics

/**
 * How long a media item was shown after loading and how long it took to load, in milliseconds.
 */
data class MediaDurationData(
    val exposureTime: Long,
    val loadingTime: Long
)
