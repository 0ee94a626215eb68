/*
 * Lists the states a catalogue order cash-out can be in. Each constant holds a status string that
 * matches its own name, and getStatus returns it.
 */
package com.evriren.pgapp.api.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogueOrderCashOutType {
    INCOMPLETE("INCOMPLETE"),
    PENDING("PENDING"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    DECLINED("DECLINED"),
    EXPIRED("EXPIRED");
    
    /**
     * Built once from values() at class load, and getEntries returns the same list each time.
     */
    private static final EnumEntries<CatalogueOrderCashOutType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String status;

    CatalogueOrderCashOutType(String status) {
        this.status = status;
    }

    public static EnumEntries<CatalogueOrderCashOutType> getEntries() {
        return $ENTRIES;
    }

    public final String getStatus() {
        return this.status;
    }
}
