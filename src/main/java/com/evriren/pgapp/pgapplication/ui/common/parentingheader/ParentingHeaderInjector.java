/*
 * Static setters that fill the three package-private factory fields of ParentingHeaderFragment,
 * one field each. They must run before the fragment's onCreate, because onCreate passes these
 * factories to ViewModelProvider to build the dependent, dependent list and header view models.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader;

import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel;

public abstract class ParentingHeaderInjector {
    public static void injectDependentViewModelFactory(ParentingHeaderFragment parentingHeaderFragment, DependentEditViewModel.DependentEditViewModelFactory dependentEditViewModelFactory) {
        parentingHeaderFragment.dependentViewModelFactory = dependentEditViewModelFactory;
    }

    public static void injectDependentListViewModelFactory(ParentingHeaderFragment parentingHeaderFragment, MyBabyViewModel.MyBabyViewModelFactory myBabyViewModelFactory) {
        parentingHeaderFragment.dependentListViewModelFactory = myBabyViewModelFactory;
    }

    public static void injectHeaderViewModelFactory(ParentingHeaderFragment parentingHeaderFragment, ParentingHeaderViewModel.ViewModelFactory viewModelFactory) {
        parentingHeaderFragment.headerViewModelFactory = viewModelFactory;
    }
}
