package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import androidx.lifecycle.ViewModel
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import javax.inject.Inject

/**
 * The value revolution home's navigation requests; HomeActivity observes them and opens the screen.
 */
class ValueRevolutionViewModel @Inject constructor() : ViewModel() {

    /** The flow type BadgesAchievementsActivity is opened with. */
    val badgesFlow: SingleLiveEvent<String> = SingleLiveEvent()

    /** The "notifications_badges" deep link opens the badges list. */
    fun openNotificationBadges() {
        badgesFlow.value = "OPEN_BADGES_LIST"
    }
}
