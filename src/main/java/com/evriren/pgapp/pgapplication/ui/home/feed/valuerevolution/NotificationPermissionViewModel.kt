/*
 * Decides which notification permission state to show and records the user's answer. Stored flags
 * are handled by NotificationPermissionManager and events go to AnalyticsTracker.
 * resolveNotificationStatus checks three conditions in turn (prompt, request, changed permission)
 * and updates the stored flags only for the first one that holds. The accept and decline handlers
 * switch notifications and track an event. Reset clears the prompt-shown and global flags.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import androidx.lifecycle.ViewModel
import com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager.NotificationPermissionManager
import com.evriren.pgapp.pgapplication.ui.uiutilities.UiState
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import javax.inject.Inject

class NotificationPermissionViewModel @Inject constructor(
    private val notificationPermissionManager: NotificationPermissionManager,
    private val providerNotificationPermissionAnalyticsProvider: AnalyticsTracker
) : ViewModel() {

    val utilities: SingleLiveEvent<UiState> = SingleLiveEvent()

    /** Raised by the educational pop-up's accept button; the host asks for the permission. */
    val shouldRequestPushPermission: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Resolves the notification permission state for the given session flag,
     * updating the stored permission flags along the way.
     */
    fun resolveNotificationStatus(isSessionGranted: Boolean): UiState {
        // Order matters: a needed prompt beats a permission request, which beats a change sync,
        // and when none match nothing is stored and Empty is returned.
        return when {
            notificationPermissionManager.shouldShowPrompt(isSessionGranted) -> {
                notificationPermissionManager.setPermissionPromptShown(true)
                notificationPermissionManager.setGlobalNotifications(true)
                UiState.Idle
            }

            notificationPermissionManager.shouldRequestPermission(isSessionGranted) -> {
                notificationPermissionManager.setGlobalNotifications(true)
                UiState.Loading
            }

            // When the session value differs from the stored one, both the stored status and Braze
            // follow it; for example, a revoked session permission stores false and turns Braze
            // off.
            notificationPermissionManager.isPermissionChanged(isSessionGranted) -> {
                notificationPermissionManager.setPermissionStatus(isSessionGranted)
                notificationPermissionManager.setBrazeEnabled(isSessionGranted)
                UiState.Empty
            }

            else -> UiState.Empty
        }
    }

    /**
     * Invoked when notifications are declined.
     */
    fun onNotificationsDeclined() {
        notificationPermissionManager.disableNotifications()
        // Decline and accept always pass true as the tracked state, whatever the permission
        // outcome.
        trackDeclined(true)
    }

    /**
     * Invoked when notifications are accepted.
     */
    fun onNotificationsAccepted() {
        notificationPermissionManager.enableNotifications()
        trackAccepted(true)
    }

    fun resetNotificationPermission() {
        // Clears exactly the two flags that the prompt branch of resolveNotificationStatus sets to
        // true.
        notificationPermissionManager.setPermissionPromptShown(false)
        notificationPermissionManager.setGlobalNotifications(false)
    }

    fun onPermissionDismissed() {
        // A dismissal tracks no event of its own; it only asks the tracker to flush its events.
        providerNotificationPermissionAnalyticsProvider.flushEvents()
    }

    fun trackAccepted(state: Boolean) {
        providerNotificationPermissionAnalyticsProvider.trackHomeEvent(
            "Push Notifications Accepted",
            state
        )
    }

    fun trackDeclined(state: Boolean) {
        providerNotificationPermissionAnalyticsProvider.trackHomeEventWithFlag(
            "Push Notifications Declined",
            state
        )
    }
}
