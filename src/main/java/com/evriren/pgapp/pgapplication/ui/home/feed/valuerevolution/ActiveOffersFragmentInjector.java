/*
 * Static setter that places an ActiveOfferAdapter into the fragment's activeOfferAdapter field. It
 * keeps no state and overwrites any earlier adapter.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter;

public abstract class ActiveOffersFragmentInjector {

    public static void setAdapter(ActiveOffersFragment fragment, ActiveOfferAdapter activeOfferAdapter) {
        fragment.activeOfferAdapter = activeOfferAdapter;
    }

}
