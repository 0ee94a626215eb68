/*
 * Turns a referral response into the landing screen's DTO for one of three states. Each public
 * builder first calls createBaseState, which fills the translated bonus and friend-count labels
 * and the five tracker stamps. It then overwrites the title, description, share button text,
 * invite message and screenState for its state. All text comes from TranslationStore keys, and
 * placeholders such as [TOTAL_BONUS], [COUNT] and [REFERRAL_CODE] are replaced with values from
 * the response.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen

import android.view.View
import com.evriren.pgapp.api.responses.RAFReferralResponse
import com.pg.clubpampers.android.pl.R
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.referral.RAFLandingWelcomeScreenDTO
import com.evriren.pgapp.pgapplication.ui.referral.RAFWelcomeLandingTrackerDTO
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafScreenStateProvider.ScreenState
import com.evriren.pgapp.pgapplication.utilities.extensions.nullIfEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import javax.inject.Inject

class ReferralLandingStateFactory @Inject constructor(
    private val translationManager: TranslationStore
) {

    fun buildDefaultState(
        response: RAFReferralResponse
    ): RAFLandingWelcomeScreenDTO =
        createBaseState(ScreenState.DEFAULT_STATE, response).apply {
            title = translate("raf_landing_screen_default_title")
            description = translate("raf_landing_screen_default_description")
            rafProcessGuideImageURL = response.itsEasyImageUrl.nullToEmpty()
            // The guide image is hidden when the URL is null or empty, and a null URL is stored as
            // an empty string.
            rafProcessGuideImageVisibility = if (response.itsEasyImageUrl.isNonEmpty()) View.VISIBLE else View.GONE
            referralCode = response.referrerCode.nullToEmpty()
            showReferralCodeSectionVisibility = View.VISIBLE
            // The popup shows whenever the code is null or empty; referralCode is then stored as
            // empty.
            showInvalidReferralCodePopup = response.referrerCode.isNullOrEmpty()
            inviteFriendCTAText = translate("raf_landing_screen_native_share_button")
            // Only this state uses the message key that carries the code, and a null referrerCode
            // fills [REFERRAL_CODE] with an empty string.
            inviteMessageText =
                buildInviteMessage(key = "raf_invite_message", referralCode = response.referrerCode)
            screenState = ScreenState.DEFAULT_STATE
        }

    fun buildScannedState(
        response: RAFReferralResponse
    ): RAFLandingWelcomeScreenDTO =
        createBaseState(ScreenState.ALL_USERS_SCANNED_STATE, response).apply {
            title = translate("raf_landing_screen_friends_scanned_title")
            description = translate("raf_landing_screen_friends_scanned_description")
            allFriendsScannedDescriptionVisibility = View.VISIBLE
            inviteFriendCTAText = translate("raf_landing_screen_native_share_without_code_button")
            inviteMessageText =
                buildInviteMessage(referralCode = referralCode)
            screenState = ScreenState.ALL_USERS_SCANNED_STATE
        }

    fun buildRegisteredState(
        response: RAFReferralResponse
    ): RAFLandingWelcomeScreenDTO =
        createBaseState(ScreenState.ALMOST_USERS_SCANNED_STATE, response).apply {
            title = translate("raf_landing_screen_friends_registered_title")
            description = translate("raf_landing_screen_friends_registered_description")
            allFriendsScannedDescriptionVisibility = View.VISIBLE
            inviteFriendCTAText = translate("raf_landing_screen_native_share_without_code_button")
            inviteMessageText =
                buildInviteMessage(referralCode = referralCode)
            screenState = ScreenState.ALMOST_USERS_SCANNED_STATE
        }

    private fun buildInviteMessage(
        key: String = "raf_invite_message_without_code",
        referralCode: String?
    ): String = translate(key).replace("[REFERRAL_CODE]", referralCode.nullToEmpty())

    private fun translate(key: String): String = translationManager.translate(key)

    private fun createBaseState(
        state: ScreenState,
        data: RAFReferralResponse
    ): RAFLandingWelcomeScreenDTO =
        RAFLandingWelcomeScreenDTO().apply {
            earnedSoFarLabel = translate("raf_landing_screen_bonus_earned")
                .replace("[TOTAL_BONUS]", data.referralPoints.toString())
            friendsRegisteredLabel = buildFriendCountText(
                "raf_landing_screen_one_friend_registered",
                "raf_landing_screen_friends_registered",
                data.registered
            )
            friendsScannedLabel = buildFriendCountText(
                "raf_landing_screen_one_friend_scanned",
                "raf_landing_screen_friends_scanned",
                data.scanned
            )
            addStampItems(state,this, data)
        }

    // Fills the five tracker stamps according to the screen state and the friends' progress
    private fun addStampItems(
        state: ScreenState,
        screen: RAFLandingWelcomeScreenDTO,
        data: RAFReferralResponse
    ) {
        val itemList = mutableListOf<RAFWelcomeLandingTrackerDTO>()

        // Exactly five stamps are built. Scanned is checked before registered, so with scanned 2
        // and registered 4, stamps 1-2 are completed with the points image, 3-4 are in progress
        // and 5 uses the completed drawable without it. Counts above five just fill all five.
        for (i in 1..5) {
            when {
                state == ScreenState.ALL_USERS_SCANNED_STATE -> {
                    addItem(
                        itemList,
                        R.drawable.raf_tracker_completed_item,
                        data.pointsImageUrl.nullIfEmpty()
                    )
                }
                i <= data.scanned ->{
                    addItem(
                        itemList,
                        R.drawable.raf_tracker_completed_item,
                        data.pointsImageUrl.nullIfEmpty()
                    )
                }

                i <= data.registered -> {
                    addItem(
                        itemList,
                        R.drawable.raf_tracker_item_in_progress
                    )
                }

                else -> {
                    // Stamps beyond both counts also get the completed drawable, but with the
                    // default empty URL instead of the points image.
                    addItem(
                        itemList,
                        R.drawable.raf_tracker_completed_item
                    )
                }
            }
        }

        screen.trackerData = itemList

    }

    // Creates a tracker item and adds it to the list
    private fun addItem(
        list: MutableList<RAFWelcomeLandingTrackerDTO>,
        imageRes: Int,
        imageUrl: String? = ""
    ) {
        // Callers that omit imageUrl pass an empty string rather than null.
        val item = RAFWelcomeLandingTrackerDTO(
            trackerIconURL = imageUrl,
            trackerIconPlaceHolder = imageRes

        )
        list.add(item)
    }

    private fun buildFriendCountText(
        singularKey: String,
        pluralKey: String,
        count: Int
    ): String =
        (if (count > 1) translate(pluralKey) else translate(singularKey))
            .replace("[COUNT]", count.toString())
}
