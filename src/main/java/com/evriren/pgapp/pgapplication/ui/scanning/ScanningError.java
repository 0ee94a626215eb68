/*
 * Declares a serializable base type for scanning failures and the fixed set of error codes, from
 * reused, expired, invalid or empty codes to daily, weekly, monthly, yearly and lifetime limits.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import java.io.Serializable;

public abstract class ScanningError implements Serializable {

    public enum ScanningErrorCode {
        CODE_ALREADY_USED,
        PROMOTION_EXPIRED,
        DAILY_LIMIT_EXCEEDED,
        WEEKLY_LIMIT_REACHED,
        YEARLY_LIMIT_REACHED,
        MONTHLY_LIMIT_REACHED,
        LIFE_TIME_LIMIT_REACHED,
        INVALID_CODE,
        CODE_SCANNING_FAILED,
        PROMO_SCAN_EXCEEDED_LIMIT,
        USER_TAG_NOT_COMPLETED,
        BIRTH_PACK_DISABLED,
        CODE_VALIDATION_ERROR,
        CODE_EMPTY_ERROR
    }
}
