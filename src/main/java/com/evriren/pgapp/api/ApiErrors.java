/*
 * Holds error-code strings as public constants, so code can be compared against a named value
 * instead of a literal. No two constants share a value, so each code string maps back to exactly
 * one name. The private constructor means the class is never instantiated and serves only as a
 * namespace.
 */
package com.evriren.pgapp.api;

/**
 * Constants for possible REST API error codes.
 */
public class ApiErrors {
    public static final String SCAN_LIFE_TIME_LIMIT_REACHED = "life_time_limit_reached";
    public static final String SCAN_MONTHLY_LIMIT_REACHED = "monthly_limit_reached";
    public static final String SCAN_WEEKLY_LIMIT_REACHED = "weekly_limit_reached";
    /**
     * The name says exceeded but the value ends in reached, like the weekly, monthly and yearly
     * siblings; comparisons go by the value, not the name.
     */
    public static final String SCAN_DAILY_LIMIT_EXCEEDED = "daily_limit_reached";
    public static final String SCAN_INVALID_CODE = "invalid_code";
    public static final String SCAN_CODE_ALREADY_USED = "code_already_used";
    public static final String SCAN_PROMOTION_EXPIRED = "promotion_expired";
    public static final String ACCOUNTS_LIMIT = "user_accounts_exceeded_limit";
    public static final String EMAIL_ADDRESS_IN_USE = "email_address_in_use";
    public static final String PHONE_NUMBER_IN_USE = "phone_number_in_use";
    /**
     * The value is the bare word suspended, with no account prefix.
     */
    public static final String ACCOUNT_SUSPENDED = "suspended";
    public static final String MISSING_TOKEN = "missing_token";
    public static final String DEVICE_BLACKLISTED = "device_blacklisted";
    public static final String DEVICE_NOT_VERIFIED = "device_not_verified";
    /**
     * Yearly scan limit; the other three period limits are declared at the top.
     */
    public static final String SCAN_YEARLY_LIMIT_REACHED = "yearly_limit_reached";
    public static final String SCAN_CODE_OUT_OF_REGION = "code_out_of_region";
    public static final String PROMO_SCAN_EXCEEDED_LIMIT = "promo_scan_exceeded_limit";
    public static final String PROMO_ALREADY_REDEEMED = "promo_already_redeemed";
    public static final String USER_TAG_NOT_COMPLETED = "user_tag_not_completed";
    /**
     * The value spells birthpack as one word.
     */
    public static final String BIRTH_PACK_DISABLED = "birthpack_disabled";
    public static final String PARENTING_GENERAL_ERROR = "parenting_general_error";
    public static final String MULTIPLE_ACCOUNTS = "multiple_accounts";
    public static final String OTP_REQUEST_INVALID = "otp_request_invalid";
    public static final String OTP_REQUEST_EXPIRED = "otp_request_expired";
    public static final String OTP_REQUEST_EXCEEDED_LIMIT = "otp_request_exceeded_limit";
    public static final String OTP_REQUEST_VALIDATION_EXCEEDED_LIMIT = "otp_request_validation_exceeded_limit";
    /**
     * Its value begins with the whole of REFERRER_CODE_INVALID's value, so only a full string
     * comparison tells the two apart.
     */
    public static final String REFERRER_CODE_INVALID_EXCEEDED_LIMIT = "referrer_code_invalid_exceeded_limit";

    /**
     * The value is unknown_error, not technical_error.
     */
    public static final String TECHNICAL_ERROR = "unknown_error";
    public static final String SERVER_MAINTENANCE = "server_maintenance";
    /**
     * The value is user_session_ended; nothing in it says timeout.
     */
    public static final String SESSION_TIMEOUT = "user_session_ended";
    public static final String OVERLOAD_MAX_HIT = "overload_max_hit";
    public static final String MONTHLY_REDEMPTION_LIMIT_REACHED = "monthly_redemption_limit_reached";
    public static final String WEEKLY_REDEMPTION_LIMIT_REACHED = "weekly_redemption_limit_reached";
    public static final String DAILY_REDEMPTION_LIMIT_REACHED = "daily_redemption_limit_reached";
    public static final String REWARD_REDEMPTION_LIMIT_REACHED = "reward_redemption_limit_reached";
    public static final String REFERRER_CODE_INVALID = "referrer_code_invalid";
    public static final String REFERRER_CODE_EXPIRED = "referrer_code_expired";
    public static final String SSL_ERROR = "ssl_error";
    public static final String TIMEOUT_ERROR = "timeout_error";
    public static final String NETWORK_ERROR = "network_error";
    public static final String USER_NOT_FOUND = "user_not_found";
    public static final String OURCART_FRAUD = "ourcart_fraud";
    /**
     * The three cashout limits put the period first in the value, as in monthly_cashout_..., while
     * their names put CASHOUT first.
     */
    public static final String CASHOUT_MONTHLY_REDEMPTION_LIMIT_REACHED = "monthly_cashout_redemption_limit_reached";
    public static final String CASHOUT_WEEKLY_REDEMPTION_LIMIT_REACHED = "weekly_cashout_redemption_limit_reached";
    public static final String CASHOUT_DAILY_REDEMPTION_LIMIT_REACHED = "daily_cashout_redemption_limit_reached";
    public static final String CASHOUT_FEATURE_DISABLED = "cashout_feature_disabled";

    /**
     * Private constructor; the class holds only static constants.
     */
    private ApiErrors() { }

}
