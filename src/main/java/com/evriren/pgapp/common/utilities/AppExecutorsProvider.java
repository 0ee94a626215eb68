/*
 * Hands out AppExecutors through the javax.inject Provider interface. The provider itself is a
 * lazily created singleton kept in a nested holder class, while each get call builds a new
 * AppExecutors with its own fresh thread pools.
 */
package com.evriren.pgapp.common.utilities;

import javax.inject.Provider;

/**
 * Provides instance of AppExecutors
 */
public final class AppExecutorsProvider implements Provider<AppExecutors> {

    public static AppExecutorsProvider getInstance() {
        return AppExecutorsHolder.getInstance();
    }

    public static AppExecutors createAppExecutors() {
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        return createAppExecutors();
    }

    private static abstract class AppExecutorsHolder {
        private static final AppExecutorsProvider INSTANCE = new AppExecutorsProvider();

        static AppExecutorsProvider getInstance() {
            return AppExecutorsHolder.INSTANCE;
        }
    }
}
