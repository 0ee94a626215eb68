/*
 * Static setters write a remote-config object, a home view-model factory and a progress mapper
 * directly into a profile fragment's fields. Each setter touches only its own field, so they can
 * be called in any order. A repeated call simply overwrites the value held before.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog;
import com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class ProfileViewFragmentInjector {
    public static void injectRemoteConfigManager(ProfileViewFragment fragment, FirebaseTokenDialog remoteConfigManager) {
        fragment.remoteConfigManager = remoteConfigManager;
    }

    public static void injectViewModelFactory(ProfileViewFragment fragment,
            HomeViewModel.HomeViewModelFactory viewModelFactory) {
        fragment.homeViewModelFactory = viewModelFactory;
    }

    public static void injectUserProgressCalculator(ProfileViewFragment fragment,
            UserProgressMapper userProgressCalculator) {
        fragment.userProgressCalculator = userProgressCalculator;
    }
}
