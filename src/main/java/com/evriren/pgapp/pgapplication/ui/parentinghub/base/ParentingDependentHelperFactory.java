/*
 * Supplies ParentingDependentHelper objects as a javax.inject Provider, building a new helper on
 * every get from whatever the wrapped ParentingHubDependent provider returns; create only wraps
 * that provider, and newInstance builds from an instance already in hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base;

import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentingDependentHelperFactory implements Provider<ParentingDependentHelper> {
    private final Provider<ParentingHubDependent> parentingHubDependentProvider;

    public ParentingDependentHelperFactory(
            Provider<ParentingHubDependent> parentingHubDependentProvider) {
        this.parentingHubDependentProvider = parentingHubDependentProvider;
    }

    // The provider is asked on each call, so whether helpers share one ParentingHubDependent
    // depends on how that provider is scoped.
    @Override
    public ParentingDependentHelper get() {
        return newInstance(parentingHubDependentProvider.get());
    }

    public static ParentingDependentHelperFactory create(
            Provider<ParentingHubDependent> parentingHubDependentProvider) {
        return new ParentingDependentHelperFactory(parentingHubDependentProvider);
    }

    public static ParentingDependentHelper newInstance(
            ParentingHubDependent parentingHubDependent) {
        return new ParentingDependentHelper(parentingHubDependent);
    }
}
