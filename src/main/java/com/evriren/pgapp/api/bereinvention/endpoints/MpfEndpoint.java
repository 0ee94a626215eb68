/*
 * Relative paths for the MPF calls named through MpfAnnotation.
 */
package com.evriren.pgapp.api.bereinvention.endpoints;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MpfEndpoint {
    QNA("/qna"),
    ELIGIBILITY("/eligibility"),
    RECOMMENDATION("/recommendation");

    /**
     * Created once at class initialisation from values(), so getEntries() returns QNA,
     * ELIGIBILITY, RECOMMENDATION in that order.
     */
    private static final EnumEntries<MpfEndpoint> ENTRIES = EnumEntriesKt.enumEntries(values());

    MpfEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    private final String endpoint;

    public static EnumEntries<MpfEndpoint> getEntries() {
        return ENTRIES;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
