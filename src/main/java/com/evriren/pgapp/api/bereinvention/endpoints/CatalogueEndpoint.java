/*
 * Relative paths for the catalogue calls named by the method-level CatalogueAnnotation;
 * getEndpoint() returns each path.
 */
package com.evriren.pgapp.api.bereinvention.endpoints;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogueEndpoint {

    REWARDS("/rewards"),
    REWARDS_PERSONALIZED("/rewards/personalized"),
    ORDERS("/orders"),
    ACTIVE_ORDER("/coupons/order/active"),
    ORDERS_COUNT("/orders/count"),
    REDEEM("/redeem"),
    USER_ATTRIBUTES("/user-attributes"),
    /**
     * ACTIVATE_COUPON and UPDATE_COUPON_STATUS hold the same string, including the literal
     * [order_id] token, so only the constant tells them apart.
     */
    ACTIVATE_COUPON("/coupons/order/update/[order_id]"),
    UPDATE_COUPON_STATUS("/coupons/order/update/[order_id]");

    private static final EnumEntries<CatalogueEndpoint> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String endpoint;

    CatalogueEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public static EnumEntries<CatalogueEndpoint> getEntries() {
        return ENTRIES;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
