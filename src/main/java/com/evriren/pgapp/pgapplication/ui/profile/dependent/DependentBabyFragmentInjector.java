package com.evriren.pgapp.pgapplication.ui.profile.dependent;

/**
 * Static setters that write injected objects straight into MyBabyFragment's fields. None of the
 * arguments are checked for null.
 */
public abstract class DependentBabyFragmentInjector {

    public static void injectAdapter(MyBabyFragment myBabyFragment, BabyAdapter adapter) {
        myBabyFragment.babyAdapter = adapter;
    }

    public static void injectNavigator(MyBabyFragment myBabyFragment, DependentEditViewModel.Factory navigator) {
        myBabyFragment.dependentEditViewModelFactory = navigator;
    }

    public static void injectBabyHelper(MyBabyFragment myBabyFragment, MyBabyViewModel.Factory babyHelper) {
        myBabyFragment.myBabyViewModelFactory = babyHelper;
    }
}
