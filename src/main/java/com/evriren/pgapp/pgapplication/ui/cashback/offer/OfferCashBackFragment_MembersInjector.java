package com.evriren.pgapp.pgapplication.ui.cashback.offer;

/**
 * Sets the injected fields of OfferCashBackFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class OfferCashBackFragment_MembersInjector {
  public static void injectFeatureFlags(OfferCashBackFragment instance, com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFeatureFlags value) {
    instance.featureFlags = value;
  }
}
