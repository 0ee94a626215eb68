/*
 * Static helpers that write an ExpiringCardsAdapter and a redemption view model factory into
 * NonActiveCouponFragment's fields. Each call only assigns its own field, so the two can run in
 * either order.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection;

import com.evriren.pgapp.pgapplication.ui.offers.adapter.ExpiringCardsAdapter;
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

public abstract class NonActiveCouponFragmentInjector {

    public static void injectAdapter(NonActiveCouponFragment instance, ExpiringCardsAdapter offerNonActiveCouponAdapter) {
        instance.offerNonActiveCouponAdapter = offerNonActiveCouponAdapter;
    }

    /**
     * The factory is only stored here; nothing creates a view model at this point.
     */
    public static void injectViewModelFactory(NonActiveCouponFragment instance, RedemptionViewModel.RedemptionViewModelFactory redemptionViewModelFactory) {
        instance.redemptionViewModelFactory = redemptionViewModelFactory;

    }
}
