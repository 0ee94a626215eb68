/*
 * Lets ViewModelProvider build a DstProductViewModel. Each create call constructs a new instance
 * from the same two injected dependencies, the feed config and the analytics tracker, and casts it
 * to the requested T.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

class DstProductViewModelFactory @Inject constructor(
    private val diaperSizeTrackerConfigurationProvider: MyBabyFeedConfig,
    private val segmentApiManager: AnalyticsTracker,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DstProductViewModel(diaperSizeTrackerConfigurationProvider, segmentApiManager) as T
    }
}
