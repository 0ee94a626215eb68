/*
 * Builds the property maps that go with analytics events: each builder makes a new
 * EventPropertyMap, fills it with fixed keys and values taken from its arguments, and returns it
 * to the caller. Most builders use only their arguments. The injected RegionChecker changes
 * region-specific keys in buildScanEvent and buildPointsSummaryEvent, AppInfo picks the
 * social-login CTA string, and DeviceOrientationProvider supplies buildCommonScreenProperties.
 * buildScanEvent is the longest path: it writes product fields and then calls the private add*
 * helpers in a fixed order, and several of them write the same keys, so that order decides which
 * write comes last. The helpers putIfPresent and putIfNotNull leave a key out when its value is
 * missing, and many public builders start from a shared base builder (buildCtaPageEvent,
 * buildButtonCtaEvent, buildFeedbackEvent, buildArticleEvent, buildContentEvent) before adding
 * their own keys.
 */
package com.pg.analytics;

import com.evriren.pgapp.common.AnalyticsFormatter;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.common.utilities.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Holds three injected collaborators and no other state, so its builders give the same map for the
 * same arguments, except where AppInfo, RegionChecker or the orientation provider return different
 * answers between calls.
 */
public class AnalyticsEventBuilder {

    /**
     * Read only by the three social builders: isFeatureEnabled(socialId) chooses which of two
     * fixed CTA strings goes into the map.
     */
    private final AppInfo tracker;
    /**
     * Read by buildScanEvent, where isJapan() leaves out special_pin, and by
     * buildPointsSummaryEvent, where it picks the key name used for base points.
     */
    private final RegionChecker config;
    /**
     * Package-private and not final, unlike the other two fields, so code in the same package can
     * replace it after construction. It is read only inside buildCommonScreenProperties, at the
     * moment that method is called.
     */
    DeviceOrientationProvider session;

    /**
     * The dependency injector calls this package-private constructor with all three collaborators.
     * None of them is checked for null here, so a null argument only shows up later, as a
     * NullPointerException in the first builder that uses that field.
     */
    @Inject
    AnalyticsEventBuilder(AppInfo tracker, RegionChecker configuration, DeviceOrientationProvider session) {
        this.tracker = tracker;
        this.config = configuration;
        this.session = session;
    }

    /**
     * Only buildScanEvent calls this, passing its isCashback flag as isBonus, so none of these
     * keys appears when that flag is false. cashback_amt is also written by addCashbackFields
     * under the same flag. This helper runs after that one in buildScanEvent, so its getDiscount
     * value is the later write.
     */
    private void addBonusOfferFields(EventPropertyMap propertyMap, ProductData product, boolean isBonus) {

        if (isBonus) {
            propertyMap.setProperty("cashback_amt", product.getDiscount());
            propertyMap.setProperty("scan_booster", product.isCheckout());

            // The five bonus_offer_* detail keys come only from member products. A product that is
            // not a member gets none of them, even when isBonus is true.
            if (product.isMember()) {
                propertyMap.setProperty("bonus_offer_name", product.getAdhocOfferName());
                propertyMap.setProperty("bonus_offer_finished", product.isFeatured());
                propertyMap.setProperty("bonus_offer_scan_count", product.getPoints());
                propertyMap.setProperty("bonus_offer_value", product.getWeight());
                propertyMap.setProperty("bonus_offer_promocode", product.getScreenName());
            }

            // The two name keys are written whenever isBonus is true: they get real values only
            // for gift products and empty strings otherwise. So the key is present in the map even
            // when it has no value.
            if (product.isGift()) {
                // The adhoc name needs both isMember and isFeatured. For example, member true and
                // featured false gives "", and member true and featured true gives
                // getAdhocOfferName().
                propertyMap.setProperty("bonus_offer_adhoc_name", (product.isMember() && product.isFeatured()) ? product.getAdhocOfferName() : "");
                propertyMap.setProperty("bonus_offer_scanbooster_name", product.isCheckout() ? product.getSize2() : "");
            } else {
                propertyMap.setProperty("bonus_offer_adhoc_name", "");
                propertyMap.setProperty("bonus_offer_scanbooster_name", "");
            }
        }
    }

    /**
     * buildScanEvent passes its own flags straight through. The base-points key here needs
     * showBasePoints true and isPointsScan false. When isPointsScan is true, addScanSuccessFields
     * writes the same key from getCount instead, so for any single scan at most one of the two
     * helpers writes it.
     */
    private void addBasePointsFields(EventPropertyMap propertyMap, ProductData productData, boolean showBasePoints, boolean isPointsScan, boolean isCashback) {
        if (showBasePoints && !isPointsScan) {
            propertyMap.setProperty("scan_base_points_earned", productData.getQuantity());
        }

        if (isCashback) {
            // Negative totals are clamped to zero before they are written. For example, getTotal()
            // of -2.5 gives 0.0 and 3.0 stays 3.0. A NaN total also gives 0.0, because the
            // comparison is false.
            propertyMap.setProperty("base_cashback_amt", productData.getTotal() >= 0D ? productData.getTotal() : 0D);
        }

    }

    /**
     * Writes cashback_amt as the page-type string, only when the flag is set and the string is
     * neither null nor empty. In buildScanEvent this runs before addBonusOfferFields, which writes
     * cashback_amt again under the same flag.
     */
    private void addCashbackFields(EventPropertyMap properties, ProductData productData, boolean isBonus) {
        if (isBonus && !StringUtils.isNullOrEmpty(productData.getPageType())) {
            properties.setProperty("cashback_amt", productData.getPageType());
        }
    }


    /**
     * For an active product, each PointsItem adds its own key, made by putting the item label in
     * place of the placeholder: label "abc" gives key "abc_completed" with the item's isFree()
     * value. An empty list adds nothing, two items with the same label write the same key twice,
     * and a null label makes String.replace throw NullPointerException.
     */
    private void addCompletedPromoFields(EventPropertyMap propertyMap, ProductData productData) {
        if (productData.isActive()) {
            // getItems() is cast to a raw List of PointsItem without a check. An element of
            // another type throws ClassCastException when the loop reaches it.
            for (PointsItem i : (List<PointsItem>) productData.getItems()) {
                propertyMap.setProperty("[PROMO_CODE]_completed".replace("[PROMO_CODE]", i.getLabel()), i.isFree());
            }
        }
    }

    /**
     * scan_success is set to TRUE on both branches. The flag only chooses which extra keys follow
     * it. buildScanEvent passes its isPointsScan flag here.
     */
    private void addScanSuccessFields(EventPropertyMap propertyMap, ProductData productData, boolean isScanSuccess) {
        propertyMap.setProperty("scan_success", Boolean.TRUE);
        // On the true branch the base points come from getCount and the bonus points from getRank,
        // and both are written as they are. camera_horizontal comes from isSale.
        if (isScanSuccess) {
            propertyMap.setProperty("scan_base_points_earned", productData.getCount());
            propertyMap.put("scan_bonus_points_earned", productData.getRank());
            propertyMap.setProperty("camera_horizontal", productData.isSale());
        } else {
            // On the false branch only donation_program is added, and it comes from isExpired.
            propertyMap.setProperty("donation_program", productData.isExpired());
        }
    }

    /**
     * The category string becomes points_promo_code only when it is neither null nor empty.
     * Otherwise the key is left out entirely.
     */
    private void addPointsPromoCode(EventPropertyMap propertyMap, ProductData productData) {
        if (!StringUtils.isNullOrEmpty(productData.getCategory())) {
            propertyMap.setProperty("points_promo_code", productData.getCategory());
        }
    }

    /**
     * Same rule as addPointsPromoCode, but it reads getUrl into points_promo_name.
     */
    private void addPointsPromoName(EventPropertyMap propertyMap, ProductData productData) {
        if (!StringUtils.isNullOrEmpty(productData.getUrl())) {
            propertyMap.setProperty("points_promo_name", productData.getUrl());
        }
    }

    /**
     * Leaves the key out for any value that StringUtils.isNullOrEmpty rejects. Unlike
     * putIfNotNull, an empty string writes nothing.
     */
    private void putIfPresent(EventPropertyMap propertyMap, String key, String value) {
        if (!StringUtils.isNullOrEmpty(value)) {
            propertyMap.setProperty(key, value);
        }
    }

    /**
     * Checks only for null, so empty strings, false and zero are still written. A primitive passed
     * in is autoboxed and can never be null, so for primitives this behaves like a plain
     * setProperty.
     */
    private void putIfNotNull(EventPropertyMap propertyMap, String key, Object value) {
        if (value != null) {
            propertyMap.setProperty(key, value);
        }
    }

    /**
     * qr_code is added only when the caller asks for it through trackQrCode. Its value is
     * isQrCode, so with tracking off the key is absent, not false.
     */
    private void addQrCodeField(EventPropertyMap propertyMap, boolean trackQrCode, boolean isQrCode) {
        if (trackQrCode) {
            propertyMap.put("qr_code", isQrCode);
        }
    }


    /**
     * Rank -1 is treated as "nothing to report" and skipped, and so is any rank when isManual is
     * true. buildScanEvent passes its isCashback flag as isManual. This write comes after the
     * scan_bonus_points_earned value put by addScanSuccessFields.
     */
    private void addBonusPointsFields(EventPropertyMap propertyMap, ProductData productData, boolean isManual) {
        if (productData.getRank() != -1 && !isManual) {
            propertyMap.setProperty("scan_bonus_points_earned", productData.getRank());
        }

        if (isManual) {
            // Price is clamped at zero in the same way as the base cashback amount: -1.0 becomes
            // 0.0 and 2.0 stays 2.0.
            propertyMap.setProperty("bonus_cashback_amt", productData.getPrice() >= 0D ? productData.getPrice() : 0D);
        }

    }

    /**
     * isButton chooses "button" or "link" for the type key, and cta is written as it is, even when
     * null. buildSimpleButtonEvent, buildSectionButtonEvent, buildButtonScreenVariationEvent and
     * the transfer-denied builder all start from this map.
     */
    private EventPropertyMap buildButtonCtaEvent(boolean isButton, String cta) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        if (isButton) {
            propertyMap.setProperty("type", "button");
        } else {
            propertyMap.setProperty("type", "link");
        }

        propertyMap.setProperty("CTA", cta);

