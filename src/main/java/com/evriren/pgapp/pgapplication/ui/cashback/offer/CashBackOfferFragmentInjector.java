/*
 * Assigns a TextHighlighter to a CashBackOfferFragment's imageSpanHelper field, so dependency
 * injection can set it without using a constructor.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

abstract public class CashBackOfferFragmentInjector
{
    public static void injectImageSpanHelper(CashBackOfferFragment offerCashBackFragment,
                                   TextHighlighter textHighlighter) {
        offerCashBackFragment.imageSpanHelper = textHighlighter;
    }
}
