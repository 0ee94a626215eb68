/*
 * Provider for ValueAdvertisingMenuHelper that keeps two untyped providers. Each get pulls a
 * manager and preferences from them and builds a new helper. create wraps the providers, while
 * newInstance builds a helper directly from concrete arguments.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class ValueAdvertisingMenuHelper_Factory implements Provider {

    private final Provider configProvider;
    private final Provider preferencesProvider;

    public ValueAdvertisingMenuHelper_Factory(Provider configProvider, Provider preferencesProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ValueAdvertisingMenuHelper_Factory create(Provider configProvider, Provider preferencesProvider) {
        return new ValueAdvertisingMenuHelper_Factory(configProvider, preferencesProvider);
    }

    public static ValueAdvertisingMenuHelper newInstance(ValueAdvertisingManager config,
                                                AppPreferences preferences) {
        return new ValueAdvertisingMenuHelper(config, preferences);
    }

    @Override
    public ValueAdvertisingMenuHelper get() {
        // The raw provider results are cast here, so a provider that returns the wrong type fails
        // with ClassCastException when get is called, not when the factory is constructed.
        return newInstance((ValueAdvertisingManager) configProvider.get(),
                (AppPreferences) preferencesProvider.get());
    }
}
