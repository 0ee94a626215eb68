package com.evriren.pgapp.api.responses;

import kotlin.enums.a;
import kotlin.enums.b;

/**
 * Each status string matches its constant name exactly; renaming a constant would not change
 * getStatus.
 */
public enum CatalogueOrderCashOutType {
    INCOMPLETE("INCOMPLETE"),
    PENDING("PENDING"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    DECLINED("DECLINED"),
    EXPIRED("EXPIRED");
    
    private static final a $ENTRIES = b.a(values());
    private final String status;

    CatalogueOrderCashOutType(String status) {
        this.status = status;
    }

    public static a getEntries() {
        return $ENTRIES;
    }

    public final String getStatus() {
        return this.status;
    }
}
