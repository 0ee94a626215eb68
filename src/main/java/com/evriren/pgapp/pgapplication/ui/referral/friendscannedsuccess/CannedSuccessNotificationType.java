/*
 * Lists two notification kinds, PUSH and HOME_NOTIFICATION_BUBBLE, with a Kotlin enum-entries list
 * built from values() in declaration order.
 */
package com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CannedSuccessNotificationType {
    PUSH, HOME_NOTIFICATION_BUBBLE;

    private static final EnumEntries<CannedSuccessNotificationType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
