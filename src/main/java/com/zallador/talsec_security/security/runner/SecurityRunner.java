/*
 * Builds and owns a single TalsecRunner for the process. getInstance returns null once a
 * configured cutoff time has passed; otherwise it creates the runner once, wiring config, storage,
 * flag keys and the threat scanner into TalsecRunner, starts it and publishes it. shutdown stops
 * and pauses the core and clears the singleton only if it still points at this instance, so a
 * later getInstance builds a fresh runner.
 */
package com.zallador.talsec_security.security.runner;

import android.content.Context;

import com.zallador.talsec_security.security.api.RemoteConfigSource;

import app.security.check.ThreatScanner;
import app.config.ConfigDefaults;
import app.prefs.FlagKeys;
import app.prefs.StorageHolder;

public final class SecurityRunner {

    public static volatile SecurityRunner instance;
    public final FlagKeys engine;
    public final TalsecRunner runnerCore;


    public SecurityRunner(Context context, RemoteConfigSource cert) {
        // Config and scanner come from their own getInstance calls, while StorageHolder and
        // FlagKeys are built new for each runner.
        RunnerConfig config = SecureConfigHolder.getInstance(context);
        StorageHolder storage = new StorageHolder(context);
        ThreatScanner scanner = ThreatScanner.getInstance(storage, context, config.getRules());
        this.engine = new FlagKeys(storage.getStore());
        this.runnerCore = new TalsecRunner(context,
            engine.getKeys(),
            storage.getStore().getDeviceId(),
            scanner,
            config,
            cert
        );
    }

    public static SecurityRunner getInstance(Context context, RemoteConfigSource cert) {
        // Compared with currentTimeMillis, so it is epoch milliseconds; once past it every call
        // returns null, even when an instance exists, and callers must handle null.
        Long dateOfOccurLimit = ConfigDefaults.optionalLong2;
        if (dateOfOccurLimit != null && System.currentTimeMillis() > dateOfOccurLimit)
            return null;
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance. Because instance is assigned only after start() returns, another thread never
        // gets a runner whose start has not finished.
        if (instance == null) {
            synchronized (SecurityRunner.class) {
                if (instance == null) {
                        // If the constructor or start throws, instance stays null and the next
                        // call tries again.
                        SecurityRunner created = new SecurityRunner(context, cert);
                        created.runnerCore.start();
                        instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * Clearing happens under the same lock as creation, and the identity check stops a stale
     * runner's shutdown from clearing a newer instance.
     */
    public void shutdown() {
        if (runnerCore != null) {
            runnerCore.stop();
            runnerCore.pause();
        }
        synchronized (SecurityRunner.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
