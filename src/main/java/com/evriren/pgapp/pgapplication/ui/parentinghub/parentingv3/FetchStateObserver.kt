/*
 * Passes each fetch state to the view model as the greeting section's state, then publishes the
 * same state on the mediator LiveData.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import androidx.lifecycle.MediatorLiveData
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItem

internal class FetchStateObserver(
    private val liveData: MediatorLiveData<FetchState<*>>,
    private val viewModel: ParentingV3ViewModel,
) : (FetchState<*>) -> Unit {
    override fun invoke(fetchState: FetchState<*>) {
        // The section state is updated before anything observing liveData sees the new value.
        viewModel.updateSectionState(fetchState, HomeFeedItem.GreetingSection)
        liveData.value = fetchState
    }
}
