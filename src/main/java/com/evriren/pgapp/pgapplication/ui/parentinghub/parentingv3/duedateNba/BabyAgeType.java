/*
 * Two age categories, DUE_DATE_BABY and INVALID_BABY_AGE, with a private entries list built from
 * values().
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BabyAgeType {
   DUE_DATE_BABY,
   INVALID_BABY_AGE;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
