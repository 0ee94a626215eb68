/*
 * Keeps the current screen name in memory and copies each update into AppPreferences. Reads prefer
 * the in-memory value and fall back to the stored one while this instance has not been set yet.
 */
package com.pg.analytics

import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class ScreenNameManager @Inject constructor(private val pgPreferences: AppPreferences) {

    private var screenName: String? = null

    private fun loadStoredScreenName(): String? {
        return pgPreferences.screenName
    }

    private fun saveScreenName(name: String) {
        pgPreferences.screenName = name
    }

    fun getScreenName(): String? = screenName ?: loadStoredScreenName()


    fun setScreenName(name: String) {
        screenName = name
        saveScreenName(name)
    }
}
