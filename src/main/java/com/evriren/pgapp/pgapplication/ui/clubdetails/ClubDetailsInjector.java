package com.evriren.pgapp.pgapplication.ui.clubdetails;

import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuViewModel;

public abstract class ClubDetailsInjector {
    /**
     * Writes the factory straight into the fragment's viewModelFactory field and does
     * nothing else.
     */
    public static void setViewModelFactory(BaseClubDetailsFragment baseClubDetailsFragment, ValueAdvertisingInMenuViewModel.Factory factory) {
        baseClubDetailsFragment.viewModelFactory = factory;
    }
}
