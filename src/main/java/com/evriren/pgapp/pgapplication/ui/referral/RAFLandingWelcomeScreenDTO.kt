/*
 * Mutable holder for the referral landing screen's texts, image URL, visibility flags, tracker
 * entries and screen state. Every field has a default, so an instance can start empty and be
 * filled in field by field.
 */
package com.evriren.pgapp.pgapplication.ui.referral

import android.view.View
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafScreenStateProvider.ScreenState

/**
 * The visibility fields hold View constants and start as View.GONE, so those sections stay hidden
 * until a caller sets them; screenState starts at DEFAULT_STATE.
 */
data class RAFLandingWelcomeScreenDTO(
    var title: String = "",
    var description: String = "",
    var earnedSoFarLabel: String = "",
    var friendsRegisteredLabel: String = "",
    var friendsScannedLabel: String = "",
    var rafProcessGuideImageURL: String = "",
    var rafProcessGuideImageVisibility: Int = View.GONE,
    var referralCode: String = "",
    var showReferralCodeSectionVisibility: Int = View.GONE,
    var showInvalidReferralCodePopup: Boolean = false,
    var allFriendsScannedDescriptionVisibility: Int = View.GONE,
    var inviteFriendCTAText: String = "",
    var inviteMessageText: String = "",
    var trackerData: List<RAFWelcomeLandingTrackerDTO> = emptyList(),
    var screenState: ScreenState = ScreenState.DEFAULT_STATE
)
