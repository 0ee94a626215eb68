/*
 * Lets outside code set ParentingV3AmbListingFragment's milestone adapter through one static
 * method, without an instance of this abstract class.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestoneAdapter;

public abstract class ParentingV3AmbListingFragmentInjector {
    /**
     * Stores the MilestoneAdapter in aboutMyBabyListingAdapter, replacing any adapter set earlier.
     */
    public static void injectAboutMyBabyListingAdapter(
            ParentingV3AmbListingFragment listingFragment,
            MilestoneAdapter adapter
    ) {
        // This is a direct field write, so the field must stay non-private.
        listingFragment.aboutMyBabyListingAdapter = adapter;
    }
}
