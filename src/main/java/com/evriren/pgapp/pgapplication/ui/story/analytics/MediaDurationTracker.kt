/*
 * Collects timing segments for a media item and reports their totals; addData appends one segment,
 * getMediaDurationData sums them, and clear empties the list.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

import javax.inject.Inject

class MediaDurationTracker @Inject constructor(
): MediaDurationCollectionManager {

    private val durations: MutableList<MediaDurationData> by lazy { mutableListOf() }

    //region MediaDurationCollectionManager
    override fun addData(mediaDurationData: MediaDurationData) {
        durations.add(mediaDurationData)
    }

    /**
     * Sums both fields over every stored segment; with no segments both totals are 0, and segments
     * (200, 50) and (300, 70) give (500, 120).
     */
    override fun getMediaDurationData(): MediaDurationData {
        val totalExposureTime =
            durations.fold(0L){ acc, i ->
                acc + i.exposureTime}
        val totalLoadingTime =
            durations.fold(0L){ acc, i ->
                acc + i.loadingTime}
        return MediaDurationData(totalExposureTime, totalLoadingTime)
    }

    override fun clear() = durations.clear()
    //endregion
}
