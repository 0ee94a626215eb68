/*
 * Tags why the header changed; ParentingHeaderFragment wraps dependents emitted by the baby
 * picker's loading state as CHANGED.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DependentChangeType {
    ADDED_OR_UPDATED,
    CHANGED,
    None;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
