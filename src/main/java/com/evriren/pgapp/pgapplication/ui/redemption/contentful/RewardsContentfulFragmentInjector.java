/*
 * Supplies RewardsContentfulFragment with four dependencies, each written straight into a field by
 * its own static method. The methods are independent of each other and can be called in any order.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

public  abstract class RewardsContentfulFragmentInjector {
   public  static void injectIoDispatcher(RewardsContentfulFragment rewardsContentfulFragment, CoroutineDispatcher v) {
       rewardsContentfulFragment.ioDispatcher=v;
   }

    /**
     * This writes to redemptionViewModelFactory, even though the method name is shorter.
     */
    public static void injectViewModelFactory(RewardsContentfulFragment rewardsContentfulFragment, RedemptionViewModel.RedemptionViewModelFactory v) {
        rewardsContentfulFragment.redemptionViewModelFactory=v;
    }

    /**
     * The first parameter is a RewardsContentfulFragment, and the adapter value lands in its
     * rewardListContentfulAdapter field.
     */
    public static void injectRewardListContentfulAdapter(RewardsContentfulFragment rewardCatalogueFragment, CatalogueRewardAdapter v) {
        rewardCatalogueFragment.rewardListContentfulAdapter=v;
    }

    public static void injectTranslationManager(RewardsContentfulFragment rewardsContentfulFragment, TranslationStore v) {
        rewardsContentfulFragment.translationManager=v;
    }

}
