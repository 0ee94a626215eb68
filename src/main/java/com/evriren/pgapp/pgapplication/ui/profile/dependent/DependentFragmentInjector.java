/*
 * Static setters that write collaborators straight into DependentFragment's fields, one per field,
 * in the style of member injection. Each call is independent, and a field keeps whatever it held
 * until its setter runs. The fragment is passed in and changed in place.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent;
import com.pg.service.dependent.DependentFormHelper;

/**
 * Abstract with only static members, so it is a holder of injection helpers and is never
 * instantiated.
 */
public abstract class DependentFragmentInjector {

    public static void injectConfiguration(DependentFragment dependentHostFragment, EnvironmentConfig configuration) {
        dependentHostFragment.configuration = configuration;
    }

    public static void injectDependentDialogViewModelFactory(DependentFragment dependentHostFragment, DependentEditViewModel.DependentEditViewModelFactory dependentDialogViewModelFactory) {
        dependentHostFragment.dependentDialogViewModelFactory = dependentDialogViewModelFactory;
    }

    public static void injectDependentHelper(DependentFragment dependentHostFragment, DependentFormHelper dependentHelper) {
        dependentHostFragment.dependentHelper = dependentHelper;
    }

    public static void injectParentingHubDependent(DependentFragment dependentHostFragment, ParentingHubDependent parentingHubDependent) {
        dependentHostFragment.parentingHubDependent = parentingHubDependent;
    }
}
