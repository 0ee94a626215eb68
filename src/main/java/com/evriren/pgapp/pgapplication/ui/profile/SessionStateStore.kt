/*
 * Keeps two boolean flags in the key-value store it extends: whether the session has ended and
 * whether the suspended dialog was shown. Getters read them with getBoolean and setters write them
 * with putValue.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

class SessionStateStore @Inject constructor() : KeyValueStore() {

    fun isSupendedDialogShown(): Boolean {
        return getBoolean(KEY_SUSPENDED_DIALOG_SHOWN)
    }

    fun isSessionEnded(): Boolean {
        return getBoolean(KEY_IS_SESSION_ENDED)
    }

    fun setSessionEnded(isEnded: Boolean) {
        putValue(KEY_IS_SESSION_ENDED, isEnded)
    }

    fun setSuspendedDialogShown(isShown: Boolean) {
        putValue(KEY_SUSPENDED_DIALOG_SHOWN, isShown)
    }

    companion object {
        /**
         * This key is public, unlike the other key, so code outside this class can refer to it
         * directly.
         */
        const val KEY_IS_SESSION_ENDED = "key_is_session_ended"
        private const val KEY_SUSPENDED_DIALOG_SHOWN = "KEY_SUSPENDED_DIALOG_SHOWN"
    }
}
