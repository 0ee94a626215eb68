/*
 * Sets the redemption view model factory on a CatalogueContainerFragment by writing straight into
 * its field, with no null check.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

public abstract class CatalogueContainerFragmentInjector {

    public static void injectRedemptionViewModelFactory(
            CatalogueContainerFragment instance,
            RedemptionViewModel.RedemptionViewModelFactory viewModelFactory) {
        instance.redemptionViewModelFactory = viewModelFactory;
    }
}
