/*
 * Sets the fragment's factory field by plain assignment, so that field must be non-private and
 * visible from this package; a null factory is stored as it is.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers;

import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory;

public abstract class MyBabySectionFragment_MembersInjector {
    // Injects the factory into the 'dependentViewModelFactory' field in MyBabySectionFragment...
    public static void injectFactory(MyBabySectionFragment instance, DependentEditViewModelFactory factory) {
        instance.dependentViewModelFactory = factory;
    }
}
