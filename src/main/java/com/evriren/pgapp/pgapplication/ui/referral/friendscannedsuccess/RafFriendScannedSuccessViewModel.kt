/*
 * Sits between the success fragment and its helpers: it forwards text lookups to the provider and
 * sends analytics through the tracker. Click handlers call the two track methods. Each resume
 * sends a screen-view event that carries the origin name and the points earned. The nested factory
 * builds instances from injected dependencies.
 */
package com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

class RafFriendScannedSuccessViewModel(private val rafFriendScannedSuccessProvider: RafFriendScannedSuccessProvider,
                                       private val segmentApiManager: AnalyticsTracker) : ViewModel() {

    fun getPointsText(noOfItems: Int): String {
        return rafFriendScannedSuccessProvider.getPointsEarnedInfo(noOfItems)
    }

    /**
     * The when has no else branch, so any new origin constant needs a mapping here before this
     * compiles.
     */
    fun originName(origin: CannedSuccessNotificationType): String {
        return when (origin) {
            CannedSuccessNotificationType.PUSH -> NOTIFICATION_OPENED_FROM_NOTIFICATION_PUSH
            CannedSuccessNotificationType.HOME_NOTIFICATION_BUBBLE -> NOTIFICATION_OPENED_FROM_HOME_NOTIFICATION_BUBBLE
        }
    }

    fun trackContinueClicked() {
        segmentApiManager.trackReferralBonusGotItClicked()
    }

    fun trackInviteMoreClicked() {
        segmentApiManager.trackReferralBonusInviteMoreClicked()
    }

    /**
     * Kept as a lifecycle entry point so the fragment does not need to know the event details.
     */
    fun onScreenResumed(origin: CannedSuccessNotificationType, points: Int) {
        trackReferralBonusEarned(origin, points)
    }

    class RafFriendScannedSuccessViewModelFactory @Inject constructor(private val rafFriendScannedSuccessProvider: RafFriendScannedSuccessProvider,
                                                                      private val segmentApiManager: AnalyticsTracker) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model, with an unchecked cast to the
         * requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RafFriendScannedSuccessViewModel(rafFriendScannedSuccessProvider, segmentApiManager) as T
    }

    /**
     * For PUSH with 50 points, this sends screen "referral_bonus_earned" with openedFrom="push"
     * and pointsEarned=50.
     */
    fun trackReferralBonusEarned(origin: CannedSuccessNotificationType, points: Int) {
        val propertyMap: EventPropertyMap = EventPropertyMap().apply {
            put(REFERRAL_BONUS_EARNED_PROPERTY_LABEL, originName(origin))
            put(REFERRAL_BONUS_EARNED_POINTS_EARNED, points)
        }
        segmentApiManager.sendScreenViewedWithProps(REFERRAL_BONUS_EARNED_SCREEN_NAME, propertyMap)
    }

    companion object {
        private const val NOTIFICATION_OPENED_FROM_NOTIFICATION_PUSH = "push"
        private const val NOTIFICATION_OPENED_FROM_HOME_NOTIFICATION_BUBBLE = "home_notification_bubble"
        private const val REFERRAL_BONUS_EARNED_PROPERTY_LABEL = "openedFrom"
        private const val REFERRAL_BONUS_EARNED_POINTS_EARNED = "pointsEarned"
        private const val REFERRAL_BONUS_EARNED_SCREEN_NAME = "referral_bonus_earned"
    }
}
