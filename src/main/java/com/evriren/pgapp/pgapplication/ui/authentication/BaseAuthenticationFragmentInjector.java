/*
 * Static setters that each assign one injected field of BaseAuthenticationFragment, so an injector
 * in this package can fill the fields directly. They only assign and check nothing, so a null
 * argument leaves the field null. authViewModel and profileViewModel depend on the two factory
 * setters having run before the fragment's onAttach.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository;
import com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel;

public abstract class BaseAuthenticationFragmentInjector {
    /**
     * Fills the factory that initViewModels uses for profileViewModel.
     */
    public static void injectProfileViewModelFactory(BaseAuthenticationFragment baseAuthenticationFragment, SplashViewModel.Factory factory) {
        baseAuthenticationFragment.profileViewModelFactory = factory;
    }

    public static void injectAuthViewModelFactory(BaseAuthenticationFragment baseAuthenticationFragment, RegistrationViewModel.Factory registrationViewModelFactory) {
        // Fills the factory field named viewModelFactory4, which initViewModels uses for
        // authViewModel.
        baseAuthenticationFragment.viewModelFactory4 = registrationViewModelFactory;
    }

    public static void injectAnalytics(BaseAuthenticationFragment baseAuthenticationFragment, AccountsExceededTracker accountsExceededTracker) {
        baseAuthenticationFragment.analytics = accountsExceededTracker;
    }

    public static void injectOktaManager(BaseAuthenticationFragment baseAuthenticationFragment, OktaAuthManager oktaAuthManager) {
        baseAuthenticationFragment.oktaManager2 = oktaAuthManager;
    }

    /**
     * The resolver also drives the fragment's progress animations, so it must be set before any
     * animateProgress call.
     */
    public static void injectRegistrationVarBHelper(BaseAuthenticationFragment baseAuthenticationFragment, RegistrationVarBStepResolver registrationVarBStepResolver) {
        baseAuthenticationFragment.registrationVarBHelper = registrationVarBStepResolver;
    }

    public static void injectFeedNavigator(BaseAuthenticationFragment baseAuthenticationFragment, RewardsHomeStore rewardsHomeStore) {
        baseAuthenticationFragment.feedNavigator = rewardsHomeStore;
    }

    public static void injectAuthManager(BaseAuthenticationFragment baseAuthenticationFragment, AuthManager authManager) {
        baseAuthenticationFragment.authManager = authManager;
    }

    public static void injectValueAdvertisingHelper(
BaseAuthenticationFragment baseAuthenticationFragment, ValueAdvertisingRepository valueAdvertisingRepository) {
        baseAuthenticationFragment.valueAdvertisingHelper = valueAdvertisingRepository;
    }
}
