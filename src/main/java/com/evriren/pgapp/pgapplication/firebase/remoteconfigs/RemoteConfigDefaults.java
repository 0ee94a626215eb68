/*
 * Builds one static map of fallback config values when the class loads and hands that same map to
 * every instance through getDefaults. Keys come in three forms: a bare name, a name with a
 * lowercase country or environment prefix such as "us_" or "sit_", and a name with an "android_"
 * segment. These are the forms that RemoteConfigKeys' builders produce. Values mix Boolean,
 * Integer and String, and many strings hold JSON text that a reader must parse itself. Prefixed
 * entries often sit beside a bare entry of the same name with a different value, such as
 * "receiptScanFailCount" 3 and "de_receiptScanFailCount" 2.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementSystem;

/**
 * In-app default values for the remote config keys, shared by all instances.
 */
public class RemoteConfigDefaults {
    /**
     * The raw, untyped map lets Boolean, Integer and String values share one table, so callers get
     * Object values and must cast. Because it is static, every instance made by the injected
     * constructor reads and writes the same entries.
     */
    private static Map defaults = new HashMap();

    static {
        // Environment-prefixed keys match RemoteConfigKeys.prefixKeyWithRegion, so
        // prefixKeyWithRegion("configAzureStorageContainerName", "sit") gives
        // "sit_configAzureStorageContainerName". The sit and uat entries hold the same container
        // name.
        defaults.put("sit_configAzureStorageContainerName", "receipts-sit3");
        defaults.put("uat_configAzureStorageContainerName", "receipts-sit3");
        // This key matches androidKeyWithPrefix("configAzureStorageSASConnectionString", "sit"),
        // which yields "sit_android_" followed by the key.
        defaults.put("sit_android_configAzureStorageSASConnectionString", "SharedAccessSignature=sv=2017-07-29&sr=c&si=write-policy&sig=<SIT_SAS_SIGNATURE>;BlobEndpoint=https://receipts-sit.blob.example");
        defaults.put("uat_android_configAzureStorageSASConnectionString", "SharedAccessSignature=sv=2017-07-29&sr=c&si=write-policy&sig=<UAT_SAS_SIGNATURE>;BlobEndpoint=https://receipts-uat.blob.example");
        // Tracking flags are stored as Boolean objects. The primitive false used further down
        // autoboxes to the same Boolean type.
        defaults.put("onboardingDependentAddBabyCtaTracked", Boolean.TRUE);
        defaults.put("onboardingDependentAddBabyFinishCtaTracked", Boolean.TRUE);
        defaults.put("rewardRedeemDeficientPointsActionTracked", Boolean.TRUE);
        defaults.put("onboardingVariantGoalEventTracked", Boolean.TRUE);
        defaults.put("cameraPermissionAskedCounterTracked", Boolean.TRUE);
        // Variant entries are plain strings, so a reader compares text rather than enum values.
        defaults.put("introVariant", "CONTROL_GROUP");
        defaults.put("gotPointsVariant", "CONTROL_GROUP");
        defaults.put("onboardingVariant", "CONTROL_GROUP");
        defaults.put("receiptScanningPendingReceiptCheck", Boolean.TRUE);
        // Both widths autobox to Integer, and the minimum of 1400 stays below the maximum of 1600.
        defaults.put("ourcartReceiptImageMinimumWidth", 1400);
        defaults.put("ourcartReceiptImageMaximumWidth", 1600);
        defaults.put("configAzureStorageContainerName", "<AZURE_STORAGE_CONTAINER_NAME>");
        defaults.put("signUpFlowConfiguration", "CONTROL_GROUP");
        // Two numbers share one comma-separated string, so the reader must split and parse them,
        // giving 1000 and 3000 here.
        defaults.put("homeOneTimeScanningCTADelayAndDuration", "1000,3000");
        // The word list is one comma-separated string, not a collection.
        defaults.put("scanCodeBlacklistedWords", "expiration,messagerie");
        defaults.put("useConfigAzureAPIToken", false);
        defaults.put("translationsProjectId", "<TRANSLATIONS_PROJECT_ID>");
        defaults.put("enableRedeemPointsFeature", Boolean.TRUE);
        defaults.put("enableEarnPointsFeature", Boolean.TRUE);
        defaults.put("newReceiptScanning", "NONE");
        defaults.put("marketAppDisabled", false);
        defaults.put("receiptScanningHelpMessageTimer", 10000);
        defaults.put("receiptScanningAutoCaptureThreshold", 1000);
        defaults.put("receiptScanningAutoCaptureCountdown", 3000);
        // The enum's toString text is stored instead of the enum itself, so the value type stays
        // String like the other entries. "us_measurementSystem" and "ca_measurementSystem"
        // override it per country.
        defaults.put("measurementSystem", MeasurementSystem.METRIC.toString());
        defaults.put("useOneMeasurementUnit", false);
        // The JSON wraps an empty array under a field with the same name as the key.
        defaults.put("gdprURLsToOverride", "{\"gdprURLsToOverride\":[]}");
        defaults.put("productFirstScannedEventTracked", false);
        defaults.put("homeScreenLayout", "CONTROL_GROUP");
        // The Java source "\\\\." becomes "\\." in the stored text, and a JSON parser turns that
        // into "\." in the regex, which matches a literal dot before the final 2 to 6 letters.
        defaults.put("emailValidationRegexForRegistration", "{ \"isFeatureEnabled\":false, \"emailRegex\":\"^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\\\.[A-Z]{2,6}$\"}");
        defaults.put("successfullyScannedTrackingTest", "homeScreenLayout");
        defaults.put("rewardSystem", "NATIVE");
        defaults.put("showCatalogOutageScreen", false);
        defaults.put("showParentingComingSoonScreen", false);
        defaults.put("surveyPages", "{ \"surveyPages\": [] }");
        // This JSON mixes string fields with the number 3 for "hide_section_for_app_opens".
        defaults.put("valueAdvertisingConfiguration", "{\"club_highlights\":\"NONE\",\"hamburger_menu_advertise\":\"NONE\",\"onboarding_screens\":\"NONE\",\"hide_section_for_app_opens\":3,\"hide_section_tracking_test\":\"valueAdvertising\"}");
        defaults.put("twoFactorAuthenticationInRegisterCall", "CONTROL_GROUP");
        // The concatenation runs once at class load, so the stored value is a single JSON string
        // whose text fields are empty.
        defaults.put("cashbackConfiguration", "{\"isFeatureEnabled\": false," +
                "\"paypalClientId\": \"\",\"paypalRedirectUri\": \"\",\"cashbackTCLink\":\"\"}");
        // The embedded "\n" characters are legal whitespace inside JSON, so they do not change the
        // parsed fields.
        defaults.put("referAFriendConfiguration", "{ " +
                "\"isFeatureEnabled\":false, \"homeBNACardVisitFrequency\":3, \"promoBonus\":200,\"lineDeepLink\":\"line://msg/text/?{text_message}\",\n" +
                "  \"lineAppStoreLink\":\"https://apps.apple.com/us/app/line/id443904275\",\n" +
                "   \"linePlayStoreLink\":\"https://play.google.com/store/apps/details?id=jp.naver.line.android\"\n}");
        defaults.put("germanTshirtConfiguration", "{ \"isFeatureEnabled\": false, \"hospitalPicker\": [], \"cityPicker\": [], \"previewDateFormat\": \"dd.MM.yyyy\"}");
        // String.format runs once at class load and fills %d with Integer.MAX_VALUE, so the stored
        // JSON reads "enforceTwoFAPoints": 2147483647.
        defaults.put("twoFAConfiguration", String.format("{\n" +
                "  \"showChangePhoneInEditProfile\": true,\n" +
                "  \"showTwoFAWithSkipInRegister\": true,\n" +
                "  \"enforceTwoFAPoints\": %d\n" +
                "}", Integer.MAX_VALUE));
        defaults.put("bottomBarConfiguration", "{\"notifications\": {\"titleKey\": \"bottom_bar_deals_label\",\"iconName\": \"percentage\"}}");
        defaults.put("productsAndPointsConfiguration", "{\"isFeatureEnabled\": " +
                "false, \"showPointsResultInfoIcon\": true, \"showHowManyPointsOption\": true, " +
                "\"showPointResultInSpecificMarket\": false}");
        // After Java and JSON unescaping, the password regex needs a lowercase letter, an
        // uppercase letter and a digit, with at least 8 characters drawn only from letters and
        // digits. For example, "Abcdefg1" matches, while "abcdefg1" fails because it has no
        // uppercase letter.
        defaults.put("authenticationConfig", "{\"register\":{\"passwordRegex\":\"^(?=.*[a-z])(?=.*[A-Z])(?=.*\\\\d)[a-zA-Z\\\\d]{8,}$\"},\"isFBAccountMergeEnabled\":false}");
        defaults.put("donationFeatureConfiguration", "{\n" +
                "  \"isFeatureEnabled\": false,\n" +
                "  \"scanSuccessLearnMoreLink\": \"https://www.sample_link.com/\",\n" +
                "  \"openScanSuccessLearnMoreExternal\": false,\n" +
                "  \"sideMenu\": {\n" +
                "    \"isEnabled\": true,\n" +
                "    \"link\": \"https://www.sample_link.com/\",\n" +
                "    \"isExternal\": false,\n" +
                "    \"iconLink\": \"https://www.sample_link.com/\"\n" +
                "  }\n" +
                "}");
        // "codeMaxLength" 16 agrees with the upper bound in "{10,16}" of "codeValidationRegex".
        defaults.put("scanFlowConfiguration", "{\n" +
                "  \"detection\": \"QR_NEW\",\n" +
                "  \"realtimeTimeoutSec\": 10,\n" +
                "  \"qrCodePrefix\": \"https://scan.rewards.example/ser/\",\n" +
                "  \"codeMaxLength\": 16,\n" +
                "  \"codeValidationRegex\": \"^[A-Za-z0-9]{10,16}$\"\n" +
                "}");
        // The numeric-looking fields "1000", "500" and "4001" are JSON strings, not numbers, so a
        // reader must convert them.
        defaults.put("scanSuccessConfiguration", "{\n" +
                "  \"flowVariant\": \"\",\n" +
                "  \"minPointsBalance\": \"1000\",\n" +
                "  \"range\": \"500\",\n" +
                "  \"maxGroupRange\": \"4001\",\n" +
                "  \"scanRedemptionConfig\": {\n" +
                "    \"rewardsCategory\": \"SHPCAT183\",\n" +
                "    \"sortBy\": \"most-popular\",\n" +
                "    \"showMoreRewardsLLURL\": \"https://rewards.rewards.example/rexSearch?pageContext=&keyword=&fromMile=[USER_BALANCE_RANGE]&toMile=[USER_BALANCE]\"\n" +
                "  }\n" +
                "}");
        defaults.put("configTermsLink", "https://www.brand.example/en_US/terms_conditions/index.shtml#use");
        defaults.put("configShareLink", "https://bit.ly/2JjYJ6z");
        // These entries are the bare values that the "de_" entries below replace: 3 and 6 against
        // 2 and 4.
        defaults.put("receiptScanFailCount", 3);
        defaults.put("receiptScanImagesLimit", 6);
        defaults.put("receiptScanningValidationAnimationLength", 10000);
        // Latest and required builds are equal here, 22 and 22, and also equal in the "de_" pair,
        // 30 and 30.
        defaults.put("android_configLatestBuild", 22);
        defaults.put("android_configRequiredBuild", 22);
        defaults.put("android_receiptScanMinimumLightThreshold", 20);
        // "&amp;" is stored as these five characters, not as "&".
        defaults.put("us_profile_contact_us_url_config", "https://consumersupport.brand.example/carehub?brand=RewardsClub&amp;language=en&amp;country=us");
        // Country store-link keys match androidKeyWithCountry("configStoreLink", "us"), which
        // gives "us_android_configStoreLink".
        defaults.put("us_android_configStoreLink", "https://play.google.com/store/apps/details?id=com.example.rewardsclub.android.us");
        defaults.put("configPrivacyLink", "https://www.brand.example/privacy/english/privacy_notice.shtml");
        // Country-prefixed keys match prefixKeyWithCountry("shippingDetailsCountryName", "us"),
        // which gives "us_shippingDetailsCountryName".
        defaults.put("us_shippingDetailsCountryName", "US");
        defaults.put("us_receiptScanningPendingReceiptCheck", false);
        defaults.put("us_enableTwoFactorAuthentication", false);
        // As stored, the regex reads "[\s\S]?\d{3}-\d{3}$": an optional single character of any
        // kind, then three digits, a hyphen and three digits at the end, as in "123-456". The same
        // pattern repeats for each country.
        defaults.put("us_twoFactorAuthenticationAuthCodeRegex", "[\\s\\S]?\\d{3}-\\d{3}$");
        // This entry overrides the bare METRIC value with IMPERIAL for "us".
        defaults.put("us_measurementSystem", MeasurementSystem.IMPERIAL.toString());
        defaults.put("us_configPampersTermsLink", "https://www.rewards.example/en-us/rewards-terms-conditions");
        defaults.put("us_segmentaSurveyLink", "");
        defaults.put("ca_profile_contact_us_url_config", "https://consumersupport.brand.example/carehub?brand=RewardsClub&amp;language=en&amp;country=ca");
        defaults.put("ca_android_configStoreLink", "https://play.google.com/store/apps/details?id=com.example.rewardsclub.android.ca");
        defaults.put("ca_configTermsLink", "https://www.brand.example/en_US/terms_conditions/index.shtml#use");
        defaults.put("ca_shippingDetailsCountryName", "CA");
        defaults.put("ca_receiptScanningPendingReceiptCheck", false);
        defaults.put("ca_twoFactorAuthenticationAuthCodeRegex", "[\\s\\S]?\\d{3}-\\d{3}$");
        defaults.put("ca_enableTwoFactorAuthentication", false);
        // Canada gets TOGGLE, and its "ca_useOneMeasurementUnit" is true where the bare entry is
        // false.
        defaults.put("ca_measurementSystem", MeasurementSystem.TOGGLE.toString());
        defaults.put("ca_useOneMeasurementUnit", true);
        defaults.put("ca_configPrivacyLink", "https://www.brand.example/privacy/english/privacy_notice.shtml");
        defaults.put("ca_configPampersTermsLink", "https://www.rewards-ca.example/en-ca/rewards-terms-conditions");
        defaults.put("de_receiptScanFailCount", 2);
        defaults.put("de_receiptScanImagesLimit", 4);
        defaults.put("de_android_configLatestBuild", 30);
        defaults.put("de_android_configRequiredBuild", 30);
        defaults.put("de_profile_contact_us_url_config", "https://consumersupport.brand.example/carehub?brand=RewardsClub&amp;language=de&amp;country=de&amp;loyaltyID={loyaltyId}");
        defaults.put("de_android_configStoreLink", "https://play.google.com/store/apps/details?id=com.example.rewardsclub.android.de");
        defaults.put("de_configTermsLink", "http://www.brand.example/de_DE/terms_conditions/index.shtml");
        defaults.put("de_shippingDetailsCountryName", "DE");
        defaults.put("de_twoFactorAuthenticationAuthCodeRegex", "[\\s\\S]?\\d{3}-\\d{3}$");
        defaults.put("de_enableTwoFactorAuthentication", false);
        defaults.put("de_configPrivacyLink", "https://www.brand.example/privacy/german/privacy_statement.shtml#entities");
        defaults.put("de_configPampersTermsLink", "https://www.rewards-de.example/teilnahmebedingungen-rewards-club");
        defaults.put("jp_profile_contact_us_url_config", "https://consumersupport.brand.example/carehub?brand=RewardsClub&amp;language=ja&amp;country=jp&amp;loyaltyID={loyaltyId}");
        defaults.put("jp_android_configStoreLink", "https://play.google.com/store/apps/details?id=com.example.rewardsclub.android.jp");
        defaults.put("jp_configTermsLink", "https://www.brand.example/ja_Clean/terms_conditions/index.shtml");
        defaults.put("jp_shippingDetailsCountryName", "JP");
        defaults.put("jp_receiptScanningPendingReceiptCheck", false);
        defaults.put("jp_twoFactorAuthenticationAuthCodeRegex", "[\\s\\S]?\\d{3}-\\d{3}$");
        defaults.put("jp_enableTwoFactorAuthentication", false);
        // Keys with both an environment and a country prefix match
        // prefixKeyWithCountryAndRegion("idBindingGenericUrl", "sit", "jp"), which gives
        // "sit_jp_idBindingGenericUrl". The sit and uat entries share one host, and prod uses
        // another.
        defaults.put("sit_jp_idBindingGenericUrl", "https://stg.bind-jp.rewards.example/retailer?loyaltyid={loyaltyId}");
        defaults.put("uat_jp_idBindingGenericUrl", "https://stg.bind-jp.rewards.example/retailer?loyaltyid={loyaltyId}");
        defaults.put("prod_jp_idBindingGenericUrl", "https://bind-jp.rewards.example/retailer?loyaltyid={loyaltyId}");
        // This flag exists only with the "jp_" prefix and has no bare counterpart.
        defaults.put("jp_splitEmailAndPasswordInProfile", true);
        defaults.put("jp_configWebsiteLink", "https://www.jp.rewards.example/");
        defaults.put("jp_configPrivacyLink", "https://www.brand.example/privacy/japanese/privacy_notice.shtml");
        defaults.put("jp_configPampersTermsLink", "https://www.jp.rewards.example/rewards-terms-and-conditions");
    }

    /**
     * The constructor is empty because the static initializer has already filled the map, so any
     * number of instances share identical contents.
     */
    @Inject
    public RemoteConfigDefaults() {
    }

    /**
     * Returns the static map itself, not a copy, so a change made by any caller shows up in every
     * instance.
     */
    public Map getDefaults() {
        return defaults;
    }
}
