/*
 * Wraps two Android SharedPreferences files behind typed getters and setters, so the rest of the
 * app can persist flags, counters, timestamps, cached strings and string sets without handling key
 * strings itself. Nearly every value lives in the app's own private file. Only saveAuthTokens and
 * getRefreshToken use the second file, which follows the auth0 storage key layout. Writes open a
 * fresh editor and end in either apply, which updates memory at once and writes to disk in the
 * background, or commit, which writes synchronously. Some methods share keys and must be read as
 * groups: the coupon timer, the per-day scan counter, and keys built by appending an id to a
 * prefix.
 */
package com.evriren.pgapp.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.common.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Holds no state besides the two preference handles. Every read goes straight to the preference
 * store, and there is no cached field to keep in sync.
 */
public class AppPreferences {
    /**
     * Name of the app's private preference file. Changing it leaves every value saved under the
     * old name unreadable.
     */
    private static final String APP_PREFERENCES = "com.evriren.pgapp.preferences";
    private final SharedPreferences appPreferences;

    /**
     * Second preference file. Only saveAuthTokens and getRefreshToken touch it, and the keys they
     * use follow the auth0 storage naming.
     */
    private static final String AUTH0_PREFERENCES = "com.auth0.authentication.storage";
    private final SharedPreferences authPreferences;

