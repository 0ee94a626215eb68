/*
 * Writes a GenericStoryViewModel.GenericStoryViewModelFactory into a GenericStoryFragment's
 * genericStoryViewModelFactory field through one static method, checking neither argument.
 */
package com.evriren.pgapp.pgapplication.ui.genericstoryview;

public abstract class GenericStoryFragmentMembersInjector {
  public GenericStoryFragmentMembersInjector() { }

  public static void injectGenericStoryViewModelFactory(GenericStoryFragment instance,
      GenericStoryViewModel.GenericStoryViewModelFactory genericStoryViewModelFactory) {
    instance.genericStoryViewModelFactory = genericStoryViewModelFactory;
  }
}
