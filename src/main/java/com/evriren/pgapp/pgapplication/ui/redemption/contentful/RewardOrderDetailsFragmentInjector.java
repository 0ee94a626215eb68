/*
 * Sets RewardOrderDetailsFragment's timerViewModelFactory field to the given
 * CatalogueViewModelFactory by direct assignment from this package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel;

public  abstract class RewardOrderDetailsFragmentInjector {
    public static void injectTimerViewModelFactory(RewardOrderDetailsFragment rewardOrderDetailsFragment, CatalogueViewModel.CatalogueViewModelFactory v) {
        rewardOrderDetailsFragment.timerViewModelFactory=v;
    }
}
