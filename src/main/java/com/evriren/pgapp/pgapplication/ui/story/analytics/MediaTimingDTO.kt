package com.evriren.pgapp.pgapplication.ui.story.analytics

/**
 * The timing figures for one media item, in seconds, and whether its sound was on.
 */
interface MediaTimingDTO {
    val mediaExposureTime: Float
    val mediaLoadingTime: Float
    val mediaDuration: Float
    val audioOn: Boolean?
}
