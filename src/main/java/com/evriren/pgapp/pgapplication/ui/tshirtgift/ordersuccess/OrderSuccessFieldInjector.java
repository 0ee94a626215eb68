/*
 * Provides a static setter that gives an OrderSuccessFragment its TShirtGiftViewModel factory.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess;

import com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftViewModel;

public abstract class OrderSuccessFieldInjector {
    public static void injectGiftingTShirtViewModelFactory(OrderSuccessFragment instance, TShirtGiftViewModel.Factory factory) {
        instance.giftingTShirtViewModelFactory = factory;
    }
}