    /**
     * Each key string below is the on-disk identity of its value. Renaming a constant is harmless,
     * but editing its string makes any value already saved under the old text unreachable.
     */
    private static final String KEY_SCAN_COUNT = "com.evriren.pgapp.preferences.success_scan_count";
    private static final String SCAN_COUNT_PER_DAY = "com.evriren.pgapp.preferences.scan_count_per_day";
    private static final String SCAN_COUNT_SAVE_DATE = "com.evriren.pgapp.preferences.scan_count_save_date";
    private static final String KEY_USER_GO_TO_SCAN = "com.evriren.pgapp.preferences.is_user_go_to_scan";
    private static final String KEY_FIRST_TIME_SCAN = "com.evriren.pgapp.preferences.is_first_time_scan";
    private static final String NEW_REWARD_AVAILABLE = "com.evriren.pgapp.preferences.is_new_reward_available";
    private static final String LOCALE = "com.evriren.pgapp.preferences.locale";
    private static final String FIRST_HOME_SCREEN_VIEWED = "com.evriren.pgapp.preferences.first_home_screen_viewed";
    private static final String SCREEN_NAME = "com.evriren.pgapp.preferencesscreen_name";
    private static final String CUSTOM_FIRST_OPEN_TIME = "com.evriren.pgapp.preferences.custom_first_open_time";
    private static final String IS_COUPON_TIMER_DEACTIVATED = "com.evriren.pgapp.preferences.is_coupon_timer_de_activated";
    private static final String REGISTRATION_PROGRESS = "com.evriren.pgapp.preferencesregistration_progress";
    private static final String STARTTIME = "com.evriren.pgapp.preferences.start_time";
    private static final String IS_TIMER_STARTED = "com.evriren.pgapp.preferences.is_timer_started";
    private static final String IS_TIMER_FINISHED = "com.evriren.pgapp.preferences.is_timer_finished";
    private static final String DURATION = "com.evriren.pgapp.preferences.duration";
    private static final String REMAINING_TIME = "com.evriren.pgapp.preferences.remaining_time";
    private static final String IS_ENABLED = "com.evriren.pgapp.preferencesis_enabled";
    private static final String BUG_REPORTING_ENABLED = "com.evriren.pgapp.preferencesbug_reporting_enabled";
    private static final String ALLOW_LANDSCAPE = "com.evriren.pgapp.preferencesallow_landscape";
    private static final String KEY_ATTEMPTED_QUIZ_IDS = "com.evriren.pgapp.preferencesattempted_quiz_ids";
    private static final String KEY_FOR_USER_DATA_CONSENT = "com.evriren.pgapp.preferences.key_for_user_data_consent";
    private static final String KEY_FOR_ONE_TRUST_DATA_VERSION =
            "com.evriren.pgapp.preferences.key_for_one_trust_data_version";
    private static final String KEY_ACTIVE_COUPON_TIMER_ORDER_ID =
            "com.evriren.pgapp.preferences.active_coupon_timer_order_id";
    private static final String KEY_RECEIPT_VALIDATION_FAILED_COUNT =
            "com.evriren.pgapp.preferences.key_receipt_validation_failed_count";
    private static final String HIDE_CASH_BACK_NEW_BADGE_IN_OFFER_TAB =
            "com.evriren.pgapp.preferences.hide_cash_back_new_badge_in_offer_tab";
    private static final String ADD_BABY_VIEW_SKIPPED = "com.evriren.pgapp.preferences.key_add_baby_skipped";
    private static final String KEY_DONT_SHOW_QR_SCAN_HELP_OVERLAY =
            "com.evriren.pgapp.preferences.key_is_dont_show_qr_scan_help_overlay";
    private static final String KEY_CAMERA_PERMISSION_REQUEST_ASKED_COUNTER =
            "com.evriren.pgapp.preferences.camera_permission_asked_counter";
    private static final String KEY_IS_CAMERA_PERMISSION_NEVER_ASKED =
            "com.evriren.pgapp.preferences.is_camera_permission_never_asked";
    private static final String USER_LEVEL_CURRENT_TIER =
            "com.evriren.pgapp.preferences.user_level_current_tier";
    private static final String SHOW_CAMERA_GUIDE_ON_HOME = "com.evriren.pgapp.preferences.show_camera_guide_on_home";
    private static final String KEY_IS_TWO_FACTOR_AUTHENTICATION_AFTER_SCAN_FLOW_ENABLED =
            "com.evriren.pgapp.preferences.key_two_factor_authentication_after_scan_flow_enabled";
    private static final String KEY_IS_DONATION_FEATURE_ENABLED =
            "com.evriren.pgapp.preferences.key_is_donation_feature_enabled";
    private static final String KEY_SHOW_DONATION_BUTTON = "com.evriren.pgapp.preferences.key_show_donation_button";
    private static final String KEY_SHOW_PRODUCTS_POINTS_NEW_BADGE =
            "com.evriren.pgapp.preferences.key_show_products_points_new_badge";
    /**
     * Prefix key. The catalogue id is appended to it, giving one visit counter per catalogue; for
     * example, id "7" reads and writes the key ending in "key_catalogue_visits_7".
     */
    private static final String KEY_CATALOGUE_VISITS = "com.evriren.pgapp.preferences.key_catalogue_visits_";
    private static final String KEY_ENCRYPTED_CREDENTIALS =
            "com.evriren.pgapp.preferences.key_encrypted_credentials";
    private static final String KEY_ENCRYPTED_CREDENTIALS_USER_ID =
            "com.evriren.pgapp.preferences.key_encrypted_credentials_user_id";
    /**
     * Prefix key. The email passed to getUserIdFor and setUserIdFor is appended, so each email
     * gets its own int entry.
     */
    private static final String KEY_USER_ID_ = "com.evriren.pgapp.preferences.key_user_id_";
    private static final String KEY_NOTIFICATION_PERMISSION_GRANTED =
            "com.evriren.pgapp.preferences.key_has_notification_permission_granted";
    private static final String KEY_CAMERA_PERMISSION_STATE =
            "com.evriren.pgapp.preferences.key_camera_permission_state";
    private static final String KEY_IS_EDUCATIONAL_POPUP_FOR_NOTIFICATION_PERMISSION_SEEN =
            "com.evriren.pgapp.preferences.key_is_educational_popup_for_notification_permission_seen";
    private static final String KEY_IS_SHOW_LIMIT_EXCEED_DIALOG =
            "com.evriren.pgapp.preferences.key_is_show_limit_exceed_dialog";
    private static final String KEY_REMAINING_LIMIT_EXCEED_DIALOG =
            "com.evriren.pgapp.preferences.key_remaining_limit_exceed_dialog";
    private static final String KEY_MEMBER_BENEFITS_INFORMATION_DATA =
            "com.evriren.pgapp.preferences.key_member_benefits_information_data";
    private static final String KEY_ALTERNATIVE_ENCRYPT_KEY =
            "com.evriren.pgapp.preferences.key_alternative_encrypt_key";
    private static final String KEY_IN_APP_MEDIA_STORIES_CACHE =
            "com.evriren.pgapp.preferences.key_in_app_media_stories_cache";
    private static final String KEY_IN_APP_MEDIA_STORIES_API_HIT_TIME =
            "com.evriren.pgapp.preferences.key_in_app_media_stories_api_hit_time";
    /**
     * Prefix key. A template id is appended, so each template gets its own boolean entry.
     */
    private static final String KEY_IN_APP_MEDIA_PRIORITISATION =
            "com.evriren.pgapp.preferences.key_in_app_media_prioritisation_";
    /**
     * Holds the card's can-show flag. isCanShowRafBestNextActionCard reads it with a default of
     * true, so the card counts as showable until a caller writes false.
     */
    private static final String KEY_HAS_RAF_BEST_NEXT_ACTION_CARD_BEEN_VIEWED =
            "com.evriren.pgapp.preferences.can_show_raf_best_next_action_card_key";
    private static final String KEY_RAF_BEST_NEXT_ACTION_CARD_COUNT =
            "com.evriren.pgapp.preferences.raf_best_next_action_card_count_key";
    private static final String KEY_AUTHENTICATION_TYPE =
            "com.evriren.pgapp.preferences.key_authentication_type";
    private static final String KEY_SHOULD_NAVIGATE_MY_REWARDS_FROM_HOME =
            "com.evriren.pgapp.preferences.key_should_navigate_my_rewards_from_home";
    private static final String KEY_CASH_BACK_MENU_CLICKED =
            "com.evriren.pgapp.preferences.key_cash_back_menu_clicked";
    /**
     * Holds the show flag itself. It is written with commit by setShowReferralWelcome and read
     * with a default of false.
     */
    private static final String KEY_HAS_REFERRAL_WELCOME_BEEN_VIEWED =
            "com.evriren.pgapp.preferences.show_referral_welcome";
    private static final String KEY_HAS_FEED_WELCOME_BEEN_VIEWED =
            "com.evriren.pgapp.preferences.show_feed_welcome_hero";
    private static final String KEY_SELECTED_DEPENDENT =
            "com.evriren.pgapp.preferences.key_selected_dependent";
    private static final String KEY_ACTIVATION_DATE_LOCALIZED =
            "com.evriren.pgapp.preferences.activation_date_localized";
    private static final String KEY_SHOW_GERMAN_TSHIRT_PROFILE_PROMO_NEW_BADGE =
            "com.evriren.pgapp.preferences.key_show_german_tshirt_profile_promo_new_badge";
    private static final String KEY_POINTS_CALCULATOR_DATA =
            "com.evriren.pgapp.preferences.key_points_calculator_data";
    private static final String KEY_HOME_FEED_SHOW_WELCOME_ANIMATION =
            "com.evriren.pgapp.preferences.key_home_feed_show_welcome_animation";
    private static final String KEY_CAN_SHOW_HEADER_EXPANDED_VERSION =
            "com.evriren.pgapp.preferences.key_can_show_header_expanded_version";
    private static final String KEY_HOME_FEED_ACTION_CARDS_SECTION =
            "com.evriren.pgapp.preferences.key_home_feed_action_cards_section";
    private static final String KEY_CAN_SHOW_ON_BOARDING_CAROUSEL_POPUP =
            "com.evriren.pgapp.preferences.key_can_show_on_boarding_carousel_popup";
    private static final String KEY_HOME_FEED_SHOW_WELCOME_SECTION =
            "com.evriren.pgapp.preferences.key_home_feed_show_welcome_section";
    private static final String KEY_PARENTING_HUB_PROFILE_OPENED =
            "com.evriren.pgapp.preferences.key_parenting_hub_profile_opened";
    private static final String KEY_PARENTING_HUB_MENU_OPENED =
            "com.evriren.pgapp.preferences.key_parenting_hub_menu_opened";
    private static final String KEY_DONATION_MENU_OPENED =
            "com.evriren.pgapp.preferences.key_donation_menu_opened";
    private static final String KEY_PARENTING_HUB_DEPENDENT_WRAPPER_JSON =
            "com.evriren.pgapp.preferences.key_parenting_hub_dependent_wrapper_json";
    private static final String KEY_PARENTING_V3_RECOMMENDED_CARDS_API_HIT_TIME =
            "com.evriren.pgapp.preferences.key_parenting_v3_recommended_cards_api_hit_time";
    private static final String KEY_PARENTING_V3_DH5_API_HIT_TIME =
            "com.evriren.pgapp.preferences.key_parenting_v3_dh5_api_hit_time";
    private static final String KEY_PARENTING_V3_TIDBITS_API_HIT_TIME =
            "com.evriren.pgapp.preferences.key_parenting_v3_tidbits_api_hit_time";
    private static final String KEY_PARENTING_V3_TOPIC_TILES_API_HIT_TIME =
            "com.evriren.pgapp.preferences.key_parenting_v3_topic_tiles_api_hit_time";
    private static final String KEY_PARENTING_HOME_FEED_NBA_CARD_API_HIT_TIME =
            "com.evriren.pgapp.preferences.key_parenting_home_feed_nba_card_api_hit_time";
    private static final String KEY_IS_SHOW_EXPLORE_PAMPERS_MENU =
            "com.evriren.pgapp.preferences.key_is_show_explore_pampers_menu";
    private static final String KEY_WIPES_OPTION_CALL_OUT_GUIDE =
            "com.evriren.pgapp.preferences.key_wipes_option_call_out_guide";
    private static final String KEY_VIEWED_PROFILE_IDS = "com.evriren.pgapp.preferences.key_viewed_profile_ids";
    private static final String KEY_SECURITY_POPUP_SHOWN = "com.evriren.pgapp.preferences.key_security_popup_shown";
    private static final String KEY_SIGNED_UP = "com.evriren.pgapp.preferences.key_signed_up";
    private static final String KEY_STARTUP_FLAG = "com.evriren.pgapp.preferences.key_startup_flag";
    private static final String KEY_BIOMETRICS_ENABLED = "com.evriren.pgapp.preferences.key_biometrics_enabled";
    private static final String KEY_SIDE_MENU_HIDDEN = "com.evriren.pgapp.preferences.key_side_menu_hidden";

