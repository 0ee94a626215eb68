/*
 * Reads and writes the registered user id under one fixed key of the inherited key-value store, so
 * other classes can share that id.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

class ChangeEmailPresenter @Inject constructor() : KeyValueStore() {

    fun getSavedUserId(): String {
        return getString(USER_ID_KEY)
    }

    fun saveUserId(userId: String) {
        putValue(USER_ID_KEY, userId)
    }

    companion object {
        const val USER_ID_KEY = "registered_userid"
    }
}
