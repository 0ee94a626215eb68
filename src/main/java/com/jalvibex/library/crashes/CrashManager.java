/*
 * Catches uncaught JVM exceptions and, when u2.d is set, drives the native crash layer. The
 * constructor installs the inner handler a as the default uncaught-exception handler; a filters
 * each crash, stamps it, hands it to the listener set by a(b), and then chains to the handler it
 * replaced. Blacklisted signatures live in an n0 that is loaded lazily under lock f and written
 * back through t.s().A() on each addition. b(String) must set the crashes folder before c() can
 * find its bgscrash.marker file.
 */
package com.jalvibex.library.crashes;

import com.jalvibex.library.data.CrashInfo;
import com.jalvibex.library.h0;
import com.jalvibex.library.m2;
import com.jalvibex.library.n0;
import com.jalvibex.library.t;
import com.jalvibex.library.u2;
import com.jalvibex.library.util.FastFileUtils;
import com.jalvibex.library.util.StringUtils;
import com.jalvibex.library.w;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public final class CrashManager {
    private static final String g = "CrashManager";

    /**
     * Receives crashes that pass the filters; a(b) replaces the single listener.
     */
    public interface b {
        void a(CrashInfo crashInfo);
    }

    private n0 e;
    /**
     * Crashes folder, empty until b(String) runs; c() resolves the marker file inside it.
     */
    private String a = "";
    /**
     * Set only when this instance installed its handler; the public three-argument a delegates to
     * it.
     */
    private volatile a c;
    private volatile boolean d = false;
    private volatile b b;
    private final Object f = new Object();

    static String a() {
        return g;
    }

    private final class a implements Thread.UncaughtExceptionHandler {
        /**
         * Read when the handler object is created, before it is installed, so it holds the handler
         * being replaced, which may be null.
         */
        private final Thread.UncaughtExceptionHandler a = Thread.getDefaultUncaughtExceptionHandler();

        /**
         * The busy flag covers only the filtering and listener work, so f() is false again before
         * the replaced handler runs.
         */
        public void a(final Thread thread, final Throwable exception, boolean passExceptionToDefaultHandler) {
            CrashManager.this.d = true;

            a(thread, exception);

            CrashManager.this.d = false;

            if (passExceptionToDefaultHandler && a != null) {
                a.uncaughtException(thread, exception);
            }
        }

        @Override
        public void uncaughtException(final Thread thread, final Throwable e) {
            a(thread, e, true);
        }

        /**
         * A missing listener or any filter match returns before delivery; Exception and
         * OutOfMemoryError are caught so the caller still clears the flag and chains.
         */
        private void a(final Thread thread, final Throwable e) {
            if (CrashManager.this.b == null) {
                return;
            }

            try {
                CrashInfo crash = new CrashInfo(thread, e, false, null);

                if (!StringUtils.isNullOrEmpty(crash.exception.name)) {
                    if (crash.exception.name.contains("JavaProxyThrowable")) {
                        m2.a(CrashManager.a(), "Got JavaProxyThrowable. Ignoring.", true);
                        return;
                    }

                    if (crash.exception.name.contains("react.common.JavascriptException")) {
                        m2.a(CrashManager.a(), "Got JavascriptException. Ignoring.", true);
                        return;
                    }
                }

                // Matches when every signature of this crash is already stored; an empty signature
                // collection always matches, because containsAll of nothing is true.
                if (CrashManager.this.b().a.containsAll(crash.signatures)) {
                    m2.a(CrashManager.a(), "Got crash from black list", true);
                    return;
                }

                crash.timestamp = System.currentTimeMillis();

                CrashManager.this.b.a(crash);
            } catch (Exception | OutOfMemoryError ex) {
                m2.a(CrashManager.a(), "Failed to handle crash", ex);
            }
        }
    }

    private n0 b() {
        synchronized (f) {
            h();
        }
        return e;
    }

    /**
     * Takes the stored blacklist from t.s().A().h(), or a fresh n0 if none is stored; both callers
     * hold f.
     */
    private void h() {
        if (e == null) {
            e = t.s().A().h();
            if (e == null) {
                e = new n0();
            }
        }
    }

    public void a(b listener) {
        this.b = listener;
    }

    /**
     * Adds and saves under one lock so the saved copy matches memory; a list that h0.b flags is
     * ignored.
     */
    public void a(ArrayList<String> signatures) {
        if (h0.b(signatures)) {
            return;
        }
        synchronized (f) {
            h();
            e.a.addAll(signatures);
            t.s().A().a(e);
        }
    }

    /**
     * The native side learns the folder only when u2.d is set; the Java side keeps it regardless.
     */
    public void b(String folder) {
        FastFileUtils.a(folder, false);
        this.a = folder;
        if (u2.d) {
            setNativeCrashesFolder(this.a);
        }
    }

    /**
     * Sends a throwable through the same filter and listener path; passing false skips chaining to
     * the replaced handler.
     */
    public void a(final Thread thread, final Throwable exception, boolean passExceptionToTheDefaultHandler) {
        c.a(thread, exception, passExceptionToTheDefaultHandler);
    }

    public void a(String uuid) {
        if (u2.d) {
            setNativeCurrentBuildUuid(uuid);
        }
    }

    public void a(long currentGeneration) {
        if (u2.d) {
            setNativeCurrentGeneration(currentGeneration);
        }
    }

    public void a(boolean enabled, boolean avoidMultipleActivation) {
        if (u2.d) {
            setNativeEnabled(enabled, avoidMultipleActivation);
        }
    }

    /**
     * Skips installing when an a is already the default, so these handlers are not stacked; in
     * that case c stays null.
     */
    public CrashManager() {
        final Thread.UncaughtExceptionHandler installedHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(installedHandler instanceof a)) {
            c =  new a();
            Thread.setDefaultUncaughtExceptionHandler(c);
        }
    }

    /**
     * Maps the id of whichever thread runs it, so the way e() has w.c run it decides which id is
     * mapped.
     */
    private static void g() {
        long threadId = Thread.currentThread().getId();
        mapMainThreadId(threadId);
    }

    private static native void mapMainThreadId(long threadId);
    private static native boolean initializeNativeHandler();
    private static native void setNativeEnabled(boolean enabled, boolean avoidMultipleActivation);
    private static native void setNativeCrashesFolder(String folder);
    private static native void setNativeCurrentBuildUuid(String uuid);
    private static native void setNativeCurrentGeneration(long generation);
    private static native boolean hasNativeReports();

    /**
     * Returns null when no marker file exists; on a read error it returns the records collected so
     * far.
     */
    public List<CrashInfo> c() {
        File file = new File(a, "bgscrash.marker");
        if (!file.exists()) {
            return null;
        }

        t jalvibex = t.s();
        List<CrashInfo> crashes = new ArrayList<>();

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            String timestampStr, generationStr, sessionUuid, minidumpFile, str;
            while ((str = bufferedReader.readLine()) != null) {
                str = str.trim();
                if (StringUtils.isNullOrEmpty(str)) {
                    // an empty line ends the markers
                    break;
                }
                // split takes a regex, hence the escaped pipe; trailing empty fields are dropped,
                // so 1|2|s| gives three parts and is skipped, while fields past the fourth are
                // ignored.
                String[] parts = str.split("\\|");
                if (parts.length < 4) {
                    continue;
                }
                timestampStr = parts[0].trim();
                generationStr = parts[1].trim();
                sessionUuid = parts[2].trim();
                // For 12|3|s1|m.dmp this gives timestamp 12, generation 3, uuid s1 and minidump
                // file m.dmp.
                minidumpFile = parts[3].trim();

                CrashInfo.ExceptionInfo exceptionInfo = new CrashInfo.ExceptionInfo();
                exceptionInfo.name = "JalvibexCrashNDK";
                exceptionInfo.reason = "";
                exceptionInfo.frames = new ArrayList<>();

                // The reading thread is passed here, not the thread that crashed.
                CrashInfo crash = new CrashInfo(Thread.currentThread(), exceptionInfo, false, null);
                crash.isNdkCrash = true;
                crash.minidumpFile = minidumpFile;
                crash.handled = false;

                try {
                    // A bad generation becomes 0 and a bad timestamp becomes the reading time; the
                    // record is kept either way.
                    crash.generation = Long.parseLong(generationStr);
                } catch (Exception ex) {
                    m2.a(g, "Failed to parse crash marker file", ex);
                    crash.generation = 0;
                }

                // Without t.s() the uuid stays unset; an empty uuid falls back to jalvibex.i().
                if (jalvibex != null) {
                    if (StringUtils.isNullOrEmpty(sessionUuid)) {
                        sessionUuid = jalvibex.i();
                    }
                    crash.uuid = sessionUuid;
                }

                try {
                    crash.timestamp = Long.parseLong(timestampStr);
                } catch (Exception ex) {
                    m2.a(g, "Failed to parse crash marker file", ex);
                    crash.timestamp = System.currentTimeMillis();
                }

                crashes.add(crash);
            }
        } catch (Exception | OutOfMemoryError ex) {
            m2.a(g, "Failed to read crash marker file", ex);
        }

        return crashes;
    }

    public boolean d() {
        if (u2.d) {
            return hasNativeReports();
        }
        return false;
    }

    /**
     * Locks on the class, so calls from different instances run native initialization one at a
     * time.
     */
    public void e() {
        synchronized (CrashManager.class) {
            if (u2.d) {
                initializeNativeHandler();
                w.c(CrashManager::g);
            }
        }
    }

    public boolean f() {
        return d;
    }
}
