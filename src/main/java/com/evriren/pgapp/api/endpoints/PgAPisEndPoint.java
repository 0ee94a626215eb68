/*
 * Enumerates named API endpoints, each holding the string identifier returned by getEndpoint; one
 * constant is defined.
 */
package com.evriren.pgapp.api.endpoints;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PgAPisEndPoint {
    CATALOGUE_REDEEM("catalogueRedeem");

    /**
     * Built once from values() at class initialisation, so getEntries returns the same list
     * instance on every call.
     */
    private static final EnumEntries<PgAPisEndPoint> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String endpoint;

    private PgAPisEndPoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public static EnumEntries<PgAPisEndPoint> getEntries() {
        return $ENTRIES;
    }
}
