/*
 * Writes the given LtvViewModelFactory into a MilestoneSheet's ltvViewModelFactory field, so that
 * field cannot be private.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker;

public abstract class MilestoneSheetMembersInjector {
    public static void injectLtvViewModelFactory(MilestoneSheet instance,
                                      LtvViewModel.LtvViewModelFactory ltvViewModelFactory) {
        instance.ltvViewModelFactory = ltvViewModelFactory;
    }
}
