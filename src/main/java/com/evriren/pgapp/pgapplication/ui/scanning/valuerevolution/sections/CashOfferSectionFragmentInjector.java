/*
 * Member-injection helpers for CashOfferSectionFragment: one stores an OfferCardBinder in the
 * activeOfferItemBinder field, and the other stores an OfferCardExtractor in the fragment's
 * card-helper field. The field names differ from the injected types, so match them by parameter
 * type.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections;

import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder;

public abstract class CashOfferSectionFragmentInjector {
    public static void injectActiveOfferItemBinder(CashOfferSectionFragment instance,OfferCardBinder offerCardBinder) {
        instance.activeOfferItemBinder = offerCardBinder;
    }
    public static void injectCashBackPromoBrazeCardHelper(CashOfferSectionFragment instance, OfferCardExtractor offerCardExtractor) {
        instance.cashBackPromoBrazeCardHelper = offerCardExtractor;
    }

}
