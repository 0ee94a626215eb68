/*
 * Builds NotificationPermissionManager objects from three injected providers, one each for
 * AppPreferences, SplashState and BrazeSessionListener. get() asks each provider for a value on
 * every call and passes the results to newInstance, which calls the constructor, so each call
 * yields a new manager. create only wraps the three providers without resolving them.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager;

import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.pgapplication.braze.BrazeSessionListener;
import com.evriren.pgapp.pgapplication.ui.SplashState;

import javax.inject.Provider;

public final class NotificationPermissionManagerFactory implements Provider {
    private final Provider preferencesProvider;

    private final Provider screenProvider;

    private final Provider brazeProvider;

    public NotificationPermissionManagerFactory(Provider preferencesProvider, Provider screenProvider,
                          Provider brazeProvider) {
        this.preferencesProvider = preferencesProvider;
        this.screenProvider = screenProvider;
        this.brazeProvider = brazeProvider;
    }

    @Override
    public NotificationPermissionManager get() {
        // The providers are untyped, so each value is cast here; a provider that yields some other
        // type fails at this point with a ClassCastException.
        return newInstance((AppPreferences) preferencesProvider.get(), (SplashState) screenProvider.get(), (BrazeSessionListener) brazeProvider.get());
    }

    public static NotificationPermissionManagerFactory create(Provider preferencesProvider,
                                       Provider screenProvider, Provider brazeProvider) {
        return new NotificationPermissionManagerFactory(preferencesProvider, screenProvider, brazeProvider);
    }

    public static NotificationPermissionManager newInstance(AppPreferences preferences,
                                                            SplashState screen, BrazeSessionListener braze) {
        return new NotificationPermissionManager(preferences, screen, braze);
    }
}
