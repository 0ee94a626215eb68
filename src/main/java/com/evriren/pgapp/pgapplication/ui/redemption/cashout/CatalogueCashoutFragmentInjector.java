/*
 * Writes the redemption view model factory straight into CatalogueCashoutFragment's field, so that
 * field must stay non-private and reachable from this package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cashout;

import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

public  abstract class CatalogueCashoutFragmentInjector {
    public static void injectRedemptionViewModelFactory(CatalogueCashoutFragment catalogueCashoutFragment, RedemptionViewModel.RedemptionViewModelFactory v) {
        catalogueCashoutFragment.redemptionViewModelFactory=v;
    }
}
