/*
 * The tests register a Recorder with the app through h, then feed findings in through a
 * ResponseHandler built with the default thresholds. Findings go in either directly with onCode
 * and broadcast, or through the keyguard and root runners that report to the handler. Delivery
 * reaches the Recorder only after the main looper runs, so every step idles it before reading
 * calls. The runners also write their results as bits in a BitFlagStore, which isSet reads.
 */
package com.zallador.talsec_security.security.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zallador.talsec_security.security.runner.ResponseHandler;
import com.zallador.talsec_security.security.runner.SecureConfigHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.checks.debug.BaseDebugCheck;
import app.prefs.BitFlagStore;
import app.prefs.DeviceIdentity;
import app.prefs.FlagKeys;
import security.keyguard.BaseRunner;
import security.keyguard.KeyguardCheck;
import security.keyguard.KeyguardRunner;
import security.root.RootRunner;

/**
 * The way a check's finding takes to the app: the runner's ResponseHandler broadcasts it by the
 * name the check reports under, and the listener the app registers calls the matching callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreatDispatchTest {

    private Application app;
    /**
     * Names of the Recorder's callbacks in the order they were called; w appends its list. Each
     * test gets a new, empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private ResponseHandler handler;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Recorder recorder = new Recorder();
        // The same Recorder is passed for both interfaces it implements, so every callback lands
        // in calls.
        new h(recorder, recorder).a(app);
        // the runner's thresholds without a payload: each level is its default
        handler = new ResponseHandler(app, new SecureConfigHolder(null, null).getThresholds(), null, null);
    }

    @Test
    public void theReactionLevelDecidesWhetherTheAppHearsOfAThreat() {
        // Level 0 for the debug check's key: nothing reaches the app.
        handler.onCode(0, BaseDebugCheck.STATUS_KEY);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());

        // At level 1 the same key reaches e, once.
        handler.onCode(1, BaseDebugCheck.STATUS_KEY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("e"), calls);

        // a name no check reports under reaches no callback
        handler.onCode(1, "none");
        shadowOf(Looper.getMainLooper()).idle();
        // Still only the e from before.
        assertEquals(1, calls.size());

        // a list of package names always goes to w
        handler.broadcast(BaseDebugCheck.STATUS_KEY, new ArrayList<>(Arrays.asList("a.b")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("e", "w[a.b]"), calls);
    }

    @Test
    public void levelTwoWarnsFirstAndEndsTheAppSevenSecondsLater() {
        // Level 2 calls e now and queues a task 7000 ms ahead. idle runs only what is due at the
        // current uptime, so that task stays queued and its time minus the uptime is exactly the
        // delay.
        handler.onCode(2, BaseDebugCheck.STATUS_KEY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("e"), calls);
        assertEquals(7000L, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                - android.os.SystemClock.uptimeMillis());
    }

    @Test
    public void anUnlockedDeviceIsReportedAndALockedOneIsNot() {
        BitFlagStore flags = new FlagKeys(new DeviceIdentity(app)).getKeys();
        KeyguardRunner keyguard = new KeyguardRunner(KeyguardCheck.fromContext(app), flags, handler);

        // The shadow KeyguardManager starts with no secure lock, so the first run calls a and
        // leaves the STATUS bit clear.
        keyguard.execute(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a"), calls);
        assertFalse(isSet(flags, FlagKeys.Flag.STATUS));

        // Once the device is secure, the run calls nothing more and sets the STATUS bit.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        keyguard.execute(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.size());
        assertTrue(isSet(flags, FlagKeys.Flag.STATUS));
        // the stored flags outlive the store that wrote them
        assertTrue(isSet(new FlagKeys(new DeviceIdentity(app)).getKeys(), FlagKeys.Flag.STATUS));
    }

    @Test
    public void aCleanDeviceRaisesNoRootThreat() {
        BitFlagStore flags = new FlagKeys(new DeviceIdentity(app)).getKeys();
        // On Robolectric's device the root run calls nothing and sets the ROOT_STATE bit.
        new RootRunner(app, flags, handler).execute(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        assertTrue(isSet(flags, FlagKeys.Flag.ROOT_STATE));
    }

    private static boolean isSet(BitFlagStore flags, FlagKeys.Flag flag) {
        // Each flag is one bit: flag.index picks the int in bits and flag.offset the bit, so index
        // 0 with offset 3 tests mask 8.
        return (flags.bits[flag.index] & (1 << flag.offset)) != 0;
    }

    private class Recorder implements h.a, h.b {
        public void F() { calls.add("F"); }
        public void G() { calls.add("G"); }
        public void I() { calls.add("I"); }
        public void M() { calls.add("M"); }
        public void e() { calls.add("e"); }
        public void m() { calls.add("m"); }
        public void r() { calls.add("r"); }
        public void w(List list) { calls.add("w" + list); }
        public void x() { calls.add("x"); }
        public void a() { calls.add("a"); }
        public void b() { calls.add("b"); }
        public void s() { calls.add("s"); }
        public void y() { calls.add("y"); }
        public void z() { calls.add("z"); }
    }
}
