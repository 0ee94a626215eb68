/*
 * One static setter stores the given CouponBannerAdapter by plain assignment, with no null check,
 * and calling it again replaces the earlier adapter.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection;

import com.evriren.pgapp.pgapplication.ui.offers.adapter.CouponBannerAdapter;

/**
 * Sets the coupon banner adapter field on ActiveCouponOfferSectionFragment.
 */
public abstract class ActiveCouponOfferSectionFragmentInjector {

    public static void injectAdapter(ActiveCouponOfferSectionFragment instance, CouponBannerAdapter offersActiveCouponAdapter) {
        instance.offersActiveCouponAdapter = offersActiveCouponAdapter;
    }
}
