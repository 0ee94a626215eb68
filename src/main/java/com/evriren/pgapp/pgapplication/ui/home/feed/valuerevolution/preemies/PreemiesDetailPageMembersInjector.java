/*
 * Writes the given PreemiesViewModelFactory straight into a PreemiesDetailPageActivity's
 * preemiesViewModelFactory field, so that field cannot be private.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies;

import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel;

public abstract class PreemiesDetailPageMembersInjector {
    public static void injectPreemiesViewModelFactory(PreemiesDetailPageActivity instance,
                                       PreemiesViewModel.PreemiesViewModelFactory preemiesViewModelFactory) {
        instance.preemiesViewModelFactory = preemiesViewModelFactory;
    }
}
