/*
 * Two destinations, HOME and NONE; entries holds the Kotlin enum entries list built from values().
 */
package com.evriren.pgapp.pgapplication.ui.survey.segmenta;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SegmentaDestination {
    HOME,
    NONE;

    private static final EnumEntries<SegmentaDestination> entries = EnumEntriesKt.enumEntries(values());
}
