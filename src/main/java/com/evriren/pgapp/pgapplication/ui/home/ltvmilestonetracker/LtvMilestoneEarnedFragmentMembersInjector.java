/*
 * Writes the given LtvViewModelFactory into a LtvMilestoneEarnedFragment's ltvViewModelFactory
 * field, so that field cannot be private.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker;

public abstract class LtvMilestoneEarnedFragmentMembersInjector {
    public static void injectLtvViewModelFactory(LtvMilestoneEarnedFragment instance,
                                      LtvViewModel.LtvViewModelFactory viewModelFactory) {
        instance.ltvViewModelFactory = viewModelFactory;
    }
}
