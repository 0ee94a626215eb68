/*
 * Hands the preemies view model factory to a PreemiesDetailFragment by direct field assignment, so
 * that field must be visible within this package.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies;

import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel;

public abstract class PreemiesDetailFragmentMembersInjector {
    /**
     * The factory lands in a field named preemiesViewModelProvider, not preemiesViewModelFactory.
     */
    public static void injectPreemiesViewModelProvider(PreemiesDetailFragment instance,
                                       PreemiesViewModel.PreemiesViewModelFactory preemiesViewModelFactory) {
        // A null fragment throws NullPointerException.
        instance.preemiesViewModelProvider = preemiesViewModelFactory;
    }
}
