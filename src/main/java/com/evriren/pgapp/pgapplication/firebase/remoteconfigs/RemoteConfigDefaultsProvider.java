/*
 * Supplies RemoteConfigDefaults through the javax.inject Provider interface, with one shared
 * provider created lazily in a nested holder class.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import javax.inject.Provider;

public final class RemoteConfigDefaultsProvider implements Provider<RemoteConfigDefaults> {
    public static RemoteConfigDefaultsProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static RemoteConfigDefaults createDefaults() {
        return new RemoteConfigDefaults();
    }

    @Override
    public RemoteConfigDefaults get() {
        // Each call builds a new RemoteConfigDefaults, yet all of them expose the same static map.
        return createDefaults();
    }

    private static abstract class InstanceHolder {
        private static final RemoteConfigDefaultsProvider INSTANCE = new RemoteConfigDefaultsProvider();

        static RemoteConfigDefaultsProvider getInstance() {
            return RemoteConfigDefaultsProvider.InstanceHolder.INSTANCE;
        }
    }
}
