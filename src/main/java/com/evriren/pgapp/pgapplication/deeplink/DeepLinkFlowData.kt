/*
 * Injectable holder of deep link and session state built on KeyValueStore, with each property read
 * and written under one fixed key from the companion object. String properties go through
 * getString, and the Boolean trigger flags fall back to false. DeepLinkHandler writes deepLinkUrl
 * here while parsing, so later readers see the most recently parsed link.
 */
package com.evriren.pgapp.pgapplication.deeplink

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore

import javax.inject.Inject

class DeepLinkFlowData @Inject constructor() : KeyValueStore() {

    var deepLinkUrl: String
        get() = getString(KEY_DEEP_LINK_URL)
        set(value) = putValue(KEY_DEEP_LINK_URL, value)
    /**
     * The as? Boolean ?: false chain makes a missing or non-Boolean entry read as false; the same
     * holds for the two flags below.
     */
    var isTriggeredFromApp: Boolean
        get() = getValue(KEY_IS_DEEP_LINK_TRIGGERED_FROM_APP) as? Boolean ?: false
        set(value) = putValue(KEY_IS_DEEP_LINK_TRIGGERED_FROM_APP, value)
    var isTriggeredFromPush: Boolean
        get() = getValue(KEY_IS_DEEP_LINK_TRIGGERED_FROM_PUSH) as? Boolean ?: false
        set(value) = putValue(KEY_IS_DEEP_LINK_TRIGGERED_FROM_PUSH, value)
    var isTriggeredFromPreemies: Boolean
        get() = getValue(KEY_IS_DEEP_LINK_TRIGGERED_FROM_PREEMIES) as? Boolean ?: false
        set(value) = putValue(KEY_IS_DEEP_LINK_TRIGGERED_FROM_PREEMIES, value)
    /**
     * The only nullable property here, so its setter can pass null to putValue.
     */
    var lastVisitedScreen: String?
        get() = getString(KEY_LAST_VISITED_SCREEN)
        set(value) = putValue(KEY_LAST_VISITED_SCREEN, value)
    var sessionToken: String
        get() = getString(KEY_SESSION_TOKEN)
        set(value) = putValue(KEY_SESSION_TOKEN, value)
    var sessionUserId: String
        get() = getString(KEY_SESSION_USER_ID)
        set(value) = putValue(KEY_SESSION_USER_ID, value)
    /**
     * Read-only; the value changes only through setSessionActive.
     */
    val isActive: Boolean
        get() = getBoolean(KEY_SESSION_ACTIVE)

    fun setSessionActive(active: Boolean) = putValue(KEY_SESSION_ACTIVE, active)

    fun setSessionFlag(inSession: Boolean) = putValue(KEY_SESSION_FLAG, inSession)

    /**
     * Every property maps to exactly one of these keys, so two constants must never share the same
     * string or their values would overwrite each other.
     */
    companion object {
        private const val KEY_DEEP_LINK_URL = "KEY_DEEP_LINK_URL"
        private const val KEY_IS_DEEP_LINK_TRIGGERED_FROM_APP =
            "KEY_IS_DEEP_LINK_TRIGGERED_FROM_APP"
        private const val KEY_IS_DEEP_LINK_TRIGGERED_FROM_PUSH =
            "KEY_IS_DEEP_LINK_TRIGGERED_FROM_PUSH"
        private const val KEY_LAST_VISITED_SCREEN =
            "KEY_LAST_VISITED_SCREEN"

        private const val KEY_IS_DEEP_LINK_TRIGGERED_FROM_PREEMIES =
            "KEY_IS_DEEP_LINK_TRIGGERED_FROM_PREEMIES"
        private const val KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN"
        private const val KEY_SESSION_USER_ID = "KEY_SESSION_USER_ID"
        private const val KEY_SESSION_ACTIVE = "KEY_SESSION_ACTIVE"
        private const val KEY_SESSION_FLAG = "KEY_SESSION_FLAG"


    }
}
