/*
 * Connects five raw providers to the RegistrationVarBStepResolver constructor. The constructor or
 * create() only stores the providers. get() reads each one, casts it and passes the five values to
 * newInstance, which forwards them unchanged. The providers are untyped, so the compiler checks
 * none of this wiring.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb;

import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.pgapplication.ui.authentication.OnboardingConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;

import javax.inject.Provider;

/**
 * Builds a RegistrationVarBStepResolver from five injected providers. Each get() call creates a
 * new resolver.
 */
public final class RegistrationVarBStepResolverFactory implements Provider {

    /**
     * Despite its name, this slot supplies the RegionChecker, the resolver's first argument.
     */
    private final Provider commonProvider;

    private final Provider preferencesProvider;

    /**
     * Despite its name, this slot supplies the RegistrationConfigProvider, the third argument.
     */
    private final Provider userProvider;

    /**
     * Supplies the ReferralConfigurationProvider, the fourth argument.
     */
    private final Provider referralConfigProvider;

    /**
     * Despite its name, this slot supplies the OnboardingConfigProvider, the fifth argument.
     */
    private final Provider sessionProvider;

    /**
     * Argument order matters. In get(), the providers are cast in this order to RegionChecker,
     * AppPreferences, RegistrationConfigProvider, ReferralConfigurationProvider and
     * OnboardingConfigProvider. A provider in the wrong slot throws ClassCastException on the
     * first get(), not here.
     */
    public RegistrationVarBStepResolverFactory(Provider provider, Provider provider2, Provider provider3,
                                        Provider provider4, Provider provider5) {
        this.commonProvider = provider;
        this.preferencesProvider = provider2;
        this.userProvider = provider3;
        this.referralConfigProvider = provider4;
        this.sessionProvider = provider5;
    }

    /**
     * Takes its five providers in the same slot order as the constructor.
     */
    public static RegistrationVarBStepResolverFactory create(
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5) {
        return new RegistrationVarBStepResolverFactory(provider,
                provider2, provider3, provider4, provider5);
    }

    /**
     * Bypasses the providers, so the caller must pass all five dependencies in the resolver
     * constructor's order.
     */
    public static RegistrationVarBStepResolver newInstance(RegionChecker regionChecker,
                                                           AppPreferences appPreferences,
                                                           RegistrationConfigProvider registrationConfigProvider,
                                                           ReferralConfigurationProvider referralConfigurationProvider,
                                                           OnboardingConfigProvider onboardingConfigProvider) {
        return new RegistrationVarBStepResolver(regionChecker,
                appPreferences,
                registrationConfigProvider,
                referralConfigurationProvider,
                onboardingConfigProvider);
    }

    /**
     * All five providers are read again on each call, so two resolvers share a dependency only
     * when its provider returns the same object.
     */
    @Override
    public RegistrationVarBStepResolver get() {
        // The casts go by field position, not by field name.
        return newInstance((RegionChecker) this.commonProvider.get(),
                (AppPreferences) this.preferencesProvider.get(),
                (RegistrationConfigProvider) this.userProvider.get(),
                (ReferralConfigurationProvider) this.referralConfigProvider.get(),
                (OnboardingConfigProvider) this.sessionProvider.get());
    }
}
