/*
 * Assigns a BabyListingAdapter directly into a BabySelectorFragment's babySelectorAdapter field
 * through one static method, without checking either argument.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting;

public abstract class BabySelectorFragmentMembersInjector {
  public BabySelectorFragmentMembersInjector() { }

  public static void injectBabySelectorAdapter(BabySelectorFragment instance,
      BabyListingAdapter babySelectorAdapter) {
    instance.babySelectorAdapter = babySelectorAdapter;
  }
}
