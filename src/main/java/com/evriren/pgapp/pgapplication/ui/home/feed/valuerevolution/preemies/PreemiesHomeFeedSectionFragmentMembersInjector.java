/*
 * Writes a PreemiesViewModelFactory into a PreemiesHomeFeedSectionFragment's
 * preemiesViewModelProvider field. Because it assigns the field directly, the field cannot be
 * private.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies;

import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel;

public abstract class PreemiesHomeFeedSectionFragmentMembersInjector {
    public static void injectPreemiesViewModelProvider(PreemiesHomeFeedSectionFragment instance,
                                       PreemiesViewModel.PreemiesViewModelFactory preemiesViewModelFactory) {
        instance.preemiesViewModelProvider = preemiesViewModelFactory;
    }
}
