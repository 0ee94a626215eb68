/*
 * Relative paths for the auth calls that AuthAnnotation can name; getEndpoint() returns each path.
 */
package com.evriren.pgapp.api.bereinvention.endpoints;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthEndpoint {
    AUTH_SSA("/auth/ssa"),
    AUTH_DELIVERY_ADDRESS("/auth/delivery-address");

    /**
     * Built once from values() when the enum is initialised; getEntries() returns this same list.
     */
    private static final EnumEntries<AuthEndpoint> ENTRIES = EnumEntriesKt.enumEntries(values());

    AuthEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    private final String endpoint;

    public static EnumEntries<AuthEndpoint> getEntries() {
        return ENTRIES;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
