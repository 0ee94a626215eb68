/*
 * Puts the injected HomeViewModelFactory into the fragment's field; it must run before
 * onCreateView, which passes that factory to ViewModelProvider when hosted by HomeActivity.
 */
package com.evriren.pgapp.pgapplication.ui.rewardsystem;

import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class CatalogOutageFragmentMembersInjector {

    public static void injectViewModelFactory(CatalogOutageFragment catalogOutageFragment,
                                              HomeViewModel.HomeViewModelFactory viewModelFactory) {
        catalogOutageFragment.viewModelFactory = viewModelFactory;
    }

}
