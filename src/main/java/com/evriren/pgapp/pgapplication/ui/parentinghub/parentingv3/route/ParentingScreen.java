/*
 * Lists the parenting destinations: a listing screen and a details screen for each of three
 * content areas, plus Home and None.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParentingScreen {
  AboutMyBabyListing,

  AboutMyBabyDetails,

  ParentLifeListing,

  ParentLifeDetails,

  ParentPickListing,

  ParentPickDetails,

  Home,

  None;

  private static final /* synthetic */ EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
