package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

/**
 * This class provides firebase remote config object,
 * creating the instance lazily on first access.
 */
public class RemoteConfigInstanceProvider {

    private FirebaseRemoteConfig remoteConfig;

    @Inject
    public RemoteConfigInstanceProvider() {
        // for dagger
    }

    FirebaseRemoteConfig getRemoteConfig() {
        // The first call stores the instance, and later calls on this provider object return that
        // same one.
        if (remoteConfig == null)  {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            return remoteConfig;
        }
        return remoteConfig;
    }
}
