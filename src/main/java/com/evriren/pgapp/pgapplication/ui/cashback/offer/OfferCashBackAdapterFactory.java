/*
 * Builds a new OfferCashBackAdapter around the given formatter on every call. The class is
 * abstract and defines no get of its own.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import javax.inject.Provider;

public abstract class OfferCashBackAdapterFactory implements Provider<OfferCashBackAdapter> {
    public static OfferCashBackAdapter createAdapter(CashBackOfferFormatter cashBackOfferFormatter) {
        return new OfferCashBackAdapter(cashBackOfferFormatter);
    }
}
