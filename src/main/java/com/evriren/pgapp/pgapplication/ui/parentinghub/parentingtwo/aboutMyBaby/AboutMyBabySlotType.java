/*
 * Names the same six kinds as AboutMyBabyBlockType but keys them by snake_case strings such as
 * whats_inside, and has no NONE constant. getValue returns that key.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AboutMyBabySlotType {
    IMAGE("image"),
    WHATS_INSIDE("whats_inside"),
    CONTENT("content"),
    BABY_STEPS("baby_steps"),
    NEXT_ARTICLE("next_article"),
    QA_BANNER("qa_banner");

    private static final EnumEntries<AboutMyBabySlotType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    AboutMyBabySlotType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
