/*
 * Lists the two catalogue markets, US and CA, and exposes them through a Kotlin EnumEntries list
 * built once from values().
 */
package com.pg.daos.redemption;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogueConfigurationMarket {
    US,
    CA;

    private static final EnumEntries<CatalogueConfigurationMarket> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CatalogueConfigurationMarket> getEntries() {
        return ENTRIES;
    }
}
