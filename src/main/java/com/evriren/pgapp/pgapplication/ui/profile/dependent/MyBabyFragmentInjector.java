/*
 * Static helpers that assign MyBabyFragment's adapter and two view-model factories to its fields.
 * injectNavigator stores a DependentEditViewModel factory in profileViewModelFactory.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

public abstract class MyBabyFragmentInjector {

    public static void injectAdapter(MyBabyFragment myBabyFragment, BabyAdapter adapter) {
        myBabyFragment.babyAdapter = adapter;
    }

    public static void injectNavigator(MyBabyFragment myBabyFragment, DependentEditViewModel.DependentEditViewModelFactory navigator) {
        myBabyFragment.profileViewModelFactory = navigator;
    }

    public static void injectBabyHelper(MyBabyFragment myBabyFragment, MyBabyViewModel.MyBabyViewModelFactory babyHelper) {
        myBabyFragment.myBabyViewModelFactory = babyHelper;
    }
}
