/*
 * Writes three collaborators straight into an OnBoardingPopupFragment: a HomeViewModelFactory, a
 * PopupViewModelFactory and a TranslationStore. Each static setter assigns exactly one field and
 * does nothing else, so their order among themselves does not matter.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory;
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel.PopupViewModelFactory;

public abstract class OnBoardingPopupFragmentInjector {

    public static void setHomeViewModelFactory(OnBoardingPopupFragment fragment, HomeViewModelFactory homeViewModelFactory) {
        fragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void setPopUpViewModelFactory(OnBoardingPopupFragment fragment, PopupViewModelFactory popUpViewModelFactory) {
        fragment.popUpViewModelFactory = popUpViewModelFactory;
    }

    /**
     * The store is placed in the fragment field named translationManager.
     */
    public static void setTranslationManager(OnBoardingPopupFragment fragment, TranslationStore translationStore){
        fragment.translationManager = translationStore;
    }

}
