/*
 * Builds one instance of each device checker from a shared report sender, bit-flag store and
 * threat runner, and exposes them as public fields and, together, as SecurityModule instances
 * through getCheckers. Two checkers are optional: the keyguard runner exists only when
 * KeyguardCheck.fromContext returns a group, and the package scanner only once initCallbackChecker
 * gets a check list. ShutdownTask reads these fields directly to run the checks in its own order.
 */
package app.security;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.checks.CheckListSource;
import app.checks.PackageScanner;
import app.checks.debug.DebugCheck;
import app.checks.root.ReflectionRootCheck;
import app.checks.root.RootCheck;
import app.certificate.ReportSender;
import app.detection.device.DeviceChecker;
import app.detection.RootDetection;
import app.detection.SignatureCheck;
import app.detector.adb.SecureSettingDetector;
import app.guard.GuardCheck;
import app.nativecheck.RootChecker;
import app.prefs.BitFlagStore;
import app.prefs.PreferenceAccess;
import app.security.check.RuntimeState;
import app.security.devmode.DeveloperOptionsCheck;
import app.security.keystore.KeyStoreCheck;
import app.vpn.VpnCheck;
import security.keyguard.KeyguardCheck;
import security.keyguard.KeyguardRunner;
import security.root.RootRunner;

public final class SecurityManager {

    public final RootChecker appChecker;

    public final DebugCheck emulatorChecker;

    public final DeviceChecker tracerChecker;

    public final RootCheck fileChecker;

    public final SignatureCheck signatureChecker;

    public final RootDetection installerChecker;

    public final GuardCheck networkChecker;

    public final KeyStoreCheck timeChecker;

    /**
     * The constructor always assigns this, so the null initializer holds only until construction
     * reaches that step.
     */
    public RootRunner debugChecker   = null;

    public final ReflectionRootCheck hookDetector;

    // Stays null when no keyguard source is available
    public KeyguardRunner rootChecker    = null;

    public final SecureSettingDetector accessibilityChecker;

    public final DeveloperOptionsCheck keyChecker;

    public final VpnCheck overlayChecker;

    // Created later by initCallbackChecker
    public PackageScanner callbackChecker = null;

    /**
     * A ThreatListener type from outside this package, not app.security.ThreatListener; every
     * checker except networkChecker receives this instance.
     */
    public final com.zallador.talsec_security.security.runner.ThreatListener runner;
    public final ReportSender storage;

    // Assembles all checkers from the provided objects
    public SecurityManager(Context context,
                           BitFlagStore logStore,
                           ReportSender storage,
                           RuntimeState state,
                           com.zallador.talsec_security.security.runner.RunnerConfig runnerConfig,
                           com.zallador.talsec_security.security.runner.ThreatListener runner) {

        this.storage = storage;
        this.runner = runner;

        // May be null; rootChecker is created only when it is not, and otherwise stays null.
        KeyguardCheck keyGroup = KeyguardCheck.fromContext(context);

        appChecker = new RootChecker(storage, logStore, runner,
                new PreferenceAccess(context));

        emulatorChecker = new DebugCheck(storage, logStore, runner);

        tracerChecker = new DeviceChecker(storage, logStore, runner);

        fileChecker = new RootCheck(storage, logStore, runner);

        // The signature and installer checkers share the detection config from the same
        // RuntimeState, and only the signature checker also gets the runner config.
        signatureChecker = new SignatureCheck(storage, logStore, runner,
                state.getDetectionConfig(), runnerConfig);

        installerChecker = new RootDetection(storage, logStore, runner,
                state.getDetectionConfig());

        // Gets only the report sender and context; unlike the other checkers it receives neither
        // the log store nor the runner.
        networkChecker = new GuardCheck(storage, context);

        timeChecker = new KeyStoreCheck(storage,
                runner, context,
                state.getKeyStoreConfig());

        debugChecker = new RootRunner(context, logStore, runner);

        hookDetector = new ReflectionRootCheck(storage, runner);

        if (keyGroup != null) {
            rootChecker = new KeyguardRunner(keyGroup, logStore, runner);
        }

        accessibilityChecker = new SecureSettingDetector(storage, runner);

        keyChecker = new DeveloperOptionsCheck(storage, runner);

        overlayChecker = new VpnCheck(storage, runner);
    }

    /**
     * Returns a new mutable list on each call, with 14 entries in this fixed order. rootChecker is
     * a null entry when no keyguard group was found, and callbackChecker is never included.
     */
    public List getCheckers() {
        return new ArrayList(Arrays.asList(
                new SecurityModule[]{signatureChecker,emulatorChecker, installerChecker, tracerChecker,
                        appChecker, fileChecker, hookDetector,
                        debugChecker, rootChecker, timeChecker, networkChecker,
                        accessibilityChecker, keyChecker, overlayChecker}));
    }

    /**
     * Creates the scanner at most once: later calls, and calls with a null check list, change
     * nothing, so the first non-null list and its monitor are kept.
     */
    public void initCallbackChecker(CheckListSource checkList, ThreatMonitor monitor) {
        if (callbackChecker == null && checkList != null) {
            callbackChecker = new PackageScanner(storage, runner, checkList, monitor);
        }
    }

}
