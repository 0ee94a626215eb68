/*
 * Builds and starts the security checking stack for an app context. The constructor creates the
 * shared pieces and passes them to one another: the status reporter, the report sender, the
 * response handler, the lifecycle receiver and the check manager. It also picks the remote config
 * fetcher, if any. The start method runs a fixed order: it starts receivers and storage, runs the
 * supported checks on the caller's thread, then starts initialization and the remaining checks on
 * two new threads and schedules a repeating task. Checks are split into three groups by
 * isSupported and isEnabled. The scheduler is static, so it is shared by all instances.
 */
package com.zallador.talsec_security.security.runner;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.certificate.ReportSender;
import app.checks.ConfigStore;
import app.checks.PackageScanner;
import app.config.ConfigDefaults;
import app.gallalio.ReportBuilder;
import app.prefs.BitFlagStore;
import app.prefs.SecureStore;
import app.runner.FetchTask;
import app.runner.NativeRunnerTask;
import app.runner.RemoteHashSource;
import app.security.ProcessKiller;
import app.security.SecurityManager;
import app.security.SecurityModule;
import app.security.ShutdownTask;
import app.security.ThreatMonitor;
import app.security.check.DeviceInfo;
import app.security.check.RuntimeState;
import app.security.check.StatusReporter;
import app.textcodec.TextCodec;
import security.schedule.PeriodicChecker;

public final class TalsecRunner {

    public final Context context;
    public final SecurityManager checks;
    public final StatusReporter storage;
    public final SignatureProvider monitor;
    public final RunnerConfig config;
    /**
     * Null unless initialize finds a saved config and the config record has a key or a value;
     * pause checks for null before using it.
     */
    public ThreatMonitor reporter = null;
    public final ThreatMonitor apiReporter;
    public final AppStateReceiver lifecycle;
    /**
     * Static, so a later schedulePeriodicChecks or stop on any instance affects this same
     * schedule.
     */
    public static ScheduledFuture scheduledTask;
    private static ScheduledExecutorService scheduledExecutor;
    public final ConfigHolder guard;
    public final ReportSender eventSink;
    public final RunnerConfig.Expiry identity;

    public TalsecRunner(Context newContext, BitFlagStore newBinaryThreatCheckers, String signingCertificateHash,
            RuntimeState newScanResult, RunnerConfig newConfig,
            com.zallador.talsec_security.security.api.RemoteConfigSource newRemoteConfigSource) {
        this.storage = new StatusReporter(newContext);
        DeviceInfo newDeviceInfoGetter = new DeviceInfo(newContext);
        RunnerSession newCallbackSupplier = new RunnerSession(newDeviceInfoGetter, storage);
        // The last argument is true only when a signing certificate hash was supplied.
        ReportBuilder newThreatBundle = new ReportBuilder(newScanResult, newDeviceInfoGetter, signingCertificateHash != null);

        // Use the given source, else the built-in fallback source, else none
        if ((newRemoteConfigSource != null
                || ConfigDefaults.optionalString2 != null)
                && (newRemoteConfigSource != null
                        || ConfigDefaults.optionalString2 == null
                        || ConfigDefaults.optionalLong1 == null)) {
            apiReporter = new FetchTask(newRemoteConfigSource, newConfig, newContext);
        } else if (newRemoteConfigSource == null && ConfigDefaults.optionalString2 != null && ConfigDefaults.optionalLong1 != null) {
            apiReporter = new FetchTask(new RemoteHashSource(), newConfig, newContext);
        } else {
            apiReporter = null;
        }

        // The same handler is given to PeriodicChecker and SecurityManager.
        ResponseHandler newResponseHandler = new ResponseHandler(newContext, newConfig.getThresholds(), apiReporter, storage);
        this.config = newConfig;
        this.context = newContext;
        this.identity = newConfig.getExpiry();
        // The latch on this provider is counted down once the startup check loop finishes.
        this.monitor = SignatureProvider.getInstance(newContext, newConfig, newThreatBundle);
        this.guard = new ConfigHolder(newConfig);
        this.eventSink = new ReportSender(newScanResult, newCallbackSupplier, signingCertificateHash, newConfig, this.monitor);
        PeriodicChecker newScheduledScanner = new PeriodicChecker(this.eventSink, newResponseHandler);
        this.lifecycle = new AppStateReceiver(newContext, newScheduledScanner, storage);
        this.checks = new SecurityManager(newContext, newBinaryThreatCheckers, this.eventSink, newScanResult, newConfig, newResponseHandler);
    }

