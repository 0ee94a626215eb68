/*
 * Names six article layout styles as plain constants with no fields of their own.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParentLifeArticleStyle {
    /**
     * Declaration order here is also the order of values() and of entries.
     */
    PARENT_LIFE,
    PARENT_LIFE_RELATED,
    PARENT_LIFE_RELATED_FULL_SCREEN,
    PARENT_PICKS_HORIZONTAL,
    PARENT_PICKS_VERTICAL,
    PARENT_PICKS_VERTICAL_HEADER,
    ;

    // Kotlin-style entries list of all styles
    private static final EnumEntries<ParentLifeArticleStyle> entries = EnumEntriesKt.enumEntries(values());
}
