/*
 * Keeps per-store flags and values for the rewards home screen as named entries in the inherited
 * KeyValueStore. Each typed property reads one key and each setter writes the same key. A separate
 * event holder broadcasts which section was requested.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import javax.inject.Inject

class RewardsHomeStore @Inject constructor() : KeyValueStore() {

    /**
     * A single-event holder that updateSection writes to. Observers receive the section string
     * pushed there.
     */
    val store: SingleLiveEvent<String> = SingleLiveEvent()

    private val stateLiveData = MutableLiveData<Int>()

    val isWelcomeSectionVisible: Boolean
        get() = getBoolean("can_show_welcome_section")

    fun setWelcomeSectionVisible(visible: Boolean) {
        putValue("can_show_welcome_section", visible)
    }

    val isHomeFeedRewardsImpressionLogged: Boolean
        get() = getBoolean("isHomeFeedRewardsImpressionLogged")

    fun setHomeFeedRewardsImpressionLogged(logged: Boolean) {
        putValue("isHomeFeedRewardsImpressionLogged", logged)
    }

    val isShowedFirstTime: Boolean
        get() = getBoolean("is_showed_first_time")

    fun setShowedFirstTime(shown: Boolean) {
        putValue("is_showed_first_time", shown)
    }

    val myRewardsOrderId: String
        get() = getString("my_rewards_order_id")

    fun setMyRewardsOrderId(orderID: String) {
        putValue("my_rewards_order_id", orderID)
    }

    val myRewardsWidgetCounter: Int
        get() = getInt("my_rewards_widget_counter")

    fun setMyRewardsWidgetCounter(counter: Int) {
        putValue("my_rewards_widget_counter", counter)
    }

    val isScanFromOnboarding: Boolean
        get() = getBoolean("is_scan_from_onboarding")

    fun setScanFromOnboarding(fromOnboarding: Boolean) {
        putValue("is_scan_from_onboarding", fromOnboarding)
    }

    val shouldReloadMyRewards: Boolean
        get() = getBoolean("should_reload_my_rewards")

    fun setShouldReloadMyRewards(reload: Boolean) {
        putValue("should_reload_my_rewards", reload)
    }

    /**
     * The stored key differs from the property name. Any code that reads the raw store must use
     * "isUserRewardsIconActualClicked".
     */
    val isUserRewardsIconClicked: Boolean
        get() = getBoolean("isUserRewardsIconActualClicked")

    fun setUserRewardsIconClicked(clicked: Boolean) {
        putValue("isUserRewardsIconActualClicked", clicked)
    }

    val isBalanceSectionEnabled: Boolean
        get() = getBoolean("value_rev_home_feed_balance_section")

    fun setBalanceSectionEnabled(enabled: Boolean) {
        putValue("value_rev_home_feed_balance_section", enabled)
    }

    /**
     * Unlike the other flags, this one uses an explicit default. A missing key, or a non-Boolean
     * value, reads as true until setFirstTimeView stores a Boolean.
     */
    val isFirstTimeView: Boolean
        get() = getValue("first_time_view") as? Boolean ?: true

    fun setFirstTimeView(firstTime: Boolean) {
        putValue("first_time_view", firstTime)
    }

    val isSessionCountUpdated: Boolean
        get() = getBoolean("session_count_updated")

    fun setSessionCountUpdated(updated: Boolean) {
        putValue("session_count_updated", updated)
    }

    val isWelcomeCardShown: Boolean
        get() = getBoolean("welcome_card_shown")

    fun setWelcomeCardShown(shown: Boolean) {
        putValue("welcome_card_shown", shown)
    }

    fun setRewardsEnabled(enabled: Boolean) {
        putValue("rewards_enabled", enabled)
    }

    fun updateSection(section: String) {
        store.value = section
    }

    companion object
}
