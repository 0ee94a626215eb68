/*
 * Member injector that assigns the active offer adapter directly into a fragment field.
 */
package com.evriren.pgapp.pgapplication.ui.offers.fragments;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter;

public abstract class SimpleOfferFragmentInjector {
    /**
     * Writes the field directly, so the field must remain visible from this package.
     */
    public static void injectActiveOfferAdapter(SimpleOfferFragment simpleOfferFragment, ActiveOfferAdapter activeOfferAdapter) {
        simpleOfferFragment.activeOfferAdapter = activeOfferAdapter;
    }
}
