/*
 * Turns app interactions into analytics calls: each public method picks an event name, gets a
 * property map from AnalyticsEventBuilder or fills one inline, and hands it to
 * SegmentAnalyticsWrapper as a track, screen or identify call. Screen views usually go out twice,
 * once as a screen call and once as a "Screen Viewed" event that also carries the builder's common
 * screen properties. User traits go out through identify calls keyed by the userId field.
 * setUserId and setUserAttributesForKey overwrite that field and setUserAttributes reads it, so
 * the id stored last decides which user later trait updates address. A scan success first sends
 * traits from IdentityPropertiesBuilder, then fans out into several scan events whose presence
 * depends on flags of the product.
 */
package com.pg.analytics;

import android.text.TextUtils;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.attribution.AttributionInfo;
import com.pg.analytics.parenting.ParentingLinkedItem;
import com.pg.analytics.parenting.ParentingFlaggedItem;
import com.pg.analytics.parenting.ParentingSettingsItem;
import com.pg.analytics.parenting.ParentingNode;
import com.pg.analytics.parenting.ParentingMetadata;
import com.pg.analytics.parenting.ParentingContent;
import com.pg.analytics.parenting.ParentingEvent;
import com.pg.analytics.parenting.ParentingExtendedMetadata;
import com.pg.analytics.parenting.VideoPlayerEvents;
import com.pg.analytics.rewardscontenful.RewardsContentfulItem;
import com.pg.analytics.scanning.ScanningErrorMessage;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The only state kept between calls is userId. Each method builds or receives its map and sends
 * straight away, so the order of calls inside a method is the order in which its events reach the
 * wrapper.
 */
public class AnalyticsTracker {
    /**
     * Used only as the Logger tag for the warnings and debug lines written here; it is never put
     * into an analytics event.
     */
    private static final String TAG = "com.pg.analytics.x";

    /**
     * Id used by trait updates that name no user explicitly. It starts as an empty string.
     * setUserId replaces it only with a non-empty value, while setUserAttributesForKey replaces it
     * with whatever id it receives, null included.
     */
    private String userId = "";
    /**
     * Destination of every track, screen and identify call made in this class.
     */
    private final SegmentAnalyticsWrapper analytics;
    /**
     * Touched only on the scan-success path and the first-home-screen path, each time just before
     * the matching event is sent.
     */
    private final AppPreferences preferences;
    /**
     * Used only at the start of trackScanSuccess, to turn the scan user summary into trait
     * properties.
     */
    private final IdentityPropertiesBuilder scanPropertiesFactory;
    /**
     * Source of nearly all event property maps. Many of the returned maps are then changed in
     * place before sending, so events stay independent of each other only if each builder call
     * returns a fresh map.
     */
    private final AnalyticsEventBuilder eventBuilder;
    /**
     * Supplies the feature gates checked here (debug build, logged in, guest, tablet, premium and
     * the per-login-type check) and several strings that some methods send as dialog actions or
     * CTA values.
     */
    private final AppInfo featureConfig;

