package com.pg.analytics;

import android.text.TextUtils;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils2;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.attribution.AttributionInfo;
import com.pg.analytics.parenting.ParentingArticle;
import com.pg.analytics.parenting.ParentingArticleCard;
import com.pg.analytics.parenting.ParentingArticleTeaser;
import com.pg.analytics.parenting.ParentingCard;
import com.pg.analytics.parenting.ParentingCategory;
import com.pg.analytics.parenting.ParentingContentView;
import com.pg.analytics.parenting.ParentingCtaItem;
import com.pg.analytics.parenting.ParentingRecommendation;
import com.pg.analytics.parenting.ParentingSection;
import com.pg.analytics.parenting.VideoPlayerEvents;
import com.pg.analytics.rewardscontenful.RewardsContentfulItem;
import com.pg.analytics.scanning.ScanningErrorMessage;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Facade over SegmentAnalyticsWrapper that turns UI and scan actions into named events, screen
 * calls and user traits. Property maps come from AnalyticsEventBuilder or are built inline. Event
 * names and property keys are sent exactly as spelled, so renaming a string here changes what is
 * reported. Several methods write into a map the caller passed in, and those are noted where they
 * occur.
 */
public class AnalyticsTracker {
    /**
     * Tag used for every debug and warning line from this class.
     */
    private static final String TAG = "com.pg.analytics.x";

    /**
     * Starts empty and is replaced only by identifyUser with a non-empty id or by
     * setUserAttributesForKey with any id. Trait calls made before either of those use this
     * initial value.
     */
    private String userId = "";
    private final SegmentAnalyticsWrapper analytics;
    private final AppPreferences preferences;
    private final IdentityPropertiesBuilder scanPropertiesFactory;
    private final AnalyticsEventBuilder eventBuilder;
    private final AppInfo featureConfig;

    /**
     * Dependencies come from injection. userId is not injected; it starts empty and is set later.
     */
    @Inject
    public AnalyticsTracker(SegmentAnalyticsWrapper analytics,
                            AppPreferences preferences,
                            IdentityPropertiesBuilder scanPropertiesFactory,
                            AnalyticsEventBuilder eventBuilder,
                            AppInfo featureConfig) {
        this.analytics = analytics;
        this.preferences = preferences;
        this.scanPropertiesFactory = scanPropertiesFactory;
        this.eventBuilder = eventBuilder;
        this.featureConfig = featureConfig;
    }

