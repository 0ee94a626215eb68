/*
 * Stores the notification-permission state in app preferences as PermissionState ordinals,
 * alongside a session listener and a SplashState flag. Reads fall back to the NONE ordinal when
 * nothing is stored, so isPermissionGranted stays false until a status is written. enable and
 * disable write the stored status first and then start or end the listener session. The two should
 * methods combine the toggle, the popup-seen flag, the stored status and the global flag.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager

import com.evriren.pgapp.pgapplication.braze.BrazeSessionListener
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.uiutilities.PermissionState
import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class NotificationPermissionManager @Inject constructor(
    private val pgPreferences: AppPreferences,
    private val globalData: SplashState,
    private val brazeNotificationStatusManager: BrazeSessionListener
) {

    fun getPermissionStatus(): Int {
        return pgPreferences.getNotificationPermissionGranted(PermissionState.NONE.ordinal)
    }

    fun isPermissionGranted(): Boolean {
        return pgPreferences.getNotificationPermissionGranted(PermissionState.NONE.ordinal) ==
            PermissionState.PERMISSION_GRANTED.ordinal
    }

    /**
     * For example, a stored NOT_GRANTED with isChecked true returns true, and a stored NONE with
     * isChecked false returns false.
     */
    fun isPermissionChanged(isChecked: Boolean): Boolean {
        return isChecked != isPermissionGranted()
    }

    fun disableNotifications() {
        setPermissionStatus(false)
        setBrazeEnabled(false)
    }

    fun enableNotifications() {
        setPermissionStatus(true)
        setBrazeEnabled(true)
    }

    fun setPermissionPromptShown(shown: Boolean) {
        pgPreferences.setIsEducationalPopupForNotificationPermissionSeen(shown)
    }

    fun setPermissionStatus(granted: Boolean) {
        pgPreferences.setNotificationPermissionGranted(
            if (granted) PermissionState.PERMISSION_GRANTED.ordinal
            else PermissionState.PERMISSION_NOT_GRANTED.ordinal
        )
    }

    fun setGlobalNotifications(enabled: Boolean) {
        globalData.setFlagged(enabled)
    }

    /**
     * Shows the prompt only while the toggle is on and the educational popup has not been marked
     * seen.
     */
    fun shouldShowPrompt(isToggledOff: Boolean): Boolean {
        return !isToggledOff && !pgPreferences.isEducationalPopupForNotificationPermissionSeen()
    }

    /**
     * Requires an explicit NOT_GRANTED status, so a state that was never stored (NONE) returns
     * false, as does a set global flag.
     */
    fun shouldRequestPermission(isToggledOff: Boolean): Boolean {
        return getPermissionStatus() == PermissionState.PERMISSION_NOT_GRANTED.ordinal &&
            !isToggledOff && !globalData.isFlagged()
    }

    fun setBrazeEnabled(enabled: Boolean) {
        if (enabled) brazeNotificationStatusManager.onSessionStarted()
        else brazeNotificationStatusManager.onSessionEnded()
    }
}
