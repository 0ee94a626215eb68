/*
 * Sets RedemptionCheckoutActivity's viewModelFactory field by direct assignment, so that field
 * must stay non-private and visible to this package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.checkout;

import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

public  abstract class RedemptionCheckoutActivityInjector {
    public static void injectViewModelFactory(RedemptionCheckoutActivity redemptionCheckoutActivity, RedemptionViewModel.RedemptionViewModelFactory v) {
        redemptionCheckoutActivity.viewModelFactory=v;
    }
}
