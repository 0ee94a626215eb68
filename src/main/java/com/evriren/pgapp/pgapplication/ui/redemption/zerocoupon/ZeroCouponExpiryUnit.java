/*
 * Six constants; their declaration order fixes ordinal() and compareTo results.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon;

public enum ZeroCouponExpiryUnit {
    HOUR, HOURS, DAY, DAYS, LATER, EXPIRED
}
