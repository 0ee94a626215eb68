/*
 * Backs the badge screens. It holds the badge chosen for the detail sheet, relays alerts to the
 * UI, sends badge actions to the repository and reports analytics events. selectedBadge is shared
 * state: the detail sheet reads it to bind content, and the detail tracking methods send nothing
 * while it is null. Alerts pass through a SingleLiveEvent exposed as alertLiveData. It also
 * carries view helpers for the achievements popup and is built by the nested factory from injected
 * dependencies.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.badges.BadgeActionRequest
import com.evriren.pgapp.api.responses.badges.Alert
import com.evriren.pgapp.api.responses.badges.Badge
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.setTranslatedDescription
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class BadgeViewModel(
    private val segmentApiManager: AnalyticsTracker,
    private val repository: PgRepository,
    private val globalData: SplashState,
    private val badgesFlowData: BadgesFlowDataStore,
    private val homeFeedConfigurationProvider: HomeFeedConfigReader
) : ViewModel() {

    /**
     * postValue lets forwardAlert be called from any thread; observers receive the value on the
     * main thread.
     */
    private val alertChannel = SingleLiveEvent<Alert>()
    val alertLiveData: LiveData<Alert> = alertChannel
    /**
     * Read by BadgeDetailBottomSheet when binding content and by the detail tracking methods,
     * which skip sending while it is null.
     */
    var selectedBadge: Badge? = null

    // Screen names for analytics tracking
    private fun getBadgeDetailsScreenName() = "badge_details_screen"

    private fun getBadgeUnlockScreenName() = "badge_unlock_screen"

    // Variation based on badge unlock status
    private fun getVariation(badge: Badge) = if (badge.unlocked) "unlocked" else "locked"

    /**
     * Falls back to an empty string when no profile is loaded, so the action request always
     * carries a user id value.
     */
    private fun getUserId() = globalData.profile?.id ?: ""

    // Check if badges flow data is available
    fun isBadgesFlowDataPresent(): Boolean = badgesFlowData.hasBadgesFlowData()

    // Bind content to the popup views
    fun bindPopupContent(view: View, text: String, imageUrl: String?) {
        // Both ids must exist inside the given view; otherwise !! throws NullPointerException.
        val headingTextView = view.findViewById<TextView>(R.id.myAchievementsPopupHeading)!!
        val imageView = view.findViewById<ImageView>(R.id.myAchievementsPopupImageView)!!
        headingTextView.text = text
        imageView.loadImage(imageUrl)
    }

    // Start API call for badges action using repository (fire and forget)
    fun sendBadgeAction(action: String) {
        // When the badges journey is turned off in the home feed config, no request is made at
        // all.
        if (homeFeedConfigurationProvider.isBadgesJourneyEnabled) {
            repository.getBadgesAction(
                BadgeActionRequest(action, "mobile", getUserId())
            )
        }
    }

    // Forward alert to UI layer
    fun forwardAlert(alert: Alert) {
        alertChannel.postValue(alert)
    }

    fun trackBadgeEarned(alert: Alert) {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("badge_name", alert.title)
            setProperty("badge_milestone", alert.milestone)
        }
        segmentApiManager.trackWithScreenViewedCheck("Badge Earned", propertiesMap)
    }

    fun trackBackButtonClicked() {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("screen_name", "my_achievements_page")
            setProperty("CTA", "back_button")
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", propertiesMap)
    }

    fun trackAchievementsViewed(total: Int) {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("screen_name", "my_achievements_page")
            setProperty("total_badges", total)
        }
        segmentApiManager.trackWithScreenViewedCheck("Screen Viewed", propertiesMap)
    }

    /**
     * Sets translated descriptions on the popup and the forward arrow and an image description
     * from url. It returns the popup's views as a list in the order they are added.
     */
    fun setupPopup(url: String, view: View): ArrayList<View> {
        val itemViewList = arrayListOf<View>()
        view.findViewById<View>(R.id.myAchievementsPopupView)!!.setTranslatedDescription(
            "axe_my_achievements_popup_view"
        )
        val imageView = view.findViewById<ImageView>(R.id.myAchievementsPopupImageView)!!
        setImageDescriptionFromUrl(url, imageView)

        itemViewList.add(view.findViewById<View>(R.id.myAchievementsPopupView)!!)
        itemViewList.add(view.findViewById<View>(R.id.myAchievementsPopupView)!!)
        itemViewList.add(view.findViewById<View>(R.id.myAchievementsPopupImageView)!!)
        itemViewList.add(view.findViewById<View>(R.id.myAchievementsPopupHeading)!!)
        view.findViewById<View>(R.id.forwardArrow)!!.setTranslatedDescription(
            "axe_my_achievements_popup_forward_arrow"
        )
        itemViewList.add(view.findViewById<View>(R.id.forwardArrow)!!)

        return itemViewList
    }

    // Animation for popup in
    fun animatePopupIn(
        view: View,
        startX: Float,
        endX: Float,
        startY: Float,
        endY: Float,
        duration: Long,
        onAnimationEnd: () -> Unit
    ) {
        // The view is made visible before the animation starts, so the slide is seen from its
        // first frame.
        view.visibility = View.VISIBLE
        // RELATIVE_TO_SELF makes each value a fraction of the view's own size. For example, startX
        // 1f and endX 0f slide the view in from one full width to the right to its laid-out
        // position.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, startX,
            Animation.RELATIVE_TO_SELF, endX,
            Animation.RELATIVE_TO_SELF, startY,
            Animation.RELATIVE_TO_SELF, endY
        )
        animation.duration = duration
        view.startAnimation(animation)
        // onAnimationEnd runs through BadgeAnimationEndListener once the translation finishes.
        animation.setAnimationListener(BadgeAnimationEndListener(onAnimationEnd))
    }

    fun trackBadgeDetailsClicked() {
        val propertiesMap = EventPropertyMap()
        // With no selected badge, the empty map is dropped and no event is sent.
        selectedBadge?.let { badge ->
            propertiesMap.setProperty("badge_name", badge.title)
            propertiesMap.setProperty("variation", getVariation(badge))
            segmentApiManager.trackWithScreenViewedCheck("Badge Details Clicked", propertiesMap)
        }
    }

    fun trackCtaClicked() {
        val propertiesMap = EventPropertyMap()
        selectedBadge?.let { badge ->
            propertiesMap.setProperty("CTA", badge.ctaEvent)
            propertiesMap.setProperty("screen_name", getBadgeDetailsScreenName())
            propertiesMap.setProperty("badge_name", badge.title)
            propertiesMap.setProperty("variation", getVariation(badge))
            segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", propertiesMap)
        }
    }

    fun trackDetailsClosed() {
        val propertiesMap = EventPropertyMap()
        selectedBadge?.let { badge ->
            propertiesMap.setProperty("CTA", "badge_details_closed")
            propertiesMap.setProperty("screen_name", getBadgeDetailsScreenName())
            propertiesMap.setProperty("badge_name", badge.title)
            propertiesMap.setProperty("variation", getVariation(badge))
            segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", propertiesMap)
        }
    }

    /**
     * Takes the name and milestone directly, unlike trackBadgeEarned and
     * trackBadgeNotificationViewed, which read the same two properties from an Alert.
     */
    fun trackBadgeUnlocked(badgeName: String, milestone: Int) {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("badge_name", badgeName)
            setProperty("badge_milestone", milestone)
        }
        segmentApiManager.trackWithScreenViewedCheck("Badge Unlocked", propertiesMap)
    }

    fun trackUnlockCtaClicked(badgeName: String) {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("CTA", "my_achievements_page")
            setProperty("screen_name", getBadgeUnlockScreenName())
            setProperty("badge_name", badgeName)
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", propertiesMap)
    }

    fun trackUnlockExit(badgeName: String) {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("CTA", "exit_badge_unlocked_screen")
            setProperty("screen_name", getBadgeUnlockScreenName())
            setProperty("badge_name", badgeName)
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", propertiesMap)
    }

    fun trackBadgeNotificationViewed(alert: Alert) {
        val propertiesMap = EventPropertyMap().apply {
            setProperty("badge_name", alert.title)
            setProperty("badge_milestone", alert.milestone)
        }
        segmentApiManager.trackWithScreenViewedCheck("Badge Notification Viewed", propertiesMap)
    }

    companion object {

        /**
         * Adapts the three-method AnimationListener to a single end callback; start and repeat
         * events are ignored.
         */
        class BadgeAnimationEndListener(private val onEnd: () -> Unit) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                onEnd()
            }
            override fun onAnimationRepeat(animation: Animation) {}
        }
    }

    class BadgeViewModelFactory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
        private val repository: PgRepository,
        private val globalData: SplashState,
        private val badgesFlowData: BadgesFlowDataStore,
        private val homeFeedConfigurationProvider: HomeFeedConfigReader
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BadgeViewModel(
                segmentApiManager,
                repository,
                globalData,
                badgesFlowData,
                homeFeedConfigurationProvider
            ) as T
        }
    }
}
