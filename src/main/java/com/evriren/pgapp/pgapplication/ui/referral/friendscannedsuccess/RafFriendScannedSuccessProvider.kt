/*
 * Turns a friend count into the translated points-earned sentence, choosing a singular or plural
 * translation key.
 */
package com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class RafFriendScannedSuccessProvider @Inject constructor(private val translationManager: TranslationStore) {

    /**
     * Counts of 1 or less, including 0 or negatives, return the singular text unchanged. For 4,
     * the multiple text has every "[FRIENDS_COUNT]" occurrence replaced by "4".
     */
    fun getPointsEarnedInfo(noOfItems: Int): String {
        return if (noOfItems <= 1) {
            translationManager.getTranslatedText(RAF_POINTS_EARNED_INFO)
        } else {
            translationManager.getTranslatedText(RAF_POINTS_EARNED_INFO_FOR_MULTIPLE)
                    .replace(FRIENDS_COUNT_TOKEN, noOfItems.toString())
        }
    }

    companion object {

        private const val FRIENDS_COUNT_TOKEN = "[FRIENDS_COUNT]"

        private const val RAF_POINTS_EARNED_INFO = "raf_friend_scanned_points_earned_info"

        private const val RAF_POINTS_EARNED_INFO_FOR_MULTIPLE = "raf_friend_scanned_points_earned_info_multiple"
    }
}