    /**
     * Receives all five collaborators by injection. Nothing is sent during construction, and
     * userId stays empty until setUserId or setUserAttributesForKey runs.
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

    /**
     * Sends a "dialog_action" event whose builder map carries the action, the role string
     * "primary" and the screen. It is the plain counterpart of trackDialogPrimaryVariant.
     */
    private void trackDialogPrimary(String action, String screen) {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent(action, "primary", screen));
    }

    /**
     * Same event as trackDialogPrimary, with a variation key put onto the builder map after it
     * returns. The scan-popup methods choose this path only when their A/B value is non-null.
     */
    private void trackDialogPrimaryVariant(String action, String screen, String variation) {
        EventPropertyMap data = eventBuilder.buildDialogActionEvent(action, "primary", screen);
        data.put("variation", variation);
        analytics.trackEventWithProperties("dialog_action", data);
    }

    /**
     * Mutates the map it is given: screen_name is set and the common screen properties are merged
     * in before the "Screen Viewed" event goes out. The map must be non-null. Callers that need
     * their own map left unchanged pass a copy, as trackScreenViewedChecked does.
     */
    private void sendScreenViewed(String screen, EventPropertyMap eventProperty) {
        eventProperty.setProperty("screen_name", screen);
        eventProperty.putAll(eventBuilder.buildCommonScreenProperties());
        analytics.trackEventWithProperties("Screen Viewed", eventProperty);
    }

    /**
     * Secondary-button twin of trackDialogPrimary; only the role string passed to the builder
     * differs.
     */
    private void trackDialogSecondary(String action, String screen) {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent(action, "secondary", screen));
    }

    /**
     * Builds a fresh map, so unlike sendScreenViewed it changes nothing the caller owns. It sends
     * only the "Screen Viewed" event. Callers that also want a screen call make it themselves
     * first, as trackOnboardingPopup and logPhoneChangeLimit do.
     */
    private void sendScreenViewedVariant(String screen, String variant) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("variation", variant);
        eventProperties.setProperty("screen_name", screen);
        eventProperties.putAll(eventBuilder.buildCommonScreenProperties());
        analytics.trackEventWithProperties("Screen Viewed", eventProperties);
    }

    /**
     * Secondary-button twin of trackDialogPrimaryVariant; variation is put after the builder
     * returns, on top of its keys.
     */
    private void trackDialogSecondaryVariant(String action, String screen, String variation) {
        EventPropertyMap eventData = eventBuilder.buildDialogActionEvent(action, "secondary", screen);
        eventData.put("variation", variation);
        analytics.trackEventWithProperties("dialog_action", eventData);
    }

    /**
     * Sender for "Scan Response" on the success path only. The failure methods send the same event
     * name directly, with the builder's failure map.
     */
    private void trackScanResponseEvent(EventPropertyMap eventProperties) {
        analytics.trackEventWithProperties("Scan Response", eventProperties);
    }

    /**
     * Debug-level log under TAG. It is used for breadcrumb messages after sign-in, identify and
     * initialize calls and is separate from the analytics stream.
     */
    private void logInfo(String message) {
        Logger.debug(TAG, message);
    }

    /**
     * One of three product-type events sent by trackScanResult. Each one builds its own one-key
     * map holding productType, so a product that meets several conditions produces several
     * separate events.
     */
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
     * Sends the bare event for true and nothing for false. trackScanResult feeds it
     * product.isEnabled().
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
     * Sends only when the product is both recommended and taxable; either flag false skips the
     * event.
     */
    private void trackProductFirstScanned(ProductData product) {
        if (product.isRecommended() && product.isTaxable()) {
            analytics.trackEventWithProperties("Product First Scanned", eventBuilder.buildFirstScannedProductEvent(product));
        }
    }

    /**
     * Fans one scan out into events in a fixed order: "First Scanned" if isEnabled, "Scan
     * Response" with all flags, "Product First Scanned" if recommended and taxable, "AB
     * Successfully Scanned" on non-debug builds, one "Member Milestone" per points item for active
     * products, then three productType events gated on isOnSale, isVisible and isNew. Each gate is
     * checked on its own. A product that is on sale and new but not visible yields "First Diaper
     * Scanned" and "Third Diaper Scanned" but not "Diaper Scanned".
     */
    private void trackScanResult(ProductData product, boolean first, boolean second, boolean third, boolean fourth,
                                 boolean fifth, ScanImageFlags scanInfo) {
        trackFirstScanned(product.isEnabled());
        // scanInfo must be non-null. Its four image flags are read here and passed positionally
        // after the five booleans, so the builder's parameter order has to match this call.
        trackScanResponseEvent(eventBuilder.buildScanEvent(product, first, second, third, fourth, fifth,
                scanInfo.isDefaultImageSet(), scanInfo.isUserClosedAfterAnimation(), scanInfo.isImageRecognitionEnabled(), scanInfo.isEdgeDetectionEnabled()));
        trackProductFirstScanned(product);
        trackAbSuccessfullyScanned();
        trackMemberMilestones(product);
        if (product.isOnSale()) {
            trackFirstDiaperScanned(product.getType3());
        }
        if (product.isVisible()) {
            trackDiaperScanned(product.getType3());
        }
        if (product.isNew()) {
            trackThirdDiaperScanned(product.getType3());
        }
    }

    public void trackCashbackTransferred(String value) {
        analytics.trackEventWithProperties("Cashback Transferred", eventBuilder.buildCashbackAmountEvent(value));
    }

    /**
     * Passes all six strings to the builder in the order received; trackCtaTapped reaches this
     * method with the same argument order.
     */
    public void trackRewardDetails(String cta, String screenName, String variant, String rewardCategory, String rewardName, String rewardId) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardVariantCtaEvent(cta, screenName, variant, rewardCategory, rewardName, rewardId));
    }

    public void trackDonationsLearnMore() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent("donations_learn_more", "button", "menu"));
    }

    public void trackSelectBabyForTShirt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("select_baby_for_t_shirt", "get_t_shirt_select_baby"));
    }

    public void trackReceiptGalleryClicked() {
        // Like the other one-screen wrappers in this class, goes through trackScreenViewedByName
        // and so yields a screen call plus a "Screen Viewed" event holding screen_name and the
        // common properties.
        trackScreenViewedByName("receipt_scanning_gallery_permission_popup");
    }

    public void trackTieringDowngradeSilver() {
        trackScreenViewedByName("tiering_level_downgrade_silver");
    }

    public void trackApplicationResumed() {
        // Sends an empty map rather than a bare event, the same way the application closed and
        // backgrounded events do.
        analytics.trackEventWithProperties("Application Resumed", new EventPropertyMap());
    }

    /**
     * Sets an A/B trait on the user rather than sending an event. The trait goes to uniqueAppId,
     * or to the stored userId when that is null. The stored userId is not changed here, unlike in
     * setUserAttributesForKey.
     */
    public void trackPdpScreenAbTest(String abTest, Boolean isVariant, String variant, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("pdp_screen_ab_test", abTest);
        // Comparing through Boolean.TRUE.equals keeps a null isVariant from being unboxed. Null
        // and false both send just the test name, with no pdp_variant.
        if (Boolean.TRUE.equals(isVariant)) {
            properties.setProperty("pdp_variant", variant);
        }
        // Only null falls back to userId; an empty uniqueAppId is sent as it is.
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackNewEmailCta(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("2fa_have_new_email", screen));
    }

    public void trackHomeFeedLoaded(String first, String second, String third, String fourth, String fifth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildLinkClickEvent(first, second, third, fourth, fifth));
    }

    public void trackDeepLinkFailure(String screen) {
        // The CTA value holds the typographic apostrophe U+2019, not an ASCII apostrophe, so any
        // filter on this value must use the same character.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("cashback_let\u2019s_link_it_now", screen));
    }

    /**
     * Builds a screen key by putting the lower-cased type in place of the [FLAW] token. For
     * example, type "Birthpack_Limit" gives "scan_error_feedback_birthpack_limit", the same key
     * trackFetchError uses directly. Locale.US keeps the lower-casing the same on every device
     * locale. A null type throws NullPointerException, and an empty one leaves the prefix ending
     * in an underscore.
     */
    String scanErrorFeedbackKey(String type) {
        return "scan_error_feedback_[FLAW]".replace("[FLAW]", type.toLowerCase(Locale.US));
    }

    public void trackDonationProgramImpression() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildMenuScreenEvent());
    }

    public void trackTransferToPaypal(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonScreenVariationEvent("transfer_to_paypal", cta, screen));
    }

    /**
     * Passes null where trackDialogPrimary passes a role string, so the builder must accept a null
     * role. The action name itself ends in _secondary_button.
     */
    public void trackReceiptRetry() {
        analytics.trackEventWithProperties("dialog_action",
                eventBuilder.buildDialogActionEvent("receipt_scanning_gallery_permission_popup_secondary_button", null,
                "receipt_scanning_gallery_permission_popup"));
    }

    public void trackTieringDowngradeZero() {
        trackScreenViewedByName("tiering_level_downgrade_zero");
    }

    public void trackPromoCodeActivated(String opcoId, String codeStatus) {
        EventPropertyMap eventProperties = eventBuilder.buildAlwaysOnScanEvent(opcoId, codeStatus);
        analytics.trackEventWithProperties("Code Input Attempt", eventProperties);
    }

    public void trackCloseClicked(String cta) {
        // The event name is fixed to "CTA Clicked", so trackWithScreenViewedCheck adds nothing and
        // this acts as a direct track call. trackActionCardsShown and trackCtaZ4 both forward
        // here.
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildHowManyPointsEvent(cta));
    }

    public void trackNewDeviceNoCode() {
        // Each 2fa CTA method in this class pairs a fixed CTA value with the screen it belongs to,
        // and passes them to the builder in that order, CTA first.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_no_code", "2fa_new_device_safety_code_input"));
    }

    public void trackWeeklyLimitReached() {
        trackScreenViewedByName("scanning_code_weekly_limit_error_popup");
    }

    public void trackCashbackBanner(String value) {
        analytics.trackEventWithProperties("Cashback Impression", eventBuilder.buildCashbackImpressionEvent(value, "cashback promotion", "home"));
    }

    /**
     * Returns the builder's failure map without sending it. trackScanFailure sends it as returned,
     * while trackScanFailureWithDetails merges extra keys into it first.
     */
    public EventPropertyMap buildScanResponse(ScanningErrorMessage message) {
        return eventBuilder.buildScanFailureEvent(message);
    }

    /**
     * trackCtaR5 and trackCtaWithFlag both forward here with their arguments unchanged.
     */
    public void trackScanSuccessToggle(String cta, boolean enabled) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildNativePushOptinEvent(cta, enabled));
    }

    public void trackCtaTwoParams(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("take_me_to_customer_support", cta, screen));
    }

    public void trackReceiptValidationStarted() {
        trackDialogPrimary(featureConfig.getUserId(), "receipt_validation_upload_error_popup");
    }

    public void logBronzeLevel() {
        trackScreenViewedByName("tiering_level_upgrade_bronze");
    }

    public void trackBabyListDropdown(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("baby_list_dropdown", screen));
    }

    public void trackSectionClickWithSource(String cta, String screen, String section) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSectionCtaEvent(cta, screen, section));
    }

    public void trackNewDeviceSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_send_code_again", "2fa_new_device_verification_code_sent"));
    }

    public void trackReceiptCameraOpened() {
        // The only property is screen_name. The event is not "Screen Viewed", so no common screen
        // properties are added.
        EventPropertyMap eventProperty = new EventPropertyMap();
        eventProperty.put("screen_name", "welcome_receipt_camera");
        analytics.trackEventWithProperties("Camera Access Allowed", eventProperty);
    }

    public void trackOfferClicked(CashBackOfferDTO offer) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackOfferDetailsEvent(offer));
    }

    /**
     * Returns the id stored last by setUserId or setUserAttributesForKey, the initial empty string
     * if neither has run, or null if setUserAttributesForKey was given null.
     */
    public String getUserId() {
        return userId;
    }

    public void trackCloseScreen(String screen) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", screen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTutorialNext() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("see_unlocked_gifts", "unlocked_gifts_success_screen");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTermsDialog() {
        trackDialogSecondary(featureConfig.getLocale(), "receipt_validation_upload_error_popup");
    }

    public void logGoldLevel() {
        trackScreenViewedByName("tiering_level_upgrade_gold");
    }

    /**
     * The builder receives the arguments reordered as second, fourth, first, third. Callers must
     * pass them in this method's order, not in the builder's.
     */
    public void trackMyRewardsCta(String first, String second, String third, String fourth) {
        EventPropertyMap eventProperties = eventBuilder.buildRewardScreenCtaEvent(second, fourth, first, third);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * logLinkedAccount, trackUnassignedDetails and trackWelcomeReceiptCta all forward here with
     * their arguments unchanged.
     */
    public void trackCashBackOffersOpened(String cta, String label) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackButtonEvent(cta, label));
    }

    public void trackNewDeviceSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_send_new_code", "2fa_new_device_safety_code_error"));
    }

    public void trackReceiptResultRedirect() {
        analytics.trackEventWithProperties("Welcome Receipt Scanned", new EventPropertyMap());
    }

    public void trackOptIn(CashBackOfferDTO offer) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCashbackOfferCardEvent(offer));
    }

    public void trackGoogleLoginReturn() {
        trackScreenViewedByName("Google login return, complete");
    }

    /**
     * Sends the close_screen CTA map with a variation key set on top after the builder returns;
     * trackReceiptCloseClicked sends the same CTA without it.
     */
    public void trackRedeemClicked(String screen, String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", screen);
        eventProperties.setProperty("variation", variation);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptCloseClicked() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", "unlocked_gifts_success_screen");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptCaptureClicked() {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent("receipt_scanning_quit_popup_primary_button", null, "receipt_scanning_quit_popup"));
    }

    public void logSilverLevel() {
        trackScreenViewedByName("tiering_level_upgrade_silver");
    }

    /**
     * The same map is used twice. trackScreenViewWithProperties hands it to sendScreenViewed,
     * which adds screen_name "scan_code" and the common properties to it. When opened is true,
     * that enlarged map is then sent again as "CTA Clicked". With false, only the screen call and
     * "Screen Viewed" go out. Swapping the two sends would leave the CTA event without those added
     * keys.
     */
    public void trackScanSubmitted(boolean opened) {
        EventPropertyMap data = eventBuilder.buildAlwaysOnScanFeatureEvent(opened);
        trackScreenViewWithProperties("scan_code", data);
        if (opened) {
            analytics.trackEventWithProperties("CTA Clicked", data);
        }
    }

    public void trackButtonCta(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSimpleButtonEvent(value));
    }

    public void trackNewDeviceTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_type_code_again", "2fa_new_device_safety_code_error"));
    }

    public void trackYearlyLimitReached() {
        trackScreenViewedByName("scanning_code_yearly_limit_error_popup");
    }

    public void trackScanSuccessCbClose(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanSuccessCtaEvent("scan_success_cb_close", screen));
    }

    public void trackReceiptValidationInAppPopupPrimary() {
        trackDialogPrimary(featureConfig.getBrand(), "receipt_validation_in_app_popup");
    }

    public void trackCodeEntryOpened() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("found_the_code", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Routed through trackScreenViewedChecked, so an empty screenName drops everything with a
     * warning, and the builder's map is copied before the "Screen Viewed" event is built.
     */
    public void trackOrderDetails(String screenName, String rewardCategory, String rewardOrderId, Boolean isExpired, String appSection,
                                   Boolean isCouponActivated, String cashoutStatus) {
        trackScreenViewedChecked(screenName, eventBuilder.buildRewardHistoryItemEvent(rewardCategory, rewardOrderId, isExpired, appSection, isCouponActivated, cashoutStatus));
    }

    public void trackReceiptRetakeClicked() {
        trackScreenViewedByName("receipt_scanning_quit_popup");
    }

    public void trackSignInSafetyCodeError() {
        trackScreenViewedByName("2fa_existing_user_safety_code_error");
    }

    /**
     * Sent through identifyUser, which passes no user id from this class.
     */
    public void setBiometricsAllowed(boolean allow) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("allow_biometrics_request", allow);
        analytics.identifyUser(properties);
    }

    public void trackCtaWithFlagTwo(String eventName, String name, boolean enabled) {
        // eventName is chosen by the caller. If it equals "Screen Viewed", the common screen
        // properties are merged into the builder's map; any other name is sent unchanged. A null
        // eventName throws in trackWithScreenViewedCheck.
        trackWithScreenViewedCheck(eventName, eventBuilder.buildParentingLabelEvent(name, enabled));
    }

    public void trackReceiptHelpClicked() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_device_update_phone_number", "2fa_new_device_verification_code_sent"));
    }

    public void trackConnectPaypalAccount(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanSuccessCtaEvent("connect_paypal_account", screen));
    }

    public void trackReceiptValidationInAppPopupSecondary() {
        trackDialogSecondary(featureConfig.getAppVersion(), "receipt_validation_in_app_popup");
    }

    public void trackInvalidCodeWipes() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("code_still_not_found", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScreenTitleViewed(String screenName, String propOne, String propTwo) {
        // Goes through trackScreenViewedChecked, so the builder map reaches both the screen call
        // and, copied and enlarged, the "Screen Viewed" event.
        trackScreenViewedChecked(screenName, eventBuilder.buildTechnicalJourneyEvent(propOne, propTwo));
    }

    public void trackReceiptConfirmClicked() {
        analytics.trackEventWithProperties("dialog_action", eventBuilder.buildDialogActionEvent("receipt_scanning_quit_popup_secondary_button", null, "receipt_scanning_quit_popup"));
    }

    public void trackNewDeviceSafetyCodeError() {
        trackScreenViewedByName("2fa_new_device_safety_code_error");
    }

    public void trackLeafletClicked(String cta) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildNoOffersEvent(cta));
    }

    public void trackPushOptInViewed() {
        // The name is not "Screen Viewed", so the new empty map is sent without any common
        // properties.
        trackWithScreenViewedCheck("Push Opt In Pop Up Viewed", new EventPropertyMap());
    }

    public void trackLetsDoThis() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_lets_do_this", "2fa_new_reg_after_scan_user_intro"));
    }

    public void trackCtaWithEmptyProps(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("cashback_see_more", cta, screen));
    }

    public void trackCtaOrder(int position) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuValueCommEvent(position));
    }

    public void trackBackScreen() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("back_screen", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCta(String cta, String context) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCardClickEvent(cta, context));
    }

    /**
     * A null abtestingProperty selects the plain dialog event. Any non-null value, even an empty
     * string, adds a variation key through trackDialogPrimaryVariant.
     */
    public void trackScanSuccessShop(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogPrimaryVariant(featureConfig.getSessionId(), "receipt_validation_in_app_popup_scan_failed", abtestingProperty);
        } else {
            trackDialogPrimary(featureConfig.getSessionId(), "receipt_validation_in_app_popup_scan_failed");
        }
    }

    public void trackRegistrationSafetyCodeError() {
        trackScreenViewedByName("2fa_new_reg_safety_code_error");
    }

    /**
     * For product-visibility users, the screen call and the "Screen Viewed" event both carry the
     * variation "pampers_product_visibility". Other users go through trackScreenViewedByName with
     * no variation. The variant branch makes no empty-name check, while trackScreenViewedByName
     * does.
     */
    public void trackOnboardingPopup(String screen, boolean isProductVisibilityUser) {
        if (isProductVisibilityUser) {
            EventPropertyMap properties = new EventPropertyMap();
            properties.setProperty("variation", "pampers_product_visibility");
            analytics.trackScreenWithProperties(screen, properties);
            sendScreenViewedVariant(screen, "pampers_product_visibility");
        } else {
            trackScreenViewedByName(screen);
        }
    }

    public void trackErrorDialog2fa(String errorDetail) {
        // screen_name and error_message are fixed values; only error_message_detail comes from the
        // caller.
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", "profile");
        properties.setProperty("error_message", "ResetPasswordEmailError");
        properties.setProperty("error_message_detail", errorDetail);
        analytics.trackEventWithProperties("Error Dialog Viewed", properties);
    }

    public void trackLetsDoThisRegistration() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_lets_do_this", "2fa_new_reg_user_intro"));
    }

    /**
     * Same two-step pattern as the variant branch of trackOnboardingPopup, with the caller's A/B
     * value as variation and a fixed screen name.
     */
    public void logPhoneChangeLimit(String abValue) {
        EventPropertyMap abTestEventProperty = new EventPropertyMap();
        abTestEventProperty.setProperty("variation", abValue);
        analytics.trackScreenWithProperties("change_2fa_phone_number", abTestEventProperty);
        sendScreenViewedVariant("change_2fa_phone_number", abValue);
    }

    public void trackValueAdvertisingShown(String card, int count) {
        analytics.trackEventWithProperties("Homefeed Cards Hidden", eventBuilder.buildOnboardingAdvertisingEvent(card, count));
    }

    public void trackPinCodeHelpEnabled() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", "code_placement_questions");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackBabyRemoved(String value) {
        analytics.trackEventWithProperties("Pampers Product Visibility Experiment Entered", eventBuilder.buildAbTestVariantEvent(value));
    }

    /**
     * Same null rule as trackScanSuccessShop: null sends the plain secondary dialog event, and
     * anything else adds variation.
     */
    public void trackScanResultPopup(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogSecondaryVariant(featureConfig.getChannel(), "receipt_validation_in_app_popup_scan_failed", abtestingProperty);
        } else {
            trackDialogSecondary(featureConfig.getChannel(), "receipt_validation_in_app_popup_scan_failed");
        }
    }

    public void trackAfterScanSafetyCodeError() {
        trackScreenViewedByName("2fa_new_reg_after_scan_safety_code_error");
    }

    public void trackScreenExited(String screenName) {
        // Uses the key success_screen_name, not screen_name, so this event does not share the
        // screen_name property set by the screen-view methods.
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("success_screen_name", screenName);
        analytics.trackEventWithProperties("Success Screen", properties);
    }

    public void trackResetPasswordEmailSent() {
        EventPropertyMap properties = new EventPropertyMap();
        // The key is camelCase screenName, unlike the snake_case screen_name used by most other
        // events here; readers of this event must use this exact key.
        properties.setProperty("screenName", "ChangePasswordPopUp");
        analytics.trackEventWithProperties("Reset Password Email Sent", properties);
    }

    public void trackAfterScanNoCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_no_code", "2fa_new_reg_after_scan_safety_code_input"));
    }

    public void trackCashbackBannerCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCustomerSupportEvent());
    }

    public void logSettingsAction() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("home_layout_feed_hero_existing_user_action_button", "home"));
    }

    public void trackCouponCompleted(String couponSmartIdCode, String couponSmartIdSlug) {
        analytics.trackEventWithProperties("Coupon Progress Completion", eventBuilder.buildRewardIdNameEvent(couponSmartIdCode, couponSmartIdSlug));
    }

    public void trackParentingContentViewed(ParentingContent content) {
        analytics.trackEventWithProperties("Parenting Content Viewed", eventBuilder.buildContentEvent(content));
    }

    public void trackScanSuccessCta(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogPrimaryVariant(featureConfig.getDeviceId(), "receipt_validation_in_app_popup_scan_success", abtestingProperty);
        } else {
            trackDialogPrimary(featureConfig.getDeviceId(), "receipt_validation_in_app_popup_scan_success");
        }
    }

    public void trackRedeemedRewardCodeError() {
        trackScreenViewedByName("2fa_redeemed_reward_verification_code_error");
    }

    /**
     * new_scanner and prize_url are set after the builder returns, on top of the keys it already
     * placed.
     */
    public void trackPromoPackViewed(String screenName, int pointsValue, int userCurrencyValue, String screenEntryPoint, Boolean newScanner, String trackingPixelResponseURL) {
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent(screenName, pointsValue, userCurrencyValue, screenEntryPoint);
        eventProperties.setProperty("new_scanner", newScanner);
        eventProperties.setProperty("prize_url", trackingPixelResponseURL);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackTShirtScreen(String screenName) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", screenName);
        analytics.trackEventWithProperties("Reset password", properties);
    }

    public void trackHaveNewPhone() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("have_new_phone_number", "2fa_new_device_safety_code_input"));
    }

    public void trackCodeInputError(String opcoId, String error, String countryCode, boolean manualCodeEntered) {
        analytics.trackEventWithProperties("codeInputException", eventBuilder.buildValueVariationEvent(opcoId, error, countryCode, manualCodeEntered));
    }

    public void trackDiscoverParenting() {
        trackIssueEvent("discover_parenting", "home");
    }

    public void trackUiRestart() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("looks_good", "get_t_shirt_preview"));
    }

    public void trackProductViewed(String screenName, String babyAge, String productName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildBuyNowAmazonEvent(screenName, babyAge, productName));
    }

    /**
     * Same null rule as the other scan-popup dialog methods: a non-null abtestingProperty adds
     * variation, and null sends the plain secondary event.
     */
    public void trackScanSuccessAddMore(String abtestingProperty) {
        if (abtestingProperty != null) {
            trackDialogSecondaryVariant(featureConfig.getStoreId(), "receipt_validation_in_app_popup_scan_success", abtestingProperty);
        } else {
            trackDialogSecondary(featureConfig.getStoreId(), "receipt_validation_in_app_popup_scan_success");
        }
    }

    public void trackRewardRedeemNoCode() {
        trackScreenViewedByName("2fa_redeemed_reward_verification_code_sent");
    }

    public void trackScanSuccessPoints(String screenName, int userCurrencyValue, String screenEntryPoint, Boolean newScanner, String pointsFromCurrency) {
        EventPropertyMap eventProperties = eventBuilder.buildBonusSuccessScreenEvent(screenName, userCurrencyValue, screenEntryPoint, newScanner, pointsFromCurrency);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    /**
     * Every RASP method in this class sends the same event name with a one-key map; only the
     * rasp_type value tells the detections apart.
     */
    public void trackRaspRooted() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("rasp_type", "rooted");
        analytics.trackEventWithProperties("RASP", properties);
    }

    public void trackSignInSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_code", "2fa_new_reg_phone_number_input"));
    }

    public void trackConnectPaypal(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("connect_paypal_account", screen));
    }

    public void trackParentingHomefeedCardClicked(String card, String value) {
        analytics.trackEventWithProperties("Parenting Homefeed Card Clicked", eventBuilder.buildAgeTitleEvent(card, value));
    }

    public void trackPinCodeHelpDisabled() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("type_code", "camera_access_disabled");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackYesSelected(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildBabyAgeCtaEvent(first, second, third));
    }

    public void trackUiFinish() {
        analytics.trackEventWithProperties("receipt_scanning_verification_finish", eventBuilder.buildReceiptVerificationFinishEvent());
    }

    public void trackPhoneChangeSafetyCodeError() {
        trackScreenViewedByName("2fa_phone_number_change_safety_code_error");
    }

    public void trackNewScanSize(String screenName, int currencyValue, int points, String screenEntryPoint, String pointsFromCurrency) {
        // tracker_total_points_earned is added after the builder map and holds the string exactly
        // as passed.
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent(screenName, currencyValue, points, screenEntryPoint);
        eventProperties.setProperty("tracker_total_points_earned", pointsFromCurrency);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    /**
     * The screen name comes from scanErrorFeedbackKey, so type "Limit" is tracked as
     * scan_error_feedback_limit. A null type throws there before anything is sent. logError
     * forwards here.
     */
    public void trackScreenWithErrorFeedback(String errorFeedbackType, String sdata0) {
        trackScreenViewedChecked(scanErrorFeedbackKey(errorFeedbackType), eventBuilder.buildVariationParamEvent(sdata0));
    }

    public void trackAfterScanSendCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_code", "2fa_new_reg_after_scan_safety_code_input"));
    }

    public void trackSocialSignInSucceeded(String loginType) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRegisterScreenSocialEvent(loginType));
        logInfo("Tracking on Sign Up via social account event");
    }

    public void trackParentingCardViewed(String card) {
        // Passes null as the second builder value; trackParentingHomefeedCardClicked uses the same
        // builder with a real value.
        analytics.trackEventWithProperties("Parenting Homefeed Card Viewed", eventBuilder.buildAgeTitleEvent(card, null));
    }

    public void trackDonationImpression() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildSinglePropertyEvent("screen_name", "scan_success"));
    }

    public void trackCtaRecommendation(ParentingNode recommendation) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildContentCardCtaEvent(recommendation));
    }

    public void trackReferralCardClick(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen(cta, "home"));
    }

    /**
     * Sends a screen call carrying the caller's properties, then a "Screen Viewed" event built
     * from a copy of them plus screen_name and the common properties. A null or empty screenName
     * logs a warning and sends nothing. A null map falls back to trackScreenViewedByName.
     */
    public void trackScreenViewedChecked(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        if (eventProperties == null) {
            trackScreenViewedByName(screenName);
        } else {
            analytics.trackScreenWithProperties(screenName, eventProperties);
            // The copy is needed because sendScreenViewed mutates its argument; without it, the
            // caller's map would gain screen_name and the common properties.
            EventPropertyMap viewCopy = new EventPropertyMap();
            viewCopy.putAll(eventProperties);
            sendScreenViewed(screenName, viewCopy);
        }
    }

    public void trackTopBannerClick(String screen, String cta) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackPointsBreakdownClosed(int userCurrencyValue, int pointsValue, String screenEntryPoint) {
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent("scan_success", userCurrencyValue, pointsValue, screenEntryPoint);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackAfterScanSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_code_again", "2fa_new_reg_after_scan_safety_code_sent"));
    }

    public void trackCodeCopied(String cta, String code, String screen, String appSection, String rewardOrderId) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("code", code);
        eventProperties.put("app_section", appSection);
        eventProperties.put("reward_order_id", rewardOrderId);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackOrderDetailsCta(String screenName, String first, String second, String third, String fourth) {
        trackScreenViewedChecked(screenName, eventBuilder.buildRewardOrderScreenEvent(first, second, third, fourth));
    }

    public void trackCameraSwitched() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("enable_camera", "camera_access_disabled");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackParentingCardViewedCount(String title, String section, int position, String babyAge) {
        analytics.trackEventWithProperties("Parenting Card Viewed", eventBuilder.buildSectionTitleEvent(title, section, position, babyAge));
    }

    public void trackRecommendationCardViewed(ParentingNode recommendation) {
        analytics.trackEventWithProperties("Recommendation Card Viewed", eventBuilder.buildArticleCardEvent(recommendation));
    }

    /**
     * Differs from trackScreenViewedChecked in sending only the screen call when a map is given;
     * no "Screen Viewed" event goes out on that branch. A null map still falls back to
     * trackScreenViewedByName, which sends both.
     */
    public void trackScreenViewedWithProperties(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils.isNullOrEmpty(screenName)) {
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
     * Uses the key variant, while trackVariationCta and trackCtaClickedWithVariation use
     * variation; all three otherwise send the same simple CTA map.
     */
    public void trackCtaVariant(String screen, String cta, String variant) {
        EventPropertyMap ctaEvent = eventBuilder.buildCtaEventSimple(cta, screen);
        ctaEvent.setProperty("variant", variant);
        analytics.trackEventWithProperties("CTA Clicked", ctaEvent);
    }

    public void trackPointsBreakdownShown(int userCurrencyValue, int pointsValue, String screenEntryPoint) {
        EventPropertyMap eventProperties = eventBuilder.buildScanSuccessEvent("3_scan_bonus_next_scan", userCurrencyValue, pointsValue, screenEntryPoint);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackAfterScanSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_new_code", "2fa_new_reg_after_scan_safety_code_error"));
    }

    /**
     * Appends "_" and a normalized suffix only when the suffix is not blank. For base "home" and
     * suffix " Baby Care ", lower-casing gives " baby care ", trimming gives "baby care" and
     * replacing spaces gives "home_baby_care". A whitespace-only suffix returns base unchanged.
     * Each space is replaced on its own, so "a  b" becomes "a__b". A null suffix throws
     * NullPointerException, and a null base is appended as the text "null".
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

    /**
     * An empty banner sends the bare event with no properties, and a non-empty one sends the
     * builder's variation map. A null banner throws before anything is sent. trackProgressClick
     * forwards here.
     */
    public void trackTShirtBannerClick(String banner) {
        if (banner.isEmpty()) {
            analytics.trackEvent("Home Feed Banner Viewed");
        } else {
            analytics.trackEventWithProperties("Home Feed Banner Viewed", eventBuilder.buildCardClickVariationEvent(banner));
        }
    }

    public void trackTShirtLetsScan(String screenName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("t_shirt_lets_scan", screenName));
    }

    public void trackAttributionCard(AttributionInfo attribution) {
        analytics.trackEventWithProperties("Parenting Card Viewed", eventBuilder.buildAttributionArticleEvent(attribution));
    }

    public void trackRafWelcomeGotIt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_welcome_got_it", "referral_welcome"));
    }

    /**
     * Base screen-view path used by most one-screen methods: a screen call without properties,
     * then a "Screen Viewed" event holding only screen_name and the common properties, then a
     * debug log. A null or empty name only logs a warning.
     */
    public void trackScreenViewedByName(String screenName) {
        if (StringUtils.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        analytics.trackScreen(screenName);
        sendScreenViewed(screenName, new EventPropertyMap());
        Logger.debug(TAG, "ScreenViewed:", screenName);
    }

    public void trackVariationCta(String screen, String cta, String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.setProperty("variation", variation);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Sends a "Success Screen" event from the milestone builder; no screen call or "Screen Viewed"
     * event is involved. trackCashMilestone forwards here.
     */
    public void trackScreenName(String screenName) {
        EventPropertyMap eventProperties = eventBuilder.buildMilestoneHitEvent(screenName);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackRegistrationSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_send_new_code", "2fa_new_reg_safety_code_error"));
    }

    /**
     * Mutates the caller's map: the builder's keys are merged into extraProps after any keys the
     * caller set, and that same map is sent. A null extraProps throws. trackReceiptError forwards
     * here.
     */
    public void trackCtaWithProps(String label, EventPropertyMap extraProps) {
        extraProps.putAll(eventBuilder.buildMenuInviteFriendEvent(label));
        analytics.trackEventWithProperties("CTA Clicked", extraProps);
    }

    /**
     * Passes the current userId to setUserAttributesForKey, which stores the same value back, so
     * the stored id does not change.
     */
    public void setOptedOutFirebase(boolean optedOut) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("opted_out_for_firebase_one_trust_sdk", optedOut);
        setUserAttributesForKey(userId, properties);
    }

    public void trackGetMyPrize(String screen) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildCtaEventSimple("get_my_prize", screen);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackCtaWithPosition(String cta, String screenName, String contentCategory, int position, String babyAge) {
        // The builder receives position second, ahead of screenName; callers keep this method's
        // own parameter order.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingArticleButtonEvent(cta, position, screenName, contentCategory, babyAge));
    }

    public void trackOnboardingButtonClicked(String name, int position) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildImageClickEvent(name, position));
    }

    /**
     * With a map, goes to trackScreenView. There the screen call carries no properties, and the
     * caller's own map, not a copy, gains screen_name and the common properties before the "Screen
     * Viewed" event. trackScanSubmitted reuses the map afterwards and so sees those keys.
     */
    public void trackScreenViewWithProperties(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        if (eventProperties == null) {
            trackScreenViewedByName(screenName);
        } else {
            trackScreenView(screenName, eventProperties);
        }
    }

    public void trackOrderCta(String screen, String cta, String appSection, String rewardOrderId) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("app_section", appSection);
        eventProperties.put("reward_order_id", rewardOrderId);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackPointsMilestone(String screenName, int productReward, int optionReward, String commonReward) {
        EventPropertyMap eventProperties = eventBuilder.buildMilestoneScanEvent(screenName, productReward, optionReward, commonReward);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackSkip2fa() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_skip_2fa", "2fa_new_reg_user_intro"));
    }

    public void trackIssueEvent(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScreenCtaEvent(cta, screen));
    }

    /**
     * Sets retailer choice and state as user traits rather than sending a CTA event. They are sent
     * under the stored userId, which is stored back unchanged.
     */
    public void trackCtaTwo(String retailerChoice, String retailerState) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("retailer_choice", retailerChoice);
        properties.setProperty("retailer_state", retailerState);
        setUserAttributesForKey(userId, properties);
    }

    public void trackTShirtGetIt(String screenName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("get_t_shirt", screenName));
    }

    public void trackVideoCta(VideoPlayerEvents video, int position, String name) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildVideoArticleEvent(video, position, name, true));
    }

    public void trackWipesTab() {
        trackScreenViewedByName("rejected_manual_code_repeated_wipes_scan");
    }

    /**
     * The screen call and the "Screen Viewed" event get different maps: the first holds only
     * donation_program, the second the builder's donation map plus screen_name and the common
     * properties. It uses the same empty-name guard as trackScreenViewedByName.
     */
    public void trackDonationScreen(String screenName, boolean enabled) {
        if (StringUtils.isNullOrEmpty(screenName)) {
            Logger.warn(TAG, "ScreenViewed screenName was null");
            return;
        }
        EventPropertyMap abTestEventProperty = new EventPropertyMap();
        abTestEventProperty.put("donation_program", enabled);
        analytics.trackScreenWithProperties(screenName, abTestEventProperty);
        sendScreenViewed(screenName, eventBuilder.buildDonationEvent(screenName, enabled));
        Logger.debug(TAG, "ScreenViewed:", screenName);
    }

    public void trackCtaClickedWithVariation(String screen, String cta, String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("variation", variation);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackNextActionCardShown(String screenName, String successRewardStamp) {
        EventPropertyMap eventProperties = eventBuilder.buildMilestoneTierEvent(screenName, successRewardStamp);
        analytics.trackEventWithProperties("Success Screen", eventProperties);
    }

    public void trackSignInTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_type_code_again", "2fa_new_reg_safety_code_error"));
    }

    /**
     * screen_to_open is put with whatever value arrives, while trackRewardAction skips that key
     * when its value is null.
     */
    public void trackCtaThreeParams(String cta, String screen, String screenToOpen) {
        EventPropertyMap eventProperties = eventBuilder.buildScreenCtaEvent(cta, screen);
        eventProperties.put("screen_to_open", screenToOpen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * As a side effect, makes uniqueAppId the stored userId, so later setUserAttributes calls go
     * to that id; a null uniqueAppId is stored as null.
     */
    public void setProductName(String uniqueAppId, String trackerProductName) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("tracker_product_name", trackerProductName);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackReceiptVariant(String screen, String variant) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEvent("get_t_shirt", screen);
        eventProperties.put("variation", variant);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackVideoSectionReached(VideoPlayerEvents video, int position, String name) {
        analytics.trackEventWithProperties("Video Section Reached", eventBuilder.buildVideoArticleEvent(video, position, name, false));
    }

    public void trackScanIntroViewed() {
        trackScreenViewedByName("rejected_code_repeated_scan");
    }

    /**
     * Fixed-screen form of the variant branch of trackOnboardingPopup: a screen call with
     * variation, then a separate "Screen Viewed" event built by sendScreenViewedVariant.
     */
    public void trackReceiptSuccessShown() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("variation", "pampers_product_visibility");
        analytics.trackScreenWithProperties("receipt_validation_in_app_popup_scan_success", properties);
        sendScreenViewedVariant("receipt_validation_in_app_popup_scan_success", "pampers_product_visibility");
    }

    public void trackCtaClicked(String cta, String category) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAuthenticationClickEvent(cta, category));
    }

    /**
     * Same reordering as trackMyRewardsCta, with the builder receiving second, fourth, first,
     * third.
     */
    public void trackCouponCodeCta(String first, String second, String third, String fourth) {
        EventPropertyMap eventProperties = eventBuilder.buildRewardOrderCtaEvent(second, fourth, first, third);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackAfterScanTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_type_code_again", "2fa_new_reg_after_scan_safety_code_error"));
    }

    public void trackYourRewardsClick(String first, String second, String third) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildLinkPageVariationEvent(first, second, third));
    }

    /**
     * Identifies with the stored userId without changing it, so the user who gets these traits
     * depends on the last setUserId or setUserAttributesForKey call. The tier, layout, biometrics,
     * scan-success and single-attribute trait updates all use this path.
     */
    public void setUserAttributes(AnalyticsPropertyMap properties) {
        analytics.identifyUserWithTraits(userId, properties);
    }

    public void trackUiCancel() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("new_home_enter_to_win", "home"));
    }

    public void trackVisitedParentingSection(ParentingExtendedMetadata section) {
        analytics.trackEventWithProperties("Visited Parenting Section", eventBuilder.buildTopicVisitEvent(section));
    }

    /**
     * Only calls the wrapper's reset2. The userId field here is left as it is, so later trait
     * updates still use the old id until a new one is stored.
     */
    public void flushAnalytics() {
        analytics.reset2();
    }

    /**
     * The local map is used for the screen call and then mutated by sendScreenViewed, so the
     * "Screen Viewed" event carries variation, screen_name and the common properties. No
     * empty-name check is made. trackScreenView(String, String) forwards here.
     */
    public void trackScreenViewWithVariation(String screen, String variant) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("variation", variant);
        analytics.trackScreenWithProperties(screen, properties);
        sendScreenViewed(screen, properties);
    }

    public void trackCtaWithIndex(String cta, String category, int index) {
        EventPropertyMap eventProperties = eventBuilder.buildCouponsClaimedEvent(cta, category, index);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackProductSizeSelection(String cta, String value) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildProductSubBrandCtaEvent(cta, value));
    }

    public void trackAfterScanWrongNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_wrong_number", "2fa_new_reg_after_scan_safety_code_sent"));
    }

    /**
     * Removes any type key from the builder's map before sending; trackIssueEvent and
     * trackCtaThreeParams send the same builder's map without this removal.
     */
    public void createScreenOrCTAName(String cta, String screen) {
        EventPropertyMap eventProperties = eventBuilder.buildScreenCtaEvent(cta, screen);
        eventProperties.remove("type");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * A null or empty id is logged and ignored, and the previously stored userId stays. The field
     * is updated only after identifyUserID returns, so if that call throws, the old id is kept.
     */
    public void setUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            logInfo("identify user failure");
            return;
        }
        analytics.identifyUserID(userId);
        logInfo("identify user success: " + userId);
        this.userId = userId;
    }

    public void logRewardsOpened() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("new_home_see_more_rewards", "home"));
    }

    public void trackVisitedParentingSectionInfo(ParentingMetadata category) {
        analytics.trackEventWithProperties("Visited Parenting Section", eventBuilder.buildVisitSourceEvent(category));
    }

    /**
     * diaper_size is set after the builder map; trackRewardAction and trackRewardEvent use the
     * same builder without it.
     */
    public void trackSizeSelected(String cta, String screen, String diaperSize, String couponSmartIdCode, String couponSmartIdSlug) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaFourStringsEvent(cta, screen, couponSmartIdCode, couponSmartIdSlug);
        eventProperties.setProperty("diaper_size", diaperSize);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Only the name is checked. The map is dereferenced in sendScreenViewed, so it must be
     * non-null. The screen call carries no properties, and the caller's map is mutated before the
     * "Screen Viewed" event.
     */
    public void trackScreenView(String screenName, EventPropertyMap eventProperties) {
        if (StringUtils.isNullOrEmpty(screenName)) {
            Logger.warn(TAG,
                    "ScreenViewed screenName was null or additional properties were null");
            return;
        }
        analytics.trackScreen(screenName);
        sendScreenViewed(screenName, eventProperties);
        Logger.debug(TAG, "ScreenViewed:", screenName);
    }

    public void trackScreenError(String popUpName, int popUpVariation) {
        analytics.trackEventWithProperties("Pop Up Screen", eventBuilder.buildMpfSurveyCompletedEvent(popUpName, popUpVariation));
    }

    /**
     * Sends only a "Screen Viewed" event with the builder's map. Unlike sendScreenViewed, it
     * merges no common screen properties and makes no screen call.
     */
    public void sendScreenViewedOrFallback(String screenName, String value) {
        analytics.trackEventWithProperties("Screen Viewed", eventBuilder.buildScreenVariationEvent(screenName, value));
    }

    public void trackProfileEvent(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("okay_got_it", screen));
    }

    public void trackDailyLimitReached() {
        trackScreenViewedByName("scanning_code_daily_limit_error_popup");
    }

    /**
     * A trait under the stored userId through setUserAttributes; the stored id is not changed.
     */
    public void trackLayoutVersion(boolean isBadgeUser) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("badge_users", isBadgeUser);
        setUserAttributes(properties);
    }

    public void logScanSuccess() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent("donations_learn_more", "button", "scan_success"));
    }

    public void trackParentingCta(String topic) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSimpleBannerEvent(topic));
    }

    /**
     * screen_to_open is added only for a non-null value; an empty string still gets added.
     */
    public void trackRewardAction(String label, String screen, String screenToOpen, String couponSmartIdCode, String couponSmartIdSlug) {
        EventPropertyMap eventProperty = eventBuilder.buildCtaFourStringsEvent(label, screen, couponSmartIdCode, couponSmartIdSlug);
        if (screenToOpen != null) {
            eventProperty.setProperty("screen_to_open", screenToOpen);
        }
        analytics.trackEventWithProperties("CTA Clicked", eventProperty);
    }

    public void trackReferralBonusGotItClicked() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildReferralGotItEvent());
    }

    public void logReferralCode(String code) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("code", code);
        analytics.trackEventWithProperties("OCR Detected Code", properties);
    }

    public void trackSwitchBaby(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("switch_baby", screen));
    }

    public void trackRewardRedeemSendCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_send_code_again", "2fa_redeemed_reward_verification_code_sent"));
    }

    /**
     * Like setProductName, identifies under uniqueAppId and then stores it as the new userId.
     */
    public void identifyUser(String uniqueAppId, String experiment) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("pampers_product_visibility_experiment", experiment);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackConnectPaypalV1(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardOrderSectionEvent("connect_paypal_account", first, second, third));
    }

    public void trackHtmlEvent(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildQaBannerEvent(first, second, third));
    }

    public void trackRewardsContentfulEvent(RewardsContentfulItem reward) {
        analytics.trackEventWithProperties("Viewed Screen Reward Catalog", eventBuilder.buildRewardDetailsEvent(reward));
    }

    /**
     * A failed transfer replaces the given screen with cb_wallet_failed_transfer_confirmation;
     * otherwise the caller's screen is sent as it is.
     */
    public void trackTransferToPaypalFlag(boolean isFailedTransfer, String screen) {
        String screenName = isFailedTransfer ? "cb_wallet_failed_transfer_confirmation" : screen;
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("transfer_to_paypal", screenName));
    }

    /**
     * Copies the raw Map into a new EventPropertyMap, so the caller's map is not modified, and a
     * null map gives an empty event. The name then goes through trackWithScreenViewedCheck, so
     * "Screen Viewed" gains the common properties.
     */
    public void trackEventWithParams(String name, Map params) {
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

    public void trackUiDismiss() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_send_code", "2fa_redeemed_reward_phone_number_input"));
    }

    /**
     * Sets the visibility experiment trait to true whatever the arguments, next to the two cash
     * flags, and stores uniqueAppId as the new userId.
     */
    public void identifyCashUser(String uniqueAppId, boolean cashBase, boolean fixedPercentage) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("pampers_product_visibility_experiment", Boolean.TRUE);
        properties.setProperty("us_pampers_cash_base", cashBase);
        properties.setProperty("us_pampers_cash_fixed_percentage", fixedPercentage);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackPinCodeHelpClicked() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("typed_code_entered", "scan_code_typed");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackParentsTips() {
        trackScreenViewedByName("parents_tips");
    }

    public void trackRewardEvent(String cta, String screen, String couponSmartIdCode, String couponSmartIdSlug) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaFourStringsEvent(cta, screen, couponSmartIdCode, couponSmartIdSlug));
    }

    /**
     * Shared entry for caller-named events. Only an exact, case-sensitive match on "Screen Viewed"
     * merges the common screen properties into the given map, which is mutated; every other name
     * is sent with the map as passed. A null eventName throws NullPointerException, and a null map
     * throws on the "Screen Viewed" branch.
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

    public void trackRewardRedeemSafetyCodeError() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_send_new_code", "2fa_redeemed_reward_verification_code_error"));
    }

    /**
     * Sends the address traits and, through setUserAttributesForKey, makes uniqueAppId the stored
     * userId.
     */
    public void trackPopupAction(String uniqueAppId, String zipcode, String prefecture, String city) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("address_zipcode", zipcode);
        properties.setProperty("address_prefecture", prefecture);
        properties.setProperty("address_city", city);
        setUserAttributesForKey(uniqueAppId, properties);
    }

    public void trackCodeAlreadyUsedManual() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("wheres_the_code", "scanning_qr_manual");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackPrivacyOpen() {
        trackScreenViewedByName("pw_reset_popup");
        logInfo("password reset popup view event");
    }

    public void trackCtaFiveParams(String first, String second, String third, String fourth, String fifth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRetailerRewardCtaEvent(first, second, third, fourth, fifth));
    }

    /**
     * Goes through identifyUser with no id from this class; setFirstAndLastOpenTime sets this same
     * key along with the first-open key.
     */
    public void setLastOpenTime(long time) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("custom_last_open_time", time);
        analytics.identifyUser(properties);
    }

    public void trackTermsAccepted(boolean isNewUser) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("new_user", isNewUser);
        analytics.trackEventWithProperties("Accepted Terms and Conditions", eventProperties);
    }

    public void trackRewardRedeemTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_redeem_type_code_again", "2fa_redeemed_reward_verification_code_error"));
    }

    /**
     * Identifies under the given id and then makes it the stored userId. Unlike setUserId, no null
     * or empty check is made, so whatever is passed, null included, is stored. If
     * identifyUserWithTraits throws, the field keeps its old value.
     */
    public void setUserAttributesForKey(String userId, AnalyticsPropertyMap userProperties) {
        analytics.identifyUserWithTraits(userId, userProperties);
        this.userId = userId;
    }

    public void trackOrderTShirt() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("order_t_shirt", "get_t_shirt_delivery_details"));
    }

    public void trackPaypalLinked() {
        analytics.trackEvent("Paypal Account Linked");
    }

    public void trackCtaS(String screen, String cta, String variation) {
        // Thin forward to trackCtaClickedWithVariation with the same argument order: screen, cta,
        // variation.
        trackCtaClickedWithVariation(screen, cta, variation);
    }

    public void trackAlertOffline() {
        trackScreenViewedByName("alert_app_start_offline");
    }

    /**
     * Both keys receive the same time value in a single identify call.
     */
    public void setFirstAndLastOpenTime(long time) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("custom_first_open_time", time);
        properties.setProperty("custom_last_open_time", time);
        analytics.identifyUser(properties);
    }

    public void trackTrackerImpression(String screenName, String productName, String pointsEarned, String pointsGoal) {
        analytics.trackEventWithProperties("Tracker Impression", eventBuilder.buildProductPointsEvent(screenName, productName, pointsEarned, pointsGoal));
    }

    public void trackDidNotGetEmail(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("2fa_did_not_get_email", screen));
    }

    public void trackCtaNotifications(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent(cta, "button", "notifications"));
    }

    public void trackOldBannerCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAlmostThereActionEvent());
    }

    public void trackMenuTerms() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuLinkEvent("menu_pg_terms"));
    }

    public void trackPaypalUnlinked() {
        analytics.trackEvent("Paypal Account Unlinked");
    }

    public void trackCopyCode(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("copy_my_coupon", screen));
    }

    public void trackCacheMiss(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildPaypalTransferDeniedEvent(cta));
    }

    public void trackRaspDebugger() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "debugger");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackTransactionPopup(double subTotal, Double total, List benefitsProducts, List surveyRewards, List transactionRewards) {
        EventPropertyMap eventProperties = eventBuilder.buildPointsSummaryEvent(subTotal, total, benefitsProducts, surveyRewards, transactionRewards);
        analytics.trackEventWithProperties("Transaction Popup Viewed", eventProperties);
    }

    /**
     * category is set after the builder returns, so the event carries "Authentication" for that
     * key whatever the builder placed there.
     */
    public void trackPhoneChangeCancel() {
        EventPropertyMap eventProperties = eventBuilder.buildButtonClickEvent("2fa_phone_number_change_cancel", "2fa_phone_number_change_phone_number_input");
        eventProperties.setProperty("category", "Authentication");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCtaFromHelper(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSectionButtonEvent(value));
    }

    public void trackHomeRefresh(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonEvent(cta, "button", "home"));
    }

    /**
     * The success line is logged only after initialize returns; if that call throws, nothing is
     * logged here.
     */
    public void initializeSuccess(String deviceId, boolean loggingEnabled) {
        analytics.initialize(deviceId, loggingEnabled);
        logInfo("initialize success");
    }

    public void trackMenuPampersTerms() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuLinkEvent("menu_pampers_terms"));
    }

    public void trackParentingClick() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSizeBonusCardClosedEvent());
    }

    public void trackCouponCode(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("lets_go_to_my_coupon", screen));
    }

    /**
     * Inline form of the screen-view pair. The screen call has no properties, and the "Screen
     * Viewed" event carries screen_name, THROTTLED or NON_THROTTLED depending on shouldThrottle,
     * and the common screen properties.
     */
    public void trackFirebaseFetchFailed(boolean shouldThrottle) {
        analytics.trackScreen("alert_firebase_fetch_failed");
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("screen_name", "alert_firebase_fetch_failed");
        eventProperties.setProperty("variation", shouldThrottle ? "THROTTLED" : "NON_THROTTLED");
        eventProperties.putAll(eventBuilder.buildCommonScreenProperties());
        analytics.trackEventWithProperties("Screen Viewed", eventProperties);
    }

    /**
     * Mutates the caller's map, setting screen_name and the fixed CTA value save_delivery_details,
     * and sends it as "CTA Clicked"; no screen call is made. A null map throws.
     */
    public void sendScreenViewedWithProps(String screen, EventPropertyMap eventProperties) {
        eventProperties.setProperty("screen_name", screen);
        eventProperties.setProperty("CTA", "save_delivery_details");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptResult(boolean success, String first, String second, String third) {
        // Routed through trackScreenViewWithProperties, so the builder's map goes out with a
        // screen call that carries no properties and then, enlarged, as "Screen Viewed".
        trackScreenViewWithProperties("scan_response_screen", eventBuilder.buildAlwaysOnScanResultEvent(success, first, second, third));
    }

    public void trackPhoneChangeCancelSafety() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_cancel", "2fa_phone_number_change_safety_code_input"));
    }

    public void logPageLoad(String first, String second, String third, String fourth) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaPageScreenVariationEvent(first, second, third, fourth);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptFailureShown() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildNotificationsScreenEvent());
    }

    public void trackInvalidCodeManual() {
        trackScreenViewedByName("invalid_manual_code");
    }

    public void trackApiError(String first, String second, String third, String fourth, int position, String fifth) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildParentingContentAgeEvent(first, second, third, fourth, position, fifth));
    }

    public void trackOnboardingEnd() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAnotherPhoneNumberEvent());
    }

    public void trackScanRetry() {
        trackScreenViewedByName("scan_code_first_load");
    }

    public void trackAppStart() {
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

    public void trackAddAnotherBaby(String widgetName, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAddBabyEvent("add_another_baby", screen, widgetName));
    }

    public void trackDonationBanner() {
        analytics.trackEventWithProperties("Donation Program Impression", eventBuilder.buildHomeScreenEvent());
    }

    public void track2faStarted() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRegisterButtonEvent());
        logInfo("Join Now Via Button");
    }

    public void trackCheckPaypal(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("check_paypal_account", screen));
    }

    public void trackDonationClick(String tag) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildPromotionalBannerEvent(tag));
    }

    public void trackCodeInfoFetched(boolean scanned) {
        analytics.trackEventWithProperties("Scanned", eventBuilder.buildScanMethodEvent(scanned));
    }

    public void trackReceiptUploadFailed() {
        trackScreenViewedByName("receipt_validation_upload_error_popup");
    }

    public void trackScreenOpened(String currentOrientation) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("DeviceOrientation", currentOrientation);
        // ScreenName comes from analytics.getScreenName() at send time rather than from the
        // caller.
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

    public void trackAccountClosed() {
        trackScreenViewedByName("alert_account_suspended");
    }

    public void trackSurveyAnswered(String surveyQuestion, String surveyAnswer, String currentDependentId) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.setProperty("survey_question", surveyQuestion);
        eventProperties.setProperty("survey_answer", surveyAnswer);
        eventProperties.setProperty("dependent_id", currentDependentId);
        analytics.trackEventWithProperties("Survey Question Answered", eventProperties);
    }

    public void trackSocialSignInStarted(String loginType) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRegisterSocialEvent(loginType));
        logInfo("Tracking on sign up via social event");
    }

    public void trackMenuDoNotSell() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("menu_pampers_do_not_sell_my_personal_info", "profile"));
    }

    public void logAccountMenuOpened() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildInboxMessageClickEvent());
    }

    public void trackTryTransferAgain(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("try_transfer_again", screen));
    }

    public void trackOrderViewed(String first, String second, String third) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildScreenClosedEvent(first, second, third));
    }

    public void trackOptionsViewed(String first, String second) {
        trackWithScreenViewedCheck("Options Viewed", eventBuilder.buildFeedbackScreenEvent(first, second));
    }

    public void trackPhoneChangeNoCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_no_code", "2fa_phone_number_change_safety_code_input"));
    }

    public void trackFlashTurnedOn() {
        trackScreenViewedByName("alert_force_update");
    }

    public void trackAnimationCta(String screenName, String cta, String variation, int animationScreen, int totalAnimationScreens) {
        EventPropertyMap eventProperties = eventBuilder.buildOnboardingAnimationEvent(screenName, cta, variation, animationScreen, totalAnimationScreens);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackLifetimeLimitReached() {
        trackScreenViewedByName("scanning_code_lifetime_limit_error_popup");
    }

    public void trackPinCodeScanClicked() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("camera_scan_code", "scanning_qr_manual");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackRewardNavigation(String rewardName, String rewardId, String cta, String screenName, String variation, String screenToOpen) {
        EventPropertyMap eventProperties = eventBuilder.buildRewardScreenToOpenEvent(rewardName, rewardId, cta, screenName, variation, screenToOpen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScanTipsShown() {
        trackScreenViewedByName("scan_error");
    }

    public void trackSignInSendCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSignInButtonEvent());
        logInfo("Tracking on Sign in event");
    }

    public void trackAddDueDate(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("add_due_date_baby", screen));
    }

    public void setTrackingEnabled(Boolean enabled) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("enabled_biometrics_id", enabled);
        setUserAttributes(properties);
    }

    public void trackPhoneChangeSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_send_code_again", "2fa_phone_number_change_safety_code_sent"));
    }

    public void trackLaunchFlow() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen(featureConfig.getCountry(), "alert_force_update"));
    }

    /**
     * The API error keys are merged onto the builder's dialog map after its own keys, and that one
     * map is sent.
     */
    public void trackErrorDialogDetailed(String screen, String errorMessage, String errorDetail, String apiResponse, String apiEndpoint, int code) {
        EventPropertyMap eventProperties = eventBuilder.buildErrorDialogEvent(screen, errorMessage, errorDetail);
        eventProperties.putAll(eventBuilder.buildApiErrorEvent(apiResponse, apiEndpoint, code));
        analytics.trackEventWithProperties("Error Dialog Viewed", eventProperties);
    }

    public void trackScreenRecord() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_scan_screen", "scanning_qr_manual");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackRetailerSelected(String screenName, String first, String second, String third, String fourth) {
        trackScreenViewedChecked(screenName, eventBuilder.buildAbTestEvent(first, second, third, fourth));
    }

    public void trackScanFailure(ScanningErrorMessage message) {
        analytics.trackEventWithProperties("Scan Response", buildScanResponse(message));
    }

    public void trackSocialSignInFailed(String loginType) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildLoginSocialEvent(loginType));
        logInfo("Tracking on Sign in via fb event");
    }

    public void trackRaspEmulator() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "emulator");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    /**
     * logTierLevel and setTierProperty forward here; the tier is sent as a trait under the stored
     * userId.
     */
    public void setUserTier(int trackerTierLevel) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.put("user_tier", trackerTierLevel);
        setUserAttributes(properties);
    }

    public void trackPhoneChangeSendCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_send_code", "2fa_phone_number_change_phone_number_input"));
    }

    public void trackGeolocationAlert() {
        trackScreenViewedByName("alert_geolocation");
    }

    /**
     * Merges three builder maps in order onto the first: always-on feature, API error, then the
     * dialog map for the fixed screen scan_response_screen.
     */
    public void trackApiErrorAfterScan(String errorMessage, String errorDetail, String apiResponse, String apiEndpoint, int code) {
        EventPropertyMap eventProperties = eventBuilder.buildAlwaysOnFeatureEvent();
        eventProperties.putAll(eventBuilder.buildApiErrorEvent(apiResponse, apiEndpoint, code));
        eventProperties.putAll(eventBuilder.buildErrorDialogEvent("scan_response_screen", errorMessage, errorDetail));
        analytics.trackEventWithProperties("Error Dialog Viewed", eventProperties);
    }

    public void trackBalanceClick() {
        analytics.trackEvent("Logged In");
    }

    public void trackAction(String screen) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("how_points_calculated", screen);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackProductSelectedFromCalculator(boolean isRecommended, String productName, String productId) {
        analytics.trackEventWithProperties("Product Points Calculation Viewed", eventBuilder.buildRecommendedProductEvent(isRecommended, productName, productId));
    }

    /**
     * Keys from the raw map are merged after the builder's failure map, and that merged map is
     * sent as "Scan Response".
     */
    public void trackScanFailureWithDetails(ScanningErrorMessage message, Map code) {
        EventPropertyMap eventPropertyMap = buildScanResponse(message);
        eventPropertyMap.putAll(code);
        analytics.trackEventWithProperties("Scan Response", eventPropertyMap);
    }

    public void logSignOut() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSignUpLinkEvent());
        logInfo("Tracking on Sign in event");
    }

    public void trackEventDetailed(String feedbackSdata0, String feedbackSdata1, String feedbackSdata2, String feedbackSdata3, String feedbackQuestionHeader, String feedbackQuestionText, String feedbackAnswerValue) {
        analytics.trackEventWithProperties("Feedback Answered", eventBuilder.buildFeedbackAnswerEvent(feedbackSdata0, feedbackSdata1, feedbackSdata2, feedbackSdata3, feedbackQuestionHeader, feedbackQuestionText, feedbackAnswerValue));
    }

    public void trackTrackerViewed(String offerName) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("offer_name", offerName);
        analytics.trackEventWithProperties("Tracker Viewed", properties);
    }

    public void trackSendEmailAgain(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEventSingle("2fa_send_email_again", screen));
    }

    public void trackTutorialOpened() {
        trackScreenViewedByName("alert_server_downtime");
    }

    public void trackErrorDialog(String screen, String errorMessage, String errorDetail) {
        EventPropertyMap eventProperties = eventBuilder.buildErrorDialogEvent(screen, errorMessage, errorDetail);
        analytics.trackEventWithProperties("Error Dialog Viewed", eventProperties);
    }

    public void logLoginCompleted() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("forgot_password", "login"));
    }

    public void trackValueAdvertisingDismiss() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_pre_selector_screen", "scanning_preselector");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackScreenAction(String screenName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildLearnMoreEvent(screenName));
    }

    public void trackTutorialCompleted() {
        trackScreenViewedByName("scanning_code_manual_completed");
    }

    public void trackSignInNoCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSignInLinkEvent());
    }

    public void trackError(String label, String screen, String category) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildFeedbackCtaEvent(label, screen, category));
    }

    public void trackTransferFail() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("check_transfer_fail", "history"));
    }

    public void trackPhoneChangeSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_send_new_code", "2fa_phone_number_change_safety_code_error"));
    }

    public void trackUiStart() {
        trackScreenViewedByName("alert_server_maintenance");
    }

    public void trackCardCount(int number) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildHomeValueCommEvent(number));
    }

    public void trackScanClosed() {
        trackScreenViewedByName("rejected_manual_code_repeated_scan");
    }

    public void trackPinCodeHelpClosed() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("wheres_the_code", "scanning_preselector");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSizePointsCalculated(int position, String name) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSizeCtaEvent(position, name));
    }

    public void trackScanSuccessDoItLater(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanSuccessCtaEvent("scan_success_cb_do_it_later", screen));
    }

    /**
     * The Google screen is tracked when featureConfig.isFeatureEnabled(loginType) returns true;
     * any false result takes the fb branch.
     */
    public void logSocialLoginProvider(String loginType) {
        if (featureConfig.isFeatureEnabled(loginType)) {
            trackScreenViewedByName("google_login_fail");
            logInfo("Google Login failure screen view event");
        } else {
            trackScreenViewedByName("fb_login_fail");
            logInfo("FB Login failure screen view event");
        }
    }

    public void trackScrollDownToClose(String screenName, String type) {
        analytics.trackEventWithProperties("Scroll Down to Close", eventBuilder.buildScreenVariantEvent(screenName, type));
    }

    public void trackTransferToPaypalOnScreen(String screen) {
        // screen is passed as both the second and the third builder value.
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("transfer_to_paypal", screen, screen));
    }

    public void trackPhoneChangeWrongNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_wrong_number", "2fa_phone_number_change_safety_code_sent"));
    }

    public void trackHelpOpened() {
        trackScreenViewedByName("alert_server_overload");
    }

    public void trackCardViewed(String id, String title, int position, String variant, boolean isDetails) {
        analytics.trackEventWithProperties("Card Viewed", eventBuilder.buildClubBannerEvent(id, title, position, variant, isDetails));
    }

    public void trackCtaClick(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple(cta, screen));
    }

    public void trackUiFailure() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("preview_t_shirt", "get_t_shirt_details"));
    }

    public void trackTransactionHistoryItem(String screenName, String screenItem) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScreenCtaNameEvent(screenName, screenItem));
    }

    public void trackPageViewed(String name) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("pop_up_name", name);
        analytics.trackEventWithProperties("In App Pop-Up Viewed", eventProperties);
    }

    /**
     * Same branch rule as logSocialLoginProvider, with the finish screens in place of the fail
     * screens.
     */
    public void trackScanSuccessRewards(String loginType) {
        if (featureConfig.isFeatureEnabled(loginType)) {
            trackScreenViewedByName("google_login_finish");
            logInfo("Google Login success screen view event");
        } else {
            trackScreenViewedByName("fb_login_finish");
            logInfo("FB Login success screen view event");
        }
    }

    public void trackFeedbackViewed(String feedbackSdata0, String feedbackSdata1, String feedbackTotalQuestions, String feedbackTotalQuestionsAnswered) {
        analytics.trackEventWithProperties("Feedback Viewed", eventBuilder.buildFeedbackRewardEvent(feedbackSdata0, feedbackSdata1, feedbackTotalQuestions, feedbackTotalQuestionsAnswered));
    }

    public void trackPhoneChangeTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_phone_number_change_type_code_again", "2fa_phone_number_change_safety_code_error"));
    }

    public void trackArticleImpression(ParentingLinkedItem article) {
        analytics.trackEventWithProperties("Article Impression", eventBuilder.buildArticleViewEvent(article));
    }

    public void trackFacebookLoginReturn() {
        trackScreenViewedByName("Facebook login return, complete");
    }

    public void trackLocalValidationFailed() {
        trackScreenViewedByName("manual_validation_error");
    }

    public void trackPrivacyChoice() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("privacy_choice", "profile"));
    }

    public void trackRewardsMenuClick(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSeeMyRewardsEvent(value));
    }

    public void trackScanSuccessCtaWithVariation(String first, String second) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanPromoEvent(first, second));
    }

    /**
     * Does nothing on debug builds. Otherwise the preference is marked before the event is sent,
     * so if marking throws, no event goes out.
     */
    void trackAbSuccessfullyScanned() {
        if (!featureConfig.isDebugBuild()) {
            preferences.markKeyEnabled(featureConfig.getCurrency());
            analytics.trackEvent("AB Successfully Scanned");
        }
    }

    public void trackRewardSelection(String screen, String cta, String rewardId, String rewardOrderId, String rewardCategory) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("reward_id", rewardId);
        eventProperties.put("reward_order_id", rewardOrderId);
        eventProperties.put("reward_category", rewardCategory);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackProfileOpened() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEventSingle("2fa_profile_update_phone_number", "profile_personal_details"));
    }

    public void trackArticleSummaryImpression(ParentingFlaggedItem article) {
        analytics.trackEventWithProperties("Article Impression", eventBuilder.buildLabeledArticleEvent(article));
    }

    public void trackFeaturedRewards() {
        trackScreenViewedByName("featured_rewards");
    }

    /**
     * Inactive products send nothing. For an active product, getItems() is cast unchecked to a
     * list of PointsItem, and each item gives one "Member Milestone" event in list order: three
     * items give three events, an empty list none. An element of another type throws
     * ClassCastException after earlier items were sent; a null list throws NullPointerException.
     */
    void trackMemberMilestones(ProductData product) {
        if (product.isActive()) {
            for (PointsItem pointsItem : (List<PointsItem>) product.getItems()) {
                analytics.trackEventWithProperties("Member Milestone", eventBuilder.buildPromoProgressEvent(pointsItem));
            }
        }
    }

    public void trackMenuPrivacyNotice() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildMenuLinkEvent("menu_privacy_notice"));
    }

    public void trackScanTypeSelected(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildScanNowEvent(value));
    }

    public void trackHistoryApprovedEntry() {
        trackScreenViewedByName("history_enlarged_approved_entry");
    }

    public void trackFragmentAction() {
        trackScreenViewedByName("suggest_update");
    }

    public void trackFreeCouponImpression() {
        analytics.trackEventWithProperties("Free Coupon Impression", eventBuilder.buildScreenNameEvent("pampers_offers_bonus_coupons"));
    }

    public void trackPushAccepted(String clickDoneText) {
        analytics.trackEventWithProperties("Push Notifications Accepted", eventBuilder.buildNativePushOptedInEvent(clickDoneText));
    }

    public void trackSignInWrongNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_wrong_number", "2fa_new_reg_safety_code_sent"));
    }

    public void trackArticleBodyImpression(ParentingSettingsItem article) {
        analytics.trackEventWithProperties("Article Impression", eventBuilder.buildMediaArticleEvent(article));
    }

    public void trackHomeMenuOpened() {
        trackScreenViewedByName("new_home_new_user");
    }

    public void trackMonthlyLimitReached() {
        trackScreenViewedByName("scanning_code_monthly_limit_error_popup");
    }

    public void trackHomeVariant(String cta) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen(cta, "home"));
    }

    public void trackScreenDismissed(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildBonusOfferLearnMoreEvent(value));
    }

    public void trackHistoryRejectedEntry() {
        trackScreenViewedByName("history_enlarged_rejected_entry");
    }

    public void trackCashBackRedeemOpened(String cta, String source) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildPageLinkEvent(cta, source));
    }

    public void trackRaspKeystore() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("rasp_type", "hardware_backed_keystore_not_available_detected");
        analytics.trackEventWithProperties("RASP", eventProperties);
    }

    public void trackRegistrationRasp(String rootJailbreak, String emulator) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaSectionEvent(rootJailbreak, emulator, "registration", "registration_rasp");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSkip2faDefault() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_skip_2fa", "2fa_new_reg_after_scan_user_intro"));
    }

    public void trackParentingCardItem(AttributionInfo card) {
        analytics.trackEventWithProperties("Parenting Card Viewed", eventBuilder.buildTopicCardEvent(card));
    }

    /**
     * Does nothing unless featureConfig.isLoggedIn() is true. The preference is marked before the
     * event, so a throw while marking stops the event.
     */
    public void trackFirstHomeScreenAb(String screen, Named firstState, Named secondState) {
        if (featureConfig.isLoggedIn()) {
            preferences.markFirstHomeScreenViewed();
            analytics.trackEventWithProperties("AB First Home Screen Viewed", eventBuilder.buildFeatureVersionsEvent(screen, firstState, secondState));
            logInfo("First home screen view event");
        }
    }

    public void trackCtaEvent(String first, String second, String third) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildBackButtonEvent(first, second, third));
    }

    public void trackReferralBannerClick() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_home_banner_more_info", "home"));
    }

    public void trackScanLimitInfo() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("profile_info_email", "profile_personal_details"));
    }

    public void logTierUpdated() {
        trackScreenViewedByName("tiering_member_benefits");
    }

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

    public void trackScreenScrolled(String screen, int depth, String screenStage, String label) {
        analytics.trackEventWithProperties("Screen Scrolled", eventBuilder.buildScreenPositionEvent(screen, depth, screenStage, label));
    }

    /**
     * variation is added only for a non-empty variant, and a null variant throws before anything
     * is sent. track2faExposed follows the same rule.
     */
    public void track2faComplete(boolean imageLoaded, boolean imageDisplayed, String variant) {
        EventPropertyMap eventProperties = eventBuilder.build2faEvent(imageLoaded, imageDisplayed);
        if (!variant.isEmpty()) {
            eventProperties.put("variation", variant);
        }
        analytics.trackEventWithProperties("2FA Complete", eventProperties);
    }

    public void trackParentingModuleCta(ParentingEvent item, int position, String name) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildLifeArticleEvent(item, position, name));
    }

    public void trackOcrError() {
        trackScreenViewedByName("ocr_error_popup");
    }

    public void trackDefaultBannerClick() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_home_banner_invite_friend", "home"));
    }

    public void trackFeedEnd() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildFeaturedRewardsViewAllEvent());
    }

    public void trackProfileAddDueDate() {
        trackScreenViewedByName("profile_my_baby_add_due_date");
    }

    public void trackCtaScreenOpen(String cta, String screen, String screenToOpen, String appSection) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("screen_to_open", screenToOpen);
        eventProperties.put("app_section", appSection);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackRewardsScreen() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_scan_screen", "scan_code_camera");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void track2faError(boolean imageLoaded, boolean imageDisplayed) {
        analytics.trackEventWithProperties("2FA Error", eventBuilder.build2faEvent(imageLoaded, imageDisplayed));
    }

    public void trackMenuAction(String adventState, String babyCount) {
        analytics.trackEventWithProperties("Baby Added", eventBuilder.buildRewardOrderAppSectionEvent(adventState, babyCount));
    }

    public void trackCtaSwitchBaby(String widgetName, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAddBabyEvent("switch_baby", screen, widgetName));
    }

    public void trackRafOffersInvite() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen("raf_offers_invite_a_friend", "notifications"));
    }

    public void trackRewardClicked(String value) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildBuyNowEvent(value));
    }

    public void trackMultipleChildrenListing() {
        trackScreenViewedByName("profile_my_baby_listing_multiple_children");
    }

    public void trackSendNewCodeExposed() {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaEventSimple("2fa_send_new_code", "2fa_exposed"));
    }

    public void trackUserExit(String screen) {
        analytics.trackEventWithProperties("User Exit Screen", eventBuilder.buildScreenOnlyEvent(screen));
    }

    public void trackParentingHomefeedImpression(EventPropertyMap eventProperties) {
        analytics.trackEventWithProperties("Parenting Homefeed Impression", eventProperties);
    }

    public void track2faExposed(boolean imageLoaded, boolean imageDisplayed, String variant) {
        EventPropertyMap eventProperties = eventBuilder.build2faEvent(imageLoaded, imageDisplayed);
        if (!variant.isEmpty()) {
            eventProperties.put("variation", variant);
        }
        analytics.trackEventWithProperties("2FA Exposed", eventProperties);
    }

    public void trackBabyAddedCount(String adventState, boolean hasMoreBabies) {
        // Maps the flag to babyCount "more" or "one" and sends it through trackMenuAction as a
        // "Baby Added" event.
        trackMenuAction(adventState, hasMoreBabies ? "more" : "one");
    }

    public void trackCouponPampersCta(String ctaValue) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildFreeCouponCtaEvent("pampers_offers_bonus_coupons", ctaValue));
    }

    public void trackCtaEditBaby(String widgetName, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAddBabyEvent("edit_baby_info", screen, widgetName));
    }

    public void trackScanHelpShown() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("ready_to_scan_camera", "ready_to_scan");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTShirtBanner(boolean isScanSuccessScreen) {
        analytics.trackEventWithProperties("T_shirt Impression", eventBuilder.buildTShirtBannerEvent(isScanSuccessScreen));
    }

    public void trackDeleteBabyPopup() {
        trackScreenViewedByName("profile_my_baby_remove_popup");
    }

    /**
     * Unlike track2faComplete, puts variation even when it is empty and carries no image flags;
     * track2faExposedVariant does the same for "2FA Exposed".
     */
    public void track2faCompleteVariant(String variant) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variant);
        trackWithScreenViewedCheck("2FA Complete", eventProperties);
    }

    public void logSettingsOpened() {
        EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.put("CTA", "my_baby_homefeed");
        eventPropertyMap.put("screen_name", "my_baby_homefeed");
        eventPropertyMap.put("pop_up_screen", "mpf_success_screen");
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackReceiptFailureClosed() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("screen_closed", "web_view_overlay"));
    }

    public void logPhoneNumberSaved(String variant, boolean replacePhone) {
        analytics.trackEventWithProperties("2fa Phone Number Added", eventBuilder.buildPhoneNumberCompleteEvent(variant, replacePhone));
    }

    public void trackBabyDeleted(String adventState) {
        analytics.trackEventWithProperties("Baby Deleted", eventBuilder.buildVariationTypeEvent(adventState));
    }

    /**
     * Reuses the cashback impression builder under a different event name with home as the screen;
     * trackCtaM5Home forwards here.
     */
    public void trackTShirtScreenWithPoints(String first, String second) {
        analytics.trackEventWithProperties("T_shirt Impression", eventBuilder.buildCashbackImpressionEvent(first, second, "home"));
    }

    public void trackBabyEdited(boolean dueDateChanged, boolean genderChanged, boolean addingFirstBaby, String profileBirthdate) {
        analytics.trackEventWithProperties("Baby Edited", eventBuilder.buildProfileEditedEvent(dueDateChanged, genderChanged, addingFirstBaby, profileBirthdate));
    }

    public void trackScanExit() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("ready_to_scan_manual", "ready_to_scan");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackPasswordResetSendEmail() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildSendEmailEvent());
    }

    public void trackQrValidationScanned() {
        trackScreenViewedByName("scanning_qr_error");
    }

    public void trackScreenEvent(String cta) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaEventSimple(cta, "2fa_exposed"));
    }

    /**
     * Anything but Boolean.TRUE, null included, selects control_group. The trait goes to
     * uniqueAppId, or to the stored userId when it is null, and the stored id is left unchanged.
     */
    public void setMpfHeightWeightAb(Boolean isNewScreen, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        if (Boolean.TRUE.equals(isNewScreen)) {
            properties.setProperty("ABTestMPFHeightWeight", "new_merged_screen_hw");
        } else {
            properties.setProperty("ABTestMPFHeightWeight", "control_group");
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackReceiptSubmitClicked() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("reload_web_view", "web_view_overlay"));
    }

    public void trackCodeHelpOpened() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("unassigned_cashback_code", "scan_success_unassigned", "scan_success_unassigned"));
    }

    public void trackBalanceBoosters() {
        trackScreenViewedByName("balance_boosters");
    }

    /**
     * Returns the wrapper's anonymous id; getAnonymousId returns the same value through this
     * method.
     */
    public String getRegion() {
        return analytics.getAnonymousId();
    }

    public void trackReferralBannerCta() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("t_shirt_make_changes", "get_t_shirt_preview"));
    }

    public void trackClosedScreenClicked(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("Closed Screen", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackPaypalTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTypeCodeAgainEvent());
    }

    public void trackQrValidationManual() {
        trackScreenViewedByName("scanning_qr_manual_error");
    }

    public void trackExposedErrorDialog(String error) {
        trackWithScreenViewedCheck("Error Dialog Viewed", eventBuilder.buildErrorEvent("2fa_exposed", error));
    }

    /**
     * Six keys are put after the builder map, two of them in camelCase (orderDate,
     * couponValidUntil) and the rest in snake_case.
     */
    public void trackCouponDetails(String screen, String cta, String rewardId, String rewardOrderId, String rewardCategory, String orderDate, String couponValidUntil, String rewardName) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("reward_id", rewardId);
        eventProperties.put("reward_order_id", rewardOrderId);
        eventProperties.put("reward_category", rewardCategory);
        eventProperties.put("orderDate", orderDate);
        eventProperties.put("couponValidUntil", couponValidUntil);
        eventProperties.put("reward_name", rewardName);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackCodeAlreadyUsedWipes() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_new_no_code", "2fa_new_reg_safety_code_input"));
    }

    public void trackUnlinkPaypal() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("unlink_paypal", "transfer_cashback_balance", "transfer_cashback_balance"));
    }

    public void trackFetchError(String sdata0) {
        // The fixed key equals what scanErrorFeedbackKey gives for type birthpack_limit.
        // trackPromoLimitReached forwards here.
        trackScreenViewedChecked("scan_error_feedback_birthpack_limit_reach", eventBuilder.buildVariationParamEvent(sdata0));
    }

    public void trackOcrTipsShown() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildBestActionEvent());
    }

    public void trackExploreClubClick() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("close_screen", "scan_success_free_birthpack_leaflet");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackTopRewardsClicked(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("Top 10 rewards", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackCardImpression(String numOfRefereesSatisfyingCriteria, String numOfIterationsCompletedRefereeCount) {
        // The builder receives the completed-iterations count first and the satisfying-referees
        // count second, the reverse of this method's parameter order.
        analytics.trackEventWithProperties("RAF Impression", eventBuilder.buildCashbackImpressionEvent(numOfIterationsCompletedRefereeCount, numOfRefereesSatisfyingCriteria, "home"));
    }

    public void logPopupShown() {
        trackScreenViewedByName("register_legal_popup");
    }

    public void track2faExposedVariant(String variant) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variant);
        trackWithScreenViewedCheck("2FA Exposed", eventProperties);
    }

    /**
     * Same null rule as setMpfHeightWeightAb: only Boolean.TRUE selects my_baby_variant, and a
     * null uniqueAppId falls back to the stored userId.
     */
    public void setMySectionAb(Boolean isMyBabyVariant, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        if (Boolean.TRUE.equals(isMyBabyVariant)) {
            properties.setProperty("my_baby_section_ab_test", "my_baby_variant");
        } else {
            properties.setProperty("my_baby_section_ab_test", "offers_tab_variant");
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackCustomerSupportLimit() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithName("take_me_to_customer_support", "change_2fa_phone_number_limit_reached"));
    }

    public void trackPaypalUnlinkCancel() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("paypal_unlink_cancel", "pp_unlink_popup"));
    }

    public void logButtonClick(String cta, String screen) {
        trackCtaWithScreen(cta, screen, new EventPropertyMap());
    }

    public void trackReferralBonusInviteMoreClicked() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildReferralInviteMoreEvent());
    }

    public void trackTutorialSkipped() {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple("order_free_birthpack", "scan_success_free_birthpack_leaflet");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    /**
     * Sends the user traits first, through setUserAttributes under the stored userId, with fourth
     * also passed to the properties factory. Only then does trackScanResult send the scan events,
     * receiving the five booleans in the same order.
     */
    public void trackScanSuccess(PointsSummary scanUser, ProductData product, boolean first, boolean second, boolean third,
                                   boolean fourth, boolean fifth, ScanImageFlags scanInfo) {
        setUserAttributes(scanPropertiesFactory.toProperties(scanUser, fourth));
        trackScanResult(product, first, second, third, fourth, fifth, scanInfo);
    }

    public void trackDailyHighFive(String value) {
        analytics.trackEventWithProperties("Daily High Five Tapped", eventBuilder.buildCashbackHistoryLinkEvent(value));
    }

    public void trackFlashTurnedOff() {
        trackScreenViewedByName("scanning_online_gallery");
    }

    public void trackContentCardImpression(String variation) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("variation", variation);
        properties.put("screen_name", "home");
        analytics.trackEventWithProperties("Content Card Impression", properties);
    }

    /**
     * Same pattern as setMpfHeightWeightAb: only Boolean.TRUE selects new_ui_exposed, and the
     * stored userId is used only as a fallback, never changed.
     */
    public void setMbsMpfAb(Boolean isNewUi, String uniqueAppId) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        if (Boolean.TRUE.equals(isNewUi)) {
            properties.setProperty("mbs_mpf_activation_ab_test", "new_ui_exposed");
        } else {
            properties.setProperty("mbs_mpf_activation_ab_test", "control_group");
        }
        analytics.identifyUserWithTraits(uniqueAppId == null ? userId : uniqueAppId, properties);
    }

    public void trackRegistrationNoCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_no_code", "2fa_existing_user_safety_code_input"));
    }

    public void trackPaypalUnlinkConfirm() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("paypal_unlink_confirm", "pp_unlink_popup"));
    }

    /**
     * Mutates the caller's map: CTA is put only for a non-empty itemName, while type is put as
     * button every time. A null extraProps throws.
     */
    public void trackCtaWithType(String itemName, EventPropertyMap extraProps) {
        if (!StringUtils.isNullOrEmpty(itemName)) {
            extraProps.put("CTA", itemName);
        }
        extraProps.put("type", "button");
        analytics.trackEventWithProperties("CTA Clicked", extraProps);
    }

    public void trackOffersSectionViewed(String section) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildPageCtaEvent(section, "home"));
    }

    /**
     * Records something only when featureConfig.isGuest() is true, and then with adventState fixed
     * to onboarding.
     */
    public void logPushPreference(boolean hasMoreBabies) {
        if (featureConfig.isGuest()) {
            trackBabyAddedCount("onboarding", hasMoreBabies);
        }
    }

    /**
     * Reads five flags from a raw map by fixed keys and casts each to Boolean. A missing key
     * passes null to the builder, and a value of another type throws ClassCastException before
     * anything is sent. trackScanRequest forwards here.
     */
    public void trackCappingLimitReached(Map capReachedMap, String screenName, String pointsEarned) {
        analytics.trackEventWithProperties("Capping Limit Reached",
                eventBuilder.buildScanLimitsEvent((Boolean) capReachedMap.get("yearly"), (Boolean) capReachedMap.get("monthly"), (Boolean) capReachedMap.get("weekly"),
                (Boolean) capReachedMap.get("daily"), (Boolean) capReachedMap.get("lifetime"), screenName, pointsEarned));
    }

    public void trackOnlineReceiptUpload() {
        trackScreenViewedByName("scanning_online_upload_complete");
    }

    /**
     * Identifies under the stored userId directly, leaving the field untouched.
     */
    public void trackPage(String variant) {
        AnalyticsPropertyMap properties = new AnalyticsPropertyMap();
        properties.setProperty("size_bonus_communication_ab_test", variant);
        analytics.identifyUserWithTraits(userId, properties);
    }

    public void trackParentingNbaNoBaby(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("parenting_nba_nobaby", screen));
    }

    public void trackSignInSendCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_send_code_again", "2fa_existing_user_safety_code_sent"));
    }

    public void trackUnlinkPaypalS(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("unlink_paypal", screen));
    }

    /**
     * Mutates the caller's map: CTA and screen_name are set only when non-empty, so values the
     * caller already put survive an empty argument, and type is set to button every time.
     * logButtonClick passes a fresh map, and trackButtonClicked passes one that already holds
     * variation.
     */
    public void trackCtaWithScreen(String cta, String screen, EventPropertyMap eventProperties) {
        if (!StringUtils.isNullOrEmpty(cta)) {
            eventProperties.setProperty("CTA", cta);
        }
        if (!StringUtils.isNullOrEmpty(screen)) {
            eventProperties.setProperty("screen_name", screen);
        }
        eventProperties.setProperty("type", "button");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackSectionClick(String section, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildPageCtaEvent(section, screen));
    }

    public void trackCashbackBalanceCta(String cta, String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("cashback_balance", cta, screen));
    }

    public void trackAddMoreReceiptsClicked(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("Add more receipts", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    public void trackTransactionHistoryError() {
        analytics.trackEventWithProperties("transaction_history_item_error_primary_button", eventBuilder.buildRejectedEntryPrimaryEvent());
    }

    public void trackPhysicalReceiptUpload() {
        trackScreenViewedByName("scanning_physical_upload_complete");
    }

    public void trackDeepLinkViewed(String link) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildLinkUrlEvent(link));
    }

    public void trackParentingNbaInvalid(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventSimple("parenting_nba_invalidbaby", screen));
    }

    public void trackRegistrationSendCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_send_code", "2fa_existing_user_phone_number_input"));
    }

    public void trackRewardCtaClicked(String first, String second, String category, String rewardName) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRewardVariantEvent(category, rewardName, first, second));
    }

    public void trackButtonClicked(String cta, String screen, String variation) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variation);
        trackCtaWithScreen(cta, screen, eventProperties);
    }

    public void trackRewardsClick() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildAlmostThereViewAllEvent());
    }

    public void logCashbackShown() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventThreeStrings("scan_cashback", "home", "home"));
    }

    public void trackScanAgainClicked(String screenName, String widgetName) {
        EventPropertyMap eventPropertyMap = eventBuilder.buildTitledCtaEvent("scan_again", screenName, widgetName);
        analytics.trackEventWithProperties("CTA Clicked", eventPropertyMap);
    }

    /**
     * CTA and type are put after the builder returns, on top of its enforce-popup keys.
     */
    public void logPopupOpened(String variation) {
        EventPropertyMap eventProperties = eventBuilder.buildTwoFactorEnforceEvent(variation);
        eventProperties.put("CTA", "2fa_enforce_popup_button");
        eventProperties.put("type", "button");
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackReceiptFlashClicked() {
        trackScreenViewedByName("receipt_scanning_verification");
    }

    public void trackAppBackgrounded() {
        analytics.trackEventWithProperties("Application Backgrounded State", new EventPropertyMap());
    }

    public void trackCashBackCta(String cta, String screen) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildCtaEventSimple(cta, screen));
    }

    public void trackRewardRedeemSendNewCode() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_send_new_code", "2fa_existing_user_safety_code_error"));
    }

    public void trackNoSelected(String first, String cta, String second) {
        EventPropertyMap eventProperties = eventBuilder.buildFeedbackScreenEvent(first, second);
        eventProperties.setProperty("CTA", cta);
        trackWithScreenViewedCheck("CTA Clicked", eventProperties);
    }

    /**
     * Sends only when featureConfig.isTablet() is true; otherwise the counter and variation are
     * dropped.
     */
    public void trackScanStarted(int counter, String variation, boolean isFirstScan) {
        if (featureConfig.isTablet()) {
            analytics.trackEventWithProperties("camera_permission_asked_counter", eventBuilder.buildScanCodeCountEvent(counter, variation, isFirstScan));
        }
    }

    public void trackOffersClick() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildRedeemNowViewAllEvent());
    }

    public void trackCashbackTerms(String screen) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildButtonPageScreenEvent("cashback_terms_and_conditions", "deals_cashback", screen));
    }

    public void trackPermissionsDenied() {
        analytics.trackEventWithProperties("Camera Access Denied", eventBuilder.buildScreenNameEvent("scan_code"));
    }

    /**
     * Produces one screen call carrying only variation and one "Screen Viewed" event built from
     * the builder's enforce map. trackScreenViewedWithProperties sends no "Screen Viewed" for a
     * non-null map, so the second step is what adds it.
     */
    public void logTierScreen(String variation) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("variation", variation);
        trackScreenViewedWithProperties("2fa_existing_user_enforce_popup", properties);
        sendScreenViewed("2fa_existing_user_enforce_popup", eventBuilder.buildTwoFactorEnforceEvent(variation));
    }

    public void trackWelcomeReceiptUpload() {
        trackScreenViewedByName("scanning_welcome_receipt_upload_complete");
    }

    public void trackAppBuffering(String screen) {
        EventPropertyMap map = new EventPropertyMap();
        map.put("screen_name", screen);
        analytics.trackEventWithProperties("App Buffering", map);
    }

    public void setBiometricsId(String contentId) {
        trackWithScreenViewedCheck("CTA Clicked", eventBuilder.buildPaypalResendCodeEvent(contentId));
    }

    public void trackRegistrationTypeCodeAgain() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_type_code_again", "2fa_existing_user_safety_code_error"));
    }

    public void trackCardViewedFields(String first, String second, String third, int position, String fourth) {
        analytics.trackEventWithProperties("Card Viewed", eventBuilder.buildImagePlaceEvent(first, second, third, position, fourth));
    }

    public void trackTransferCancel() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("transfer_to_paypal_cancel", "cb_wallet_failed_transfer_confirmation"));
    }

    public void trackDiapersTab() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildInviteFriendEvent());
    }

    public void trackChangeEmail() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEvent("change_email_address", "profile"));
    }

    public void trackCodeAlreadyUsedCamera() {
        analytics.trackEventWithProperties("Camera Access Allowed", eventBuilder.buildScreenNameEvent("scan_code"));
    }

    public void trackReceiptSuccessClosed() {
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
     * Sends only the "Screen Viewed" event with variation no_offers_available; no screen call and
     * no empty-name check.
     */
    public void trackNoOffers(String screen) {
        sendScreenViewedVariant(screen, "no_offers_available");
    }

    public void trackRegistrationWrongNumber() {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildTwoFactorCtaEvent("2fa_existing_wrong_number", "2fa_existing_user_safety_code_sent"));
    }

    /**
     * The position CTA event goes out in every case. The second event, carrying screen and
     * variation, is added only when featureConfig.isPremium() is true.
     */
    public void trackAuthButtonClicked(String cta, String screen, int position, String variation) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildOnboardingPositionEvent(cta, position));
        if (featureConfig.isPremium()) {
            analytics.trackEventWithProperties("AB Onboarding Button Clicked", eventBuilder.buildOnboardingVariationEvent(cta, screen, variation));
        }
    }

    public String getAnonymousId() {
        return getRegion();
    }

    public void logError(String errorFeedbackType, String sdata0) {
        trackScreenWithErrorFeedback(errorFeedbackType, sdata0);
    }

    /**
     * logEvent, trackEvent and trackEventWithProperties all end in trackWithScreenViewedCheck, so
     * when sent as "Screen Viewed" they merge the common properties into the caller's map.
     */
    public void logEvent(String eventName, EventPropertyMap eventProperties) {
        trackWithScreenViewedCheck(eventName, eventProperties);
    }

    public void logLinkedAccount(String cta, String label) {
        trackCashBackOffersOpened(cta, label);
    }

    public void logScreenView(String screenName) {
        trackScreenViewedByName(screenName);
    }

    public void logTierLevel(int trackerTierLevel) {
        setUserTier(trackerTierLevel);
    }

    public void setTierProperty(int trackerTierLevel) {
        setUserTier(trackerTierLevel);
    }

    /**
     * Goes through setUserAttributesForKey, so userId becomes the stored id even when null or
     * empty; the check in setUserId does not apply.
     */
    public void setUserIdWithProperties(String userId, AnalyticsPropertyMap userProperties) {
        setUserAttributesForKey(userId, userProperties);
    }

    public void setUserProperties(AnalyticsPropertyMap properties) {
        setUserAttributes(properties);
    }

    public void trackActionCardsShown(String cta) {
        trackCloseClicked(cta);
    }

    public void trackCashBackInfo(String widgetName, String screen) {
        trackCtaEditBaby(widgetName, screen);
    }

    public void trackCashMilestone(String screenName) {
        trackScreenName(screenName);
    }

    public void trackCatalogueCta(String cta, String screen, String section) {
        trackSectionClickWithSource(cta, screen, section);
    }

    public void trackCtaEmailCode(String screen) {
        trackNewEmailCta(screen);
    }

    public void trackCtaFromAction(String value) {
        trackCtaFromHelper(value);
    }

    public void trackCtaM5Home(String first, String second) {
        trackTShirtScreenWithPoints(first, second);
    }

    public void trackCtaR5(String cta, boolean enabled) {
        trackScanSuccessToggle(cta, enabled);
    }

    public void trackCtaTapped(String first, String second, String third, String fourth, String fifth, String sixth) {
        trackRewardDetails(first, second, third, fourth, fifth, sixth);
    }

    public void trackCtaWithFlag(String cta, boolean enabled) {
        trackScanSuccessToggle(cta, enabled);
    }

    public void trackCtaZ4(String cta) {
        trackCloseClicked(cta);
    }

    public void trackEvent(String eventName, EventPropertyMap eventProperties) {
        trackWithScreenViewedCheck(eventName, eventProperties);
    }

    public void trackEventWithProperties(String eventName, EventPropertyMap eventProperties) {
        trackWithScreenViewedCheck(eventName, eventProperties);
    }

    public void trackLogin(String cta, String screen, String section) {
        trackSectionClickWithSource(cta, screen, section);
    }

    public void trackProgressClick(String banner) {
        trackTShirtBannerClick(banner);
    }

    public void trackPromoLimitReached(String sdata0) {
        trackFetchError(sdata0);
    }

    public void trackReceiptError(String label, EventPropertyMap extraProps) {
        trackCtaWithProps(label, extraProps);
    }

    public void trackRewardsSectionClick(String cta, String screen) {
        trackCtaClick(cta, screen);
    }

    public void trackScanRequest(Map capReachedMap, String screenName, String pointsEarned) {
        trackCappingLimitReached(capReachedMap, screenName, pointsEarned);
    }

    public void trackScanSuccessClose(String screen) {
        trackScanSuccessCbClose(screen);
    }

    public void trackScreen(String screenName) {
        trackScreenViewedByName(screenName);
    }

    /**
     * One-argument overload: a screen call plus a "Screen Viewed" event with only screen_name and
     * the common properties. A String second argument goes to trackScreenViewWithVariation
     * instead, and a map goes to trackScreenView, whose screen call carries no properties.
     */
    public void trackScreenView(String screenName) {
        trackScreenViewedByName(screenName);
    }

    public void trackScreenView(String screenName, String variation) {
        trackScreenViewWithVariation(screenName, variation);
    }

    public void trackScreenViewed(String screenName) {
        trackScreenViewedByName(screenName);
    }

    /**
     * Goes through trackScreenViewedChecked, which copies before mutating, so the caller's map is
     * left as passed.
     */
    public void trackScreenWithAttributes(String screenName, EventPropertyMap eventProperties) {
        trackScreenViewedChecked(screenName, eventProperties);
    }

    /**
     * true sends story_open and false story_close, both with home as the screen.
     */
    public void trackStoryState(boolean open) {
        analytics.trackEventWithProperties("CTA Clicked", eventBuilder.buildCtaEventWithScreen(open ? "story_open" : "story_close", "home"));
    }

    public void trackTabSwitch(String widgetName, String screen) {
        trackCtaSwitchBaby(widgetName, screen);
    }

    public void trackTierMilestone(String screenName, String successRewardStamp) {
        trackNextActionCardShown(screenName, successRewardStamp);
    }

    public void trackUnassignedDetails(String cta, String label) {
        trackCashBackOffersOpened(cta, label);
    }

    /**
     * title, position and variant are put on top of the simple CTA map before it is sent.
     */
    public void trackValueAdvertisingClick(String title, String cta, String screen, int position, String variant) {
        EventPropertyMap eventProperties = eventBuilder.buildCtaEventSimple(cta, screen);
        eventProperties.put("title", title);
        eventProperties.put("position", position);
        eventProperties.put("variant", variant);
        analytics.trackEventWithProperties("CTA Clicked", eventProperties);
    }

    public void trackWelcomeReceiptCta(String cta, String label) {
        trackCashBackOffersOpened(cta, label);
    }

    public void trackWelcomeReceiptCtaWithPoints(String cta, String screen, String section) {
        trackSectionClickWithSource(cta, screen, section);
    }

    public void trackSuspendedFlow(String screen) {
        trackUserExit(screen);
    }

    /**
     * Forwards to trackErrorDialog with the same three arguments, sending "Error Dialog Viewed"
     * with the builder's dialog map.
     */
    public void trackErrorShown(String screen, String errorMessage, String errorDetail) {
        trackErrorDialog(screen, errorMessage, errorDetail);
    }
}
