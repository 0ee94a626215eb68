/*
 * Fills three fields of MyRewardsContentfulFragment by direct assignment, one static method per
 * field. Each field can therefore be set independently and in any order.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel;

public  abstract class MyRewardsContentfulFragmentInjector {
    public static void injectMyRewardsContentfulAdapter(MyRewardsContentfulFragment myRewardsContentfulFragment, RewardOrderItemAdapter v) {
        myRewardsContentfulFragment.myRewardsContentfulAdapter=v;
    }

    /**
     * The CatalogueViewModelFactory goes into the field named timerViewModelFactory.
     */
    public static void injectTimerViewModelFactory(MyRewardsContentfulFragment myRewardsContentfulFragment, CatalogueViewModel.CatalogueViewModelFactory v) {
        myRewardsContentfulFragment.timerViewModelFactory=v;
    }

    /**
     * The TranslationStore is stored in the field translationManager.
     */
    public static void injectTranslationManager(MyRewardsContentfulFragment myRewardsContentfulFragment, TranslationStore v) {
        myRewardsContentfulFragment.translationManager=v;
    }
}
