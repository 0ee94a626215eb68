/*
 * Records the latest fetch state for each home-feed section and raises an error event whenever any
 * section is in a failed state.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItem
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance
import javax.inject.Inject

class HomeFeedFetchTracker @Inject constructor() {
    private val fetchStates: HashMap<HomeFeedItem, FetchState.State> = hashMapOf()
    private val errorEvent = SingleLiveEvent<Any>()

    val errorEvents: LiveData<Any>
        get() = errorEvent

    private fun emitFailureIfAny() {
        // Checks every section, not just the one updated: if A failed and B then succeeds, the
        // event fires again.
        if (fetchStates.any { it.value is FetchState.State.Failure }) {
            errorEvent.value = SingletonInstance.INSTANCE
        }
    }

    fun updateFetchState(parentingHomeFeedSection: HomeFeedItem, state: FetchState.State) {
        fetchStates[parentingHomeFeedSection] = state
        emitFailureIfAny()
    }

    /**
     * filterValues builds a new map, so the returned key set is a snapshot of the sections that
     * had failed at call time.
     */
    fun getFailedSections() = fetchStates.filterValues { it is FetchState.State.Failure }.keys
}
