/*
 * Records and checks which promo cards were viewed, keyed by card id, through the in-app media
 * prioritised flag in the app preferences.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.preferences.AppPreferences

import javax.inject.Inject

class PreferencesSeenCardStore @Inject constructor(
    private val pgPreferences: AppPreferences
) : StoryViewedStore{

    override fun markViewed(cardId: String) {
        // Ids that fail isNonEmpty are never stored, but isViewed does no such check.
        if(cardId.isNonEmpty()) pgPreferences.setInAppMediaPrioritised(cardId)
    }

    override fun isViewed(cardId: String) = pgPreferences.isInAppMediaPrioritised(cardId)
}
