/*
 * Maps each Always On Scan call to its relative path string, as referenced by
 * AlwaysOnScanAnnotation.
 */
package com.evriren.pgapp.api.bereinvention.endpoints;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlwaysOnScanEndpoint {

    SCAN_IN("/scan-in"),
    /**
     * Ends with ?, so any text appended after it is read as the query string.
     */
    TRANSACTION_REFERENCE("/scan-ms/transaction-reference?");

    private static final EnumEntries<AlwaysOnScanEndpoint> ENTRIES = EnumEntriesKt.enumEntries(values());

    AlwaysOnScanEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    private final String endpoint;

    public static EnumEntries<AlwaysOnScanEndpoint> getEntries() {
        return ENTRIES;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
