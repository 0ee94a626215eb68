package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import com.google.firebase.remoteconfig.j;

import javax.inject.Inject;

/**
 * This class provides firebase remote config object,
 * creating the instance lazily on first access.
 */
public class RemoteConfigInstanceProvider {

    private j remoteConfig;

    @Inject
    public RemoteConfigInstanceProvider() {
        // for dagger
    }

    j getRemoteConfig() {
        // The first call stores the instance, and later calls on this provider object return that
        // same one.
        if (remoteConfig == null)  {
            remoteConfig = j.n();
            return remoteConfig;
        }
        return remoteConfig;
    }
}