    /**
     * Each call starts a new, unpooled thread.
     */
    public final void performChecksAsync(final Context ctx) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                performChecks(ctx);
            }
        }).start();
    }

    public final void initAsync(final Context ctx) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initialize(ctx);
            }
        }).start();
    }

    private void initialize(Context ctx) {
        SecureStore.INSTANCE.init(ctx);

        // SecureStore is initialized first, before the saved config is loaded.
        ConfigStore savedConfig = ConfigStore.loader.getOrCreate(ctx);

        if (savedConfig != null) {
            if (this.config.getRecord().getKey() != null || this.config.getRecord().getValue() != null) {
                this.reporter = new FetchTask(new NativeRunnerTask(this.config.getRecord()), savedConfig, ctx);
                // The fetcher is stopped right after creation; pause later calls start on it.
                this.reporter.stop();
            }
            // Receives the reporter even when it is still null.
            this.checks.initCallbackChecker(savedConfig, this.reporter);
            PackageScanner packageScanner = this.checks.callbackChecker;
            if (packageScanner != null) {
                packageScanner.execute(ctx);
            }
        }
    }

    private void performChecks(Context ctx) {
        runStartupChecks();
        runBackgroundChecks();
        this.eventSink.enqueueAccessibilityReport(ctx);
        if (this.apiReporter != null) {
            this.apiReporter.isActive();
        }
    }

    /**
     * The three loops split the non-null modules into separate groups: supported; unsupported and
     * enabled; and unsupported and not enabled. This loop runs on the calling thread.
     */
    public final void runImmediateChecks(Context ctx) {
        for (SecurityModule checkModule : (List<SecurityModule>) this.checks.getCheckers()) {
            if (checkModule != null && checkModule.isSupported()) {
                checkModule.execute(ctx);
            }
        }
    }

    public final void runStartupChecks() {
        for (SecurityModule checkModule : (List<SecurityModule>) this.checks.getCheckers()) {
            if (checkModule != null && !checkModule.isSupported() && checkModule.isEnabled()) {
                checkModule.execute(this.context);
            }
        }
        // Counted down even when no module ran, so anything waiting on the latch is released after
        // the loop.
        this.monitor.getLatch().countDown();
    }

    public final void runBackgroundChecks() {
        for (SecurityModule checkModule : (List<SecurityModule>) this.checks.getCheckers()) {
            if (checkModule != null && !checkModule.isSupported() && !checkModule.isEnabled()) {
                checkModule.execute(this.context);
            }
        }
    }

    public final Runnable createPeriodicTask(final Context ctx) {
        return new ShutdownTask(checks, ctx);
    }

    public final void schedulePeriodicChecks(Context ctx) {
        //Calls a runnable every 3 minutes
        Runnable scheduledRunnable = createPeriodicTask(ctx);
        // Shutting down the old executor first keeps a second call from leaving two schedules
        // running. The first run starts 180 seconds after scheduling, and each later run starts
        // 180 seconds after the previous one ends.
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = Executors.newScheduledThreadPool(1);
        scheduledTask = scheduledExecutor.scheduleWithFixedDelay(scheduledRunnable, 180, 180, TimeUnit.SECONDS);
    }

    public void start() {
        // Start receivers
        this.lifecycle.start(this.context);

        if (this.apiReporter != null) {
            this.apiReporter.stop();
        }

        // Expiry is recorded before any check runs.
        com.zallador.talsec_security.security.api.ExpiryState.INSTANCE.update(this.identity.getExpiresAt());

        this.storage.start();

        // Run immediate checks on the calling thread
        runImmediateChecks(this.context);

        // Runs only after the supported checks have finished on this thread.
        ProcessKiller.cancelKill();

        // Initialize in a separate thread
        initAsync(this.context);

        // Schedule periodic checks
        schedulePeriodicChecks(this.context);

        // Starts at about the same time as the initialization thread, and nothing orders the two
        // threads relative to each other.
        performChecksAsync(this.context);

    }

    public void pause() {
        if (this.apiReporter != null) {
            this.apiReporter.start();
        }
        // The reporter exists only if initialize has already created it.
        if (this.reporter != null) {
            this.reporter.start();
        }
    }

    public void stop() {
        if (scheduledTask != null) {
            // Cancels the task with interrupt, and the executor is not set to null; a later
            // schedulePeriodicChecks calls shutdownNow on it and replaces it.
            scheduledTask.cancel(true);
        }
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdown();
        }
        this.storage.stop();
        this.lifecycle.unregister(this.context);
        this.lifecycle.stop();
    }

    static {
        // Loaded when the class is initialized; if the library fails to load, an
        // UnsatisfiedLinkError is thrown and the class cannot be used.
        System.loadLibrary(TextCodec.decode("9093D063E3A7C2C3"));
    }
}
