/*
 * Collects key strings, one constant per key, with a private constructor so the class is never
 * instantiated. The values mix snake_case and camelCase, so a key's spelling cannot be worked out
 * from its constant name and must be read from the value. No two constants share a value.
 */
package com.evriren.pgapp.api;

public class Keys {

    public static final String ID = "id";
    public static final String EMAIL = "email";
    public static final String COUNT = "count";
    public static final String OFFSET = "offset";
    /**
     * One of several camelCase values in a mostly snake_case list.
     */
    public static final String SORT_BY = "sortBy";
    public static final String PASSWORD = "password";
    public static final String FIRST_NAME = "first_name";
    public static final String FAMILY_NAME = "family_name";
    /**
     * FAMILY_NAME and LAST_NAME are separate keys with separate values.
     */
    public static final String LAST_NAME = "last_name";
    public static final String OPT_IN = "opt_in";
    public static final String SOCIAL_PROVIDER = "social_provider";
    public static final String SOCIAL_TOKEN = "social_token";
    public static final String VARIANT = "variant";
    public static final String SCAN_TYPE = "scan_type";
    public static final String TIME = "time";
    public static final String CODE = "code";
    public static final String ACCOUNT_NUMBER = "account_number";
    public static final String ZIP_CODE = "zip_code";
    public static final String ADDRESS_LINE_ONE = "address_line_one";
    public static final String ADDRESS_LINE_TWO = "address_line_two";
    public static final String LOCALE = "locale";
    public static final String LANGUAGE = "language";
    public static final String COUNTRY = "country";
    public static final String STATE = "state";
    public static final String CITY = "city";
    /**
     * A single combined key, distinct from EMAIL and from PHONE_NUMBER further down.
     */
    public static final String EMAIL_OR_PHONE_NUMBER = "email_or_phone_number";
    public static final String MY_REWARDS_COUNT = "my_rewards_count";
    public static final String CATEGORY = "category";
    /**
     * CATEGORY_CODE is categoryCode, while CATEGORY is plain category.
     */
    public static final String CATEGORY_CODE = "categoryCode";
    public static final String FIRST_TIME_SCAN = "first_time_scan";
    public static final String CHECK_NO_OF_ACCOUNTS = "checkNoOfAccounts";
    public static final String VERSION = "version";
    public static final String CPF = "cpf";
    /**
     * Several short values follow, such as type here, files, method, name and price, whose
     * constant names carry a prefix that the value drops.
     */
    public static final String RECEIPT_TYPE = "type";
    public static final String RECEIPT_SCANNING_FILES = "files";
    public static final String RECEIPT_SCANNING_BYPASS = "receipt_scanning_bypass";
    /**
     * RECEIPT_SCANNING_BYPASSED is the bare word bypassed, unlike RECEIPT_SCANNING_BYPASS, which
     * keeps its full prefix.
     */
    public static final String RECEIPT_SCANNING_BYPASSED = "bypassed";
    public static final String RECEIPT_SCANNING_METHOD = "receipt_scanning_method";
    public static final String RECEIPT_SCANNING_VALID = "receipt_scanning_valid";
    /**
     * Declared apart from the first two address lines but follows their pattern.
     */
    public static final String ADDRESS_LINE_THREE = "address_line_three";
    public static final String SCAN_METHOD = "method";
    public static final String QUANTITY = "quantity";
    public static final String REWARD_ITEM_NAME = "name";
    public static final String REWARD_PRICE = "price";
    public static final String REWARD_TYPE = "rewardType";
    public static final String COUPON_FLAG = "couponFlag";
    public static final String COUPON_RETAILER = "couponRetailer";
    /**
     * The value is activeCoupon, spelled differently from the constant name.
     */
    public static final String ACTIVATE_COUPON = "activeCoupon";
    public static final String USER_ID = "user_id";
    public static final String SIGN_UP = "sign_up";
    public static final String SESSION_ID = "sessionId";
    public static final String VERIFICATION_CODE = "verificationCode";
    public static final String IS_SIGNING_IN = "isSigningIn";
    public static final String MERGE_TOKEN = "mergeToken";
    public static final String FREE_REWARD = "freeReward";
    public static final String CUSTOMER_EVENT_TYPE = "customer_event_type";
    public static final String OKTA_ID_TOKEN = "okta_id_token";
    public static final String IS_USER_CASH_ONLY = "is_user_cash_only";
    public static final String OKTA_ACCESS_TOKEN = "okta_access_token";
    public static final String DONATION_ENABLED = "donationEnabled";
    public static final String PERSONALIZED = "personalized";
    /**
     * PRODUCT_TYPE maps to plain product.
     */
    public static final String PRODUCT_TYPE = "product";
    /**
     * The value alwaysOnRef is shorter than the constant name.
     */
    public static final String ALWAYS_ON_SCAN_REF_ID = "alwaysOnRef";
    public static final String PHONE_NUMBER = "phone_number";

    /**
     * A second group, set off by a blank line, holding device and dependent keys.
     */
    public static final String DEVICE_ID = "device_id";
    public static final String ADVERTISING_ID = "advertising_id";
    public static final String DEPENDENT_BIRTHDAY = "dependent_birthday";

    private Keys(){}

}
