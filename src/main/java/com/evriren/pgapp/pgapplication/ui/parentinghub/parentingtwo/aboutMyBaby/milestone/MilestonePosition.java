/*
 * Three vertical positions, each with a lowercase string key and a 1-based number: TOP 1, MIDDLE
 * 2, BOTTOM 3. getPosition reads the stored number, not ordinal(), so reordering the constants
 * leaves it unchanged.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MilestonePosition {
    TOP("top", 1),
    MIDDLE("middle", 2),
    BOTTOM("bottom", 3);

    private static final EnumEntries<MilestonePosition> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;
    private final int position;

    MilestonePosition(String value, int position) {
        this.value = value;
        this.position = position;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getPosition() {
        return this.position;
    }
}
