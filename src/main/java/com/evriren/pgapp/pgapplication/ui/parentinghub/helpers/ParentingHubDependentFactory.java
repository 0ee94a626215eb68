/*
 * Supplies ParentingHubDependent objects as a javax.inject Provider. Each get asks both wrapped
 * providers for an AppPreferences and a ProfileService and builds a new instance from them, so no
 * ParentingHubDependent is cached here; create only wraps the two providers, and newInstance
 * builds from instances already in hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.api.service.ProfileService;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentingHubDependentFactory implements Provider<ParentingHubDependent> {
    private final Provider<AppPreferences> pgPreferencesProvider;

    private final Provider<ProfileService> profileServiceProvider;

    public ParentingHubDependentFactory(Provider<AppPreferences> pgPreferencesProvider,
                                        Provider<ProfileService> profileServiceProvider) {
        this.pgPreferencesProvider = pgPreferencesProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    // Both providers are asked on every call; whether instances share preferences or the service
    // depends on how those providers are scoped.
    @Override
    public ParentingHubDependent get() {
        return newInstance(pgPreferencesProvider.get(), profileServiceProvider.get());
    }

    public static ParentingHubDependentFactory create(
            Provider<AppPreferences> pgPreferencesProvider,
            Provider<ProfileService> profileServiceProvider) {
        return new ParentingHubDependentFactory(pgPreferencesProvider, profileServiceProvider);
    }

    public static ParentingHubDependent newInstance(AppPreferences pgPreferences,
                                                    ProfileService profileService) {
        return new ParentingHubDependent(pgPreferences, profileService);
    }
}
