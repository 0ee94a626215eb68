/*
 * Lists the block kinds, each keyed by a lowercase string with no underscores, plus a NONE
 * constant. The private ENTRIES field is a Kotlin EnumEntries list built from values().
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AboutMyBabyBlockType {
    IMAGE("image"),
    WHATS_INSIDE("whatsinside"),
    CONTENT("content"),
    BABY_STEPS("babysteps"),
    NEXT_ARTICLE("nextarticle"),
    QA_BANNER("qabanner"),
    NONE("");

    private static final EnumEntries<AboutMyBabyBlockType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    AboutMyBabyBlockType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
