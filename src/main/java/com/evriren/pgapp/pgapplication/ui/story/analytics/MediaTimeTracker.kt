/*
 * Measures a media journey from two timestamps taken from TimeProvider: stop() records appearedAt
 * and start() records loadedAt. getMediaDurationData turns them into the time since start and the
 * gap between stop and start. clear resets both timestamps.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

import com.evriren.pgapp.pgapplication.ui.TimeProvider
import javax.inject.Inject

class MediaTimeTracker @Inject constructor(
    private val currentTimeProvider: TimeProvider
): MediaDurationJourneyManager {
    private var timestamps = MediaDurationJourneyData()

    /**
     * The arguments are positional: the first is exposure time and the second is loading time,
     * matching how MediaDurationTracker builds MediaDurationData.
     */
    override fun getMediaDurationData() = MediaDurationData(
            elapsedSinceStart(),
            elapsedSinceLastStop()
        )

    override fun stop() {
        timestamps = timestamps.copy(appearedAt = currentTimeProvider.get())
    }

    override fun start() {
        timestamps = timestamps.copy(loadedAt = currentTimeProvider.get())
    }

    private fun elapsedSinceStart(): Long {
        return if (timestamps.isUnset || timestamps.isLoadPending) return 0

        else currentTimeProvider.get() - timestamps.loadedAt
    }

    /**
     * When neither flag is set, the gap is fixed: stop at 1000 and start at 1300 gives 300. While
     * the load is pending, the gap keeps growing with the current time.
     */
    private fun elapsedSinceLastStop(): Long {
        // if elapsed hasn't been updated yet, return 0 to avoid -(current time)
        return  when{
            timestamps.isUnset -> 0
            timestamps.isLoadPending -> currentTimeProvider.get() - timestamps.appearedAt
            else -> timestamps.loadedAt - timestamps.appearedAt
        }
    }

    override fun clear() {
        timestamps = MediaDurationJourneyData()
    }
}
