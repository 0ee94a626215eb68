/*
 * Lists the barcode formats, and ties each constant to the format name that getFormat returns. GS1
 * maps to the longer DataBar Expanded name rather than to its own constant name.
 */
package com.evriren.pgapp.api.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BarCodeFormat {
    GS1("GS1_DATABAR_EXPANDED"),
    EAN_13("EAN_13"),
    CODE_128("CODE_128");
    
    /**
     * Created once from values(), and every getEntries call returns this same instance.
     */
    private static final EnumEntries<BarCodeFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String format;

    BarCodeFormat(String format) {
        this.format = format;
    }

    public static EnumEntries<BarCodeFormat> getEntries() {
        return $ENTRIES;
    }

    public final String getFormat() {
        return this.format;
    }
}
