/*
 * Stores a TextHighlighter in a CharityDonationSuccessFragment's imageSpanHelper field through one
 * static method; a null instance throws NullPointerException.
 */
package com.evriren.pgapp.pgapplication.ui.donation;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class DonationMembersInjector {
  public DonationMembersInjector() { }

  public static void injectImageSpanHelper(CharityDonationSuccessFragment instance,
      TextHighlighter imageSpanHelper) {
    instance.imageSpanHelper = imageSpanHelper;
  }
}
