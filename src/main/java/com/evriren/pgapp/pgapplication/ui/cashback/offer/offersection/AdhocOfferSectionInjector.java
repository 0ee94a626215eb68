/*
 * Static helper that writes the given ActiveOfferAdapter into AdhocOfferSectionFragment's
 * activeOfferAdapter field, with no null check.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter;

public abstract class AdhocOfferSectionInjector {

    public static void injectAdapter(AdhocOfferSectionFragment instance, ActiveOfferAdapter activeOfferAdapter) {
        instance.activeOfferAdapter = activeOfferAdapter;
    }

}
