/*
 * Wires five dependencies into RewardCatalogueFragment by assigning its fields directly, one
 * static method per field, with no required order between the calls.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

public  abstract class RewardCatalogueFragmentInjector {
    /**
     * The field analyticsTracker receives a CatalogueConfigurationProvider, so the field's
     * declared type must accept that class.
     */
    public  static void injectAnalyticsTracker(RewardCatalogueFragment rewardCatalogueFragment, CatalogueConfigurationProvider v) {
        rewardCatalogueFragment.analyticsTracker=v;
    }

    /**
     * ioDispatcher receives whatever CoroutineDispatcher the caller supplies.
     */
    public static void injectIoDispatcher(RewardCatalogueFragment rewardCatalogueFragment, CoroutineDispatcher v) {
        rewardCatalogueFragment.ioDispatcher=v;
    }

    /**
     * This writes to redemptionViewModelFactory, not to a field named viewModelFactory.
     */
    public static void injectViewModelFactory(RewardCatalogueFragment rewardCatalogueFragment, RedemptionViewModel.RedemptionViewModelFactory v) {
        rewardCatalogueFragment.redemptionViewModelFactory=v;
    }

    /**
     * The adapter lands in the field rewardListContentfulAdapterV2.
     */
    public static void injectRewardAdapter(RewardCatalogueFragment rewardCatalogueFragment, RewardsListAdapter v) {
        rewardCatalogueFragment.rewardListContentfulAdapterV2=v;
    }

    public static void injectTranslationManager(RewardCatalogueFragment rewardCatalogueFragment, TranslationStore v) {
        rewardCatalogueFragment.translationManager=v;
    }
}
