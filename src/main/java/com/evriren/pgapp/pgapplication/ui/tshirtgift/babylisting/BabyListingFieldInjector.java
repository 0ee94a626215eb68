/*
 * Provides a static setter that puts a DependentListAdapter into a BabyListingFragment's field.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting;

public abstract class BabyListingFieldInjector {
    public static void injectBabyListingAdapter(BabyListingFragment instance, DependentListAdapter babyListAdapter) {
        instance.babyListingAdapter = babyListAdapter;
    }
}
