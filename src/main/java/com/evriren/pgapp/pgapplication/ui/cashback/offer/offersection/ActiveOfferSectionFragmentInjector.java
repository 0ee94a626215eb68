/*
 * Static helper that assigns the given ActiveOfferAdapter to ActiveOfferSectionFragment's
 * activeOfferAdapter field, with no null check.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter;

public abstract class ActiveOfferSectionFragmentInjector {

    public static void injectAdapter(ActiveOfferSectionFragment instance, ActiveOfferAdapter offersActiveCouponAdapter) {
        instance.activeOfferAdapter = offersActiveCouponAdapter;
    }

}
