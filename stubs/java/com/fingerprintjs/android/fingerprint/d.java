// Stands in for the fingerprinter of the FingerprintJS Android library (not on Maven Central): the
// signals are device properties read from Build, the runtime and Settings, and a fingerprint is the
// SHA-256 of the signals joined in order.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d {
    public enum b { V_3 }

    public final Context context;

    public d(Context context) {
        this.context = context;
    }

    /** Computes the device id and the fingerprint of all signals and hands them to the listener. */
    public void b(b version, Function1<com.fingerprintjs.android.fingerprint.b, Unit> listener) {
        // The version argument is ignored: every call hashes the same 40 signals, whereas the
        // library chooses the signals it uses by version.
        Signals signals = f();
        List<String> all = new ArrayList<>(List.of(signals.K(), signals.L(), signals.X(), signals.W(), signals.M(),
                signals.S(), signals.I(), signals.u(), signals.v(), signals.H(), signals.o(), signals.y(),
                signals.w(), signals.s(), signals.Q(), signals.J(), signals.D(), signals.R(), signals.x(),
                signals.q(), signals.C(), signals.Z(), signals.a0(), signals.p(), signals.A(), signals.Y(),
                signals.r(), signals.z(), signals.E(), signals.G(), signals.P(), signals.U(), signals.b0(),
                signals.F(), signals.O(), signals.t(), signals.N(), signals.V(), signals.B(), signals.T()));
        listener.invoke(new com.fingerprintjs.android.fingerprint.b(signals.b0(), e(all)));
    }

    public Signals f() {
        return new Signals(context);
    }

    public String e(List<String> signals) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(String.join("|", signals).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte value : hash) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Signals {
        public final Context context;

        public Signals(Context context) {
            this.context = context;
        }

        private String secure(String name) {
            return String.valueOf(Settings.Secure.getString(context.getContentResolver(), name));
        }

        private String global(String name) {
            return String.valueOf(Settings.Global.getString(context.getContentResolver(), name));
        }

        private DisplayMetrics metrics() {
            return context.getResources().getDisplayMetrics();
        }

        public String K() { return Build.BOARD; }
        public String L() { return Build.BRAND; }
        public String X() { return Build.DEVICE; }
        public String W() { return Build.DISPLAY; }
        public String M() { return Build.HARDWARE; }
        public String S() { return Build.HOST; }
        public String I() { return Build.ID; }
        public String u() { return Build.MANUFACTURER; }
        public String v() { return Build.MODEL; }
        public String H() { return Build.PRODUCT; }
        public String o() { return Build.TAGS; }
        public String y() { return Build.TYPE; }
        public String w() { return Build.USER; }
        public String s() { return Build.BOOTLOADER; }
        public String Q() { return Build.FINGERPRINT; }
        public String J() { return String.valueOf(Build.getRadioVersion()); }
        public String D() { return Build.VERSION.RELEASE; }
        public String R() { return String.valueOf(Build.VERSION.SDK_INT); }
        public String x() { return Build.VERSION.INCREMENTAL; }
        public String q() { return Build.VERSION.CODENAME; }
        public String C() { return Build.VERSION.SECURITY_PATCH; }
        public String Z() { return String.join(",", Build.SUPPORTED_ABIS); }
        public String a0() { return System.getProperty("os.arch"); }
        public String p() { return System.getProperty("os.version"); }
        public String A() { return System.getProperty("java.vm.version"); }
        public String Y() { return String.valueOf(Runtime.getRuntime().availableProcessors()); }
        public String r() { return String.valueOf(Runtime.getRuntime().maxMemory()); }
        public String z() { return Locale.getDefault().toString(); }
        public String E() { return TimeZone.getDefault().getID(); }
        public String G() { return metrics().widthPixels + "x" + metrics().heightPixels; }
        public String P() { return String.valueOf(metrics().densityDpi); }
        public String U() { return String.valueOf(context.getResources().getConfiguration().fontScale); }
        public String b0() { return secure(Settings.Secure.ANDROID_ID); }
        public String F() { return global(Settings.Global.ADB_ENABLED); }
        public String O() { return global(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED); }
        public String t() { return secure(Settings.Secure.ACCESSIBILITY_ENABLED); }
        public String N() { return secure(Settings.Secure.DEFAULT_INPUT_METHOD); }
        public String V() { return global(Settings.Global.AUTO_TIME); }
        public String B() { return global(Settings.Global.AUTO_TIME_ZONE); }
        public String T() { return context.getApplicationInfo().dataDir; }
    }
}
