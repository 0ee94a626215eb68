/*
 * Maps each My Baby section event to the name string it carries, and getEventName returns that
 * string. The 31 strings are all distinct, so a string matches at most one constant. Strings often
 * differ from constant names, e.g. CHANGE_SELECTED_DEPENDENT is "changeSelectedBaby" and
 * VIEW_RATING is "requestRatingFlow", so matching must compare getEventName rather than name().
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MyBabySectionEvent {
    TRIGGER_HOMEFEED_IMPRESSION("myBabySectionDidAppear"),
    UPDATE_USER_PROFILE("updateUserProfile"),
    CHANGE_SELECTED_DEPENDENT("changeSelectedBaby"),
    UPDATE_ELIGIBILITY("updateEligibility"),
    RESET_SCREEN("resetScreen"),
    UPDATE_MEASUREMENT_MODE("updateMeasurementMode"),
    UPDATE_HISTORY_READINGS("measurementHistoryReadings"),
    REQUEST_ADD_NEW_DEPENDENT("requestAddNewDependent"),
    REQUEST_FOR_UPDATE_DEPENDENT("requestForUpdateDependent"),
    REQUEST_ARTICLE_FLOW("requestArticleFlow"),
    REQUEST_ADD_MEASUREMENT_SCREEN("requestAddMeasurementScreen"),
    REQUEST_CLOSE_MEASUREMENT_SCREEN("requestCloseMeasurementScreen"),
    SELECT_DEPENDENT("selectDependent"),
    GET_PROFILE("getProfile"),
    GET_SETTINGS("getSettings"),
    /**
     * Its name() is the mixed-case "GET_Eligibility", so Enum.valueOf needs that exact spelling;
     * its event string is "getEligibility".
     */
    GET_Eligibility("getEligibility"),
    GET_LAST_ELIGIBILITY("getSavedEligibility"),
    UPDATE_HEIGHT_WEIGHT("updateWeightHeight"),
    OPEN_MPF_SURVEY("requestMPFFlow"),
    OPEN_HISTORY("requestOpenHistory"),
    CLOSE_HISTORY("requestCloseHistory"),
    BABY_ARRIVED_REQUEST("requestBabyArrived"),
    BUY_NOW_REQUEST("requestBuyNow"),
    REQUEST_RETRY_AGAIN("requestTryAgainOnError"),
    VIEW_RATING("requestRatingFlow"),
    OPEN_URL("openUrl"),
    SHOW_SHIMMER("showShimmer"),
    HIDE_SHIMMER("hideShimmer"),
    CLEAR_ELIGIBILITY_CACHE("clearEligibilityCache"),
    HOT_ZONE_GET_NOTIFICATION_STATUS("hotZoneGetNotificationStatus"),
    HOT_ZONE_REQUEST_NOTIFICATION("hotZoneRequestPushNotification");

    private final String eventName;

    MyBabySectionEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Holds the constants as a list in declaration order.
     */
    private static final /* synthetic */ EnumEntries<MyBabySectionEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
}