    private void trackDialogPrimary(String action, String screen) {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent(action, "primary", screen));
    }

    /**
     * "variation" is put after the builder runs, so it replaces any variation the builder may have
     * set.
     */
    private void trackDialogPrimaryVariant(String action, String screen, String variation) {
        EventPropertyMap data = eventBuilder.buildDialogActionEvent(action, "primary", screen);
        data.put("variation", variation);
        analytics.trackEventWithProperties("dialog_action", data);
    }

    /**
     * Writes into eventProperty, which the caller must not reuse expecting its old contents. The
     * common properties are merged after screen_name, so a same-named key from
     * buildCommonScreenProperties replaces the value set here.
     */
    private void sendScreenViewed(String screen, EventPropertyMap eventProperty) {
        eventProperty.setProperty("screen_name", screen);
        eventProperty.putAll(eventBuilder.buildCommonScreenProperties());
        analytics.trackEventWithProperties("Screen Viewed", eventProperty);
    }

    private void trackDialogSecondary(String action, String screen) {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent(action, "secondary", screen));
    }

    private void sendScreenViewedVariant(String screen, String variant) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("variation", variant);
        eventProperties.setProperty("screen_name", screen);
        eventProperties.putAll(eventBuilder.buildCommonScreenProperties());
        analytics.trackEventWithProperties("Screen Viewed", eventProperties);
    }

    /**
     * As in trackDialogPrimaryVariant, the variation set here wins over the builder's.
     */
    private void trackDialogSecondaryVariant(String action, String screen, String variation) {
        EventPropertyMap eventData = eventBuilder.buildDialogActionEvent(action, "secondary", screen);
        eventData.put("variation", variation);
        analytics.trackEventWithProperties("dialog_action", eventData);
    }

    private void trackScanResponseEvent(EventPropertyMap eventProperties) {
        analytics.trackEventWithProperties("Scan Response", eventProperties);
    }

    /**
     * Debug-level only, so these messages follow the Logger's debug setting.
     */
    private void logInfo(String message) {
        Logger.debug(TAG, message);
    }

    private void trackDiaperScanned(String diaperType) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("productType", diaperType);
        analytics.trackEventWithProperties("Diaper Scanned", properties);
    }

    private void trackFirstDiaperScanned(String diaperType) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("productType", diaperType);
        analytics.trackEventWithProperties("First Diaper Scanned", properties);
    }

    /**
     * Sends nothing for a scan that is not the first.
     */
    private void trackFirstScanned(boolean isFirstScan) {
        if (isFirstScan) {
            analytics.trackEvent("First Scanned");
        }
    }

    private void trackThirdDiaperScanned(String diaperType) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("productType", diaperType);
        analytics.trackEventWithProperties("Third Diaper Scanned", properties);
    }

    /**
     * The event is sent only when the product is both recommended and taxable.
     */
    private void trackProductFirstScanned(ProductData product) {
        if (product.isRecommended() && product.isTaxable()) {
            analytics.trackEventWithProperties("Product First Scanned", eventBuilder.buildProductFirstScannedEvent(product));
        }
    }

    /**
     * Fixed order: "First Scanned", "Scan Response", "Product First Scanned", the AB scan event,
     * milestones, then the diaper events. The three diaper checks are independent, so one scan can
     * emit "First Diaper Scanned", "Diaper Scanned" and "Third Diaper Scanned" together when their
     * flags are all true.
     */
    private void trackScanResult(ProductData product, boolean first, boolean second, boolean third, boolean fourth,
                                 boolean fifth, ScanResultInfo scanInfo) {
        trackFirstScanned(product.isFirstScan());
        trackScanResponseEvent(eventBuilder.buildScanResponseEvent(product, first, second, third, fourth, fifth,
                scanInfo.getSource(), scanInfo.getCodeType(), scanInfo.getScanMethod(), scanInfo.getVariation()));
        trackProductFirstScanned(product);
        trackAbSuccessfullyScanned();
        trackMemberMilestones(product);
        if (product.isFirstDiaperScan()) {
            trackFirstDiaperScanned(product.getProductType());
        }
        if (product.isDiaperScan()) {
            trackDiaperScanned(product.getProductType());
        }
        if (product.isThirdDiaperScan()) {
            trackThirdDiaperScanned(product.getProductType());
        }
    }

    public void trackCashbackTransferred(String value) {
        analytics.trackEventWithProperties("Cashback Transferred", eventBuilder.buildCashbackTransferredEvent(value));
    }

    public void trackCtaDetails(String first, String second, String third, String fourth, String fifth, String sixth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaDetailsEvent(first, second, third, fourth, fifth, sixth));
    }

    public void trackDonationsLearnMoreMenu() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent("donations_learn_more", "button", "menu"));
    }

    public void trackSelectBabyForTShirt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("select_baby_for_t_shirt", "get_t_shirt_select_baby"));
    }

    public void trackReceiptGalleryPermissionPopup() {
        trackScreenViewedByName("receipt_scanning_gallery_permission_popup");
    }

    public void trackTieringDowngradeSilver() {
        trackScreenViewedByName("tiering_level_downgrade_silver");
    }

    public void trackApplicationResumed() {
        // Sends an empty property map rather than calling trackEvent, so the event still goes
        // through the properties path.
        analytics.trackEventWithProperties("Application Resumed", new EventPropertyMap());
    }

    /**
     * The variant is added only when isVariant is exactly Boolean.TRUE, so null counts as false. A
     * null uniqueAppId falls back to the stored userId, and unlike setUserAttributesForKey this
     * does not change the stored id.
     */
    public void setPdpAbTest(String abTest, Boolean isVariant, String variant, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("pdp_screen_ab_test", abTest);
        if (Boolean.TRUE.equals(isVariant)) {
            properties.setProperty("pdp_variant", variant);
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackNewEmailCta(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("2fa_have_new_email", screen));
    }

    public void trackCtaWithOptions(String first, String second, String third, String fourth, String fifth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithOptionsEvent(first, second, third, fourth, fifth));
    }

    public void trackCashbackLinkItNow(String screen) {
        // The CTA value contains a typographic apostrophe (U+2019), not an ASCII one. It must stay
        // byte-for-byte the same for reports to match earlier events.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("cashback_let\u2019s_link_it_now", screen));
    }

    /**
     * Fills the placeholder with the lower-cased type. For example, "Damaged" gives
     * "scan_error_feedback_damaged", and an empty type gives "scan_error_feedback_". A null type
     * throws NullPointerException.
     */
    String scanErrorFeedbackKey(String type) {
        // Locale.US keeps lower-casing independent of the device locale. Under a Turkish locale,
        // for example, "I" would otherwise become a dotless ı and produce a different key.
        return "scan_error_feedback_[FLAW]".replace("[FLAW]", type.toLowerCase(Locale.US));
    }

    public void trackDonationProgramImpression() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildDonationProgramEvent());
    }

    public void trackTransferToPaypal(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTransferCtaEvent("transfer_to_paypal", cta, screen));
    }

    /**
     * Passes null as the button role instead of "primary" or "secondary". The role is carried only
     * by the action string.
     */
    public void trackReceiptGalleryPermissionSecondary() {
        analytics.trackEventWithProperties("dialog_action",
                eventBuilder.buildDialogActionEvent("receipt_scanning_gallery_permission_popup_secondary_button", null,
                "receipt_scanning_gallery_permission_popup"));
    }

    public void trackTieringDowngradeZero() {
        trackScreenViewedByName("tiering_level_downgrade_zero");
    }

    public void trackCodeInputAttempt(String opcoId, String codeStatus) {
        EventPropertyMap eventProperties = eventBuilder.buildAlwaysOnScanEvent(opcoId, codeStatus);
        analytics.trackEventWithProperties("Code Input Attempt", eventProperties);
    }

    public void trackCtaClickedWithCta(String cta) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaClickEvent(cta));
    }

    public void trackNewDeviceNoCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_no_code", "2fa_new_device_safety_code_input"));
    }

    public void trackScanningWeeklyLimitPopup() {
        trackScreenViewedByName("scanning_code_weekly_limit_error_popup");
    }

    public void trackCashbackImpression(String value) {
        analytics.trackEventWithProperties("Cashback Impression", eventBuilder.buildCashbackImpressionEvent(value, "cashback promotion", "home"));
    }

    public EventPropertyMap buildScanResponse(ScanningErrorMessage message) {
        return eventBuilder.buildScanResponseProperties(message);
    }

    public void trackCtaToggle(String cta, boolean enabled) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaToggleEvent(cta, enabled));
    }

    public void trackTakeMeToCustomerSupport(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("take_me_to_customer_support", cta, screen));
    }

    public void trackReceiptValidationUploadErrorPopupPrimary() {
        trackDialogPrimary(featureConfig.getUploadErrorPrimaryAction(), "receipt_validation_upload_error_popup");
    }

    public void trackTieringUpgradeBronze() {
        trackScreenViewedByName("tiering_level_upgrade_bronze");
    }

    public void trackBabyListDropdown(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("baby_list_dropdown", screen));
    }

    public void trackCtaWithSection(String cta, String screen, String section) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithSectionEvent(cta, screen, section));
    }

    public void trackNewDeviceSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_send_code_again", "2fa_new_device_verification_code_sent"));
    }

    public void trackWelcomeReceiptCameraAllowed() {
        EventPropertyMap eventProperty = new EventPropertyMap();
        eventProperty.put("screen_name", "welcome_receipt_camera");
        analytics.trackEventWithProperties("Camera Access Allowed", eventProperty);
    }

    public void trackCashbackOfferDetails(CashBackOffer offer) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackOfferDetailsEvent(offer));
    }

    public String getUserId() {
        return userId;
    }

    public void trackCloseScreen(String screen) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", screen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSeeUnlockedGifts() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("see_unlocked_gifts", "unlocked_gifts_success_screen");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackUploadErrorDialogSecondary() {
        trackDialogSecondary(featureConfig.getUploadErrorSecondaryAction(), "receipt_validation_upload_error_popup");
    }

    public void trackTieringUpgradeGold() {
        trackScreenViewedByName("tiering_level_upgrade_gold");
    }

    /**
     * The builder takes the arguments in the order second, fourth, first, third. Keep that mapping
     * if either signature changes.
     */
    public void trackCtaWithWidget(String first, String second, String third, String fourth) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaWithWidgetEvent(second, fourth, first, third);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCtaWithLabel(String cta, String label) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithLabelEvent(cta, label));
    }

    public void trackSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_send_new_code", "2fa_new_device_safety_code_error"));
    }

    public void trackWelcomeReceiptScanned() {
        analytics.trackEventWithProperties("Welcome Receipt Scanned", new EventPropertyMap());
    }

    public void trackCashbackOfferCta(CashBackOffer offer) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackOfferCtaEvent(offer));
    }

    public void trackGoogleLoginReturn() {
        trackScreenViewedByName("Google login return, complete");
    }

    public void trackCloseScreenVariation(String screen, String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", screen);
        eventProperties.setProperty("variation", variation);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCloseUnlockedGifts() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", "unlocked_gifts_success_screen");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptQuitPrimary() {
        // The button role is null here, as in the gallery permission popup events.
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent("receipt_scanning_quit_popup_primary_button", null, "receipt_scanning_quit_popup"));
    }

    public void trackTieringUpgradeSilver() {
        trackScreenViewedByName("tiering_level_upgrade_silver");
    }

    /**
     * The same map is used for the screen view and then for the CTA. trackScreenViewedWithProps
     * adds screen_name "scan_code" and the common screen properties to it first, so when opened is
     * true the "CTA Clicked" event carries those keys as well. Swapping the two calls would drop
     * them from the CTA.
     */
    public void trackScanCode(boolean opened) {
        EventPropertyMap data = eventBuilder.buildCameraEvent(opened);
        trackScreenViewedWithProps("scan_code", data);
        if (opened) {
            analytics.trackEventWithProperties("CTA Clicked", data);
        }
    }

    public void trackCtaWithValue(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithValueEvent(value));
    }

    public void trackTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_type_code_again", "2fa_new_device_safety_code_error"));
    }

    public void trackScanningYearlyLimitPopup() {
        trackScreenViewedByName("scanning_code_yearly_limit_error_popup");
    }

    public void trackScanSuccessCashbackClose(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanSuccessCtaEvent("scan_success_cb_close", screen));
    }

    public void trackReceiptValidationInAppPopupPrimary() {
        trackDialogPrimary(featureConfig.getInAppPopupPrimaryAction(), "receipt_validation_in_app_popup");
    }

    public void trackFoundTheCode() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("found_the_code", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScreenDetails(String screenName, String first, String second, Boolean firstFlag, String third,
                                   Boolean secondFlag, String fourth) {
        trackScreenViewedChecked(screenName, eventBuilder.buildScreenDetailsEvent(first, second, firstFlag, third, secondFlag, fourth));
    }

    public void trackReceiptQuitPopup() {
        trackScreenViewedByName("receipt_scanning_quit_popup");
    }

    public void trackExistingSafetyCodeError() {
        trackScreenViewedByName("2fa_existing_user_safety_code_error");
    }

    /**
     * Sent through setUserTraits, which passes no user id from this class.
     */
    public void setAllowBiometricsRequest(boolean allow) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("allow_biometrics_request", allow);
        analytics.setUserTraits(properties);
    }

    /**
     * eventName is chosen by the caller. If it is "Screen Viewed", the common screen properties
     * are added to the switch map.
     */
    public void trackSwitchEvent(String eventName, String name, boolean enabled) {
        trackWithScreenViewedCheck(eventName, eventBuilder.buildSwitchEvent(name, enabled));
    }

    public void trackUpdatePhoneNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_update_phone_number", "2fa_new_device_verification_code_sent"));
    }

    public void trackConnectPaypalAccount(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanSuccessCtaEvent("connect_paypal_account", screen));
    }

    public void trackReceiptValidationInAppPopupSecondary() {
        trackDialogSecondary(featureConfig.getInAppPopupSecondaryAction(), "receipt_validation_in_app_popup");
    }

    public void trackCodeStillNotFound() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("code_still_not_found", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScreenWithTwoProps(String screenName, String propOne, String propTwo) {
        trackScreenViewedChecked(screenName, eventBuilder.buildScreenWithTwoPropsEvent(propOne, propTwo));
    }

    public void trackReceiptQuitSecondary() {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent("receipt_scanning_quit_popup_secondary_button", null, "receipt_scanning_quit_popup"));
    }

    public void trackNewDeviceSafetyCodeError() {
        trackScreenViewedByName("2fa_new_device_safety_code_error");
    }

    public void trackCtaClickedSimple(String cta) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildSimpleCtaEvent(cta));
    }

    public void trackPushOptInViewed() {
        // The event name is not "Screen Viewed", so no common properties are added to this empty
        // map.
        trackWithScreenViewedCheck("Push Opt In Pop Up Viewed", new EventPropertyMap());
    }

    public void trackLetsDoThis() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_lets_do_this", "2fa_new_reg_after_scan_user_intro"));
    }

    public void trackCashbackSeeMore(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("cashback_see_more", cta, screen));
    }

    public void trackCtaPosition(int position) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaPositionEvent(position));
    }

    public void trackCodePlacementBack() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("back_screen", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCtaWithContext(String cta, String context) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithContextEvent(cta, context));
    }

    /**
     * Only null selects the plain dialog event. An empty string still adds a "variation" key with
     * an empty value.
     */
    public void trackScanFailedPopup(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogPrimaryVariant(featureConfig.getScanFailedPrimaryAction(), "receipt_validation_in_app_popup_scan_failed", abtestingProperty);
        } else {
            trackDialogPrimary(featureConfig.getScanFailedPrimaryAction(), "receipt_validation_in_app_popup_scan_failed");
        }
    }

    public void trackNewRegSafetyCodeError() {
        trackScreenViewedByName("2fa_new_reg_safety_code_error");
    }

    /**
     * Visibility users get both a screen call and a "Screen Viewed" event, each carrying the
     * variation. Everyone else goes through trackScreenViewedByName, which also drops a null or
     * empty screen.
     */
    public void trackProductVisibilityScreen(String screen, boolean isProductVisibilityUser) {
        if (isProductVisibilityUser) {
            EventPropertyMap properties = new EventPropertyMap();
            properties.setProperty("variation", "pampers_product_visibility");
            analytics.trackScreenWithProperties(screen, properties);
            sendScreenViewedVariant(screen, "pampers_product_visibility");
        } else {
            trackScreenViewedByName(screen);
        }
    }

    public void trackResetPasswordEmailError(String errorDetail) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", "profile");
        properties.setProperty("error_message", "ResetPasswordEmailError");
        properties.setProperty("error_message_detail", errorDetail);
        analytics.trackEventWithProperties("Error Dialog Viewed", properties);
    }

    public void trackLetsDoThisRegistration() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_lets_do_this", "2fa_new_reg_user_intro"));
    }

    public void trackChange2faPhone(String abValue) {
        EventPropertyMap abTestEventProperty = new EventPropertyMap();
        abTestEventProperty.setProperty("variation", abValue);
        analytics.trackScreenWithProperties("change_2fa_phone_number", abTestEventProperty);
        sendScreenViewedVariant("change_2fa_phone_number", abValue);
    }

    public void trackHomefeedCardsHidden(String card, int count) {
        analytics.trackEventWithProperties("Homefeed Cards Hidden", eventBuilder.buildHomefeedCardsHiddenEvent(card, count));
    }

    public void trackCodePlacementClose() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackProductVisibilityExperimentEntered(String value) {
        analytics.trackEventWithProperties("Pampers Product Visibility Experiment Entered", eventBuilder.buildProductVisibilityEvent(value));
    }

    /**
     * Only null skips the variation. An empty string is still sent as the variation.
     */
    public void trackScanFailedPopupSecondary(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogSecondaryVariant(featureConfig.getScanFailedSecondaryAction(), "receipt_validation_in_app_popup_scan_failed", abtestingProperty);
        } else {
            trackDialogSecondary(featureConfig.getScanFailedSecondaryAction(), "receipt_validation_in_app_popup_scan_failed");
        }
    }

    public void trackNewRegAfterScanSafetyCodeError() {
        trackScreenViewedByName("2fa_new_reg_after_scan_safety_code_error");
    }

    public void trackSuccessScreenName(String screenName) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("success_screen_name", screenName);
        analytics.trackEventWithProperties("Success Screen", properties);
    }

    public void trackResetPasswordEmailSent() {
        EventPropertyMap properties = new EventPropertyMap();
        // Uses the camel-case key "screenName" and the value "ChangePasswordPopUp", unlike the
        // "screen_name" key used elsewhere.
        properties.setProperty("screenName", "ChangePasswordPopUp");
        analytics.trackEventWithProperties("Reset Password Email Sent", properties);
    }

    public void trackNoCodeAfterScan() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_no_code", "2fa_new_reg_after_scan_safety_code_input"));
    }

    public void trackCashbackCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackCtaEvent());
    }

    public void trackHomeHeroAction() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("home_layout_feed_hero_existing_user_action_button", "home"));
    }

    public void trackCouponProgressCompletion(String couponSmartIdCode, String couponSmartIdSlug) {
        analytics.trackEventWithProperties("Coupon Progress Completion", eventBuilder.buildCouponProgressEvent(couponSmartIdCode, couponSmartIdSlug));
    }

    public void trackParentingContentViewed(ParentingContentView content) {
        analytics.trackEventWithProperties("Parenting Content Viewed", eventBuilder.buildParentingContentEvent(content));
    }

    /**
     * Only null skips the variation. An empty string is still sent as the variation.
     */
    public void trackScanSuccessPopup(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogPrimaryVariant(featureConfig.getScanSuccessPrimaryAction(), "receipt_validation_in_app_popup_scan_success", abtestingProperty);
        } else {
            trackDialogPrimary(featureConfig.getScanSuccessPrimaryAction(), "receipt_validation_in_app_popup_scan_success");
        }
    }

    public void trackRedeemedRewardCodeError() {
        trackScreenViewedByName("2fa_redeemed_reward_verification_code_error");
    }

    /**
     * pointsValue goes to the builder's second slot and userCurrencyValue to its third.
     * new_scanner and prize_url are added after the build, so they replace any same-named keys
     * from the builder.
     */
    public void trackSuccessScreenWithScanner(String screenName, int pointsValue, int userCurrencyValue, String screenEntryPoint, Boolean newScanner, String trackingPixelResponseURL) {
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent(screenName, pointsValue, userCurrencyValue, screenEntryPoint);
        eventProperties.setProperty("new_scanner", newScanner);
        eventProperties.setProperty("prize_url", trackingPixelResponseURL);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackResetPassword(String screenName) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", screenName);
        analytics.trackEventWithProperties("Reset password", properties);
    }

    public void trackHaveNewPhone() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("have_new_phone_number", "2fa_new_device_safety_code_input"));
    }

    public void trackCodeInputException(String opcoId, String error, String countryCode, boolean manualCodeEntered) {
        analytics.trackEventWithProperties("codeInputException", eventBuilder.buildCodeInputExceptionEvent(opcoId, error, countryCode, manualCodeEntered));
    }

    public void trackDiscoverParenting() {
        trackScreenCta("discover_parenting", "home");
    }

    public void trackLooksGood() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("looks_good", "get_t_shirt_preview"));
    }

    public void trackParentingCta(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingCtaEvent(first, second, third));
    }

    /**
     * Only null skips the variation. An empty string is still sent as the variation.
     */
    public void trackScanSuccessPopupSecondary(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogSecondaryVariant(featureConfig.getScanSuccessSecondaryAction(), "receipt_validation_in_app_popup_scan_success", abtestingProperty);
        } else {
            trackDialogSecondary(featureConfig.getScanSuccessSecondaryAction(), "receipt_validation_in_app_popup_scan_success");
        }
    }

    public void trackRedeemedRewardCodeSent() {
        trackScreenViewedByName("2fa_redeemed_reward_verification_code_sent");
    }

    /**
     * The builder receives all five values, and the map is sent as built.
     */
    public void trackSuccessScreenPoints(String screenName, int userCurrencyValue, String screenEntryPoint, Boolean newScanner, String pointsFromCurrency) {
        EventPropertyMap eventProperties = eventBuilder.buildSuccessPointsEvent(screenName, userCurrencyValue, screenEntryPoint, newScanner, pointsFromCurrency);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackRaspRooted() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("rasp_type", "rooted");
        analytics.trackEventWithProperties("RASP", properties);
    }

    public void trackSendCodeNewReg() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_code", "2fa_new_reg_phone_number_input"));
    }

    public void trackConnectPaypalAccountCta(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("connect_paypal_account", screen));
    }

    public void trackParentingHomefeedCardClicked(String card, String value) {
        analytics.trackEventWithProperties("Parenting Homefeed Card Clicked", eventBuilder.buildParentingHomefeedCardEvent(card, value));
    }

    public void trackTypeCode() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("type_code", "camera_access_disabled");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackParentingLinkCta(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingLinkCtaEvent(first, second, third));
    }

    public void trackVerificationFinish() {
        analytics.trackEventWithProperties("receipt_scanning_verification_finish", eventBuilder.buildVerificationFinishEvent());
    }

    public void trackPhoneChangeSafetyError() {
        trackScreenViewedByName("2fa_phone_number_change_safety_code_error");
    }

    public void trackSuccessScreenTracker(String screenName, int currencyValue, int points, String screenEntryPoint, String pointsFromCurrency) {
        // tracker_total_points_earned is set after the build, so it replaces any value the builder
        // gave that key.
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent(screenName, currencyValue, points, screenEntryPoint);
        eventProperties.setProperty("tracker_total_points_earned", pointsFromCurrency);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackScreenWithErrorFeedback(String errorFeedbackType, String sdata0) {
        // The screen name comes from scanErrorFeedbackKey, so a null type throws before anything
        // is sent.
        trackScreenViewedChecked(scanErrorFeedbackKey(errorFeedbackType), eventBuilder.buildScanErrorFeedbackEvent(sdata0));
    }

    public void trackSendCodeAfterScan() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_code", "2fa_new_reg_after_scan_safety_code_input"));
    }

    public void trackCtaSocialSignUp(String loginType) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSocialSignUpEvent(loginType));
        logInfo("Tracking on Sign Up via social account event");
    }

    public void trackParentingHomefeedCardViewed(String card) {
        // Sends a null value so the viewed event shares the builder with the clicked event.
        analytics.trackEventWithProperties("Parenting Homefeed Card Viewed", eventBuilder.buildParentingHomefeedCardEvent(card, null));
    }

    public void trackDonationImpressionScanSuccess() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildDonationImpressionWithPropertyEvent("screen_name", "scan_success"));
    }

    public void trackRecommendationCta(ParentingRecommendation recommendation) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRecommendationCtaEvent(recommendation));
    }

    public void trackRecommendationCardCta(ParentingRecommendation recommendation) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRecommendationCardEvent(recommendation));
    }

    /**
     * Null properties fall back to the name-only path. Otherwise the screen call and the "Screen
     * Viewed" event are both sent, using separate maps.
     */
    public void trackScreenViewedChecked(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils2.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        if (eventProperties == null) {
            trackScreenViewedByName(screenName);
        } else {
            analytics.trackScreenWithProperties(screenName, eventProperties);
            // A copy is needed because sendScreenViewed writes screen_name and the common screen
            // properties into its argument. Without the copy, the caller's map and the map already
            // given to trackScreenWithProperties would gain those keys too.
            EventPropertyMap viewCopy = new EventPropertyMap();
            viewCopy.putAll(eventProperties);
            sendScreenViewed(screenName, viewCopy);
        }
    }

    public void trackCtaForScreen(String screen, String cta) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSuccessScreenScan(int userCurrencyValue, int pointsValue, String screenEntryPoint) {
        // userCurrencyValue goes in the second slot and pointsValue in the third.
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent("scan_success", userCurrencyValue, pointsValue, screenEntryPoint);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackSendNewCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_code_again", "2fa_new_reg_after_scan_safety_code_sent"));
    }

    public void trackCtaWithCode(String cta, String code, String screen, String appSection, String rewardOrderId) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("code", code);
        eventProperties.put("app_section", appSection);
        eventProperties.put("reward_order_id", rewardOrderId);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScreenWithFourProps(String screenName, String first, String second, String third, String fourth) {
        trackScreenViewedChecked(screenName, eventBuilder.buildScreenWithFourPropsEvent(first, second, third, fourth));
    }

    public void trackEnableCamera() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("enable_camera", "camera_access_disabled");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackParentingCardViewed(String first, String second, int position, String third) {
        analytics.trackEventWithProperties("Parenting Card Viewed", eventBuilder.buildParentingCardViewedEvent(first, second, position, third));
    }

    public void trackRecommendationCardViewed(ParentingRecommendation recommendation) {
        analytics.trackEventWithProperties("Recommendation Card Viewed", eventBuilder.buildRecommendationCardEvent(recommendation));
    }

    /**
     * Unlike trackScreenViewedChecked, a non-null map produces only the screen call, with no
     * "Screen Viewed" event. Callers that want the event must send it themselves, as
     * trackEnforcePopupScreen does.
     */
    public void trackScreenViewedOrFallback(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils2.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        if (eventProperties == null) {
            trackScreenViewedByName(screenName);
        } else {
            analytics.trackScreenWithProperties(screenName, eventProperties);
        }
    }

    /**
     * The key written here is "variant", not "variation" as in trackCtaVariation and the other
     * variation methods.
     */
    public void trackCtaVariant(String screen, String cta, String variant) {
        EventPropertyMap ctaEvent = eventBuilder.buildCtaEventSimple(cta, screen);
        ctaEvent.setProperty("variant", variant);
        analytics.trackEventWithProperties("CTA Clicked", ctaEvent);
    }

    public void trackSuccessScreenBonus(int userCurrencyValue, int pointsValue, String screenEntryPoint) {
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent("3_scan_bonus_next_scan", userCurrencyValue, pointsValue, screenEntryPoint);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackSendNewCodeAfterScan() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_new_code", "2fa_new_reg_after_scan_safety_code_error"));
    }

    /**
     * A blank suffix (only whitespace) returns base unchanged, with no underscore. Otherwise the
     * suffix is lower-cased, trimmed, and each single space becomes "_". For example, base "home"
     * with suffix " New User " gives "home_new_user". Two inner spaces give two underscores, and
     * tabs inside the suffix are kept. A null suffix throws NullPointerException.
     */
    public String appendScreenSuffix(String base, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(base);
        if (!suffix.trim().equals("")) {
            builder.append("_");
            builder.append(suffix.toLowerCase(Locale.US).trim().replace(" ", "_"));
        }
        return builder.toString();
    }

    public void trackHomeFeedBannerViewed(String banner) {
        // An empty banner sends the event with no properties, while a null banner throws
        // NullPointerException.
        if (banner.isEmpty()) {
            analytics.trackEvent("Home Feed Banner Viewed");
        } else {
            analytics.trackEventWithProperties("Home Feed Banner Viewed", eventBuilder.buildHomeFeedBannerEvent(banner));
        }
    }

    public void trackTShirtLetsScan(String screenName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("t_shirt_lets_scan", screenName));
    }

    public void trackAttributionCardViewed(AttributionInfo attribution) {
        analytics.trackEventWithProperties("Parenting Card Viewed", eventBuilder.buildAttributionCardEvent(attribution));
    }

    public void trackRafWelcomeGotIt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_welcome_got_it", "referral_welcome"));
    }

    /**
     * A null or empty name is logged and nothing is sent. Otherwise both the screen call and a
     * "Screen Viewed" event with only screen_name and the common properties are sent.
     */
    public void trackScreenViewedByName(String screenName) {
        if (StringUtils2.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        analytics.trackScreen(screenName);
        sendScreenViewed(screenName, new EventPropertyMap());
        Logger.debug(TAG, "ScreenViewed:", screenName);
    }

    public void trackCtaVariation(String screen, String cta, String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.setProperty("variation", variation);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSuccessScreenByName(String screenName) {
        EventPropertyMap eventProperties = eventBuilder.buildSuccessScreenNameEvent(screenName);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackSendNewCodeReg() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_new_code", "2fa_new_reg_safety_code_error"));
    }

    public void trackCtaWithProps(String label, EventPropertyMap extraProps) {
        // The builder's extra properties are merged last, so they replace caller keys with the
        // same name. extraProps is changed in place and must not be null.
        extraProps.putAll(eventBuilder.buildCtaExtraProps(label));
        analytics.trackEventWithProperties("CTA Clicked", extraProps);
    }

    /**
     * Passes the stored userId back in, so the stored id does not change.
     */
    public void setOneTrustOptOut(boolean optedOut) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("opted_out_for_firebase_one_trust_sdk", optedOut);
        setUserAttributesForKey(userId, properties);
    }

    public void trackGetMyPrize(String screen) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildCtaEventSimple("get_my_prize", screen);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    /**
     * position moves to the builder's second slot, ahead of second, third and fourth.
     */
    public void trackParentingArticleCta(String first, String second, String third, int position, String fourth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingArticleCtaEvent(first, position, second, third, fourth));
    }

    public void trackRecommendationPositionCta(String name, int position) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRecommendationPositionCtaEvent(name, position));
    }

    /**
     * Null properties take the name-only path. A non-null map is changed in place by
     * trackScreenWithProps.
     */
    public void trackScreenViewedWithProps(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils2.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        if (eventProperties == null) {
            trackScreenViewedByName(screenName);
        } else {
            trackScreenWithProps(screenName, eventProperties);
        }
    }

    public void trackCtaWithRewardOrder(String screen, String cta, String appSection, String rewardOrderId) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("app_section", appSection);
        eventProperties.put("reward_order_id", rewardOrderId);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSuccessScreenCounts(String screenName, int productReward, int optionReward, String commonReward) {
        EventPropertyMap eventProperties = eventBuilder.buildSuccessScreenCountsEvent(screenName, productReward, optionReward, commonReward);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackSkip2fa() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_skip_2fa", "2fa_new_reg_user_intro"));
    }

    public void trackScreenCta(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScreenCtaEvent(cta, screen));
    }

    /**
     * Uses the stored userId, so the stored id does not change.
     */
    public void setRetailer(String retailerChoice, String retailerState) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("retailer_choice", retailerChoice);
        properties.setProperty("retailer_state", retailerState);
        setUserAttributesForKey(userId, properties);
    }

    public void trackTShirtGetIt(String screenName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("get_t_shirt", screenName));
    }

    public void trackVideoCta(VideoPlayerEvents video, int position, String name) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingVideoEvent(video, position, name, true));
    }

    public void trackRejectedManualWipesScan() {
        trackScreenViewedByName("rejected_manual_code_repeated_wipes_scan");
    }

    /**
     * The screen call carries only donation_program, while the "Screen Viewed" event uses the
     * builder's map. A null or empty name sends nothing.
     */
    public void trackDonationScreenViewed(String screenName, boolean enabled) {
        if (StringUtils2.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        EventPropertyMap abTestEventProperty = new EventPropertyMap();
        abTestEventProperty.put("donation_program", enabled);
        analytics.trackScreenWithProperties(screenName, abTestEventProperty);
        sendScreenViewed(screenName, eventBuilder.buildDonationScreenEvent(screenName, enabled));
        Logger.debug(TAG, "ScreenViewed:", screenName);
    }

    public void trackCtaVariationValue(String screen, String cta, String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("variation", variation);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSuccessScreenStamp(String screenName, String successRewardStamp) {
        EventPropertyMap eventProperties = eventBuilder.buildSuccessScreenStampEvent(screenName, successRewardStamp);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackTypeCodeAgainReg() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_type_code_again", "2fa_new_reg_safety_code_error"));
    }

    public void trackScreenCtaWithTarget(String cta, String screen, String screenToOpen) {
        EventPropertyMap eventProperties = eventBuilder.buildScreenCtaEvent(cta, screen);
        eventProperties.put("screen_to_open", screenToOpen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Also makes uniqueAppId the stored userId for later trait calls.
     */
    public void setProductName(String uniqueAppId, String trackerProductName) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("tracker_product_name", trackerProductName);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackGetTShirtVariant(String screen, String variant) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEvent("get_t_shirt", screen);
        eventProperties.put("variation", variant);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackVideoSectionReached(VideoPlayerEvents video, int position, String name) {
        analytics.trackEventWithProperties("Video Section Reached", eventBuilder.buildParentingVideoEvent(video, position, name, false));
    }

    public void trackRejectedCodeRepeatedScan() {
        trackScreenViewedByName("rejected_code_repeated_scan");
    }

    /**
     * Sends the same variation both on the screen call and on the "Screen Viewed" event.
     */
    public void trackProductVisibilityPopupSuccess() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("variation", "pampers_product_visibility");
        analytics.trackScreenWithProperties("receipt_validation_in_app_popup_scan_success", properties);
        sendScreenViewedVariant("receipt_validation_in_app_popup_scan_success", "pampers_product_visibility");
    }

    public void trackCtaWithCategory(String cta, String category) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithCategoryEvent(cta, category));
    }

    /**
     * Same reordering as trackCtaWithWidget: second, fourth, first, third.
     */
    public void trackCtaWithWidgetName(String first, String second, String third, String fourth) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaWithWidgetNameEvent(second, fourth, first, third);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTypeCodeAfterScan() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_type_code_again", "2fa_new_reg_after_scan_safety_code_error"));
    }

    public void trackCtaText(String first, String second, String third) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaTextEvent(first, second, third));
    }

    /**
     * Identifies with the stored userId, so attributes follow whichever id was set last by
     * identifyUser or setUserAttributesForKey.
     */
    public void setUserAttributes(AnalyticsPropertyMap properties) {
        analytics.identifyUserWithTraits(userId, properties);
    }

    public void trackEnterToWin() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("new_home_enter_to_win", "home"));
    }

    public void trackParentingSectionVisited(ParentingSection section) {
        analytics.trackEventWithProperties("Visited Parenting Section", eventBuilder.buildParentingSectionEvent(section));
    }

    public void flushAnalytics() {
        analytics.reset2();
    }

    /**
     * No copy is made here, unlike trackScreenViewedChecked. The map handed to
     * trackScreenWithProperties is the same object that sendScreenViewed then extends with
     * screen_name and the common properties.
     */
    public void trackScreenVariant(String screen, String variant) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("variation", variant);
        analytics.trackScreenWithProperties(screen, properties);
        sendScreenViewed(screen, properties);
    }

    public void trackCtaWithIndex(String cta, String category, int index) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaWithIndexEvent(cta, category, index);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCtaValue(String cta, String value) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaValueEvent(cta, value));
    }

    public void trackWrongNumberAfterScan() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_wrong_number", "2fa_new_reg_after_scan_safety_code_sent"));
    }

    public void trackScreenCtaWithoutType(String cta, String screen) {
        EventPropertyMap eventProperties = eventBuilder.buildScreenCtaEvent(cta, screen);
        // Removes any "type" entry the builder put in, so this CTA is sent without a type.
        eventProperties.removeProperty("type");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * A null or empty id is logged and ignored, and the previously stored userId stays. The field
     * is updated only after identifyUserId returns, so if that call throws, the old id is kept.
     */
    public void identifyUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            logInfo("identify user failure");
            return;
        }
        analytics.identifyUserId(userId);
        logInfo("identify user success: " + userId);
        this.userId = userId;
    }

    public void trackSeeMoreRewards() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("new_home_see_more_rewards", "home"));
    }

    public void trackParentingCategoryVisited(ParentingCategory category) {
        analytics.trackEventWithProperties("Visited Parenting Section", eventBuilder.buildParentingCategoryEvent(category));
    }

    public void trackCtaWithDiaperSize(String cta, String screen, String diaperSize, String couponSmartIdCode, String couponSmartIdSlug) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaFourStringsEvent(cta, screen, couponSmartIdCode, couponSmartIdSlug);
        eventProperties.setProperty("diaper_size", diaperSize);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Only the screen name is checked here. eventProperties must be non-null because
     * sendScreenViewed calls setProperty on it, and the caller's map is changed in place. The
     * screen call goes out without properties; only the "Screen Viewed" event carries them.
     */
    public void trackScreenWithProps(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils2.isNullOrEmpty(screenName)) {
            Logger.warn(TAG,
                    "ScreenViewed screenName was null or additional properties were null");
            return;
        }
        analytics.trackScreen(screenName);
        sendScreenViewed(screenName, eventProperties);
        Logger.debug(TAG, "ScreenViewed:", screenName);
    }

    public void trackPopUpScreen(String popUpName, int popUpVariation) {
        // popUpVariation is passed to the builder as an int.
        analytics.trackEventWithProperties("Pop Up Screen", eventBuilder.buildPopUpScreenEvent(popUpName, popUpVariation));
    }

    public void trackScreenViewedEvent(String screenName, String value) {
        // Sends "Screen Viewed" directly, without a screen call and without the common screen
        // properties that sendScreenViewed adds.
        analytics.trackEventWithProperties("Screen Viewed", eventBuilder.buildScreenViewedEvent(screenName, value));
    }

    public void trackOkayGotIt(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("okay_got_it", screen));
    }

    public void trackScanningDailyLimit() {
        trackScreenViewedByName("scanning_code_daily_limit_error_popup");
    }

    public void setBadgeUser(boolean isBadgeUser) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("badge_users", isBadgeUser);
        setUserAttributes(properties);
    }

    public void trackDonationsLearnMoreScanSuccess() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent("donations_learn_more", "button", "scan_success"));
    }

    public void trackParentingTopicCta(String topic) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingTopicCtaEvent(topic));
    }

    public void trackCtaWithScreenToOpen(String label, String screen, String screenToOpen, String couponSmartIdCode, String couponSmartIdSlug) {
        EventPropertyMap eventProperty = eventBuilder.buildCtaFourStringsEvent(label, screen, couponSmartIdCode, couponSmartIdSlug);
        // screen_to_open is added only when it is non-null, unlike
        // trackCtaWithScreenToOpenAndSection, which always puts it.
        if (screenToOpen != null) {
            eventProperty.setProperty("screen_to_open", screenToOpen);
        }
        analytics.trackEventWithProperties("CTA Clicked", eventProperty);
    }

    public void trackDefaultCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildDefaultCtaEvent());
    }

    public void trackOcrDetectedCode(String code) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("code", code);
        analytics.trackEventWithProperties("OCR Detected Code", properties);
    }

    public void trackSwitchBaby(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("switch_baby", screen));
    }

    public void trackRedeemSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_send_code_again", "2fa_redeemed_reward_verification_code_sent"));
    }

    /**
     * Also makes uniqueAppId the stored userId.
     */
    public void setProductVisibilityExperiment(String uniqueAppId, String experiment) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("pampers_product_visibility_experiment", experiment);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackConnectPaypalAccountWithDetails(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTransferCtaWithDetailsEvent("connect_paypal_account", first, second, third));
    }

    public void trackParentingLink(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingLinkEvent(first, second, third));
    }

    public void trackRewardCatalogViewed(RewardsContentfulItem reward) {
        analytics.trackEventWithProperties("Viewed Screen Reward Catalog", eventBuilder.buildRewardCatalogEvent(reward));
    }

    /**
     * A failed transfer always reports the fixed confirmation screen and ignores the screen
     * argument.
     */
    public void trackTransferToPaypalCta(boolean isFailedTransfer, String screen) {
        String screenName = isFailedTransfer ? "cb_wallet_failed_transfer_confirmation" : screen;
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("transfer_to_paypal", screenName));
    }

    /**
     * A null params map is treated as empty. Entries are copied into a new map, so the caller's
     * map is never changed even when name is "Screen Viewed".
     */
    public void trackCustomMap(String name, Map params) {
        EventPropertyMap properties = new EventPropertyMap();
        if (params != null) {
            properties.putAll(params);
        }
        trackWithScreenViewedCheck(name, properties);
    }

    public void trackRaspSystemVpn() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "system_vpn");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackRedeemPhoneNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_send_code", "2fa_redeemed_reward_phone_number_input"));
    }

    /**
     * Uses the same trait key as setProductVisibilityExperiment, but here it always writes
     * Boolean.TRUE rather than a string. It also replaces the stored userId with uniqueAppId.
     */
    public void setProductVisibilityCashback(String uniqueAppId, boolean cashBase, boolean fixedPercentage) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("pampers_product_visibility_experiment", Boolean.TRUE);
        properties.setProperty("us_pampers_cash_base", cashBase);
        properties.setProperty("us_pampers_cash_fixed_percentage", fixedPercentage);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackTypedCodeEntered() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("typed_code_entered", "scan_code_typed");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackParentsTips() {
        trackScreenViewedByName("parents_tips");
    }

    public void trackCtaFourStrings(String cta, String screen, String couponSmartIdCode, String couponSmartIdSlug) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaFourStringsEvent(cta, screen, couponSmartIdCode, couponSmartIdSlug));
    }

    /**
     * Only the exact, case-sensitive name "Screen Viewed" gets the common screen properties. Every
     * other name is passed through as is. The caller's map is changed in that case, and a null
     * eventName throws.
     */
    public void trackWithScreenViewedCheck(String eventName, EventPropertyMap eventProperties) {
        if (eventName.equals("Screen Viewed")) {
            eventProperties.putAll(eventBuilder.buildCommonScreenProperties());
        }
        analytics.trackEventWithProperties(eventName, eventProperties);
    }

    public void trackRaspTampering() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "tampering_detection");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackRedeemNewCodeError() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_send_new_code", "2fa_redeemed_reward_verification_code_error"));
    }

    /**
     * Also makes uniqueAppId the stored userId for later trait calls.
     */
    public void setAddress(String uniqueAppId, String zipcode, String prefecture, String city) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("address_zipcode", zipcode);
        properties.setProperty("address_prefecture", prefecture);
        properties.setProperty("address_city", city);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackWheresTheCode() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("wheres_the_code", "scanning_qr_manual");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackPasswordResetPopup() {
        trackScreenViewedByName("pw_reset_popup");
        logInfo("password reset popup view event");
    }

    public void trackCtaFiveStrings(String first, String second, String third, String fourth, String fifth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaFiveStringsEvent(first, second, third, fourth, fifth));
    }

    /**
     * Updates only the last open time. setFirstOpenTime sets both.
     */
    public void setLastOpenTime(long time) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("custom_last_open_time", time);
        analytics.setUserTraits(properties);
    }

    public void trackTermsAccepted(boolean isNewUser) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("new_user", isNewUser);
        analytics.trackEventWithProperties("Accepted Terms and Conditions", eventProperties);
    }

    public void trackRedeemTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_type_code_again", "2fa_redeemed_reward_verification_code_error"));
    }

    /**
     * Also replaces the stored userId with the id passed in, including null. Later calls that rely
     * on the field (setUserAttributes, setRetailer, setOneTrustOptOut, setSizeBonusAbTest, the A/B
     * setters' fallback) then use this id. setOneTrustOptOut and setRetailer pass the field
     * itself, so for them the stored id stays the same.
     */
    public void setUserAttributesForKey(String userId, AnalyticsPropertyMap userProperties) {
        analytics.identifyUserWithTraits(userId, userProperties);
        this.userId = userId;
    }

    public void trackOrderT_Shirt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("order_t_shirt", "get_t_shirt_delivery_details"));
    }

    public void trackPaypalLinked() {
        analytics.trackEvent("Paypal Account Linked");
    }

    public void trackScreenCtaVariation(String screen, String cta, String variation) {
        // Delegates with the same argument order, so the variation key is "variation".
        trackCtaVariationValue(screen, cta, variation);
    }

    public void trackAlertOffline() {
        trackScreenViewedByName("alert_app_start_offline");
    }

    /**
     * First and last open time are set to the same value, so a first open also counts as the
     * latest open until setLastOpenTime runs again.
     */
    public void setFirstOpenTime(long time) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("custom_first_open_time", time);
        properties.setProperty("custom_last_open_time", time);
        analytics.setUserTraits(properties);
    }

    public void trackTrackerImpression(String first, String second, String third, String fourth) {
        analytics.trackEventWithProperties("Tracker Impression", eventBuilder.buildTrackerImpressionEvent(first, second, third, fourth));
    }

    public void trackDidNotGetEmail(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("2fa_did_not_get_email", screen));
    }

    public void trackCtaNotifications(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent(cta, "button", "notifications"));
    }

    public void trackHomeBannerCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildHomeBannerCtaEvent());
    }

    public void trackPgTerms() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuLinkEvent("menu_pg_terms"));
    }

    public void trackPaypalUnlinked() {
        analytics.trackEvent("Paypal Account Unlinked");
    }

    public void trackCopyMyCoupon(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("copy_my_coupon", screen));
    }

    public void trackAlertCta(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAlertCtaEvent(cta));
    }

    public void trackRaspDebugger() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "debugger");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    /**
     * Raw lists are passed through unchecked to the builder.
     */
    public void trackTransactionPopup(double subTotal, Double total, List benefitsProducts, List surveyRewards, List transactionRewards) {
        EventPropertyMap eventProperties = eventBuilder.buildPointsSummaryEvent(subTotal, total, benefitsProducts, surveyRewards, transactionRewards);
        analytics.trackEventWithProperties("Transaction Popup Viewed", eventProperties);
    }

    public void trackPhoneChangeCancel() {
        EventPropertyMap eventProperties = eventBuilder.buildPhoneChangeCancelEvent("2fa_phone_number_change_cancel", "2fa_phone_number_change_phone_number_input");
        // category is set after the builder runs, so "Authentication" wins over any category the
        // builder gives.
        eventProperties.setProperty("category", "Authentication");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackLinkCtaFromValue(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaSingleEvent(value));
    }

    public void trackCtaHome(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent(cta, "button", "home"));
    }

    /**
     * The success line is logged only when initialize returns without throwing.
     */
    public void initializeSuccess(String deviceId, boolean loggingEnabled) {
        analytics.initialize(deviceId, loggingEnabled);
        logInfo("initialize success");
    }

    public void trackPampersTerms() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuLinkEvent("menu_pampers_terms"));
    }

    public void trackParentingHomeCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingHomeCtaEvent());
    }

    public void trackLetsGoToMyCoupon(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("lets_go_to_my_coupon", screen));
    }

    /**
     * Builds the "Screen Viewed" event inline instead of using sendScreenViewed, so screen_name,
     * variation and the common properties are written in this order. Any common key with the same
     * name wins.
     */
    public void trackAlertFirebaseFetchFailed(boolean shouldThrottle) {
        analytics.trackScreen("alert_firebase_fetch_failed");
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("screen_name", "alert_firebase_fetch_failed");
        eventProperties.setProperty("variation", shouldThrottle ? "THROTTLED" : "NON_THROTTLED");
        eventProperties.putAll(eventBuilder.buildCommonScreenProperties());
        analytics.trackEventWithProperties("Screen Viewed", eventProperties);
    }

    public void trackCtaSaveDelivery(String screen, EventPropertyMap eventProperties) {
        // Writes screen_name and CTA into the caller's map, replacing any values it already had.
        eventProperties.setProperty("screen_name", screen);
        eventProperties.setProperty("CTA", "save_delivery_details");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScanResponseScreen(boolean success, String first, String second, String third) {
        // If the builder returns null, this falls back to the name-only path. Otherwise the
        // builder's map gains screen_name and the common properties.
        trackScreenViewedWithProps("scan_response_screen", eventBuilder.buildScanResponseScreenEvent(success, first, second, third));
    }

    public void trackPhoneChangeCancelSafety() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_cancel", "2fa_phone_number_change_safety_code_input"));
    }

    public void trackCtaLink(String first, String second, String third, String fourth) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaLinkEvent(first, second, third, fourth);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackDonationProgramShown() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildDonationProgramShownEvent());
    }

    public void trackInvalidManualCode() {
        trackScreenViewedByName("invalid_manual_code");
    }

    public void trackCardCta(String first, String second, String third, String fourth, int position, String fifth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCardCtaEvent(first, second, third, fourth, position, fifth));
    }

    public void trackParentingSearchCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingSearchCtaEvent());
    }

    public void trackScanCodeFirstLoad() {
        trackScreenViewedByName("scan_code_first_load");
    }

    public void trackInAppPopup() {
        trackScreenViewedByName("receipt_validation_in_app_popup");
    }

    public void trackRaspDeviceBinding() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "device_binding_detection");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackRaspUnlockedDevice() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "on_unlocked_device_detected");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackCustomerSupportHelp(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEventSingle("2fa_customer_support_help", screen));
    }

    public void trackAddAnotherBabyListing(String widgetName, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAddBabyEvent("add_another_baby", screen, widgetName));
    }

    public void trackDonationHome() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildDonationHomeEvent());
    }

    public void trackJoinNow() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildJoinNowEvent());
        logInfo("Join Now Via Button");
    }

    public void trackCheckPaypalAccount(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("check_paypal_account", screen));
    }

    public void trackParentingTagCta(String tag) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingTagCtaEvent(tag));
    }

    /**
     * The flag is passed unchanged, and the event is sent whether it is true or false.
     */
    public void trackScanned(boolean scanned) {
        analytics.trackEventWithProperties("Scanned", eventBuilder.buildScannedEvent(scanned));
    }

    public void trackReceiptUploadErrorScreen() {
        trackScreenViewedByName("receipt_validation_upload_error_popup");
    }

    public void trackDeviceOrientation(String currentOrientation) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("DeviceOrientation", currentOrientation);
        // Reads the screen name from the wrapper at call time, so it reflects the last screen the
        // wrapper recorded.
        eventProperties.setProperty("ScreenName", analytics.getScreenName());
        analytics.trackEventWithProperties("Device Orientation Impression", eventProperties);
    }

    public void trackRaspUnofficialInstall() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "unofficial_install");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackHaveNewEmail(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEventSingle("2fa_have_new_email", screen));
    }

    public void trackAlertAccountSuspended() {
        trackScreenViewedByName("alert_account_suspended");
    }

    public void trackSurveyAnswered(String surveyQuestion, String surveyAnswer, String currentDependentId) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("survey_question", surveyQuestion);
        eventProperties.setProperty("survey_answer", surveyAnswer);
        eventProperties.setProperty("dependent_id", currentDependentId);
        analytics.trackEventWithProperties("Survey Question Answered", eventProperties);
    }

    public void trackSocialSignUpEvent(String loginType) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSocialRegisterEvent(loginType));
        logInfo("Tracking on sign up via social event");
    }

    public void trackDoNotSellMyInfo() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("menu_pampers_do_not_sell_my_personal_info", "profile"));
    }

    public void trackParentingMenuCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingMenuCtaEvent());
    }

    public void trackTryTransferAgain(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("try_transfer_again", screen));
    }

    public void trackCtaWithTarget(String first, String second, String third) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaWithTargetEvent(first, second, third));
    }

    public void trackOptionsViewed(String first, String second) {
        trackWithScreenViewedCheck("Options Viewed", eventBuilder.buildOptionsViewedEvent(first, second));
    }

    public void trackPhoneChangeNoCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_no_code", "2fa_phone_number_change_safety_code_input"));
    }

    public void trackAlertForceUpdate() {
        trackScreenViewedByName("alert_force_update");
    }

    public void trackCtaWithCounts(String first, String second, String third, int firstCount, int secondCount) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaWithCountsEvent(first, second, third, firstCount, secondCount);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackLifetimeLimitPopup() {
        trackScreenViewedByName("scanning_code_lifetime_limit_error_popup");
    }

    public void trackCameraScanCode() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("camera_scan_code", "scanning_qr_manual");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCtaSixStrings(String first, String second, String third, String fourth, String fifth, String sixth) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaSixStringsEvent(first, second, third, fourth, fifth, sixth);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScanError() {
        trackScreenViewedByName("scan_error");
    }

    public void trackSignInEvent() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSignInEvent());
        logInfo("Tracking on Sign in event");
    }

    public void trackAddDueDateListing(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("add_due_date_baby", screen));
    }

    public void setBiometricsEnabled(Boolean enabled) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("enabled_biometrics_id", enabled);
        setUserAttributes(properties);
    }

    public void trackPhoneChangeSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_send_code_again", "2fa_phone_number_change_safety_code_sent"));
    }

    public void trackAlertForceUpdateCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen(featureConfig.getForceUpdateCta(), "alert_force_update"));
    }

    public void trackErrorDialog(String screen, String errorMessage, String errorDetail, String first, String second, int code) {
        EventPropertyMap eventProperties = eventBuilder.buildErrorDialogEvent(screen, errorMessage, errorDetail);
        // Keys from the details map replace same-named keys from the error-dialog map.
        eventProperties.putAll(eventBuilder.buildErrorDetailsEvent(first, second, code));
        analytics.trackEventWithProperties("Error Dialog Viewed", eventProperties);
    }

    public void trackCloseScanScreen() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_scan_screen", "scanning_qr_manual");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackShortcutScreenViewed(String screenName, String first, String second, String third, String fourth) {
        // If the builder returns null, only the name-only path runs.
        trackScreenViewedChecked(screenName, eventBuilder.buildShortcutScreenEvent(first, second, third, fourth));
    }

    public void trackScanResponse(ScanningErrorMessage message) {
        analytics.trackEventWithProperties("Scan Response", buildScanResponse(message));
    }

    public void trackSignInFacebook(String loginType) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSocialLoginEvent(loginType));
        logInfo("Tracking on Sign in via fb event");
    }

    public void trackRaspEmulator() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "emulator");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void setUserTier(int trackerTierLevel) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("user_tier", trackerTierLevel);
        setUserAttributes(properties);
    }

    public void trackPhoneChangeSendCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_send_code", "2fa_phone_number_change_phone_number_input"));
    }

    public void trackAlertGeolocation() {
        trackScreenViewedByName("alert_geolocation");
    }

    /**
     * Later putAll calls win on shared keys. The error-dialog properties (with screen
     * "scan_response_screen") override the details, which in turn override the base scan-error
     * map.
     */
    public void trackScanErrorDialog(String errorMessage, String errorDetail, String first, String second, int code) {
        EventPropertyMap eventProperties = eventBuilder.buildScanErrorDialogEvent();
        eventProperties.putAll(eventBuilder.buildErrorDetailsEvent(first, second, code));
        eventProperties.putAll(eventBuilder.buildErrorDialogEvent("scan_response_screen", errorMessage, errorDetail));
        analytics.trackEventWithProperties("Error Dialog Viewed", eventProperties);
    }

    public void trackLoggedIn() {
        analytics.trackEvent("Logged In");
    }

    public void trackHowPointsCalculated(String screen) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("how_points_calculated", screen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackProductPointsCalculation(boolean isRecommended, String productName, String productId) {
        analytics.trackEventWithProperties("Product Points Calculation Viewed", eventBuilder.buildProductPointsCalculationEvent(isRecommended, productName, productId));
    }

    public void trackScanResponseWithCode(ScanningErrorMessage message, Map code) {
        EventPropertyMap eventPropertyMap = buildScanResponse(message);
        // Entries from code replace same-named scan response properties. A null map throws
        // NullPointerException.
        eventPropertyMap.putAll(code);
        analytics.trackEventWithProperties("Scan Response", eventPropertyMap);
    }

    public void trackSignUpLink() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSignUpLinkEvent());
        logInfo("Tracking on Sign in event");
    }

    public void trackFeedbackAnswered(String feedbackSdata0, String feedbackSdata1, String feedbackSdata2, String feedbackSdata3, String feedbackQuestionHeader, String feedbackQuestionText, String feedbackAnswerValue) {
        analytics.trackEventWithProperties("Feedback Answered", eventBuilder.buildFeedbackAnsweredEvent(feedbackSdata0, feedbackSdata1, feedbackSdata2, feedbackSdata3, feedbackQuestionHeader, feedbackQuestionText, feedbackAnswerValue));
    }

    public void trackTrackerViewed(String offerName) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("offer_name", offerName);
        analytics.trackEventWithProperties("Tracker Viewed", properties);
    }

    public void trackSendEmailAgain(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEventSingle("2fa_send_email_again", screen));
    }

    public void trackAlertServerDowntime() {
        trackScreenViewedByName("alert_server_downtime");
    }

    public void trackErrorDialogViewed(String screen, String errorMessage, String errorDetail) {
        EventPropertyMap eventProperties = eventBuilder.buildErrorDialogEvent(screen, errorMessage, errorDetail);
        analytics.trackEventWithProperties("Error Dialog Viewed", eventProperties);
    }

    public void trackForgotPassword() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("forgot_password", "login"));
    }

    public void trackPreselectorClose() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_pre_selector_screen", "scanning_preselector");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackContentCta(String screenName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildContentCtaEvent(screenName));
    }

    public void trackScanningManualCompleted() {
        trackScreenViewedByName("scanning_code_manual_completed");
    }

    public void trackSignInLink() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSignInLinkEvent());
    }

    public void trackFeedbackCta(String label, String screen, String category) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildFeedbackCtaEvent(label, screen, category));
    }

    public void trackCheckTransferFail() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("check_transfer_fail", "history"));
    }

    public void trackPhoneChangeSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_send_new_code", "2fa_phone_number_change_safety_code_error"));
    }

    public void trackAlertMaintenance() {
        trackScreenViewedByName("alert_server_maintenance");
    }

    public void trackCtaWithNumber(int number) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithNumberEvent(number));
    }

    public void trackRejectedManualRepeatedScan() {
        trackScreenViewedByName("rejected_manual_code_repeated_scan");
    }

    public void trackWheresTheCodePreselector() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("wheres_the_code", "scanning_preselector");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCtaWithPosition(int position, String name) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithPositionEvent(position, name));
    }

    public void trackScanSuccessCashbackLater(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanSuccessCtaEvent("scan_success_cb_do_it_later", screen));
    }

    /**
     * Any login type for which isGoogleLogin is false, not only the social one named in the screen
     * string, is reported under the "fb_login_fail" screen.
     */
    public void trackLoginFailure(String loginType) {
        if (featureConfig.isGoogleLogin(loginType)) {
            trackScreenViewedByName("google_login_fail");
            logInfo("Google Login failure screen view event");
        } else {
            trackScreenViewedByName("fb_login_fail");
            logInfo("FB Login failure screen view event");
        }
    }

    public void trackScrollDownToClose(String screenName, String type) {
        analytics.trackEventWithProperties("Scroll Down to Close", eventBuilder.buildScrollDownEvent(screenName, type));
    }

    public void trackTransferToPaypalSameScreen(String screen) {
        // The same screen value fills both the CTA context and the screen slot of the builder.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("transfer_to_paypal", screen, screen));
    }

    public void trackPhoneChangeWrongNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_wrong_number", "2fa_phone_number_change_safety_code_sent"));
    }

    public void trackAlertServerOverload() {
        trackScreenViewedByName("alert_server_overload");
    }

    public void trackCardViewed(String first, String second, int position, String third, boolean flag) {
        analytics.trackEventWithProperties("Card Viewed", eventBuilder.buildCardViewedEvent(first, second, position, third, flag));
    }

    public void trackCtaClick(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple(cta, screen));
    }

    public void trackPreviewTShirt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("preview_t_shirt", "get_t_shirt_details"));
    }

    public void trackCtaScreenItem(String screenName, String screenItem) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaScreenItemEvent(screenName, screenItem));
    }

    public void trackReceiptInAppPopUpViewed(String name) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("pop_up_name", name);
        analytics.trackEventWithProperties("In App Pop-Up Viewed", eventProperties);
    }

    /**
     * Every login type that is not recognised by isGoogleLogin is reported as "fb_login_finish".
     */
    public void trackLoginSuccess(String loginType) {
        if (featureConfig.isGoogleLogin(loginType)) {
            trackScreenViewedByName("google_login_finish");
            logInfo("Google Login success screen view event");
        } else {
            trackScreenViewedByName("fb_login_finish");
            logInfo("FB Login success screen view event");
        }
    }

    public void trackFeedbackViewed(String feedbackSdata0, String feedbackSdata1, String feedbackTotalQuestions, String feedbackTotalQuestionsAnswered) {
        analytics.trackEventWithProperties("Feedback Viewed", eventBuilder.buildFeedbackViewedEvent(feedbackSdata0, feedbackSdata1, feedbackTotalQuestions, feedbackTotalQuestionsAnswered));
    }

    public void trackPhoneChangeTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_type_code_again", "2fa_phone_number_change_safety_code_error"));
    }

    public void trackArticleImpression(ParentingArticle article) {
        analytics.trackEventWithProperties("Article Impression", eventBuilder.buildArticleImpressionEvent(article));
    }

    public void trackFacebookLoginReturn() {
        trackScreenViewedByName("Facebook login return, complete");
    }

    public void trackManualValidationError() {
        trackScreenViewedByName("manual_validation_error");
    }

    public void trackPrivacyChoice() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("privacy_choice", "profile"));
    }

    public void trackRewardCategoryCta(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardCategoryCtaEvent(value));
    }

    public void trackScanOptionCta(String first, String second) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanOptionCtaEvent(first, second));
    }

    /**
     * The preference is saved before the event is sent. Whether this fires only once depends on
     * hasTrackedAbScan reflecting that saved value, which this class does not check itself.
     */
    void trackAbSuccessfullyScanned() {
        if (!featureConfig.hasTrackedAbScan()) {
            preferences.saveAbSuccessfulScan(featureConfig.getAbScanValue());
            analytics.trackEvent("AB Successfully Scanned");
        }
    }

    public void trackRewardCta(String screen, String cta, String rewardId, String rewardOrderId, String rewardCategory) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("reward_id", rewardId);
        eventProperties.put("reward_order_id", rewardOrderId);
        eventProperties.put("reward_category", rewardCategory);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackProfilePhoneUpdate() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEventSingle("2fa_profile_update_phone_number", "profile_personal_details"));
    }

    public void trackArticleCardImpression(ParentingArticleCard article) {
        analytics.trackEventWithProperties("Article Impression", eventBuilder.buildArticleCardImpressionEvent(article));
    }

    public void trackFeaturedRewards() {
        trackScreenViewedByName("featured_rewards");
    }

    /**
     * Emits one "Member Milestone" event per item. It emits none when the product is inactive or
     * the list is empty.
     */
    void trackMemberMilestones(ProductData product) {
        if (product.isActive()) {
            // The raw list is cast without a check. Every element must be a PointsItem, or the
            // loop throws ClassCastException when it reaches a bad element, after the earlier
            // events have already been sent.
            for (PointsItem pointsItem : (List<PointsItem>) product.getItems()) {
                analytics.trackEventWithProperties("Member Milestone", eventBuilder.buildPromoProgressEvent(pointsItem));
            }
        }
    }

    public void trackPrivacyNotice() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuLinkEvent("menu_privacy_notice"));
    }

    public void trackRewardSortCta(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardSortCtaEvent(value));
    }

    public void trackHistoryApprovedEntry() {
        trackScreenViewedByName("history_enlarged_approved_entry");
    }

    public void trackSuggestUpdate() {
        trackScreenViewedByName("suggest_update");
    }

    public void trackFreeCouponImpression() {
        analytics.trackEventWithProperties("Free Coupon Impression", eventBuilder.buildScreenNameEvent("pampers_offers_bonus_coupons"));
    }

    public void trackPushAccepted(String clickDoneText) {
        analytics.trackEventWithProperties("Push Notifications Accepted", eventBuilder.buildPushAcceptedEvent(clickDoneText));
    }

    public void trackWrongNumberReg() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_wrong_number", "2fa_new_reg_safety_code_sent"));
    }

    public void trackArticleTeaserImpression(ParentingArticleTeaser article) {
        analytics.trackEventWithProperties("Article Impression", eventBuilder.buildArticleTeaserImpressionEvent(article));
    }

    public void trackNewHomeNewUser() {
        trackScreenViewedByName("new_home_new_user");
    }

    public void trackMonthlyLimitPopup() {
        trackScreenViewedByName("scanning_code_monthly_limit_error_popup");
    }

    public void trackHomeCta(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen(cta, "home"));
    }

    public void trackRewardDetailCta(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardDetailCtaEvent(value));
    }

    public void trackHistoryRejectedEntry() {
        trackScreenViewedByName("history_enlarged_rejected_entry");
    }

    public void trackCtaWithSource(String cta, String source) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithSourceEvent(cta, source));
    }

    public void trackRaspKeystore() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "hardware_backed_keystore_not_available_detected");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackRegistrationRasp(String rootJailbreak, String emulator) {
        EventPropertyMap eventProperties = eventBuilder.buildRegistrationRaspEvent(rootJailbreak, emulator, "registration", "registration_rasp");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSkip2faAfterScan() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_skip_2fa", "2fa_new_reg_after_scan_user_intro"));
    }

    public void trackParentingCardViewedFromCard(ParentingCard card) {
        analytics.trackEventWithProperties("Parenting Card Viewed", eventBuilder.buildParentingCardEvent(card));
    }

    /**
     * The preference is written before the event, as in trackAbSuccessfullyScanned. When
     * isFirstHomeScreenView is false, nothing is sent or logged.
     */
    public void trackFirstHomeScreenViewed(String screen, HomeFeedState firstState, HomeFeedState secondState) {
        if (featureConfig.isFirstHomeScreenView()) {
            preferences.setFirstHomeScreenViewed();
            analytics.trackEventWithProperties("AB First Home Screen Viewed", eventBuilder.buildFirstHomeScreenEvent(screen, firstState, secondState));
            logInfo("First home screen view event");
        }
    }

    public void trackCtaWithOrigin(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithOriginEvent(first, second, third));
    }

    public void trackRafHomeBannerInfo() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_home_banner_more_info", "home"));
    }

    public void trackProfileInfoEmail() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("profile_info_email", "profile_personal_details"));
    }

    public void trackTieringMemberBenefits() {
        trackScreenViewedByName("tiering_member_benefits");
    }

    /**
     * The value goes in under the caller's key, so an existing trait with that key is replaced by
     * this call.
     */
    public void setUserAttribute(String key, String value) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put(key, value);
        setUserAttributes(properties);
    }

    public void trackRaspHookDetection() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "hook_detection");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackScreenScrolled(String screen, int depth, String first, String second) {
        analytics.trackEventWithProperties("Screen Scrolled", eventBuilder.buildScreenScrolledEvent(screen, depth, first, second));
    }

    /**
     * An empty variant omits the "variation" key, while a null variant throws
     * NullPointerException.
     */
    public void track2faComplete(boolean imageLoaded, boolean imageDisplayed, String variant) {
        EventPropertyMap eventProperties = eventBuilder.build2faEvent(imageLoaded, imageDisplayed);
        if (!variant.isEmpty()) {
            eventProperties.put("variation", variant);
        }
        analytics.trackEventWithProperties("2FA Complete", eventProperties);
    }

    public void trackParentingItemCta(ParentingCtaItem item, int position, String name) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingItemCtaEvent(item, position, name));
    }

    public void trackOcrErrorPopup() {
        trackScreenViewedByName("ocr_error_popup");
    }

    public void trackRafInviteFriend() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_home_banner_invite_friend", "home"));
    }

    public void trackRewardCatalogCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardCatalogCtaEvent());
    }

    public void trackMyBabyAddDueDate() {
        trackScreenViewedByName("profile_my_baby_add_due_date");
    }

    public void trackCtaWithScreenToOpenAndSection(String cta, String screen, String screenToOpen, String appSection) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("screen_to_open", screenToOpen);
        eventProperties.put("app_section", appSection);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCloseScanScreenCamera() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_scan_screen", "scan_code_camera");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void track2faError(boolean imageLoaded, boolean imageDisplayed) {
        analytics.trackEventWithProperties("2FA Error", eventBuilder.build2faEvent(imageLoaded, imageDisplayed));
    }

    public void trackBabyAdded(String adventState, String babyCount) {
        // Both values are passed to the builder as strings.
        analytics.trackEventWithProperties("Baby Added", eventBuilder.buildBabyAddedEvent(adventState, babyCount));
    }

    public void trackSwitchBabyListing(String widgetName, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAddBabyEvent("switch_baby", screen, widgetName));
    }

    public void trackRafOffersInvite() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_offers_invite_a_friend", "notifications"));
    }

    public void trackRewardRedeemCta(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardRedeemCtaEvent(value));
    }

    public void trackMyBabyMultipleChildrenListing() {
        trackScreenViewedByName("profile_my_baby_listing_multiple_children");
    }

    public void trackSendNewCodeExposed() {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaEventSimple("2fa_send_new_code", "2fa_exposed"));
    }

    /**
     * screen is passed to the builder unchanged, so no empty-name check applies here.
     */
    public void trackUserExit(String screen) {
        analytics.trackEventWithProperties("User Exit Screen", eventBuilder.buildUserExitEvent(screen));
    }

    /**
     * The caller's map is sent as is, with no keys added here.
     */
    public void trackParentingHomefeedImpression(EventPropertyMap eventProperties) {
        analytics.trackEventWithProperties("Parenting Homefeed Impression", eventProperties);
    }

    /**
     * Same rule as track2faComplete: an empty variant adds no variation, and null throws.
     */
    public void track2faExposed(boolean imageLoaded, boolean imageDisplayed, String variant) {
        EventPropertyMap eventProperties = eventBuilder.build2faEvent(imageLoaded, imageDisplayed);
        if (!variant.isEmpty()) {
            eventProperties.put("variation", variant);
        }
        analytics.trackEventWithProperties("2FA Exposed", eventProperties);
    }

    /**
     * The count is reported as the string "more" or "one", not as a number.
     */
    public void trackBabyAddedCount(String adventState, boolean hasMoreBabies) {
        trackBabyAdded(adventState, hasMoreBabies ? "more" : "one");
    }

    public void trackCouponPampersCta(String ctaValue) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCouponPampersCtaEvent("pampers_offers_bonus_coupons", ctaValue));
    }

    public void trackEditBabyListing(String widgetName, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAddBabyEvent("edit_baby_info", screen, widgetName));
    }

    public void trackReadyToScanCamera() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("ready_to_scan_camera", "ready_to_scan");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTShirtImpression(boolean isScanSuccessScreen) {
        // Only the flag goes to the builder; the screen is decided there.
        analytics.trackEventWithProperties("T_shirt Impression", eventBuilder.buildTShirtImpressionEvent(isScanSuccessScreen));
    }

    public void trackMyBabyRemovePopup() {
        trackScreenViewedByName("profile_my_baby_remove_popup");
    }

    /**
     * The variation is sent even when empty or null. The event name is not "Screen Viewed", so no
     * common properties are added.
     */
    public void track2faCompleteVariant(String variant) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variant);
        trackWithScreenViewedCheck("2FA Complete", eventProperties);
    }

    public void trackMyBabyHomefeedCta() {
        EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.put("CTA", "my_baby_homefeed");
        eventPropertyMap.put("screen_name", "my_baby_homefeed");
        eventPropertyMap.put("pop_up_screen", "mpf_success_screen");
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackWebViewClosed() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("screen_closed", "web_view_overlay"));
    }

    public void track2faPhoneAdded(String variant, boolean replacePhone) {
        analytics.trackEventWithProperties("2fa Phone Number Added", eventBuilder.build2faPhoneAddedEvent(variant, replacePhone));
    }

    public void trackBabyDeleted(String adventState) {
        analytics.trackEventWithProperties("Baby Deleted", eventBuilder.buildBabyDeletedEvent(adventState));
    }

    public void trackTShirtImpressionHome(String first, String second) {
        // Reuses the cashback impression builder with the fixed screen "home".
        analytics.trackEventWithProperties("T_shirt Impression", eventBuilder.buildCashbackImpressionEvent(first, second, "home"));
    }

    public void trackBabyEdited(boolean dueDateChanged, boolean genderChanged, boolean addingFirstBaby, String profileBirthdate) {
        analytics.trackEventWithProperties("Baby Edited", eventBuilder.buildBabyEditedEvent(dueDateChanged, genderChanged, addingFirstBaby, profileBirthdate));
    }

    public void trackReadyToScanManual() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("ready_to_scan_manual", "ready_to_scan");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackDailyTipCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildDailyTipCtaEvent());
    }

    public void trackScanningQrError() {
        trackScreenViewedByName("scanning_qr_error");
    }

    public void trackTwoFaExposedCta(String cta) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaEventSimple(cta, "2fa_exposed"));
    }

    /**
     * Null and false both map to "control_group". A null uniqueAppId uses the stored userId
     * without replacing it.
     */
    public void setHeightWeightAbTest(Boolean isNewScreen, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        if (Boolean.TRUE.equals(isNewScreen)) {
            properties.setProperty("ABTestMPFHeightWeight", "new_merged_screen_hw");
        } else {
            properties.setProperty("ABTestMPFHeightWeight", "control_group");
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackReloadWebView() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("reload_web_view", "web_view_overlay"));
    }

    public void trackUnassignedCashbackCode() {
        // The screen value is passed twice, in both the second and third builder slots.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("unassigned_cashback_code", "scan_success_unassigned", "scan_success_unassigned"));
    }

    public void trackBalanceBoosters() {
        trackScreenViewedByName("balance_boosters");
    }

    public String getRegion() {
        return analytics.getAnonymousId();
    }

    public void trackTShirtMakeChanges() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("t_shirt_make_changes", "get_t_shirt_preview"));
    }

    public void trackClosedScreenCta(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("Closed Screen", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackDailyTipShareCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildDailyTipShareCtaEvent());
    }

    public void trackScanningManualError() {
        trackScreenViewedByName("scanning_qr_manual_error");
    }

    public void trackTwoFaExposedError(String error) {
        trackWithScreenViewedCheck("Error Dialog Viewed", eventBuilder.buildErrorDialogScreenEvent("2fa_exposed", error));
    }

    /**
     * The keys mix snake case and camel case ("orderDate", "couponValidUntil"). They are sent
     * exactly as written.
     */
    public void trackClickRewardPDPEvents(String screen, String cta, String rewardId, String rewardOrderId, String rewardCategory, String orderDate, String couponValidUntil, String rewardName) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("reward_id", rewardId);
        eventProperties.put("reward_order_id", rewardOrderId);
        eventProperties.put("reward_category", rewardCategory);
        eventProperties.put("orderDate", orderDate);
        eventProperties.put("couponValidUntil", couponValidUntil);
        eventProperties.put("reward_name", rewardName);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackNoCodeReg() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_no_code", "2fa_new_reg_safety_code_input"));
    }

    public void trackUnlinkPaypalCashback() {
        // The screen value is passed twice, in both the second and third builder slots.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("unlink_paypal", "transfer_cashback_balance", "transfer_cashback_balance"));
    }

    public void trackScanErrorBirthpack(String sdata0) {
        // Uses a fixed feedback key instead of scanErrorFeedbackKey.
        trackScreenViewedChecked("scan_error_feedback_birthpack_limit_reach", eventBuilder.buildScanErrorFeedbackEvent(sdata0));
    }

    public void trackTipsCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTipsCtaEvent());
    }

    public void trackFreeBirthpackClose() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", "scan_success_free_birthpack_leaflet");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTopRewardsCta(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("Top 10 rewards", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackRafImpression(String numOfRefereesSatisfyingCriteria, String numOfIterationsCompletedRefereeCount) {
        // The builder receives the completed-iteration count first and the satisfying-referee
        // count second, the reverse of this method's parameter order.
        analytics.trackEventWithProperties("RAF Impression", eventBuilder.buildCashbackImpressionEvent(numOfIterationsCompletedRefereeCount, numOfRefereesSatisfyingCriteria, "home"));
    }

    public void trackRegisterLegalPopup() {
        trackScreenViewedByName("register_legal_popup");
    }

    public void track2faExposedVariant(String variant) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variant);
        trackWithScreenViewedCheck("2FA Exposed", eventProperties);
    }

    /**
     * Null and false both map to "offers_tab_variant". A null uniqueAppId uses the stored userId
     * without replacing it.
     */
    public void setMyBabySectionAbTest(Boolean isMyBabyVariant, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        if (Boolean.TRUE.equals(isMyBabyVariant)) {
            properties.setProperty("my_baby_section_ab_test", "my_baby_variant");
        } else {
            properties.setProperty("my_baby_section_ab_test", "offers_tab_variant");
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackPhoneLimitCustomerSupport() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("take_me_to_customer_support", "change_2fa_phone_number_limit_reached"));
    }

    public void trackPaypalUnlinkCancel() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("paypal_unlink_cancel", "pp_unlink_popup"));
    }

    public void trackButtonCta(String cta, String screen) {
        trackButtonCtaWithProps(cta, screen, new EventPropertyMap());
    }

    public void trackTipsMoreCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTipsMoreCtaEvent());
    }

    public void trackFreeBirthpackOrder() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("order_free_birthpack", "scan_success_free_birthpack_leaflet");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Traits are sent before any scan event, so events from trackScanResult are recorded after the
     * user's traits are updated. The fourth flag goes both to the trait builder and to the scan
     * response.
     */
    public void trackScanCompleted(ScanUser scanUser, ProductData product, boolean first, boolean second, boolean third,
                                   boolean fourth, boolean fifth, ScanResultInfo scanInfo) {
        setUserAttributes(scanPropertiesFactory.build(scanUser, fourth));
        // Runs after the trait update in this method, so every scan event follows the new traits.
        trackScanResult(product, first, second, third, fourth, fifth, scanInfo);
    }

    public void trackDailyHighFiveTapped(String value) {
        analytics.trackEventWithProperties("Daily High Five Tapped", eventBuilder.buildDailyHighFiveEvent(value));
    }

    public void trackOnlineGallery() {
        trackScreenViewedByName("scanning_online_gallery");
    }

    public void trackContentCardImpression(String variation) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("variation", variation);
        properties.put("screen_name", "home");
        analytics.trackEventWithProperties("Content Card Impression", properties);
    }

    /**
     * Null and false both map to "control_group". A null uniqueAppId uses the stored userId
     * without replacing it.
     */
    public void setMbsMpfActivationAbTest(Boolean isNewUi, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        if (Boolean.TRUE.equals(isNewUi)) {
            properties.setProperty("mbs_mpf_activation_ab_test", "new_ui_exposed");
        } else {
            properties.setProperty("mbs_mpf_activation_ab_test", "control_group");
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackNoCodeExisting() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_no_code", "2fa_existing_user_safety_code_input"));
    }

    public void trackPaypalUnlinkConfirm() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("paypal_unlink_confirm", "pp_unlink_popup"));
    }

    public void trackCtaWithType(String itemName, EventPropertyMap extraProps) {
        // A null or empty itemName keeps any CTA already in extraProps. "type" is always
        // overwritten with "button".
        if (!StringUtils2.isNullOrEmpty(itemName)) {
            extraProps.put("CTA", itemName);
        }
        extraProps.put("type", "button");
        analytics.trackEventWithProperties("CTA Clicked", extraProps);
    }

    public void trackHomeSection(String section) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSectionCtaEvent(section, "home"));
    }

    /**
     * Sends nothing unless the config allows it. The advent state is always "onboarding".
     */
    public void trackOnboardingBabyAdded(boolean hasMoreBabies) {
        if (featureConfig.shouldTrackOnboardingBaby()) {
            trackBabyAddedCount("onboarding", hasMoreBabies);
        }
    }

    /**
     * Each flag is read by key and cast to Boolean. A missing key passes null to the builder, a
     * non-Boolean value throws ClassCastException, and a null map throws NullPointerException.
     */
    public void trackCapingLimitReached(Map capReachedMap, String screenName, String pointsEarned) {
        analytics.trackEventWithProperties("Capping Limit Reached",
                eventBuilder.buildCappingLimitEvent((Boolean) capReachedMap.get("yearly"), (Boolean) capReachedMap.get("monthly"), (Boolean) capReachedMap.get("weekly"),
                (Boolean) capReachedMap.get("daily"), (Boolean) capReachedMap.get("lifetime"), screenName, pointsEarned));
    }

    public void trackOnlineUploadComplete() {
        trackScreenViewedByName("scanning_online_upload_complete");
    }

    /**
     * Always identifies with the stored userId, so the trait is attached to whichever id was set
     * most recently.
     */
    public void setSizeBonusAbTest(String variant) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("size_bonus_communication_ab_test", variant);
        analytics.identifyUserWithTraits(userId, properties);
    }

    public void trackParentingNoBaby(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("parenting_nba_nobaby", screen));
    }

    public void trackSendCodeAgainExisting() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_send_code_again", "2fa_existing_user_safety_code_sent"));
    }

    public void trackUnlinkPaypal(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("unlink_paypal", screen));
    }

    /**
     * An empty or null cta or screen leaves any existing CTA or screen_name in the map untouched.
     * "type" is always forced to "button". The caller's map is changed in place.
     */
    public void trackButtonCtaWithProps(String cta, String screen, EventPropertyMap eventProperties) {
        if (!StringUtils2.isNullOrEmpty(cta)) {
            eventProperties.setProperty("CTA", cta);
        }
        if (!StringUtils2.isNullOrEmpty(screen)) {
            eventProperties.setProperty("screen_name", screen);
        }
        eventProperties.setProperty("type", "button");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSectionCta(String section, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSectionCtaEvent(section, screen));
    }

    public void trackCashbackBalance(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("cashback_balance", cta, screen));
    }

    public void trackAddMoreReceipts(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("Add more receipts", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackTransactionHistoryItemError() {
        analytics.trackEventWithProperties("transaction_history_item_error_primary_button", eventBuilder.buildTransactionHistoryErrorEvent());
    }

    public void trackPhysicalUploadComplete() {
        trackScreenViewedByName("scanning_physical_upload_complete");
    }

    public void trackLinkCta(String link) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaWithLinkEvent(link));
    }

    public void trackParentingInvalidBaby(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("parenting_nba_invalidbaby", screen));
    }

    public void trackSendCodeExisting() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_send_code", "2fa_existing_user_phone_number_input"));
    }

    public void trackRewardNameCta(String first, String second, String category, String rewardName) {
        // category and rewardName go to the builder first, followed by first and second.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardNameCtaEvent(category, rewardName, first, second));
    }

    public void trackButtonCtaVariation(String cta, String screen, String variation) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variation);
        trackButtonCtaWithProps(cta, screen, eventProperties);
    }

    public void trackRewardsTabCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardsTabCtaEvent());
    }

    public void trackScanCashback() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("scan_cashback", "home", "home"));
    }

    public void trackScanAgainCta(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("scan_again", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackEnforcePopup(String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildEnforcePopupEvent(variation);
        // CTA and type are put after the builder runs, so they replace any values it set.
        eventProperties.put("CTA", "2fa_enforce_popup_button");
        eventProperties.put("type", "button");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptVerification() {
        trackScreenViewedByName("receipt_scanning_verification");
    }

    public void trackAppBackgrounded() {
        // Sends an empty map, the same way as the resume and close events.
        analytics.trackEventWithProperties("Application Backgrounded State", new EventPropertyMap());
    }

    public void trackCtaWithScreen(String cta, String screen) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaEventSimple(cta, screen));
    }

    public void trackSendNewCodeExisting() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_send_new_code", "2fa_existing_user_safety_code_error"));
    }

    public void trackOptionsCta(String first, String cta, String second) {
        EventPropertyMap eventProperties = eventBuilder.buildOptionsViewedEvent(first, second);
        eventProperties.setProperty("CTA", cta);
        trackWithScreenViewedCheck("CTA Clicked", eventProperties);
    }

    /**
     * Sends nothing unless the config enables camera-permission tracking.
     */
    public void trackCameraPermissionCounter(int counter, String variation, boolean isFirstScan) {
        if (featureConfig.shouldTrackCameraPermission()) {
            analytics.trackEventWithProperties("camera_permission_asked_counter", eventBuilder.buildCameraPermissionEvent(counter, variation, isFirstScan));
        }
    }

    public void trackOffersTabCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildOffersTabCtaEvent());
    }

    public void trackCashbackTerms(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackTermsEvent("cashback_terms_and_conditions", "deals_cashback", screen));
    }

    public void trackCameraDenied() {
        analytics.trackEventWithProperties("Camera Access Denied", eventBuilder.buildScreenNameEvent("scan_code"));
    }

    /**
     * The screen call carries only the variation, while the "Screen Viewed" event is built
     * separately from buildEnforcePopupEvent. Because properties is non-null, the fallback sends
     * no "Screen Viewed" of its own, so the event is not sent twice.
     */
    public void trackEnforcePopupScreen(String variation) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("variation", variation);
        trackScreenViewedOrFallback("2fa_existing_user_enforce_popup", properties);
        sendScreenViewed("2fa_existing_user_enforce_popup", eventBuilder.buildEnforcePopupEvent(variation));
    }

    public void trackWelcomeReceiptUpload() {
        trackScreenViewedByName("scanning_welcome_receipt_upload_complete");
    }

    public void trackAppBuffering(String screen) {
        EventPropertyMap map = new EventPropertyMap();
        map.put("screen_name", screen);
        analytics.trackEventWithProperties("App Buffering", map);
    }

    public void trackContentIdCta(String contentId) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildContentIdCtaEvent(contentId));
    }

    public void trackTypeCodeAgainExisting() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_type_code_again", "2fa_existing_user_safety_code_error"));
    }

    public void trackCardViewedDetails(String first, String second, String third, int position, String fourth) {
        analytics.trackEventWithProperties("Card Viewed", eventBuilder.buildCardViewedDetailsEvent(first, second, third, position, fourth));
    }

    public void trackTransferCancel() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("transfer_to_paypal_cancel", "cb_wallet_failed_transfer_confirmation"));
    }

    public void trackProfileTabCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildProfileTabCtaEvent());
    }

    public void trackChangeEmail() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("change_email_address", "profile"));
    }

    public void trackCameraAllowed() {
        analytics.trackEventWithProperties("Camera Access Allowed", eventBuilder.buildScreenNameEvent("scan_code"));
    }

    /**
     * Passes null as the button role; the action string carries it, as in the secondary variant.
     */
    public void trackReceiptGalleryPermissionPrimary() {
        analytics.trackEventWithProperties("dialog_action",
                eventBuilder.buildDialogActionEvent("receipt_scanning_gallery_permission_popup_primary_button", null,
                "receipt_scanning_gallery_permission_popup"));
    }

    public void trackTieringDowngradeBronze() {
        trackScreenViewedByName("tiering_level_downgrade_bronze");
    }

    public void trackAppClosed() {
        analytics.trackEventWithProperties("Application Closed", new EventPropertyMap());
    }

    /**
     * Sends only the "Screen Viewed" event, with no matching screen call.
     */
    public void trackNoOffers(String screen) {
        sendScreenViewedVariant(screen, "no_offers_available");
    }

    public void trackWrongNumberExisting() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_wrong_number", "2fa_existing_user_safety_code_sent"));
    }

    /**
     * The CTA is always sent. screen and variation are used only for the A/B event, which is sent
     * only while that test is active.
     */
    public void trackOnboardingCta(String cta, String screen, int position, String variation) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildOnboardingCtaEvent(cta, position));
        if (featureConfig.isOnboardingAbTestActive()) {
            analytics.trackEventWithProperties("AB Onboarding Button Clicked", eventBuilder.buildOnboardingAbEvent(cta, screen, variation));
        }
    }
}
