/*
 * Lists the ways a coupon can be presented, and ties each constant to the format string that
 * getFormat returns.
 */
package com.evriren.pgapp.api.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CouponFormat {
    ALPHANUMERIC("ALPHANUMERIC"),
    BARCODE("BARCODE"),
    /**
     * The string has no underscore, so QR_CODE yields QRCODE rather than its constant name.
     */
    QR_CODE("QRCODE"),
    URL("URL"),
    NONE("");
    
    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries<CouponFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String format;

    CouponFormat(String format) {
        this.format = format;
    }

    public static EnumEntries<CouponFormat> getEntries() {
        return $ENTRIES;
    }

    public final String getFormat() {
        return this.format;
    }
}
