package com.evriren.pgapp.pgapplication.ui.story.analytics

/**
 * Timestamps of when a media appeared and when it finished loading;
 * Long.MIN_VALUE marks a timestamp that has not been recorded yet.
 */
data class MediaDurationJourneyData(
    val appearedAt: Long = Long.MIN_VALUE,
    val loadedAt: Long = Long.MIN_VALUE
) {
    /**
     * True only when neither timestamp was recorded; recording appearedAt alone makes this false.
     */
    val isUnset: Boolean get() = appearedAt == Long.MIN_VALUE && loadedAt == Long.MIN_VALUE
    val isLoadPending: Boolean get() = loadedAt == Long.MIN_VALUE
}
