/*
 * Bundles DeviceInfo with session callbacks and declares the two callback interfaces the runner
 * classes use: Resumable, which AppStateReceiver calls on each process resume, and
 * SessionCallbacks for failure codes, token and nonce.
 */
package com.zallador.talsec_security.security.runner;

import app.security.check.DeviceInfo;

public class RunnerSession {
    public final DeviceInfo session;
    public final SessionCallbacks callbacks;

    public RunnerSession(DeviceInfo session, SessionCallbacks callbacks){
        this.session = session;
        this.callbacks = callbacks;
    }

    public SessionCallbacks getCallbacks() {
        return callbacks;
    }

    public DeviceInfo getSession() {
        return session;
    }

    public interface Resumable {
        void resume();
    }

    public interface SessionCallbacks {
        void onFailure(int code);
        String getToken();
        String getNonce();
    }
}
