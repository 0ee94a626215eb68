package com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting;

public abstract class BabyListingMembersInjector {
  public BabyListingMembersInjector() { }

  /**
   * Assigns straight into the fragment's field, so that field must stay visible within this
   * package.
   */
  public static void injectBabySelectorAdapter(BabySelectorFragment instance,
      BabyListingAdapter babySelectorAdapter) {
    instance.babySelectorAdapter = babySelectorAdapter;
  }
}
