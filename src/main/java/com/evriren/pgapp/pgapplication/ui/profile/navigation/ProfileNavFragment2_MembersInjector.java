package com.evriren.pgapp.pgapplication.ui.profile.navigation;

/**
 * Sets the injected fields of ProfileNavFragment2 that no other injector sets (written by build/gen_graph.py).
 */
public abstract class ProfileNavFragment2_MembersInjector {
  public static void injectViewModelFactory27(ProfileNavFragment2 instance, com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel.ProfileNavViewModelFactory value) {
    instance.viewModelFactory27 = value;
  }
}
