package com.evriren.pgapp.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A bound service that instantiates the authenticator when started.
 */
public class AuthenticatorService extends Service {
    /**
     * Builds a new authenticator on every bind and returns its binder. No authenticator state
     * outlives a binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        AppAuthenticator authenticator = new AppAuthenticator(this);
        return authenticator.getIBinder();
    }
}