        return propertyMap;
    }

    /**
     * Same type and CTA rule as buildButtonCtaEvent, plus pageTitle. buildButtonClickEvent,
     * buildPageLinkEvent, buildPageCtaEvent and several variation builders are built on this one,
     * so changing it changes all of their output.
     */
    private EventPropertyMap buildCtaPageEvent(boolean isButton, String cta, String pageTitle) {

        final EventPropertyMap propertyMap = new EventPropertyMap();

        if (isButton) {
            propertyMap.setProperty("type", "button");
        } else {
            propertyMap.setProperty("type", "link");
        }

        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("pageTitle", pageTitle);

        return propertyMap;
    }

    /**
     * Each key takes a fixed getter whose name differs from the key: screen_stage comes from
     * getAuthor, pageTitle from getDate, baby_age_in_month from getId and so on. These are written
     * even when null. buildArticleViewEvent, buildLabeledArticleEvent and buildMediaArticleEvent
     * pass subtypes of ParentingItem and add their own keys afterwards.
     */
    private EventPropertyMap buildArticleEvent(com.pg.analytics.parenting.ParentingItem article) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("title", article.getTitle());
        propertyMap.setProperty("screen_stage", article.getAuthor());
        propertyMap.setProperty("pageTitle", article.getDate());
        // The stored sort order counts from zero and the sent position counts from one: sortOrder
        // 0 is sent as 1 and 4 as 5.
        propertyMap.setProperty("position", article.getSortOrder() + 1);
        propertyMap.setProperty("baby_age_in_month", article.getId());
        propertyMap.setProperty("screen_name", article.getCategory());
        propertyMap.setProperty("topic", article.getDescription());
        propertyMap.setProperty("stages_in_article", article.getThumbnailUrl());

        // The image URL goes through AnalyticsFormatter.formatTopicId before being used as
        // topic_id. These last three keys appear only when the value is non-null.
        putIfNotNull(propertyMap, "topic_id", AnalyticsFormatter.formatTopicId(article.getImageUrl()));
        putIfNotNull(propertyMap, "article_id", article.getSubtitle());
        putIfNotNull(propertyMap, "content_category", article.getUrl());

        return propertyMap;
    }

    /**
     * Each of the four keys is written only when its argument is non-null, while an empty string
     * is still written. The feedback builders pass null for sections they do not use, so those
     * keys are left out.
     */
    private EventPropertyMap buildFeedbackEvent(String screenName, String feedbackSection, String feedbackSubSection, String pageName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        if (screenName != null) {
            propertyMap.put("screen_name", screenName);
        }

        if (feedbackSection != null) {
            propertyMap.put("reward_name", feedbackSection);
        }

        if (feedbackSubSection != null) {
            propertyMap.put("reward_order_id", feedbackSubSection);
        }

        if (pageName != null) {
            propertyMap.put("feedbackPage", pageName);
        }

        return propertyMap;
    }

    /**
     * A one-key map shared by buildVariationParamEvent and buildVariationTypeEvent. A null
     * variation is written as it is.
     */
    private EventPropertyMap buildVariationEvent(String variation) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("variation", variation);
        return propertyMap;
    }

    EventPropertyMap buildSignInLinkEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "sign_in");
        propertyMap.setProperty("type", "link");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("pageTitle", "join_now");
        return propertyMap;
    }

    /**
     * Returns an empty map only when all three inputs have their "nothing" value. For example,
     * (-1, "", "") gives an empty map, while (-1, "x", "") or (500, "", "") writes all three keys.
     */
    EventPropertyMap buildApiErrorEvent(String api_response, String api_endpoint, int api_status_code) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // "".equalsIgnoreCase(null) is false, so a null response or endpoint counts as present and
        // makes all three keys be written.
        if (api_status_code != -1 || !"".equalsIgnoreCase(api_endpoint) || !"".equalsIgnoreCase(api_response)) {
            propertyMap.put("api_response", api_response);
            propertyMap.put("api_endpoint", api_endpoint);
            propertyMap.put("api_status_code", api_status_code);
        }
        return propertyMap;
    }

    EventPropertyMap buildSizeCtaEvent(int points, String subBrandName) {

        final EventPropertyMap propertyMap = new EventPropertyMap();
        // The points value takes the place of [SIZE] in the calculator event template. For
        // example, points 4 puts the text "4" there.
        propertyMap.setProperty("CTA", AnalyticsEvents.CALCULATOR_SIZE_EVENT.replace("[SIZE]", String.valueOf(points)));
        propertyMap.setProperty("type", "button");
        // The sub-brand name takes the place of [SUB_BRAND] in a second template. String.replace
        // throws NullPointerException when subBrandName is null.
        propertyMap.setProperty("screen_name", CalculatorEvents.CALCULATOR_EVENT.replace("[SUB_BRAND]", subBrandName));

        return propertyMap;
    }

    /**
     * A scan from the always-on feature: scanned_code goes under code and always_on_ref under
     * scan_type, next to the fixed feature name.
     */
    public EventPropertyMap buildAlwaysOnScanEvent(String scanned_code, String always_on_ref) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("code", scanned_code);
        propertyMap.setProperty("feature", "always_on_scanning");
        propertyMap.setProperty("scan_type", always_on_ref);

        return propertyMap;
    }

    EventPropertyMap buildRegisterButtonEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "join_now");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "register");
        return propertyMap;
    }

    /**
     * The operation name is sent under screen_name, next to the two error texts, and all three are
     * written even when null.
     */
    EventPropertyMap buildErrorDialogEvent(String operation, String error_message, String error_detail_message) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("screen_name", operation);
        propertyMap.setProperty("error_message", error_message);
        propertyMap.setProperty("error_message_detail", error_detail_message);

        return propertyMap;
    }

    EventPropertyMap buildProductSubBrandCtaEvent(String cta, String brandName) {

        final EventPropertyMap propertyMap = new EventPropertyMap();
        // The two placeholders are replaced one after the other, so a cta that itself contains the
        // sub-brand placeholder would also have that text replaced by the brand name.
        propertyMap.setProperty("CTA", AnalyticsEvents.PRODUCT_DETAILS_EVENT.replace("[PRODUCT_TYPE]", cta).replace("[SUB_BRAND]", brandName));
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", "products_and_points");

        return propertyMap;
    }

    /**
     * feature is always written. CTA "home" is added only when isHome, so a call from elsewhere
     * has no CTA key at all.
     */
    public EventPropertyMap buildAlwaysOnScanFeatureEvent(boolean isHome) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("feature", "always_on_scanning");

        if (isHome) {
            propertyMap.setProperty("CTA", "home");
        }
        return propertyMap;
    }

    EventPropertyMap buildSignUpLinkEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "sign_up");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("type", "link");
        propertyMap.setProperty("pageTitle", "login");

        return propertyMap;
    }

    EventPropertyMap buildErrorEvent(String screenName, String errorMessage) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("error_message", errorMessage);

        return propertyMap;
    }

    EventPropertyMap buildHowManyPointsEvent(String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "products_and_points_how_many_points");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    public EventPropertyMap buildMpfSurveyCompletedEvent(String dependentId, int length) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // screen_name is fixed, and length is sent as mpf_survey_completed.
        propertyMap.setProperty("screen_name", "my_baby_homefeed");
        // Like screen_name, the pop-up screen and app section are constants. Only dependentId and
        // length change from one call to the next.
        propertyMap.setProperty("pop_up_screen", "mpf_success_screen");
        propertyMap.setProperty("app_section", "my_baby");
        propertyMap.setProperty("dependent_id", dependentId);
        propertyMap.setProperty("mpf_survey_completed", length);
        return propertyMap;
    }

    EventPropertyMap buildLoginSocialEvent(String socialId) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        // AppInfo.isFeatureEnabled(socialId) decides the CTA: true gives the first of the two
        // fixed social strings and false the second. buildRegisterSocialEvent and
        // buildRegisterScreenSocialEvent make the same choice.
        propertyMap.setProperty("CTA", tracker.isFeatureEnabled(socialId) ? "continue_with_google" : "continue_with_fb");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("pageTitle", "login");
        return propertyMap;
    }

    EventPropertyMap buildMenuValueCommEvent(int position) {

        // Starts from a button-type buildCtaPageEvent with fixed CTA and page title, then adds the
        // position counted from one: 0 is sent as 1.
        final EventPropertyMap propertyMap = buildCtaPageEvent(true, "menu_value_comm_button", "menu_explore_pampers_club_screen_title");

        propertyMap.setProperty("position", position + 1);

        return propertyMap;
    }

    EventPropertyMap buildLearnMoreEvent(String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "products_and_points_learn_more");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    public EventPropertyMap buildCommonScreenProperties() {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // Asks the orientation provider on every call, so each map shows the orientation at build
        // time.
        propertyMap.setProperty("DeviceOrientation", session.getOrientation());
        return propertyMap;
    }

    EventPropertyMap buildRegisterSocialEvent(String socialId) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", tracker.isFeatureEnabled(socialId) ? "continue_with_google" : "continue_with_fb");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "register");

        return propertyMap;
    }

    /**
     * id, title, variant and a position counted from one (2 becomes 3) are always written.
     * isDetails decides between screen_name and place, so exactly one of those two keys is
     * present.
     */
    EventPropertyMap buildClubBannerEvent(String id, String title, int position, String variationType, boolean isDetails) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("id", id);
        propertyMap.setProperty("title", title);
        propertyMap.setProperty("position", position + 1);

        if (isDetails) {
            propertyMap.setProperty("screen_name", "club_app_details");
        } else {
            propertyMap.setProperty("place", "menu_explore_pampers_club_screen_title");
        }
        propertyMap.setProperty("variant", variationType);
        return propertyMap;
    }

    EventPropertyMap buildScanNowEvent(String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "products_and_points_scan_now");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    public EventPropertyMap buildFeedbackAnswerEvent(
            String screenName, String feedbackQuestionText, String answerText, String feedback, String feedbackSectionText, String feedbackSubSectionText, String pageNameText
    ) {
        // The arguments are passed in a different order: section text goes to reward_name,
        // sub-section text to reward_order_id, and page name to feedbackPage, each only when
        // non-null.
        final EventPropertyMap eventPropertyMap = buildFeedbackEvent(screenName, feedbackSectionText, feedbackSubSectionText, pageNameText);
        // The question is added even when null.
        eventPropertyMap.put("feedbackQuestion", feedbackQuestionText);

        // Objects.equals leaves out only an exact empty string. A null answer or feedback is not
        // equal to "", so it is still put into the map.
        if (!Objects.equals(answerText, "")) {
            eventPropertyMap.put("feedbackAnswer", answerText);
        }
        if (!Objects.equals(feedback, "")) {
            eventPropertyMap.put("user_feedback", feedback);
        }
        return eventPropertyMap;
    }

    EventPropertyMap buildRegisterScreenSocialEvent(String socialId) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        // Uses the same social CTA choice as the login and register builders, but adds only a
        // fixed screen_name of "register", with no type or category.
        propertyMap.setProperty("CTA", tracker.isFeatureEnabled(socialId) ? "continue_with_google" : "continue_with_fb");
        propertyMap.setProperty("screen_name", "register");

        return propertyMap;
    }

    /**
     * version and state must be non-null, because getName() is called on them directly. Only
     * socialProviderType may be null.
     */
    EventPropertyMap buildFeatureVersionsEvent(String socialProviderType, Named version, Named state) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("v_social_provider", socialProviderType);
        propertyMap.setProperty("v_onboarding", version.getName());
        propertyMap.setProperty("v_two_factor_authentication", state.getName());
        return propertyMap;
    }

    EventPropertyMap buildInviteFriendEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "profile_menu_invite_friend");
        propertyMap.setProperty("screen_name", "profile");
        return propertyMap;
    }

    public EventPropertyMap buildFeedbackCtaEvent(String screenName, String cta, String feedbackPage) {
        // Passes null for both section arguments, so reward_name and reward_order_id never appear.
        // feedbackPage appears only when feedbackPage is non-null.
        final EventPropertyMap eventPropertyMap = buildFeedbackEvent(screenName, null, null, feedbackPage);
        eventPropertyMap.put("CTA", cta);
        return eventPropertyMap;
    }

    public EventPropertyMap buildBonusOfferLearnMoreEvent(String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("CTA", "bonus_offer_learn_more");
        propertyMap.put("screen_name", screenName);
        return propertyMap;
    }

    /**
     * Puts ctaParam in place of the coupon placeholder: "abc" gives "free_coupon_abc". A null
     * ctaParam makes String.replace throw NullPointerException. buildFreeCouponCtaEvent uses this
     * for its CTA.
     */
    public String formatFreeCouponCta(String ctaParam) {
        return "free_coupon_[COUPON_NAME]".replace("[COUPON_NAME]", ctaParam);
    }

    EventPropertyMap buildMenuInviteFriendEvent(String ctaParameter) {
        // Through buildButtonClickEvent the map gets type "button", the fixed invite CTA and
        // pageTitle "menu". The section key then carries the caller's parameter.
        EventPropertyMap propertyMap = buildButtonClickEvent("profile_menu_invite_friend", "menu");
        propertyMap.setProperty("section", ctaParameter);
        return propertyMap;
    }

    public EventPropertyMap buildFeedbackScreenEvent(String screenName, String feedbackSubSectionText) {
        // Only the screen name and the last argument are passed, so feedbackSubSectionText ends up
        // under feedbackPage, not reward_order_id.
        return buildFeedbackEvent(screenName, null, null, feedbackSubSectionText);
    }

    EventPropertyMap buildScanSuccessEvent(String screenName, int basePoints, int bonusPoints, String diaperSize) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("success_screen_name", screenName);
        propertyMap.put("scan_base_points_earned", basePoints);
        // A bonus of -1 is sent as 0 and every other value as it is: -1 gives 0 and 7 gives 7.
        propertyMap.put("scan_bonus_points_earned", bonusPoints == -1 ? 0 : bonusPoints);
        propertyMap.put("scan_diaper_size", diaperSize);
        return propertyMap;
    }

    EventPropertyMap buildAlmostThereActionEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "home_layout_feed_almost_there_action_button");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "home");
        return propertyMap;
    }

    /**
     * Each of the six string getters is added only when non-empty. out_of_stock is always written
     * and takes its value from isAvailable().
     */
    EventPropertyMap buildRewardDetailsEvent(com.pg.analytics.rewardscontenful.RewardsContentfulItem reward_contentful) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        putIfPresent(propertyMap, "reward_category", reward_contentful.getRewardCategory());
        putIfPresent(propertyMap, "reward_item_name", reward_contentful.getRewardItemName());
        putIfPresent(propertyMap, "reward_id", reward_contentful.getRewardId());
        putIfPresent(propertyMap, "points", reward_contentful.getPoints());
        putIfPresent(propertyMap, "currency", reward_contentful.getCurrency());
        putIfPresent(propertyMap, "limit_hit", reward_contentful.getLimitHit());
        propertyMap.setProperty("out_of_stock", reward_contentful.isAvailable());

        return propertyMap;
    }

    public EventPropertyMap buildFeedbackRewardEvent(
            String screenName, String feedbackSectionText, String feedbackSubSectionText, String feedbackSectionIdText
    ) {
        // The section-id text is passed in the page-name slot, so it lands in feedbackPage.
        return buildFeedbackEvent(screenName, feedbackSectionText, feedbackSubSectionText, feedbackSectionIdText);
    }

    EventPropertyMap buildBonusSuccessScreenEvent(String screenName, int bonusPoints, String diaperSize, Boolean isBonusSuccess, String newTierName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("success_screen_name", screenName);
        // Boolean.TRUE.equals treats a null isBonusSuccess as false, so the bonus key is left out
        // and no unboxing exception occurs. A bonus of -1 is sent as 0, as in
        // buildScanSuccessEvent.
        if (Boolean.TRUE.equals(isBonusSuccess)) {
            propertyMap.put("scan_bonus_points_earned", bonusPoints == -1 ? 0 : bonusPoints);
        }
        // The diaper size and tier name appear only when non-null. An empty string is still
        // written.
        putIfNotNull(propertyMap, "scan_diaper_size", diaperSize);
        putIfNotNull(propertyMap, "tier", newTierName);

        return propertyMap;
    }

    EventPropertyMap buildHomeScreenEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", "home");
        return propertyMap;
    }

    /**
     * All four values are written as given, even when null.
     */
    public EventPropertyMap buildCtaSectionEvent(String ctaName, String variation, String appSection, String screenNameText) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("CTA", ctaName);
        eventPropertyMap.setProperty("variation", variation);
        eventPropertyMap.setProperty("app_section", appSection);
        eventPropertyMap.setProperty("screen_name", screenNameText);

        return eventPropertyMap;
    }

    public EventPropertyMap buildStacktraceEvent(String localizedMessage) {
        EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("stacktrace", localizedMessage);

        return eventPropertyMap;
    }

    // Analytics for click action on screens
    EventPropertyMap buildButtonClickEvent(String ctaParameter, String pageTitle) {
        // Always a button, because buildCtaPageEvent gets true. Many fixed-text builders below
        // call this with their own CTA and page title.
        return buildCtaPageEvent(true, ctaParameter, pageTitle);
    }

    EventPropertyMap buildVariationParamEvent(String variation) {
        return buildVariationEvent(variation);
    }

    EventPropertyMap buildReferralGotItEvent() {
        return buildButtonClickEvent("got_it", "referral_bonus_earned");
    }

    /**
     * All five keys are written whatever scan_success is, so a successful scan still carries
     * scan_error_message, possibly null.
     */
    public EventPropertyMap buildAlwaysOnScanResultEvent(boolean isScanSuccess, String always_on_ref, String scan_error_message, String scanned_code) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("scan_success", isScanSuccess);
        propertyMap.setProperty("feature", "always_on_scanning");
        propertyMap.setProperty("always_on_ref", always_on_ref);
        propertyMap.setProperty("scan_error_message", scan_error_message);
        propertyMap.setProperty("scanned_code", scanned_code);

        return propertyMap;
    }

    EventPropertyMap buildButtonPageScreenEvent(String ctaParameter, String pageTitle, String screenName) {
        // A button-type buildCtaPageEvent map with screen_name added on top.
        EventPropertyMap bottomNavClickEvent = buildCtaPageEvent(true, ctaParameter, pageTitle);
        bottomNavClickEvent.setProperty("screen_name", screenName);
        return bottomNavClickEvent;
    }

    EventPropertyMap buildHomeValueCommEvent(int position) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("CTA", "home_value_comm_button");
        eventPropertyMap.setProperty("pageTitle", "home");
        eventPropertyMap.setProperty("type", "button");
        // Position counts from one, as in the other list builders: 0 is sent as 1.
        eventPropertyMap.setProperty("position", position + 1);
        return eventPropertyMap;
    }

    EventPropertyMap buildReferralInviteMoreEvent() {
        return buildButtonClickEvent("invite_more_friends", "referral_bonus_earned");
    }

    EventPropertyMap buildRewardOrderCtaEvent(String screenName, String cta, String appSection, String rewardOrderId) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("app_section", appSection);
        eventPropertyMap.setProperty("reward_order_id", rewardOrderId);
        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);

        return eventPropertyMap;
    }

    /**
     * id and a position counted from one: 2 is sent as 3.
     */
    EventPropertyMap buildImageClickEvent(String image_id, int position) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("id", image_id);
        eventPropertyMap.setProperty("position", position + 1);
        return eventPropertyMap;
    }

    /**
     * link_url is the only key, and it is added only when the uri is neither null nor empty, so an
     * empty uri gives an empty map.
     */
    EventPropertyMap buildLinkUrlEvent(String uri) {
        EventPropertyMap eventPropertyMap = new EventPropertyMap();
        putIfPresent(eventPropertyMap, "link_url", uri);
        return eventPropertyMap;
    }

    EventPropertyMap buildRewardVariantCtaEvent(
            String cta,
            String screenName,
            String variant,
            String rewardCategory,
            String rewardName,
            String rewardId
    ) {
        // All six values are written as given, with no null or empty checks.
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);
        eventPropertyMap.setProperty("variant", variant);
        eventPropertyMap.setProperty("reward_category", rewardCategory);
        eventPropertyMap.setProperty("reward_name", rewardName);
        eventPropertyMap.setProperty("reward_id", rewardId);

        return eventPropertyMap;
    }

    EventPropertyMap buildBestActionEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "home_layout_feed_best_action_button");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "home");
        return propertyMap;
    }

    EventPropertyMap buildRejectedEntryPrimaryEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "transaction_history_item_error_primary_button_title");
        propertyMap.setProperty("pageTitle", "history_enlarged_rejected_entry");
        propertyMap.setProperty("variation", "primary");
        propertyMap.setProperty("type", "button");
        return propertyMap;
    }

    EventPropertyMap buildCtaFourStringsEvent(String cta, String screenName, String rewardName, String rewardId) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);
        eventPropertyMap.setProperty("reward_name", rewardName);
        eventPropertyMap.setProperty("reward_id", rewardId);

        return eventPropertyMap;
    }

    EventPropertyMap buildAgeTitleEvent(String age, String title) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        putIfPresent(eventPropertyMap, "baby_age_in_month", age);
        putIfPresent(eventPropertyMap, "title", title);

        return eventPropertyMap;
    }

    /**
     * Every key is added only when its value is non-null, so an empty node gives an empty map.
     * topic_id is the formatted form of getTopicId() and is left out when the formatter returns
     * null.
     */
    EventPropertyMap buildArticleCardEvent(com.pg.analytics.parenting.ParentingNode node) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        putIfNotNull(propertyMap, "screen_name", node.getScreenName());
        putIfNotNull(propertyMap, "CTA", node.getCtaName());
        putIfNotNull(propertyMap, "baby_age_in_month", node.getBabyAgeInMonth());
        putIfNotNull(propertyMap, "title", node.getTitle());
        putIfNotNull(propertyMap, "article_id", node.getArticleId());
        putIfNotNull(propertyMap, "topic", node.getTopic());
        putIfNotNull(propertyMap, "topic_id", AnalyticsFormatter.formatTopicId(node.getTopicId()));
        putIfNotNull(propertyMap, "position", node.getPosition());
        putIfNotNull(propertyMap, "labeled_as_new", node.getLabeledAsNew());
        putIfNotNull(propertyMap, "age_profile_highlight", node.getAgeProfileHighlight());

        return propertyMap;
    }

    EventPropertyMap buildRetailerRewardCtaEvent(
            String cta,
            String screenName,
            String rewardName,
            String rewardId,
            String retailerId
    ) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);
        eventPropertyMap.setProperty("reward_name", rewardName);
        eventPropertyMap.setProperty("reward_id", rewardId);

        // Unlike the four keys above it, retailer_id is left out when the id is null or empty.
        putIfPresent(eventPropertyMap, "retailer_id", retailerId);
        return eventPropertyMap;

    }

    /**
     * Same three keys as buildCtaEvent and buildCtaEventWithScreen, written here through
     * setProperty.
     */
    EventPropertyMap buildCtaEventSimple(String cta, String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("type", "button");
        return propertyMap;
    }

    EventPropertyMap buildOnboardingAdvertisingEvent(String elementType, int position) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", elementType);
        propertyMap.setProperty("type", "button");
        // The position is written as passed, without the plus one used by buildClubBannerEvent or
        // buildImageClickEvent.
        propertyMap.setProperty("position", position);
        propertyMap.setProperty("place", "onboarding");
        propertyMap.setProperty("pageTitle", "onboarding_value_advertising");
        return propertyMap;
    }

    EventPropertyMap buildRewardScreenCtaEvent(
            String rewardName,
            String rewardId,
            String cta,
            String screenName
    ) {
        // All four values are written as given.
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("reward_name", rewardName);
        eventPropertyMap.setProperty("reward_id", rewardId);
        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);

        return eventPropertyMap;
    }

    EventPropertyMap buildAlmostThereViewAllEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "home_layout_feed_almost_there_view_all_button");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "home");
        return propertyMap;
    }

    EventPropertyMap buildRewardScreenToOpenEvent(
            String rewardName, String rewardId, String cta, String screenName,
            String variation, String screenToOpen
    ) {
        // Six keys written as given, including where the screen leads next under screen_to_open.
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("reward_name", rewardName);
        eventPropertyMap.setProperty("reward_id", rewardId);
        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);
        eventPropertyMap.setProperty("variation", variation);
        eventPropertyMap.setProperty("screen_to_open", screenToOpen);

        return eventPropertyMap;
    }

    /**
     * The argument called pageTitle is written under screen_name, not pageTitle.
     */
    EventPropertyMap buildTwoFactorCtaEvent(String ctaParameter, String pageTitle) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", ctaParameter);
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", pageTitle);
        return propertyMap;
    }

    EventPropertyMap buildRedeemNowViewAllEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "home_layout_feed_redeem_now_view_all_button");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "home");
        return propertyMap;
    }

    EventPropertyMap buildVariationTypeEvent(String variationType) {
        // Passes straight to buildVariationEvent, the same as buildVariationParamEvent.
        return buildVariationEvent(variationType);
    }

    EventPropertyMap buildCtaEventThreeStrings(String ctaParameter, String pageTitle, String screenName) {

        // Button type, CTA and pageTitle come from buildButtonClickEvent, and screen_name is added
        // on top. The resend-code, another-phone-number and customer-support builders further down
        // use this.
        final EventPropertyMap propertyMap = buildButtonClickEvent(ctaParameter, pageTitle);
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;
    }

    EventPropertyMap buildFeaturedRewardsViewAllEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "home_layout_feed_featured_rewards_view_all_button");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "home");
        return propertyMap;
    }

    /**
     * Writes the fixed product keys, then calls the helpers in this order: scan success, base
     * points, QR code, cashback, conditional strings, camera flags, attributes, initiative,
     * completed promos, bonus offer, promo name and code, bonus points. cashback_amt and
     * scan_bonus_points_earned can each be written by more than one step, so the later step's
     * write comes after the earlier one.
     */
    EventPropertyMap buildScanEvent(ProductData product, boolean isQrCode, boolean trackQrCode, boolean showBasePoints, boolean isCashback,
            boolean isPointsScan, boolean isFlashEnabled, boolean isLuminosityEnabled, boolean trackFlash,
            boolean trackLuminosity) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // RegionChecker.isJapan() leaves special_pin out entirely, not written as null.
        if (!config.isJapan()) {
            propertyMap.setProperty("special_pin", product.getSpecialPin());
        }
        propertyMap.setProperty("scan_diaper_size", product.getCurrencyCode());
        propertyMap.setProperty("scan_product_type", product.getType3());
        propertyMap.setProperty("scan_sub_brand_type", product.getId());
        // camera and manual are always opposite values from isInStock(): true gives camera true
        // and manual false.
        propertyMap.setProperty("camera", product.isInStock());
        propertyMap.setProperty("manual", !product.isInStock());
        propertyMap.setProperty("scanned_code", product.getTag());

        // isPointsScan fills the helper's isScanSuccess parameter, which decides between the
        // points keys and donation_program.
        addScanSuccessFields(propertyMap, product, isPointsScan);
        addBasePointsFields(propertyMap, product, showBasePoints, isPointsScan, isCashback);
        addQrCodeField(propertyMap, trackQrCode, isQrCode);
        // isCashback is passed as the bonus flag, so the page-type cashback amount is written only
        // for cashback scans.
        addCashbackFields(propertyMap, product, isCashback);

        // Each of these optional product strings is added only when non-empty, so a product with
        // no EAN label has no EAN key.
        putIfPresent(propertyMap, "EAN", product.getLabel());
        putIfPresent(propertyMap, "product", product.getRegion());
        putIfPresent(propertyMap, "product_item_name", product.getName());
        putIfPresent(propertyMap, "product_tier", product.getCode());
        putIfPresent(propertyMap, "product_diapercount", product.getSku());
        putIfPresent(propertyMap, "cashback_promo", product.getImageUrl());
        putIfPresent(propertyMap, "cashback_promo", product.getImageUrl());
        putIfPresent(propertyMap, "retailer", product.getBrandName());
        putIfPresent(propertyMap, "identifier_source", product.getProductName());

        // Because putIfNotNull gets an autoboxed boolean, the flash and luminosity keys are
        // written whenever their track flag is true, with false values included.
        if (trackFlash) {
            putIfNotNull(propertyMap, "cameraFlashEnabled", isFlashEnabled);
        }
        if (trackLuminosity) {
            putIfNotNull(propertyMap, "cameraLuminosityEnabled", isLuminosityEnabled);
        }

        // Each attribute becomes its own key. Keys and values are cast to String, so a non-String
        // entry throws ClassCastException. An empty or null-valued attribute is skipped, and an
        // attribute named like a key above writes that key again.
        for (Map.Entry entry : (Set<Map.Entry>) product.getAttributes().entrySet()) {
            putIfPresent(propertyMap, (String) entry.getKey(), (String) entry.getValue());
        }

        putIfPresent(propertyMap, "initiative", product.getColor());

        // addBonusOfferFields writes cashback_amt after addCashbackFields, and
        // addBonusPointsFields writes scan_bonus_points_earned after addScanSuccessFields. Moving
        // these calls changes which value is written last.
        addCompletedPromoFields(propertyMap, product);
        addBonusOfferFields(propertyMap, product, isCashback);
        addPointsPromoName(propertyMap, product);
        addPointsPromoCode(propertyMap, product);
        // isCashback fills the isManual parameter: cashback scans get bonus_cashback_amt, other
        // scans get the bonus rank unless it is -1.
        addBonusPointsFields(propertyMap, product, isCashback);

        return propertyMap;
    }

    EventPropertyMap buildSimpleButtonEvent(String ctaParameter) {
        // Always type "button" with the given CTA, the same as buildSectionButtonEvent.
        return buildButtonCtaEvent(true, ctaParameter);
    }

    /**
     * Sends only the three test values: variation, the test name under ab_test_name and the
     * variant under ab_test_variant.
     */
    EventPropertyMap buildAbTestEvent(String variation, String variationAb, String versionAbType, String pageTitle) {

        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("variation", variation);
        propertyMap.put("ab_test_name", variationAb);
        propertyMap.put("ab_test_variant", versionAbType);

        return propertyMap;
    }

    EventPropertyMap buildCtaEvent(String cta, String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("CTA", cta);
        propertyMap.put("screen_name", screenName);
        propertyMap.put("type", "button");
        return propertyMap;
    }

    EventPropertyMap buildTwoFactorCtaEventSingle(String ctaParameter, String pageTitle) {
        // The pageTitle argument is written as screen_name on top of the button-type CTA map.
        final EventPropertyMap propertyMap = buildSimpleButtonEvent(ctaParameter);
        propertyMap.setProperty("screen_name", pageTitle);
        return propertyMap;
    }

    /**
     * title is first set to "t_shirt" and, when tShirtDetails is true, written again as
     * "t_shirt_details". screen_name and screen_stage stay fixed.
     */
    EventPropertyMap buildTShirtBannerEvent(boolean tShirtDetails) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("screen_name", "home");
        eventPropertyMap.setProperty("title", "t_shirt");

        if (tShirtDetails) {
            eventPropertyMap.setProperty("title", "t_shirt_details");
        }

        eventPropertyMap.setProperty("screen_stage", "top banner");
        return eventPropertyMap;
    }

    /**
     * The scan counters come from PointsItem getters with unrelated names: scan_left from
     * getDiscount, scan_completed from getPrice, scan_required from getRank and total_promo_earned
     * from getQuantity.
     */
    EventPropertyMap buildPromoProgressEvent(PointsItem promotion) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("promo_name", promotion.getLabel());
        propertyMap.setProperty("promo_points", promotion.getPoints());
        propertyMap.setProperty("scan_left", promotion.getDiscount());
        propertyMap.setProperty("scan_completed", promotion.getPrice());
        propertyMap.setProperty("scan_required", promotion.getRank());
        propertyMap.setProperty("total_promo_earned", promotion.getQuantity());

        return propertyMap;

    }

    EventPropertyMap buildSectionButtonEvent(String ctaParameter) {
        return buildButtonCtaEvent(true, ctaParameter);
    }

    /**
     * All three strings are written as given.
     */
    EventPropertyMap buildCashbackImpressionEvent(String screenStage, String title, String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("screen_stage", screenStage);
        propertyMap.setProperty("title", title);
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;
    }

    /**
     * The success screen name is fixed, and only the milestone name changes between calls.
     */
    EventPropertyMap buildMilestoneHitEvent(String milestoneName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("success_screen_name", "success_screen_milestone_hit_gratification");
        propertyMap.put("milestone_target", milestoneName);

        return propertyMap;
    }

    EventPropertyMap buildScanSuccessCtaEvent(String cta, String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    EventPropertyMap buildInboxMessageClickEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "inbox_msg_click");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "Notifications".toLowerCase());
        propertyMap.setProperty("category", "Notifications");
        return propertyMap;
    }

    /**
     * Same -1-to-0 rule for bonus points as buildScanSuccessEvent, with the fixed milestone screen
     * name.
     */
    EventPropertyMap buildMilestoneScanEvent(String diaperSize, int earnPoints, int bonusPoints, String milestoneTarget) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("success_screen_name", "success_screen_milestone_hit_gratification");
        propertyMap.put("scan_base_points_earned", earnPoints);
        propertyMap.put("scan_bonus_points_earned", bonusPoints == -1 ? 0 : bonusPoints);
        propertyMap.put("scan_diaper_size", diaperSize);
        propertyMap.put("milestone_target", milestoneTarget);
        return propertyMap;
    }

    EventPropertyMap buildTitledCtaEvent(String cta, String screenName, String variation) {
        // Starts with CTA and screen_name, and adds variation only when it is non-null.
        EventPropertyMap retVal = buildScanSuccessCtaEvent(cta, screenName);
        putIfNotNull(retVal, "variation", variation);
        return retVal;
    }

    EventPropertyMap buildSectionCtaEvent(String ctaParameter, String section, String screenName) {

        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", ctaParameter);
        propertyMap.setProperty("section", section);
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;
    }

    /**
     * The variationType argument is sent under the tier key.
     */
    EventPropertyMap buildMilestoneTierEvent(String mileStoneName, String variationType) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("success_screen_name", "success_screen_milestone_hit_gratification");
        propertyMap.put("milestone_target", mileStoneName);
        propertyMap.put("tier", variationType);
        return propertyMap;

    }

    EventPropertyMap buildButtonScreenVariationEvent(String ctaParameter, String screenName, String versionExtra) {
        // A button-type map with screen_name, then variation put as given, even when null.
        EventPropertyMap retVal = buildButtonCtaEvent(true, ctaParameter);
        retVal.setProperty("screen_name", screenName);
        retVal.put("variation", versionExtra);
        return retVal;

    }

    /**
     * Only the screen name comes from the caller. The section and CTA are fixed for the
     * empty-offers case.
     */
    EventPropertyMap buildNoOffersEvent(String pageTitle) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("screen_name", pageTitle);
        propertyMap.put("section", "no_offers_available");
        propertyMap.put("CTA", "take_me_to_parenting");
        return propertyMap;
    }

    EventPropertyMap buildReceiptVerificationFinishEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "receipt_scanning_verification_finish_button");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("pageTitle", "receipt_scanning_verification");
        return propertyMap;
    }

    EventPropertyMap buildCtaPageScreenVariationEvent(String ctaParameter, String pageTitle, String screenName, String versionExtra) {
        // Button-type CTA-page map, plus screen_name, plus variation put as given.
        EventPropertyMap retVal = buildCtaPageEvent(true, ctaParameter, pageTitle);
        retVal.setProperty("screen_name", screenName);
        retVal.put("variation", versionExtra);
        return retVal;
    }

    /**
     * The three edit flags are always written. screen_name is added only when it is neither null
     * nor empty.
     */
    EventPropertyMap buildProfileEditedEvent(boolean birthdayEdited, boolean nameEdited, boolean genderEdited, String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("birthday_edited", birthdayEdited);
        propertyMap.setProperty("name_edited", nameEdited);
        propertyMap.setProperty("gender_edited", genderEdited);
        if (!StringUtils.isNullOrEmpty(screenName)) {
            propertyMap.setProperty("screen_name", screenName);
        }
        return propertyMap;
    }

    EventPropertyMap buildScreenNameEvent(String pageTitle) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("screen_name", pageTitle);
        return retVal;
    }

    EventPropertyMap buildCtaEventWithScreen(String cta, String pageTitle) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("CTA", cta);
        propertyMap.put("screen_name", pageTitle);
        propertyMap.put("type", "button");
        return propertyMap;
    }

    /**
     * All four values are written as given.
     */
    EventPropertyMap buildRewardOrderScreenEvent(String cta, String rewardOrderId, String screenName, String screenToOpen) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("reward_order_id", rewardOrderId);
        propertyMap.setProperty("screen_to_open", screenToOpen);
        return propertyMap;
    }

    EventPropertyMap buildScreenVariantEvent(String screenName, String variant) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("variant", variant);
        return propertyMap;
    }

    /**
     * variation must be non-null, because isEmpty() is called on it directly. An empty variation
     * leaves the key out, and the screen counts are written as passed.
     */
    EventPropertyMap buildOnboardingAnimationEvent(String screenName, String ctaName, String variation, int currentScreen, int totalScreens) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("total_animation_screens", totalScreens);
        propertyMap.setProperty("animation_screen", currentScreen);
        propertyMap.setProperty("app_section", "onboarding");
        propertyMap.setProperty("CTA", ctaName);
        propertyMap.setProperty("screen_name", screenName);

        if (!variation.isEmpty()) {
            propertyMap.setProperty("variation", variation);
        }

        return propertyMap;
    }

    /**
     * Same four keys as buildRewardOrderCtaEvent, with the arguments in a different order.
     */
    EventPropertyMap buildRewardOrderSectionEvent(String cta, String rewardOrderId, String screenName, String appSection) {
        EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("app_section", appSection);
        propertyMap.setProperty("reward_order_id", rewardOrderId);
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;
    }

    /**
     * screen_name, the position as passed (not shifted by one) and screen_stage are written.
     */
    EventPropertyMap buildScreenPositionEvent(String screenName, int position, String screenStage, String label) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("screen_name", screenName);
        retVal.setProperty("position", position);
        retVal.setProperty("screen_stage", screenStage);
        return retVal;
    }

    /**
     * The counter is always written. version is added only when showScanStoreAB is true.
     */
    EventPropertyMap buildScanCodeCountEvent(int scanStoreCounter, String scanStoreAB, boolean showScanStoreAB) {
        EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("pageTitle", "scan_code");
        propertyMap.setProperty("type", "custom");
        propertyMap.setProperty("count", scanStoreCounter);
        if (showScanStoreAB) {
            propertyMap.setProperty("version", scanStoreAB);
        }
        return propertyMap;
    }

    EventPropertyMap buildRewardHistoryItemEvent(String rewardCategory, String rewardOrderId, Boolean isExpired, String appSection, Boolean isCouponActivated, String cashoutStatus) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // The last three keys appear only when non-null.
        propertyMap.setProperty("reward_category", rewardCategory);
        propertyMap.setProperty("reward_order_id", rewardOrderId);
        propertyMap.setProperty("app_section", appSection);
        putIfNotNull(propertyMap, "expired", isExpired);
        putIfNotNull(propertyMap, "coupon_activated", isCouponActivated);
        putIfNotNull(propertyMap, "cashout_status", cashoutStatus);

        return propertyMap;
    }

    EventPropertyMap buildSendEmailEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "send_email");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("pageTitle", "password_reset");
        propertyMap.setProperty("type", "button");
        return propertyMap;
    }

    /**
     * Each period flag is written on its own, so any mix of true values can appear. The history
     * argument is sent under variation.
     */
    EventPropertyMap buildScanLimitsEvent(boolean isYearly, boolean isMonthly, boolean isWeekly, boolean isDaily, boolean isLifetime, String daysLeft, String history) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("yearly", isYearly);
        propertyMap.setProperty("monthly", isMonthly);
        propertyMap.setProperty("weekly", isWeekly);
        propertyMap.setProperty("daily", isDaily);
        propertyMap.setProperty("lifetime", isLifetime);
        propertyMap.setProperty("days_till_possible_scan", daysLeft);
        propertyMap.setProperty("variation", history);

        return propertyMap;
    }

    /**
     * Both values are written as given.
     */
    EventPropertyMap buildRewardOrderAppSectionEvent(String rewardOrderId, String appSection) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("reward_order_id", rewardOrderId);
        propertyMap.setProperty("app_section", appSection);
        return propertyMap;
    }

    /**
     * Screen, type and CTA are fixed. pageName goes into variation.
     */
    public EventPropertyMap buildCashbackHistoryLinkEvent(String pageName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", "deals_cashback");
        propertyMap.setProperty("type", "link");
        propertyMap.setProperty("CTA", "show_cashback_history");
        propertyMap.setProperty("variation", pageName);
        return propertyMap;
    }

    /**
     * All four values are written, and position is sent as passed.
     */
    EventPropertyMap buildSectionTitleEvent(String title, String section, int position, String babyAge) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("section", section);
        eventPropertyMap.setProperty("title", title);
        eventPropertyMap.setProperty("position", position);
        eventPropertyMap.setProperty("baby_age_in_month", babyAge);

        return eventPropertyMap;
    }

    EventPropertyMap buildScreenCtaEvent(String screenName, String cta) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.put("screen_name", screenName);
        propertyMap.put("CTA", cta);
        return propertyMap;
    }

    EventPropertyMap buildScanPromoEvent(String promoCode, String screenName) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.put("screen_name", screenName);
        // The promo code is first run through AnalyticsFormatter.formatPromoCode, and the result
        // takes the place of the placeholder in "scan_[PROMO_CODE]".
        eventPropertyMap.put("CTA", "scan_[PROMO_CODE]".replace("[PROMO_CODE]", AnalyticsFormatter.formatPromoCode(promoCode)));
        eventPropertyMap.put("section", "earn_extra");

        return eventPropertyMap;
    }

    /**
     * The screenName argument is the value sent under cashback_amt.
     */
    EventPropertyMap buildCashbackAmountEvent(String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("cashback_amt", screenName);
        return propertyMap;
    }

    EventPropertyMap buildAbTestVariantEvent(String buttonName) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.put("ab_test_variant", buttonName);
        return retVal;
    }

    public EventPropertyMap buildTechnicalJourneyEvent(String pageTitle, String buttonType) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.setProperty("screen_name", pageTitle);
        eventPropertyMap.setProperty("technical_journey", buttonType);

        return eventPropertyMap;
    }

    /**
     * The CTA comes from the offer itself. buildCashbackOfferCardEvent writes the same offer keys
     * but uses a fixed CTA and a different screen.
     */
    EventPropertyMap buildCashbackOfferDetailsEvent(CashBackOfferDTO offer) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", offer.getCta());
        propertyMap.setProperty("screen_name", "cashback_offer_details");
        propertyMap.setProperty("cashback_promo", offer.getPromo());
        propertyMap.setProperty("cashback_amt", offer.getAmount());
        propertyMap.setProperty("cashback_offer_expiration_in_days", offer.getDaysToExpire());
        propertyMap.setProperty("cashback_all_scans", offer.getScanNeeded());
        propertyMap.setProperty("cashback_remaining_scans", offer.getScanRemaining());

        return propertyMap;
    }

    /**
     * All article values are written as given, apart from topic, which is left out when null.
     * buildTopicCardEvent writes topic even when null.
     */
    EventPropertyMap buildAttributionArticleEvent(com.pg.analytics.attribution.AttributionInfo article) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("section", article.getSection());
        propertyMap.setProperty("title", article.getTitle());
        propertyMap.setProperty("position", article.getPosition());
        propertyMap.setProperty("baby_age_in_month", article.getBabyAgeInMonth());
        propertyMap.setProperty("labeled_as_new", article.isNew());
        propertyMap.setProperty("age_profile_highlight", article.getAgeProfileHighlight());
        propertyMap.setProperty("target_baby_age_in_month", article.getTargetBabyAgeInMonth());

        putIfNotNull(propertyMap, "topic", article.getTopic());

        return propertyMap;
    }

    EventPropertyMap buildMenuLinkEvent(String ctaName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("CTA", ctaName);
        propertyMap.put("type", "link");

        return propertyMap;
    }

    /**
     * Screen and type are fixed, and both caller values are written even when null.
     */
    public EventPropertyMap buildCashbackButtonEvent(String cta, String variation) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("screen_name", "deals_cashback");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("variation", variation);

        return propertyMap;
    }

    EventPropertyMap buildParentingContentEvent(String cta, String screenName, String contentCategory, int position, String section) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // pageTitle is fixed to "parenting".
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("position", position);
        propertyMap.setProperty("pageTitle", "parenting");
        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("content_category", contentCategory);
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("section", section);

        return propertyMap;
    }

    /**
     * Always type "link"; the three caller values are written as given.
     */
    EventPropertyMap buildLinkPageVariationEvent(String ctaName, String pageTitle, String variation) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("CTA", ctaName);
        propertyMap.put("type", "link");
        propertyMap.setProperty("pageTitle", pageTitle);
        propertyMap.put("variation", variation);

        return propertyMap;
    }

    /**
     * Uses the same offer getters as the details event, with a fixed CTA and screen_name
     * "deals_cashback".
     */
    EventPropertyMap buildCashbackOfferCardEvent(CashBackOfferDTO offer) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", "cashback_offer_details");
        propertyMap.setProperty("screen_name", "deals_cashback");
        propertyMap.setProperty("cashback_promo", offer.getPromo());
        propertyMap.setProperty("cashback_amt", offer.getAmount());
        propertyMap.setProperty("cashback_offer_expiration_in_days", offer.getDaysToExpire());
        propertyMap.setProperty("cashback_all_scans", offer.getScanNeeded());
        propertyMap.setProperty("cashback_remaining_scans", offer.getScanRemaining());

        return propertyMap;
    }

    EventPropertyMap buildParentingLabelEvent(String screenName, boolean isNew) {
        // buildSectionButtonEvent gives a button with CTA "parenting", and then the new-label flag
        // and screen name are added.
        EventPropertyMap retVal = buildSectionButtonEvent("parenting");
        retVal.put("labeled_as_new", isNew);
        retVal.put("screen_name", screenName);
        return retVal;
    }

    EventPropertyMap buildPageCtaEvent(String cardName, String versionName) {
        // The second argument, versionName, becomes the CTA and the first, cardName, becomes
        // pageTitle, on a button-type map.
        return buildCtaPageEvent(true, versionName, cardName);
    }

    EventPropertyMap buildPaypalTransferDeniedEvent(String variation) {
        // A button map for the transfer CTA, with a fixed screen and payout status. Only variation
        // comes from the caller.
        final EventPropertyMap propertyMap = buildButtonCtaEvent(true, "transfer_to_paypal");
        propertyMap.setProperty("screen_name", "deals_cashback");
        propertyMap.setProperty("last_payout_status", "DENIED");
        propertyMap.put("variation", variation);

        return propertyMap;
    }

    EventPropertyMap buildBabyAgeCtaEvent(String screenName, String cta, String babyAge) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("CTA", cta);
        eventPropertyMap.setProperty("screen_name", screenName);
        eventPropertyMap.setProperty("baby_age_in_month", babyAge);
        return eventPropertyMap;
    }


    EventPropertyMap buildPageLinkEvent(String cta, String pageName) {
        // Like buildButtonClickEvent, but false makes the type "link".
        return buildCtaPageEvent(false, cta, pageName);
    }

    EventPropertyMap buildCouponsClaimedEvent(String screenName, String variation, int publishCouponCount) {
        // The variation argument is used as the CTA. The coupon count is added only when positive,
        // so 0 or negative counts leave the key out.
        EventPropertyMap retVal = buildScanSuccessCtaEvent(variation, screenName);
        if (publishCouponCount > 0)
            retVal.put("couponsClaimedDisplayed", publishCouponCount);
        return retVal;
    }

    EventPropertyMap buildScreenCtaNameEvent(String screenName, String cta) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", cta);
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    /**
     * The four strings are put as given.
     */
    EventPropertyMap buildProductPointsEvent(String screenName, String productName, String pointsEarned, String pointsGoal) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("screen_name", screenName);
        propertyMap.put("product_name", productName);
        propertyMap.put("points_earned", pointsEarned);
        propertyMap.put("points_goal", pointsGoal);

        return propertyMap;
    }

    EventPropertyMap buildSizeBonusCardClosedEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "card_closed");
        propertyMap.setProperty("content_category", "size_bonus_offer");
        propertyMap.setProperty("screen_name", "home");
        return propertyMap;
    }

    EventPropertyMap buildParentingContentAgeEvent(String cta, String screenName, String contentCategory, String babyAge, int position, String section) {
        // The full parenting content map, plus baby_age_in_month.
        EventPropertyMap retVal = buildParentingContentEvent(cta, screenName, contentCategory, position, section);
        retVal.put("baby_age_in_month", babyAge);
        return retVal;
    }

    public EventPropertyMap buildPointsSummaryEvent(
            double totalPoints, Double basePoints, List promoNames,
            List promoCodes, List promoBonusPoints
    ) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.put("total_points", totalPoints);

        // The region decides the key name for the same basePoints value: base_points_earned for
        // Japan and diaper_count_points elsewhere. A null Double is still put.
        if (config.isJapan()) {
            propertyMap.put("base_points_earned", basePoints);
        } else {
            propertyMap.put("diaper_count_points", basePoints);
        }

        // The loop runs over promoNames, so promoCodes and promoBonusPoints need at least as many
        // elements, or get(index) throws IndexOutOfBoundsException. An empty promoNames adds no
        // promotion keys.
        for (int index = 0; index < promoNames.size(); ++index) {
            // Keys count from one: index 0 gives "PromotionName_1", "PromotionCode_1" and
            // "BonusPointsEarned_1", and index 1 gives the "_2" set.
            propertyMap.put("PromotionName_%x".replace("%x", "" + (index + 1)), promoNames.get(index));
            propertyMap.put("PromotionCode_%x".replace("%x", "" + (index + 1)), promoCodes.get(index));
            propertyMap.put("BonusPointsEarned_%x".replace("%x", "" + (index + 1)), promoBonusPoints.get(index));
        }

        return propertyMap;
    }

    public EventPropertyMap buildArticleViewEvent(com.pg.analytics.parenting.ParentingLinkedItem event) {
        // A plain pass-through to buildArticleEvent, adding no keys.
        return buildArticleEvent(event);
    }

    /**
     * labelName is sent under variation and versionName under value. screenName is added as
     * version only when isTest is true.
     */
    EventPropertyMap buildValueVariationEvent(String versionName, String labelName, String screenName, boolean isTest) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("variation", labelName);
        propertyMap.setProperty("value", versionName);
        if (isTest)
            propertyMap.setProperty("version", screenName);

        return propertyMap;
    }

    EventPropertyMap buildParentingArticleButtonEvent(String cta, int position, String screenName, String contentCategory, String babyAge) {
        // Starts from a button map whose screen_name is the given screen, then adds the parenting
        // keys. Position is written as passed, not shifted.
        EventPropertyMap retVal = buildTwoFactorCtaEventSingle(cta, screenName);
        retVal.setProperty("baby_age_in_month", babyAge);
        retVal.setProperty("pageTitle", "parenting");
        retVal.setProperty("position", position);
        retVal.setProperty("content_category", contentCategory);
        return retVal;
    }

    EventPropertyMap buildCardClickEvent(String ctaName, String cardName) {
        // Passes through to buildButtonClickEvent, with cardName as the page title.
        return buildButtonClickEvent(ctaName, cardName);
    }

    public EventPropertyMap buildLabeledArticleEvent(com.pg.analytics.parenting.ParentingFlaggedItem event) {
        // The base article keys come first. The new-label flag comes from isPremium() and the
        // target age from getTag().
        EventPropertyMap retVal = buildArticleEvent(event);
        retVal.setProperty("labeled_as_new", event.isPremium());
        retVal.setProperty("target_baby_age_in_month", event.getTag());
        return retVal;
    }


    EventPropertyMap buildVideoArticleEvent(com.pg.analytics.parenting.VideoPlayerEvents event, int position, String babyAge, boolean hasArticle) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        // Only when hasArticle is true do the article-specific keys appear. topic_id is the
        // formatted session value.
        if (hasArticle) {
            propertyMap.setProperty("type", "button");
            propertyMap.setProperty("CTA", event.getEventName());
            propertyMap.setProperty("content_category", "parent_life");
            propertyMap.setProperty("topic_id", AnalyticsFormatter.formatTopicId(event.getEventSession()));
            propertyMap.setProperty("article_id", event.getEventLocation());
        }

        propertyMap.put("title", event.getTitle());
        propertyMap.put("pageTitle", event.getEventSubtype());
        // The position is shifted to count from one, so 0 is sent as 1. The other put calls write
        // values as given.
        propertyMap.put("position", position + 1);
        propertyMap.put("baby_age_in_month", babyAge);
        propertyMap.put("screen_name", event.getEventCategory());
        propertyMap.put("topic", event.getEventLabel());

        propertyMap.setProperty("labeled_as_new", event.isInteractive());
        propertyMap.setProperty("target_baby_age_in_month", event.getEventUrl());
        propertyMap.setProperty("playback_position_in_percentage", event.getPlayBackPosition());
        propertyMap.setProperty("volume", event.getVolume());
        propertyMap.setProperty("full_screen", event.isFullScreen());
        putIfNotNull(propertyMap, "action", event.getAction());

        // The two length keys are added only when the value is neither null nor empty.
        if (event.getEventType() != null && !event.getEventType().isEmpty()) {
            propertyMap.put("video_length", event.getEventType());
        }
        if (event.getEventDetail() != null && !event.getEventDetail().isEmpty()) {
            propertyMap.put("article_length", event.getEventDetail());
        }

        // getVideoUrl() must be non-null, because isEmpty() is called on it directly. An empty URL
        // leaves video_url out.
        if (!event.getVideoUrl().isEmpty()) {
            propertyMap.put("video_url", event.getVideoUrl());
        }

        return propertyMap;
    }

    EventPropertyMap buildAuthenticationClickEvent(String ctaName, String pageName) {
        // The chain runs through buildCardClickEvent, buildButtonClickEvent and buildCtaPageEvent,
        // so the map is a button with CTA and pageTitle, and then the Authentication category is
        // added.
        EventPropertyMap retVal = buildCardClickEvent(ctaName, pageName);
        retVal.setProperty("category", "Authentication");
        return retVal;
    }

    public EventPropertyMap buildMediaArticleEvent(com.pg.analytics.parenting.ParentingSettingsItem event) {
        // getCaption() and getLabel() must be non-null, because isEmpty() is called directly.
        // Empty values leave the length keys out.
        EventPropertyMap retVal = buildArticleEvent(event);
        if (!event.getCaption().isEmpty()) {
            retVal.setProperty("video_length", event.getCaption());
        }
        if (!event.getLabel().isEmpty()) {
            retVal.setProperty("article_length", event.getLabel());
        }
        retVal.setProperty("labeled_as_new", event.isEnabled());
        retVal.setProperty("target_baby_age_in_month", event.getUrlTemplate());
        return retVal;
    }

    EventPropertyMap buildTopicVisitEvent(com.pg.analytics.parenting.ParentingExtendedMetadata event) {
        // The visit-source keys come first. topic and topic_id are added only when their getters
        // return non-null.
        EventPropertyMap retVal = buildVisitSourceEvent(event);
        putIfNotNull(retVal, "topic", event.getOwnerName());
        putIfNotNull(retVal, "topic_id", event.getCount());
        return retVal;
    }

    /**
     * Type, CTA and screen_name are written as given.
     */
    EventPropertyMap buildCtaEventWithName(String ctaName, String pageName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("CTA", ctaName);
        propertyMap.setProperty("screen_name", pageName);
        return propertyMap;
    }

    public EventPropertyMap buildRewardIdNameEvent(String rewardId, String rewardName) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.put("reward_id", rewardId);
        eventPropertyMap.put("reward_name", rewardName);

        return eventPropertyMap;
    }


    EventPropertyMap buildVisitSourceEvent(com.pg.analytics.parenting.ParentingMetadata event) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        // Each key is added only when its getter returns non-null, so an empty metadata object
        // gives an empty map.
        putIfNotNull(propertyMap, "baby_age_in_month", event.getKey());
        putIfNotNull(propertyMap, "content_category", event.getName());
        putIfNotNull(propertyMap, "source_of_visit", event.getType());
        return propertyMap;
    }

    /**
     * Both flags are always written.
     */
    EventPropertyMap build2faEvent(boolean isNewUser, boolean isNewNumber) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("2fa_new_user", isNewUser);
        propertyMap.setProperty("2fa_new_number", isNewNumber);
        return propertyMap;
    }

    EventPropertyMap buildFreeCouponCtaEvent(String screenName, String variationText) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // The variation text is turned into a CTA by formatFreeCouponCta, so a null variationText
        // throws NullPointerException.
        propertyMap.setProperty("CTA", formatFreeCouponCta(variationText));
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;
    }

    EventPropertyMap buildSimpleBannerEvent(String screenName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "article_simple_banner");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    EventPropertyMap buildPhoneNumberCompleteEvent(String screenName, boolean isValidPhone) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // The validity flag is written whether true or false.
        propertyMap.setProperty("phone_number_complete", isValidPhone);
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;
    }

    public EventPropertyMap buildContentCardCtaEvent(com.pg.analytics.parenting.ParentingNode node) {
        // Starts from buildContentEvent, then puts CTA and screen_name even when null, after that
        // method has skipped null values.
        EventPropertyMap retVal = buildContentEvent(node);
        retVal.put("CTA", node.getCtaName());
        retVal.put("screen_name", node.getScreenName());
        return retVal;
    }

    EventPropertyMap buildScreenOnlyEvent(String screenName) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.put("screen_name", screenName);
        return retVal;
    }

    EventPropertyMap buildPromotionalBannerEvent(String screenName) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("CTA", "article_promotional_banner");
        retVal.setProperty("screen_name", screenName);
        return retVal;
    }

    /**
     * The version is sent under variant, and the position counts from one: 0 is sent as 1.
     */
    EventPropertyMap buildImagePlaceEvent(String image_id, String title, String place, int position, String version) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.setProperty("id", image_id);
        eventPropertyMap.setProperty("title", title);
        eventPropertyMap.setProperty("variant", version);
        eventPropertyMap.setProperty("position", position + 1);
        eventPropertyMap.setProperty("place", place);
        return eventPropertyMap;
    }

    public EventPropertyMap buildContentEvent(com.pg.analytics.parenting.ParentingContent v3Event) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // Each key is added only when its value is non-null, so a content object with nothing set
        // gives an empty map.
        putIfNotNull(propertyMap, "baby_age_in_month", v3Event.getBabyAgeInMonth());
        putIfNotNull(propertyMap, "related_articles", v3Event.getRelatedArticles());
        putIfNotNull(propertyMap, "position", v3Event.getPosition());
        // labeled_as_new is written from two getters in turn. When both are non-null, the
        // getLabeledAsNew() value is the later write.
        putIfNotNull(propertyMap, "labeled_as_new", v3Event.isNewArticle());
        putIfNotNull(propertyMap, "labeled_as_new", v3Event.getLabeledAsNew());
        putIfNotNull(propertyMap, "video_length", v3Event.getVideoLength());
        putIfNotNull(propertyMap, "article_length", v3Event.getArticleLength());
        putIfNotNull(propertyMap, "content_type", v3Event.getContentType());
        putIfNotNull(propertyMap, "stages_in_article", v3Event.getStagesInArticle());
        putIfNotNull(propertyMap, "topic", v3Event.getTopic());
        putIfNotNull(propertyMap, "target_baby_age_in_month", v3Event.getTargetBabyAgeInMonth());
        putIfNotNull(propertyMap, "age_profile_highlight", v3Event.getAgeProfileHighlight());
        putIfNotNull(propertyMap, "source_of_visit", v3Event.getSourceOfVisit());
        putIfNotNull(propertyMap, "card_type", v3Event.getCardType());
        putIfNotNull(propertyMap, "default_tab", v3Event.getDefaultTab());
        putIfNotNull(propertyMap, "personalisation_logic", v3Event.getPersonalization());

        // topic_id is the formatted topic id and is left out when the formatter returns null.
        putIfNotNull(propertyMap, "topic_id", AnalyticsFormatter.formatTopicId(v3Event.getTopicId()));
        putIfNotNull(propertyMap, "article_id", v3Event.getArticleId());
        putIfNotNull(propertyMap, "content_category", v3Event.getContentCategory());
        putIfNotNull(propertyMap, "topic_tags", v3Event.getTopicTags());

        putIfNotNull(propertyMap, "title", v3Event.getTitle());
        return propertyMap;
    }

    EventPropertyMap buildScreenVariationEvent(String screenName, String versionText) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        // variation appears only when the text is neither null nor empty. screen_name is always
        // written.
        if (!StringUtils.isNullOrEmpty(versionText)) {
            propertyMap.setProperty("variation", versionText);
        }
        propertyMap.setProperty("screen_name", screenName);

        return propertyMap;

    }

    /**
     * CTA and type are fixed. The three caller values are written even when null.
     */
    EventPropertyMap buildBuyNowAmazonEvent(String screenName, String babyAge, String productName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", "buy_now_amazon");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("baby_age_in_month", babyAge);
        propertyMap.setProperty("product_name", productName);

        return propertyMap;
    }

    /**
     * buttonName is sent under variation and versionName under v_onboarding_screens.
     */
    EventPropertyMap buildOnboardingVariationEvent(String ctaName, String buttonName, String versionName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", ctaName);
        propertyMap.setProperty("pageTitle", "onboarding_value_advertising");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("variation", buttonName);
        propertyMap.setProperty("v_onboarding_screens", versionName);

        return propertyMap;
    }

    /**
     * pageName becomes the CTA and value becomes screen_name. version must be non-null for the
     * isEmpty() call, and it is sent as category only when non-empty.
     */
    EventPropertyMap buildAddBabyEvent(String pageName, String value, String version) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", pageName);
        propertyMap.setProperty("screen_name", value);
        propertyMap.setProperty("type", "button");
        if (!version.isEmpty()) {
            propertyMap.setProperty("category", version);
        }

        return propertyMap;

    }

    /**
     * screenName is used as the CTA and historyType as pageTitle. historyName appears as variation
     * only when neither null nor empty.
     */
    EventPropertyMap buildDialogActionEvent(String screenName, String historyName, String historyType) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", screenName);
        propertyMap.setProperty("pageTitle", historyType);
        propertyMap.setProperty("type", "button");

        if (!StringUtils.isNullOrEmpty(historyName)) {
            propertyMap.setProperty("variation", historyName);
        }

        return propertyMap;
    }

    EventPropertyMap buildPaypalResendCodeEvent(String ctaName) {
        // The same argument is used as both page title and screen name.
        return buildCtaEventThreeStrings("paypal_2fa_resend_code", ctaName, ctaName);
    }

    EventPropertyMap buildOnboardingPositionEvent(String ctaParameter, int currentPosition) {

        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", ctaParameter);
        propertyMap.setProperty("pageTitle", "onboarding_value_advertising");
        propertyMap.setProperty("type", "button");
        // The position is written as passed, without the plus-one shift.
        propertyMap.setProperty("position", currentPosition);
        propertyMap.setProperty("place", "onboarding");

        return propertyMap;
    }

    /**
     * The opt-in flag is written whether true or false.
     */
    EventPropertyMap buildNativePushOptinEvent(String screenName, boolean isNativePush) {

        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("native_push_optin", isNativePush);

        return propertyMap;
    }

    /**
     * The CTA is fixed. The other three values are written even when null.
     */
    EventPropertyMap buildQaBannerEvent(String screenName, String title, String babyAge) {

        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "article_qa_banner");
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("title", title);
        propertyMap.setProperty("baby_age_in_month", babyAge);

        return propertyMap;
    }

    EventPropertyMap buildAnotherPhoneNumberEvent() {
        // A fixed CTA with the same text used for page title and screen name.
        return buildCtaEventThreeStrings("have_another_phone_number", "transfer_cashback_authentication_resend_code", "transfer_cashback_authentication_resend_code");
    }

    EventPropertyMap buildTwoFactorEnforceEvent(String variation) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.put("screen_name", "2fa_existing_user_enforce_popup");
        retVal.put("variation", variation);
        return retVal;
    }

    /**
     * The parameter names do not match the keys: screenName is the CTA, idName the type and
     * idNameVer the screen_name.
     */
    EventPropertyMap buildButtonEvent(String screenName, String idName, String idNameVer) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", screenName);
        propertyMap.setProperty("type", idName);
        propertyMap.setProperty("screen_name", idNameVer);

        return propertyMap;
    }

    EventPropertyMap buildCustomerSupportEvent() {
        // Like buildAnotherPhoneNumberEvent: a fixed CTA, with the same string used as page title
        // and screen name.
        return buildCtaEventThreeStrings("take_me_to_customer_support", "transfer_cashback_authentication_contact", "transfer_cashback_authentication_contact");
    }

    /**
     * CTA and type are fixed. The five caller values are written even when null.
     */
    public EventPropertyMap buildLinkClickEvent(String screenName, String linkUrl, String babyAge, String topic, String title) {

        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", "Link Click");
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("link_url", linkUrl);
        propertyMap.setProperty("topic", topic);
        propertyMap.setProperty("title", title);
        propertyMap.setProperty("baby_age_in_month", babyAge);

        return propertyMap;
    }

    /**
     * Only the variation changes between calls. The CTA and screen are fixed.
     */
    EventPropertyMap buildCardClickVariationEvent(String variation) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("CTA", "card_click");
        retVal.setProperty("variation", variation);
        retVal.setProperty("screen_name", "home");
        return retVal;
    }

    EventPropertyMap buildNotificationsScreenEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", "notifications");
        return propertyMap;
    }

    EventPropertyMap buildTypeCodeAgainEvent() {
        // A button click with fixed CTA and page title.
        return buildButtonClickEvent("paypal_2fa_type_code_again", "transfer_cashback_authentication_input");
    }

    public EventPropertyMap buildBackButtonEvent(String screenName, String babyAge, String section) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", "back_button_clicked");
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("type", "button");
        // section appears only when it is non-null.
        propertyMap.setProperty("baby_age_in_month", babyAge);

        // Uses putIfNotNull, so an empty section string is still written.
        putIfNotNull(propertyMap, "section", section);

        return propertyMap;

    }

    /**
     * Only the reward name comes from the caller, and all keys are written through put.
     */
    EventPropertyMap buildSeeMyRewardsEvent(String rewardName) {
        final EventPropertyMap eventPropertyMap = new EventPropertyMap();

        eventPropertyMap.put("screen_name", "pampers_offers");
        eventPropertyMap.put("CTA", "see_my_rewards");
        eventPropertyMap.put("variation", "redeemed_coupon");
        eventPropertyMap.put("reward_name", rewardName);

        return eventPropertyMap;

    }

    EventPropertyMap buildMenuScreenEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("screen_name", "menu");
        return propertyMap;
    }

    /**
     * All four reward values are written as given.
     */
    EventPropertyMap buildRewardVariantEvent(String variant, String rewardCategory, String rewardName, String rewardId) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("variant", variant);
        retVal.setProperty("reward_category", rewardCategory);
        retVal.setProperty("reward_name", rewardName);
        retVal.setProperty("reward_id", rewardId);
        return retVal;
    }

    public EventPropertyMap buildScreenClosedEvent(String screenName, String babyAge, String section) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("CTA", "screen_closed");
        propertyMap.setProperty("screen_name", screenName);

        // section is left out only when null. type and baby_age_in_month are written even when
        // null.
        putIfNotNull(propertyMap, "section", section);
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("baby_age_in_month", babyAge);

        return propertyMap;

    }

    /**
     * Unlike buildAttributionArticleEvent, topic is written here even when null, and the field
     * order is different.
     */
    EventPropertyMap buildTopicCardEvent(com.pg.analytics.attribution.AttributionInfo event) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("section", event.getSection());
        retVal.setProperty("topic", event.getTopic());
        retVal.setProperty("title", event.getTitle());
        retVal.setProperty("position", event.getPosition());
        retVal.setProperty("baby_age_in_month", event.getBabyAgeInMonth());
        retVal.setProperty("labeled_as_new", event.isNew());
        retVal.setProperty("target_baby_age_in_month", event.getTargetBabyAgeInMonth());
        retVal.setProperty("age_profile_highlight", event.getAgeProfileHighlight());
        return retVal;
    }

    EventPropertyMap buildSinglePropertyEvent(String screenName, String idName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        // The first argument is used as the key and the second as its value, so the map always
        // holds exactly one entry.
        propertyMap.setProperty(screenName, idName);
        return propertyMap;
    }

    /**
     * The isTest flag is sent as recommended_product and the id as scan_diaper_size.
     */
    EventPropertyMap buildRecommendedProductEvent(boolean isTest, String screenName, String id) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("recommended_product", isTest);
        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("scan_diaper_size", id);

        return propertyMap;
    }

    public EventPropertyMap buildNativePushOptedInEvent(String screenName) {
        EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("native_push_optin", true);
        propertyMap.setProperty("screen_name", screenName);
        return propertyMap;
    }

    EventPropertyMap buildLifeArticleEvent(com.pg.analytics.parenting.ParentingEvent event, int versionId, String version) {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("type", "button");
        retVal.setProperty("CTA", event.getEventName());
        // The keys after type and CTA use put, with no null checks, apart from the two length keys
        // below.
        retVal.put("screen_name", event.getEventCategory());
        retVal.put("topic", event.getEventLabel());
        if (event.getEventType() != null && !event.getEventType().isEmpty()) {
            retVal.put("video_length", event.getEventType());
        }
        if (event.getEventDetail() != null && !event.getEventDetail().isEmpty()) {
            retVal.put("article_length", event.getEventDetail());
        }
        retVal.put("content_type", event.getEventSource());
        retVal.put("pageTitle", event.getEventSubtype());
        // versionId is the position, written without the plus-one shift, and version fills
        // baby_age_in_month.
        retVal.put("position", versionId);
        retVal.put("baby_age_in_month", version);
        retVal.put("section", event.getSection());
        retVal.put("labeled_as_new", event.isInteractive());
        retVal.put("target_baby_age_in_month", event.getEventUrl());
        // topic_id is the formatted session value. content_category is fixed to "parent_life", the
        // same value buildVideoArticleEvent uses when hasArticle is true.
        retVal.put("topic_id", AnalyticsFormatter.formatTopicId(event.getEventSession()));
        retVal.put("article_id", event.getEventLocation());
        retVal.put("content_category", "parent_life");

        return retVal;
    }

    /**
     * Both values are written as given.
     */
    EventPropertyMap buildDonationEvent(String screenName, boolean isDonation) {
        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("screen_name", screenName);
        propertyMap.setProperty("donation_program", isDonation);

        return propertyMap;
    }

    /**
     * Uses the same three ProductData getters that buildScanEvent uses for scan_product_type,
     * scan_diaper_size and scan_sub_brand_type, under first-scanned key names.
     */
    EventPropertyMap buildFirstScannedProductEvent(ProductData buyProductData) {

        final EventPropertyMap propertyMap = new EventPropertyMap();

        propertyMap.setProperty("product_first_scanned_product_type", buyProductData.getType3());
        propertyMap.setProperty("product_first_scanned_product_size", buyProductData.getCurrencyCode());
        propertyMap.setProperty("product_first_scanned_sub_product_type", buyProductData.getId());

        return propertyMap;
    }

    EventPropertyMap buildScanMethodEvent(boolean scanned) {
        EventPropertyMap retVal = new EventPropertyMap();
        // value is fixed to TRUE, and camera and manual are always opposite: scanned true gives
        // camera true and manual false.
        retVal.setProperty("value", Boolean.TRUE);
        retVal.setProperty("camera", scanned);
        retVal.setProperty("manual", !scanned);
        return retVal;
    }

    EventPropertyMap buildSignInButtonEvent() {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "sign_in");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("category", "Authentication");
        propertyMap.setProperty("pageTitle", "login");

        return propertyMap;
    }

    EventPropertyMap buildAlwaysOnFeatureEvent() {
        EventPropertyMap retVal = new EventPropertyMap();
        retVal.setProperty("feature", "always_on_scanning");
        return retVal;
    }

    EventPropertyMap buildBuyNowEvent(String pageName) {
        final EventPropertyMap propertyMap = new EventPropertyMap();
        propertyMap.setProperty("CTA", "products_and_points_buy_now");
        propertyMap.setProperty("type", "button");
        propertyMap.setProperty("screen_name", pageName);
        return propertyMap;
    }

    EventPropertyMap buildScanFailureEvent(com.pg.analytics.scanning.ScanningErrorMessage scanningError) {

        final EventPropertyMap propertyMap = new EventPropertyMap();

        // Failures always send scan_success FALSE, the camera/manual pair and the error message,
        // product type and scanned code.
        propertyMap.setProperty("scan_success", Boolean.FALSE);
        propertyMap.setProperty("scan_error_message", scanningError.getErrorMsg());
        propertyMap.setProperty("scan_product_type", scanningError.getProductType());
        propertyMap.setProperty("camera", scanningError.isCamera());
        propertyMap.setProperty("manual", !scanningError.isCamera());
        propertyMap.setProperty("scanned_code", scanningError.getScannedCode());

        // Comparing with Boolean.TRUE treats a null answer from either getter as false, so no
        // unboxing exception occurs and the extra keys are left out.
        Boolean expectedValue = Boolean.TRUE;
        if (expectedValue.equals(scanningError.getCanAddQRProp())) {
            // qr_code is added only when getCanAddQRProp() is TRUE.
            propertyMap.put("qr_code", scanningError.isAbbyyQRScan());
        }
        if (expectedValue.equals(scanningError.isNoWipesScanning())) {
            // The detail message and camera_horizontal are added only when isNoWipesScanning() is
            // TRUE.
            propertyMap.put("scan_error_message_details", scanningError.getErrorDetail());
            propertyMap.put("camera_horizontal", scanningError.isHorizontalNoWipesCameraFlow());
        }
        return propertyMap;
    }
}