    /**
     * Both files are opened in MODE_PRIVATE, so only this app can read them. The context is the
     * one bound to the ApplicationContext qualifier, not an activity.
     */
    @Inject
    public AppPreferences(@ApplicationContext Context context) {
        appPreferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        authPreferences = context.getSharedPreferences(AUTH0_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Stores the whole stories payload as one string. getInAppMediaStoriesCache returns "" until
     * this is called and again after clearInAppMediaStoriesCache.
     */
    public void setInAppMediaStoriesCache(String inAppMediaStoriesCache) {
        appPreferences.edit().putString(KEY_IN_APP_MEDIA_STORIES_CACHE, inAppMediaStoriesCache).apply();
    }

    /**
     * Returns "" when nothing was stored, so a caller can't tell "never saved" apart from "saved
     * empty".
     */
    public String getMemberBenefitsInformationData() {
        return appPreferences.getString(KEY_MEMBER_BENEFITS_INFORMATION_DATA, "");
    }

    public void setMemberBenefitsInformationData(String data) {
        appPreferences.edit().putString(KEY_MEMBER_BENEFITS_INFORMATION_DATA, data).apply();
    }

    /**
     * Stored as a plain string in the private file. getAlternativeEncryptKey returns "" until this
     * has been called.
     */
    public void setAlternativeEncryptKey(String key) {
        appPreferences.edit().putString(KEY_ALTERNATIVE_ENCRYPT_KEY, key).apply();
    }

    public String getAlternativeEncryptKey() {
        return appPreferences.getString(KEY_ALTERNATIVE_ENCRYPT_KEY, "");
    }

    /**
     * Removes the key rather than writing "". The next getInAppMediaStoriesCache therefore falls
     * back to its default of "".
     */
    public void clearInAppMediaStoriesCache() {
        appPreferences.edit().remove(KEY_IN_APP_MEDIA_STORIES_CACHE).apply();
    }

    /**
     * Pairs with getInAppMediaStoriesApiHitTime, which returns 0 when unset. Any elapsed-time
     * check against the current time therefore sees a very old hit before the first call.
     */
    public void setInAppMediaStoriesApiHitTime(long inAppMediaStoriesApiHitTime) {
        appPreferences.edit().putLong(KEY_IN_APP_MEDIA_STORIES_API_HIT_TIME, inAppMediaStoriesApiHitTime).apply();
    }

    /**
     * Only ever writes true for the given template. For example, templateId "t1" sets the key
     * ending in "key_in_app_media_prioritisation_t1".
     */
    public void setInAppMediaPrioritised(String templateId) {
        appPreferences.edit().putBoolean(KEY_IN_APP_MEDIA_PRIORITISATION + templateId, true).apply();
    }

    /**
     * Uses commit, so the flag is on disk before this returns.
     */
    public void setShowReferralWelcome(boolean showReferralWelcome) {
        appPreferences.edit().putBoolean(KEY_HAS_REFERRAL_WELCOME_BEEN_VIEWED, showReferralWelcome).commit();
    }

    public boolean isShowReferralWelcome() {
        return appPreferences.getBoolean(KEY_HAS_REFERRAL_WELCOME_BEEN_VIEWED, false);
    }

    public long getInAppMediaStoriesApiHitTime() {
        return appPreferences.getLong(KEY_IN_APP_MEDIA_STORIES_API_HIT_TIME, 0);
    }

    public String getInAppMediaStoriesCache() {
        return appPreferences.getString(KEY_IN_APP_MEDIA_STORIES_CACHE, "");
    }

    /**
     * False for any template never passed to setInAppMediaPrioritised. A null id builds the key
     * ending in "null" through string concatenation instead of throwing.
     */
    public boolean isInAppMediaPrioritised(String templateId) {
        return appPreferences.getBoolean(
                KEY_IN_APP_MEDIA_PRIORITISATION + templateId,
                false
        );
    }

    /**
     * Stored exactly as given, with no bounds check. getRafBestNextActionCardCount returns 0 until
     * the first write.
     */
    public void setRafBestNextActionCardCount(int value) {
        appPreferences.edit().putInt(KEY_RAF_BEST_NEXT_ACTION_CARD_COUNT, value).apply();
    }

    public int getRafBestNextActionCardCount() {
        return appPreferences.getInt(KEY_RAF_BEST_NEXT_ACTION_CARD_COUNT, 0);
    }

    public void setCanShowRafBestNextActionCard(boolean value) {
        appPreferences.edit().putBoolean(KEY_HAS_RAF_BEST_NEXT_ACTION_CARD_BEEN_VIEWED, value).apply();
    }

    /**
     * Defaults to true, so the card counts as showable until
     * setCanShowRafBestNextActionCard(false) is saved.
     */
    public boolean isCanShowRafBestNextActionCard() {
        return appPreferences.getBoolean(KEY_HAS_RAF_BEST_NEXT_ACTION_CARD_BEEN_VIEWED, true);
    }

    public void setAuthenticationType(String value) {
        appPreferences.edit().putString(KEY_AUTHENTICATION_TYPE, value).apply();
    }

    public String getAuthenticationType() {
        return appPreferences.getString(KEY_AUTHENTICATION_TYPE, "");
    }

    public void setShouldNavigateMyRewardsFromHome(boolean shouldNavigateMyRewardsFromHome) {
        appPreferences.edit().putBoolean(KEY_SHOULD_NAVIGATE_MY_REWARDS_FROM_HOME, shouldNavigateMyRewardsFromHome)
                .apply();
    }

    /**
     * False until setShouldNavigateMyRewardsFromHome(true) is saved.
     */
    public boolean shouldNavigateMyRewardsFromHome() {
        return appPreferences.getBoolean(KEY_SHOULD_NAVIGATE_MY_REWARDS_FROM_HOME, false);
    }

    public void setCashBackMenuClicked(boolean value) {
        appPreferences.edit().putBoolean(KEY_CASH_BACK_MENU_CLICKED, value).apply();
    }

    /**
     * False until setCashBackMenuClicked(true) is saved.
     */
    public boolean isCashBackMenuClicked() {
        return appPreferences.getBoolean(KEY_CASH_BACK_MENU_CLICKED, false);
    }

    /**
     * Uses commit, so the value is written synchronously before the method returns.
     */
    public void setShowFeedWelcomeHero(boolean showFeedWelcomeHero) {
        appPreferences.edit().putBoolean(KEY_HAS_FEED_WELCOME_BEEN_VIEWED, showFeedWelcomeHero).commit();
    }

    /**
     * False until markFirstHomeScreenViewed runs. It is false again after
     * clearFirstHomeScreenViewed.
     */
    public boolean isFirstHomeScreenViewed() {
        return appPreferences.getBoolean(FIRST_HOME_SCREEN_VIEWED, false);
    }

    /**
     * Logs under the BUSINESS tag and then uses commit, so the flag is on disk before the caller
     * moves on.
     */
    public void markFirstHomeScreenViewed() {
        Logger.debug("BUSINESS", "firstHomeScreenViewed");
        appPreferences.edit().putBoolean(FIRST_HOME_SCREEN_VIEWED, true).commit();
    }

    /**
     * Writes false instead of removing the key. Reads then behave the same as on a fresh install,
     * because the getter's default is also false.
     */
    public void clearFirstHomeScreenViewed() {
        Logger.debug("BUSINESS", "firstHomeScreenViewedCleared");

        appPreferences.edit().putBoolean(FIRST_HOME_SCREEN_VIEWED, false).commit();
    }

    /**
     * Generic writer for any key. No prefix is added, so a caller-supplied key can overwrite any
     * value defined above. apply returns before the disk write; use commitString when the value
     * must be stored before continuing.
     */
    public void saveString(String key, String value) {
        appPreferences.edit().putString(key, value).apply();
    }

    /**
     * Same write as saveString but synchronous. The commit result is not returned to the caller.
     */
    public void commitString(String key, String value) {
        appPreferences.edit().putString(key, value).commit();
    }

    public String getScreenName() {
        return appPreferences.getString(SCREEN_NAME, "");
    }

    public void setScreenName(String screenName) {
        appPreferences.edit().putString(SCREEN_NAME, screenName).apply();
    }

    /**
     * Returns 0 until setCustomFirstOpenTime has run. The stored value is in seconds.
     */
    public long getCustomFirstOpenTime() {
        return appPreferences.getLong(CUSTOM_FIRST_OPEN_TIME, 0);
    }

    /**
     * Stores the current time in whole seconds, since toSeconds truncates: a clock reading of
     * 1,999 ms would store 1. Each call overwrites the previous value, so the stored time is the
     * most recent call, not necessarily the first. The write uses commit.
     */
    public void setCustomFirstOpenTime() {
        long firstOpenTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        Logger.debug("BUSINESS", "setCustomFirstOpenTime", firstOpenTime);

        appPreferences.edit().putLong(CUSTOM_FIRST_OPEN_TIME, firstOpenTime).commit();
    }

    /**
     * False by default, and resetTimer writes false again.
     */
    public boolean isCouponTimerDeactivated() {
        return appPreferences.getBoolean(IS_COUPON_TIMER_DEACTIVATED, false);
    }

    public void setCouponTimerDeactivated(boolean deactivated) {
        appPreferences.edit().putBoolean(IS_COUPON_TIMER_DEACTIVATED, deactivated).apply();
    }

    /**
     * Returns 0 when unset. It also returns 0 after clearRegistrationProgress, which removes the
     * key.
     */
    public float getRegistrationProgress() {
        return appPreferences.getFloat(REGISTRATION_PROGRESS, 0);
    }

    public void setRegistrationProgress(float currentProgress) {
        appPreferences.edit().putFloat(REGISTRATION_PROGRESS, currentProgress).apply();
    }

    public void clearRegistrationProgress() {
        appPreferences.edit().remove(REGISTRATION_PROGRESS).apply();
    }

    /**
     * Takes a boxed Long that is unboxed into putLong. A null argument therefore throws
     * NullPointerException.
     */
    public void setStartTime(Long startTime) {
        appPreferences.edit().putLong(STARTTIME, startTime).apply();
    }

    /**
     * True only between startTimer and the next markTimerFinished or resetTimer. After startTimer,
     * started is true and finished is false, so the result is true. After markTimerFinished,
     * started is false, so the result is false. After resetTimer, both flags are false, so the
     * result is false.
     */
    public boolean isTimerActive() {
        return isTimerStarted() && !isTimerFinished();
    }

    public boolean isTimerStarted() {
        return appPreferences.getBoolean(IS_TIMER_STARTED, false);
    }

    /**
     * Stores the duration and sets started to true and finished to false, which makes
     * isTimerActive return true. The start time written here is the value already saved, or 0 if
     * setStartTime was never called, so the real start comes from setStartTime. Each of the four
     * puts is its own editor and apply.
     */
    public void startTimer(long duration) {
        appPreferences.edit().putLong(STARTTIME, getStartTime()).apply();
        appPreferences.edit().putLong(DURATION, duration).apply();
        appPreferences.edit().putBoolean(IS_TIMER_STARTED, true).apply();
        appPreferences.edit().putBoolean(IS_TIMER_FINISHED, false).apply();
    }

    /**
     * Zeroes start time, duration and remaining time, and sets finished to true and started to
     * false. Unlike resetTimer, it leaves the coupon order id and the coupon-deactivated flag as
     * they were.
     */
    public void markTimerFinished() {
        appPreferences.edit().putLong(STARTTIME, 0L).apply();
        appPreferences.edit().putLong(DURATION, 0L).apply();
        appPreferences.edit().putBoolean(IS_TIMER_STARTED, false).apply();
        appPreferences.edit().putBoolean(IS_TIMER_FINISHED, true).apply();
        appPreferences.edit().putLong(REMAINING_TIME, 0L).apply();
    }

    /**
     * Returns every timer key to its default. It also sets the active coupon order id to 0 and the
     * deactivated flag to false. Afterwards isTimerStarted, isTimerFinished and isTimerActive all
     * read false.
     */
    public void resetTimer() {
        appPreferences.edit().putLong(STARTTIME, 0L).apply();
        appPreferences.edit().putLong(DURATION, 0L).apply();
        appPreferences.edit().putBoolean(IS_TIMER_STARTED, false).apply();
        appPreferences.edit().putBoolean(IS_TIMER_FINISHED, false).apply();
        appPreferences.edit().putLong(REMAINING_TIME, 0L).apply();
        setActiveCouponTimerOrderId(0L);
        setCouponTimerDeactivated(false);
    }

    /**
     * Returns 0 when unset. It also returns 0 after markTimerFinished or resetTimer.
     */
    public long getStartTime() {
        return appPreferences.getLong(STARTTIME, 0);
    }

    /**
     * Returns 0 when unset. It also returns 0 after markTimerFinished or resetTimer.
     */
    public long getRemainingTime() {
        return appPreferences.getLong(REMAINING_TIME, 0);
    }

    /**
     * A null Long throws NullPointerException when it is unboxed for putLong.
     */
    public void setRemainingTime(Long remainingTime) {
        appPreferences.edit().putLong(REMAINING_TIME, remainingTime).apply();
    }

    public boolean isTimerFinished() {
        return appPreferences.getBoolean(IS_TIMER_FINISHED, false);
    }

    /**
     * Changes only the finished flag. Calling setTimerFinished(true) after startTimer makes
     * isTimerActive false while isTimerStarted stays true.
     */
    public void setTimerFinished(boolean isTimerFinished) {
        appPreferences.edit().putBoolean(IS_TIMER_FINISHED, isTimerFinished).apply();
    }

    public boolean isEnabled() {
        return appPreferences.getBoolean(IS_ENABLED, false);
    }

    public void setEnabled(boolean isEnabled) {
        appPreferences.edit().putBoolean(IS_ENABLED, isEnabled).apply();
    }

    public boolean isBugReportingEnabled() {
        return appPreferences.getBoolean(BUG_REPORTING_ENABLED, false);
    }

    public void setBugReportingEnabled(boolean isEnabled) {
        appPreferences.edit().putBoolean(BUG_REPORTING_ENABLED, isEnabled).apply();
    }

    /**
     * Boxes the primitive result, so this never returns null. The default is true until a false
     * value is saved.
     */
    public Boolean isAllowLandscape() {
        return appPreferences.getBoolean(ALLOW_LANDSCAPE, true);
    }

    public void setAllowLandscape(boolean allowLandscape) {
        appPreferences.edit().putBoolean(ALLOW_LANDSCAPE, allowLandscape).apply();
    }

    public String getLocale() {
        return appPreferences.getString(LOCALE, "");
    }

    /**
     * Uses commit, so the new locale string is on disk before the caller continues. getLocale
     * returns "" until then.
     */
    public void setLocale(String locale) {
        appPreferences.edit().putString(LOCALE, locale).commit();
    }

    /**
     * When nothing is stored, the result is Collections.emptySet(), which throws
     * UnsupportedOperationException on add. Callers wanting to add ids need their own set.
     */
    public Set getAttemptedQuizIds() {
        return appPreferences.getStringSet(KEY_ATTEMPTED_QUIZ_IDS, Collections.emptySet());
    }

    /**
     * Takes a raw Set and stores it as a string set. getAttemptedQuizIds reads it back.
     */
    public void setAttemptedQuizIds(Set attemptedQuizIds) {
        appPreferences.edit().putStringSet(KEY_ATTEMPTED_QUIZ_IDS, attemptedQuizIds).apply();
    }

    public String getOneTrustDataVersion() {
        return appPreferences.getString(KEY_FOR_ONE_TRUST_DATA_VERSION, "");
    }

    /**
     * Stores whatever string is passed, whatever the parameter's name. getOneTrustDataVersion
     * returns "" until the first call.
     */
    public void setOneTrustDataVersion(String consent) {
        appPreferences.edit().putString(KEY_FOR_ONE_TRUST_DATA_VERSION, consent).apply();
    }

    /**
     * A boxed Boolean from a primitive read, so never null. The default is false.
     */
    public Boolean getForUserDataConsent() {
        return appPreferences.getBoolean(KEY_FOR_USER_DATA_CONSENT, false);
    }

    public void setForUserDataConsent(boolean has) {
        appPreferences.edit().putBoolean(KEY_FOR_USER_DATA_CONSENT, has).apply();
    }

    /**
     * Returns 0 when no order id is stored. resetTimer writes 0 through
     * setActiveCouponTimerOrderId.
     */
    public long getActiveCouponTimerOrderId() {
        return appPreferences.getLong(KEY_ACTIVE_COUPON_TIMER_ORDER_ID, 0);
    }

    /**
     * A null Long throws NullPointerException on unboxing. resetTimer passes 0L.
     */
    public void setActiveCouponTimerOrderId(Long couponTimerOrderId) {
        appPreferences.edit().putLong(KEY_ACTIVE_COUPON_TIMER_ORDER_ID, couponTimerOrderId).apply();
    }

    /**
     * Uses commit, so the count is written synchronously.
     */
    public void setReceiptValidationFailedCount(int receiptValidationFailedCount) {
        appPreferences.edit().putInt(KEY_RECEIPT_VALIDATION_FAILED_COUNT, receiptValidationFailedCount).commit();
    }

    /**
     * Defaults to true, so the badge counts as hidden until false is saved.
     */
    public boolean isHideCashBackNewBadgeInOfferTab() {
        return appPreferences.getBoolean(HIDE_CASH_BACK_NEW_BADGE_IN_OFFER_TAB, true);
    }

    public void setHideCashBackNewBadgeInOfferTab(boolean hideCashBackNewBadgeInOfferTab) {
        appPreferences.edit().putBoolean(HIDE_CASH_BACK_NEW_BADGE_IN_OFFER_TAB, hideCashBackNewBadgeInOfferTab)
                .commit();
    }

    /**
     * When unset, a new empty HashSet is built on each call, so that case always yields a
     * modifiable set.
     */
    public Set getAddBabySkipped() {
        return appPreferences.getStringSet(ADD_BABY_VIEW_SKIPPED, new HashSet<>());
    }

    public void setAddBabySkipped(Set stringSet) {
        appPreferences.edit().putStringSet(ADD_BABY_VIEW_SKIPPED, stringSet).apply();
    }

    /**
     * False until setDontShowQrScanHelpOverlay(true) is saved. That setter uses commit.
     */
    public boolean isDontShowQrScanHelpOverlay() {
        return appPreferences.getBoolean(KEY_DONT_SHOW_QR_SCAN_HELP_OVERLAY, false);
    }

    public void setDontShowQrScanHelpOverlay(boolean isDontShowQrScanHelpOverlay) {
        appPreferences.edit().putBoolean(KEY_DONT_SHOW_QR_SCAN_HELP_OVERLAY, isDontShowQrScanHelpOverlay).commit();
    }

    public void setCameraPermissionState(boolean isCameraPermissionGranted) {
        appPreferences.edit().putBoolean(KEY_CAMERA_PERMISSION_STATE, isCameraPermissionGranted).apply();
    }

    /**
     * A boxed Boolean, never null. It is false until setCameraPermissionState(true) is saved.
     */
    public Boolean getCameraPermissionState() {
        return appPreferences.getBoolean(KEY_CAMERA_PERMISSION_STATE, false);
    }

    /**
     * A read followed by a separate write with apply. For example, a stored 2 becomes 3, and an
     * unset counter becomes 1.
     */
    public void incrementCameraPermissionAskedCounter() {
        int counter = getCameraPermissionAskedCounter();
        appPreferences.edit().putInt(KEY_CAMERA_PERMISSION_REQUEST_ASKED_COUNTER, counter + 1).apply();
    }

    public int getCameraPermissionAskedCounter() {
        return appPreferences.getInt(KEY_CAMERA_PERMISSION_REQUEST_ASKED_COUNTER, 0);
    }

    /**
     * Defaults to true, so permission counts as never asked until
     * setCameraPermissionNeverAsked(false) is saved.
     */
    public boolean isCameraPermissionNeverAsked() {
        return appPreferences.getBoolean(KEY_IS_CAMERA_PERMISSION_NEVER_ASKED, true);
    }

    public void setCameraPermissionNeverAsked(boolean isCameraPermissionNeverAsked) {
        appPreferences.edit().putBoolean(KEY_IS_CAMERA_PERMISSION_NEVER_ASKED, isCameraPermissionNeverAsked).apply();
    }

    /**
     * Returns 0 when unset. It also returns 0 after resetSuccessScanCount.
     */
    public int getSuccessScanCount() {
        return appPreferences.getInt(KEY_SCAN_COUNT, 0);
    }

    /**
     * -1 means no tier is stored. It is the default and is what resetUserLevelCurrentTier writes.
     */
    public int getUserLevelCurrentTier() {
        return appPreferences.getInt(USER_LEVEL_CURRENT_TIER, -1);
    }

    public void setUserLevelCurrentTier(int tier) {
        appPreferences.edit().putInt(USER_LEVEL_CURRENT_TIER, tier).commit();
    }

    /**
     * Writes -1 explicitly instead of removing the key. Reads match the unset default either way.
     */
    public void resetUserLevelCurrentTier() {
        appPreferences.edit().putInt(USER_LEVEL_CURRENT_TIER, -1).commit();
    }

    /**
     * Uses commit, so the count is on disk before returning.
     */
    public void setSuccessScanCount(int scanCount) {
        appPreferences.edit().putInt(KEY_SCAN_COUNT, scanCount).commit();
    }

    public void resetSuccessScanCount() {
        setSuccessScanCount(0);
    }

    /**
     * Defaults to true until hideCameraGuideOnHome runs.
     */
    public boolean isShowCameraGuideOnHome() {
        return appPreferences.getBoolean(SHOW_CAMERA_GUIDE_ON_HOME, true);
    }

    /**
     * Returns commit's result: true if the false flag reached storage, false if the write failed.
     */
    public boolean hideCameraGuideOnHome() {
        return appPreferences.edit().putBoolean(SHOW_CAMERA_GUIDE_ON_HOME, false).commit();
    }

    /**
     * False until setTwoFactorAuthenticationAfterScanFlowEnabled(true) is saved. That setter uses
     * commit.
     */
    public boolean isTwoFactorAuthenticationAfterScanFlowEnabled() {
        return appPreferences.getBoolean(
                KEY_IS_TWO_FACTOR_AUTHENTICATION_AFTER_SCAN_FLOW_ENABLED,
                false
        );
    }

    public void setTwoFactorAuthenticationAfterScanFlowEnabled(boolean enabled) {
        appPreferences.edit()
                .putBoolean(KEY_IS_TWO_FACTOR_AUTHENTICATION_AFTER_SCAN_FLOW_ENABLED, enabled)
                .commit();
    }

    /**
     * False until setDonationFeatureEnabled(true) is saved.
     */
    public boolean isDonationFeatureEnabled() {
        return appPreferences.getBoolean(KEY_IS_DONATION_FEATURE_ENABLED, false);
    }

    public void setDonationFeatureEnabled(boolean isDonationFeatureEnabled) {
        appPreferences.edit().putBoolean(KEY_IS_DONATION_FEATURE_ENABLED, isDonationFeatureEnabled).apply();
    }

    /**
     * Defaults to true until setShowDonationButton(false) is saved.
     */
    public boolean isShowDonationButton() {
        return appPreferences.getBoolean(KEY_SHOW_DONATION_BUTTON, true);
    }

    public void setShowDonationButton(boolean isShowDonationButton) {
        appPreferences.edit().putBoolean(KEY_SHOW_DONATION_BUTTON, isShowDonationButton).apply();
    }

    /**
     * False by default. setFirstTimeScan writes with commit.
     */
    public boolean isFirstTimeScan() {
        return appPreferences.getBoolean(KEY_FIRST_TIME_SCAN, false);
    }

    public void setFirstTimeScan(boolean isFirstTimeScan) {
        appPreferences.edit().putBoolean(KEY_FIRST_TIME_SCAN, isFirstTimeScan).commit();
    }

    /**
     * Returns the stored count only when it was saved under today's date string; otherwise it
     * returns 0 without writing anything. For example, a count of 3 saved yesterday reads as 0
     * today. A never-saved date is null, and the equals check fails, so that also gives 0.
     */
    public int getScanCountPerDay() {
        String date = appPreferences.getString(SCAN_COUNT_SAVE_DATE, null);

        return getTodayDate().equals(date) ? appPreferences.getInt(
                SCAN_COUNT_PER_DAY,
                0
        ) : 0;
    }

    /**
     * Restarts from 0 when the saved date isn't today, then adds 1 and saves both count and date.
     * For example, a stored 3 with yesterday's date returns 1 and stores 1 with today's date. A
     * stored 3 with today's date returns 4.
     */
    public int incrementScanCountPerDay() {
        String today = getTodayDate();
        String saveDate = appPreferences.getString(SCAN_COUNT_SAVE_DATE, null);
        int scanCountPerDay = appPreferences.getInt(SCAN_COUNT_PER_DAY, 0);
        // A null saveDate (first scan ever) fails equals, so the count starts from 0.
        scanCountPerDay = today.equals(saveDate) ? scanCountPerDay : 0;
        int updateScanCount = scanCountPerDay + 1;
        // Count and date share one editor and one apply, so the in-memory store never pairs the
        // new count with the old date.
        appPreferences.edit().putInt(SCAN_COUNT_PER_DAY, updateScanCount).putString(
                SCAN_COUNT_SAVE_DATE,
                today
        ).apply();

        return updateScanCount;
    }

    /**
     * Formats the current time as yyyy-MM-dd in the default time zone, so the day rolls over at
     * local midnight. A new formatter per call means no SimpleDateFormat instance is shared
     * between threads. Callers compare the result as a string, so any change in the formatted text
     * resets the per-day count.
     */
    private String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Returns "" both when unset and after clearCredentials, which writes "".
     */
    public String getEncryptedCredentials() {
        return appPreferences.getString(KEY_ENCRYPTED_CREDENTIALS, "");
    }

    public void setEncryptedCredentials(String credentials) {
        appPreferences.edit().putString(KEY_ENCRYPTED_CREDENTIALS, credentials).apply();
    }

    /**
     * Returns "" both when unset and after clearCredentials.
     */
    public String getEncryptedCredentialsUserId() {
        return appPreferences.getString(KEY_ENCRYPTED_CREDENTIALS_USER_ID, "");
    }

    public void setEncryptedCredentialsUserId(String userId) {
        appPreferences.edit().putString(KEY_ENCRYPTED_CREDENTIALS_USER_ID, userId).apply();
    }

    // Stores the refresh token in the Auth0 credential storage; access and id token entries hold placeholder values.
    public void saveAuthTokens(String token) {
        // The expiry is stamped with the current time in milliseconds. All five entries go into
        // one editor, so they are stored together by a single apply.
        authPreferences.edit().putString("com.auth0.refresh_token", token).putLong(
                "com.auth0.expires_at",
                System.currentTimeMillis()
        ).putString("com.auth0.access_token", "com.auth0.access_token").putString(
                "com.auth0.id_token",
                "com.auth0.id_token"
        ).putString("com.auth0.scope", "openid profile offline_access").apply();
    }

    /**
     * Returns "" when no token is stored. In this class, only saveAuthTokens writes this key.
     */
    public String getRefreshToken() {
        return authPreferences.getString("com.auth0.refresh_token", "");
    }

    /**
     * Writes empty strings instead of removing the keys. Both getters default to "", so this reads
     * the same as never set. It does not touch the refresh token in the auth file.
     */
    public void clearCredentials() {
        setEncryptedCredentials("");
        setEncryptedCredentialsUserId("");
    }

    /**
     * Looks up the key made of prefix plus email. It returns 0 when that email has no stored id.
     * The email is used exactly as given, so differently cased spellings map to different keys.
     */
    public int getUserIdFor(String userEmail) {
        return appPreferences.getInt(KEY_USER_ID_ + userEmail, 0);
    }

    /**
     * Uses commit, so the id is on disk before returning.
     */
    public void setUserIdFor(String userEmail, int userId) {
        appPreferences.edit().putInt(KEY_USER_ID_ + userEmail, userId).commit();
    }

    /**
     * Uses commit, so the flag is written synchronously.
     */
    public void setUserGoToScan(boolean goToScan) {
        appPreferences.edit().putBoolean(KEY_USER_GO_TO_SCAN, goToScan).commit();
    }

    /**
     * False until setNewRewardAvailable(true) is saved.
     */
    public boolean isNewRewardAvailable() {
        return appPreferences.getBoolean(NEW_REWARD_AVAILABLE, false);
    }

    public void setNewRewardAvailable(boolean isNewRewardAvailable) {
        appPreferences.edit().putBoolean(NEW_REWARD_AVAILABLE, isNewRewardAvailable).apply();
    }

    /**
     * The fallback comes from the caller, not from this class. The stored value is an int, not a
     * boolean.
     */
    public int getNotificationPermissionGranted(int defaultValue) {
        return appPreferences.getInt(KEY_NOTIFICATION_PERMISSION_GRANTED, defaultValue);
    }

    /**
     * The argument is the value that gets stored.
     */
    public void setNotificationPermissionGranted(int defaultValue) {
        appPreferences.edit().putInt(KEY_NOTIFICATION_PERMISSION_GRANTED, defaultValue).apply();
    }

    public void setIsEducationalPopupForNotificationPermissionSeen(
            boolean isEducationalPopupForNotificationPermissionSeen
    ) {
        appPreferences.edit().putBoolean(
                KEY_IS_EDUCATIONAL_POPUP_FOR_NOTIFICATION_PERMISSION_SEEN,
                isEducationalPopupForNotificationPermissionSeen
        ).apply();
    }

    /**
     * A boxed Boolean, never null. It is false until the matching setter saves true.
     */
    public Boolean isEducationalPopupForNotificationPermissionSeen() {
        return appPreferences.getBoolean(
                KEY_IS_EDUCATIONAL_POPUP_FOR_NOTIFICATION_PERMISSION_SEEN,
                false
        );
    }

    public void setShowProductsPointsNewBadge(boolean showProductsPointsNewBadge) {
        appPreferences.edit().putBoolean(
                KEY_SHOW_PRODUCTS_POINTS_NEW_BADGE,
                showProductsPointsNewBadge
        ).apply();
    }

    /**
     * Defaults to true until setShowProductsPointsNewBadge(false) is saved.
     */
    public boolean isShowProductsPointsNewBadge() {
        return appPreferences.getBoolean(KEY_SHOW_PRODUCTS_POINTS_NEW_BADGE, true);
    }

    public int getCatalogueVisits(String catalogueId) {
        return appPreferences.getInt(KEY_CATALOGUE_VISITS + catalogueId, 0);
    }

    /**
     * Reads the current visits and writes visits plus one. For example, a catalogue never visited
     * goes from 0 to 1.
     */
    public void incrementCatalogueVisits(String catalogueId) {
        int visits = getCatalogueVisits(catalogueId) + 1;
        appPreferences.edit().putInt(KEY_CATALOGUE_VISITS + catalogueId, visits).apply();
    }

    /**
     * Same lookup as getStringValue: returns "" when missing. As with any getString call, it
     * throws ClassCastException if the key holds another type.
     */
    public String getStringForKey(String key) {
        return appPreferences.getString(key, "");
    }

    public String getStringValue(String key) {
        return appPreferences.getString(key, "");
    }

    /**
     * Same lookup as isEnabledForKey: returns false when missing.
     */
    public boolean getBooleanForKey(String key) {
        return appPreferences.getBoolean(key, false);
    }

    public boolean isEnabledForKey(String key) {
        return appPreferences.getBoolean(key, false);
    }

    /**
     * Equivalent to setBooleanForKey(key, true).
     */
    public void markKeyEnabled(String key) {
        appPreferences.edit().putBoolean(key, true).apply();
    }

    /**
     * A boxed Boolean. A null value throws NullPointerException when unboxed for putBoolean.
     */
    public void setBooleanForKey(String key, Boolean value) {
        appPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stored as a string rather than a boolean, so readers must compare the text. The write uses
     * commit.
     */
    public void setIsShowLimitExceedDialog(String isShowLimitExceedDialog) {
        appPreferences.edit().putString(KEY_IS_SHOW_LIMIT_EXCEED_DIALOG, isShowLimitExceedDialog).commit();
    }

    /**
     * Returns null when unset, unlike most string getters here, which return "".
     */
    public String getIsShowLimitExceedDialog() {
        return appPreferences.getString(KEY_IS_SHOW_LIMIT_EXCEED_DIALOG, null);
    }

    public void setRemainingLimitExceedDialog(int limitExceedDialog) {
        appPreferences.edit().putInt(KEY_REMAINING_LIMIT_EXCEED_DIALOG, limitExceedDialog).commit();
    }

    /**
     * Returns 0 when unset. setRemainingLimitExceedDialog writes with commit.
     */
    public int getRemainingLimitExceedDialog() {
        return appPreferences.getInt(KEY_REMAINING_LIMIT_EXCEED_DIALOG, 0);
    }

    public void setCanShowOnBoardingCarouselPopup(Set canShowOnBoardingCarouselPopup) {
        appPreferences.edit().putStringSet(
                KEY_CAN_SHOW_ON_BOARDING_CAROUSEL_POPUP,
                canShowOnBoardingCarouselPopup
        ).apply();
    }

    /**
     * The default is null, so this returns null when nothing was saved. Callers must check for
     * null before iterating.
     */
    public Set getCanShowOnBoardingCarouselPopup() {
        Set defaultValues = null;
        return appPreferences.getStringSet(KEY_CAN_SHOW_ON_BOARDING_CAROUSEL_POPUP, defaultValues);
    }

    public void setHomeFeedActionCardsSection(Set homeFeedActionCardsSection) {
        appPreferences.edit().putStringSet(KEY_HOME_FEED_ACTION_CARDS_SECTION, homeFeedActionCardsSection).apply();
    }

    /**
     * When unset, a new empty HashSet is returned on each call.
     */
    public Set getHomeFeedActionCardsSection() {
        Set defaultValues = new HashSet<>();
        return appPreferences.getStringSet(KEY_HOME_FEED_ACTION_CARDS_SECTION, defaultValues);
    }

    public void setCanShowHeaderExpandedVersion(Set canShowHeaderExpandedVersion) {
        appPreferences.edit().putStringSet(
                KEY_CAN_SHOW_HEADER_EXPANDED_VERSION,
                canShowHeaderExpandedVersion
        ).apply();
    }

    /**
     * When unset, an empty LinkedHashSet is returned. That ordering applies only to this default.
     */
    public Set getCanShowHeaderExpandedVersion() {
        Set defaultValues = new LinkedHashSet<>();
        return appPreferences.getStringSet(KEY_CAN_SHOW_HEADER_EXPANDED_VERSION, defaultValues);
    }

    public void setShowExplorePampersMenu(boolean showExplorePampersMenu) {
        appPreferences.edit().putBoolean(
                KEY_IS_SHOW_EXPLORE_PAMPERS_MENU,
                showExplorePampersMenu
        ).apply();
    }

    /**
     * Defaults to true until setShowExplorePampersMenu(false) is saved.
     */
    public boolean isShowExplorePampersMenu() {
        return appPreferences.getBoolean(KEY_IS_SHOW_EXPLORE_PAMPERS_MENU, true);
    }

    public void setHomeFeedShowWelcomeAnimation(boolean homeFeedShowWelcomeAnimation) {
        appPreferences.edit().putBoolean(
                KEY_HOME_FEED_SHOW_WELCOME_ANIMATION,
                homeFeedShowWelcomeAnimation
        ).apply();
    }

    /**
     * A boxed Boolean, never null. The default is false.
     */
    public Boolean isHomeFeedShowWelcomeAnimation() {
        return appPreferences.getBoolean(KEY_HOME_FEED_SHOW_WELCOME_ANIMATION, false);
    }

    public void setHomeFeedShowWelcomeSection(Set homeFeedShowWelcomeSection) {
        appPreferences.edit().putStringSet(KEY_HOME_FEED_SHOW_WELCOME_SECTION, homeFeedShowWelcomeSection).apply();
    }

    /**
     * When unset, a new empty HashSet is returned on each call.
     */
    public Set getHomeFeedShowWelcomeSection() {
        Set defaultValues = new HashSet<>();
        return appPreferences.getStringSet(KEY_HOME_FEED_SHOW_WELCOME_SECTION, defaultValues);
    }

    /**
     * False until setParentingHubProfileOpened(true) is saved.
     */
    public boolean isParentingHubProfileOpened() {
        return appPreferences.getBoolean(KEY_PARENTING_HUB_PROFILE_OPENED, false);
    }

    public void setParentingHubProfileOpened(boolean isProfileOpened) {
        appPreferences.edit().putBoolean(KEY_PARENTING_HUB_PROFILE_OPENED, isProfileOpened).apply();
    }

    /**
     * False until setParentingHubMenuOpened(true) is saved. That setter writes only the menu key.
     */
    public boolean isParentingHubMenuOpened() {
        return appPreferences.getBoolean(KEY_PARENTING_HUB_MENU_OPENED, false);
    }

    public void setParentingHubMenuOpened(boolean isProfileOpened) {
        appPreferences.edit().putBoolean(KEY_PARENTING_HUB_MENU_OPENED, isProfileOpened).apply();
    }

    /**
     * Returns "" when no dependent is selected.
     */
    public String getSelectedDependent() {
        return appPreferences.getString(KEY_SELECTED_DEPENDENT, "");
    }

    public void setSelectedDependent(String selectedDependent) {
        appPreferences.edit().putString(KEY_SELECTED_DEPENDENT, selectedDependent).apply();
    }

    public String getActivationDateLocalized() {
        return appPreferences.getString(KEY_ACTIVATION_DATE_LOCALIZED, "");
    }

    public void setActivationDateLocalized(String activationDateLocalized) {
        appPreferences.edit().putString(KEY_ACTIVATION_DATE_LOCALIZED, activationDateLocalized).apply();
    }

    /**
     * Defaults to true. The only writer, clearShowGermanTshirtProfilePromoNewBadge, stores false,
     * after which this stays false.
     */
    public boolean isShowGermanTshirtProfilePromoNewBadge() {
        return appPreferences.getBoolean(KEY_SHOW_GERMAN_TSHIRT_PROFILE_PROMO_NEW_BADGE, true);
    }

    public void clearShowGermanTshirtProfilePromoNewBadge() {
        appPreferences.edit().putBoolean(KEY_SHOW_GERMAN_TSHIRT_PROFILE_PROMO_NEW_BADGE, false).apply();
    }

    public void setPointsCalculatorData(String pointsCalculatorData) {
        appPreferences.edit().putString(KEY_POINTS_CALCULATOR_DATA, pointsCalculatorData).apply();
    }

    /**
     * Returns "" when no calculator data is stored.
     */
    public String getPointsCalculatorData() {
        return appPreferences.getString(KEY_POINTS_CALCULATOR_DATA, "");
    }

    public void setParentingHubDependentWrapperJson(String parentingHubDependentWrapperJson) {
        appPreferences.edit().putString(
                KEY_PARENTING_HUB_DEPENDENT_WRAPPER_JSON,
                parentingHubDependentWrapperJson
        ).apply();
    }

    /**
     * Returns null when unset, so callers must check before parsing.
     */
    public String getParentingHubDependentWrapperJson() {
        return appPreferences.getString(KEY_PARENTING_HUB_DEPENDENT_WRAPPER_JSON, null);
    }

    public void setParentingV3RecommendedCardsApiHitTime(long parentingV3RecommendedCardsAPiHitTime) {
        appPreferences.edit().putLong(
                KEY_PARENTING_V3_RECOMMENDED_CARDS_API_HIT_TIME,
                parentingV3RecommendedCardsAPiHitTime
        ).apply();
    }

    /**
     * Returns 0 when never set. The other hit-time getters below follow the same rule.
     */
    public long getParentingV3RecommendedCardsApiHitTime() {
        return appPreferences.getLong(KEY_PARENTING_V3_RECOMMENDED_CARDS_API_HIT_TIME, 0);
    }

    public void setParentingV3Dh5ApiHitTime(long parentingV3Dh5ApiHitTime) {
        appPreferences.edit().putLong(KEY_PARENTING_V3_DH5_API_HIT_TIME, parentingV3Dh5ApiHitTime).apply();
    }

    public long getParentingV3Dh5ApiHitTime() {
        return appPreferences.getLong(KEY_PARENTING_V3_DH5_API_HIT_TIME, 0);
    }

    public void setParentingV3TidbitsApiHitTime(long parentingV3TidbitsApiHitTime) {
        appPreferences.edit().putLong(
                KEY_PARENTING_V3_TIDBITS_API_HIT_TIME,
                parentingV3TidbitsApiHitTime
        ).apply();
    }

    public long getParentingV3TidbitsApiHitTime() {
        return appPreferences.getLong(KEY_PARENTING_V3_TIDBITS_API_HIT_TIME, 0);
    }

    public void setParentingV3TopicTilesApiHitTime(long parentingV3TopicTilesApiHitTime) {
        appPreferences.edit().putLong(
                KEY_PARENTING_V3_TOPIC_TILES_API_HIT_TIME,
                parentingV3TopicTilesApiHitTime
        ).apply();
    }

    public long getParentingV3TopicTilesApiHitTime() {
        return appPreferences.getLong(KEY_PARENTING_V3_TOPIC_TILES_API_HIT_TIME, 0);
    }

    public void setParentingHomeFeedNbaCardApiHitTime(long nbaCardApiHitTime) {
        appPreferences.edit().putLong(
                KEY_PARENTING_HOME_FEED_NBA_CARD_API_HIT_TIME,
                nbaCardApiHitTime
        ).apply();
    }

    public long getParentingHomeFeedNbaCardApiHitTime() {
        return appPreferences.getLong(KEY_PARENTING_HOME_FEED_NBA_CARD_API_HIT_TIME, 0);
    }

    public void setDonationMenuOpened(boolean isProfileOpened) {
        appPreferences.edit().putBoolean(KEY_DONATION_MENU_OPENED, isProfileOpened).apply();
    }

    public void setWipesOptionCallOutGuide(boolean wipesOptionCallOutGuide) {
        appPreferences.edit().putBoolean(KEY_WIPES_OPTION_CALL_OUT_GUIDE, wipesOptionCallOutGuide).apply();
    }

    public boolean isWipesOptionCallOutGuide() {
        return appPreferences.getBoolean(KEY_WIPES_OPTION_CALL_OUT_GUIDE, false);
    }

    /**
     * When unset, a new empty HashSet is returned on each call.
     */
    public Set getViewedProfileIds() {
        return appPreferences.getStringSet(KEY_VIEWED_PROFILE_IDS, new HashSet<>());
    }

    public void setViewedProfileIds(Set viewedProfileIds) {
        appPreferences.edit().putStringSet(KEY_VIEWED_PROFILE_IDS, viewedProfileIds).apply();
    }

    public void setSecurityPopupShown(boolean shown) {
        appPreferences.edit().putBoolean(KEY_SECURITY_POPUP_SHOWN, shown).apply();
    }

    public void setSignedUp(boolean signedUp) {
        appPreferences.edit().putBoolean(KEY_SIGNED_UP, signedUp).apply();
    }

    /**
     * Reads the same key that setSignedUp writes, with a default of false.
     */
    public boolean isRegistered() {
        return appPreferences.getBoolean(KEY_SIGNED_UP, false);
    }

    public void setStartupFlag(boolean startup) {
        appPreferences.edit().putBoolean(KEY_STARTUP_FLAG, startup).apply();
    }

    public void setBiometricFlag(boolean enabled) {
        appPreferences.edit().putBoolean(KEY_BIOMETRICS_ENABLED, enabled).apply();
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean isSideMenuHidden() {
        return appPreferences.getBoolean(KEY_SIDE_MENU_HIDDEN, false);
    }

}
