/*
 * Static setters put a TextHighlighter and an OfferCashBackAdapter into OfferCashBackFragment's
 * fields. Injection must call them before onCreateView, where setupRecycler uses the adapter.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

abstract public class OfferCashBackFragmentInjector {

    public static void injectUtilities(OfferCashBackFragment offerCashBackFragment,
                                   TextHighlighter textHighlighter) {
        offerCashBackFragment.utilities = textHighlighter;
    }

    public static void injectAdapter(OfferCashBackFragment offerCashBackFragment,
                                     OfferCashBackAdapter adapter) {
        offerCashBackFragment.adapter = adapter;
    }
}
