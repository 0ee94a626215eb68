/*
 * Ties the Braze push subscription state to session events through BrazeManager: OPTED_IN when a
 * session starts and SUBSCRIBED when it ends.
 */
package com.evriren.pgapp.pgapplication.braze

import com.braze.enums.NotificationSubscriptionType
import javax.inject.Inject

class NotificationSubscriber @Inject constructor(
    private val brazeWrapper: BrazeManager
) : BrazeSessionListener {
    override fun onSessionStarted() {
        brazeWrapper.setSubscriptionType(NotificationSubscriptionType.OPTED_IN)
    }

    override fun onSessionEnded() {
        brazeWrapper.setSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
    }
}
