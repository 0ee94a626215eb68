/*
 * Ties the only Parents Pick section, the description, to the view id R.id.affiliateDescription
 * and a fixed English label.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick;

import com.pg.clubpampers.android.pl.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParentsPickSection {
  DESCRIPTION(R.id.affiliateDescription, "Description Section");

  private static final /* synthetic */ EnumEntries entries = EnumEntriesKt.enumEntries(values());

  /**
   * Holds an R.id view identifier, not a string resource, even though the name ends in ResId.
   */
  private final int labelResId;

  /**
   * A literal English text, not a translated resource.
   */
  private final String descriptionText;

  ParentsPickSection(int labelResId, String descriptionText) {
    this.labelResId = labelResId;
    this.descriptionText = descriptionText;
  }

  public final int getLabelResId() {
    return this.labelResId;
  }

  public final String getDescriptionText() {
    return this.descriptionText;
  }
}
