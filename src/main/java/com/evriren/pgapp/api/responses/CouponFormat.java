package com.evriren.pgapp.api.responses;

import kotlin.enums.a;
import kotlin.enums.b;

public enum CouponFormat {
    ALPHANUMERIC("ALPHANUMERIC"),
    BARCODE("BARCODE"),
    /**
     * QR_CODE is sent as QRCODE, without the underscore; match on getFormat, not name().
     */
    QR_CODE("QRCODE"),
    URL("URL"),
    /**
     * NONE carries an empty format.
     */
    NONE("");
    
    private static final a $ENTRIES = b.a(values());
    private final String format;

    CouponFormat(String format) {
        this.format = format;
    }

    public static a getEntries() {
        return $ENTRIES;
    }

    public final String getFormat() {
        return this.format;
    }
}
