/*
 * Places a RedemptionViewModelFactory into ContentfulRewardFragment's redemptionViewModelFactory
 * field; because the assignment is direct, the field must stay visible within this package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

public  abstract class ContentfulRewardFragmentInjector {
    public static void injectRedemptionViewModelFactory(ContentfulRewardFragment contentfulRewardFragment, RedemptionViewModel.RedemptionViewModelFactory v) {
        contentfulRewardFragment.redemptionViewModelFactory=v;
    }
}
