/*
 * Pairs each of the fifteen action constants with a fixed string name, which getActionName
 * returns. Code matching these strings must use that name, not the constant's name().
 */
package com.evriren.pgapp.pgapplication.crossplatform.mpf;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WebBridgeAction {
    RESET_SCREENS("resetScreens"),
    SET_DEPENDENT("setDependent"),
    UPDATE_PROFILE("updateProfile"),
    UPDATE_DIAPER_SIZE_ELIGIBILITY("updateDiaperSizeEligibility"),
    GET_SETTINGS("getSettings"),
    EXIT_FLOW("exitFlow"),
    SHOW_NEW_RECO_SCREEN("showNewRecoScreen"),
    FETCH_SURVEY("fetchSurvey"),
    SAVE_SURVEY("saveSurvey"),
    BUY_NOW("buyNow"),
    /**
     * The string for this constant and for REWARDS_BANNER does not follow the constant's name,
     * unlike every other entry; for example, VIEW_RATING yields "requestRatingFlow".
     */
    VIEW_RATING("requestRatingFlow"),
    REWARDS_BANNER("requestRewardsBannerFlow"),
    EXPLORE_MORE("exploreMore"),
    OPEN_URL("openUrl"),
    SHOW_SURVEY_CELEBRATION("showSurveyCelebration");

    /**
     * Holds the constants as a Kotlin EnumEntries list, in declaration order.
     */
    private static final EnumEntries<WebBridgeAction> entries = EnumEntriesKt.enumEntries(values());

    private final String actionName;

    WebBridgeAction(String actionName) {
        this.actionName = actionName;
    }

    public final String getActionName() {
        return this.actionName;
    }
}
