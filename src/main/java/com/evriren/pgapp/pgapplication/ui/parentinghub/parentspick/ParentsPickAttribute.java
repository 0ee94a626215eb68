/*
 * Pairs each Parents Pick attribute with a string name. The name of ITEM_NUMBER keeps its
 * bracketed token exactly as written, and no replacement happens here.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParentsPickAttribute {
  DESCRIPTION("description"),

  ITEM_NUMBER("item_[ITEM_FOR_SCREEN_STAGE]");

  private static final /* synthetic */ EnumEntries entries = EnumEntriesKt.enumEntries(values());

  /**
   * Read only through getAttributeName.
   */
  private final String attributeName;

  ParentsPickAttribute(String attributeName) {
    this.attributeName = attributeName;
  }

  public final String getAttributeName() {
    return this.attributeName;
  }
}
