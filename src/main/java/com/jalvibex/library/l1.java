/*
 * Holds one set of configuration values: counts, severities, a log level and many boolean
 * switches. Most values are final and fixed by the constructor; three (B, C, D) are volatile, and
 * B and D can be changed later through c(boolean) and b(boolean). The nested builder a gathers
 * values through chained setters, and a() turns them into an l1 by passing them positionally, so
 * the builder's argument order must match the constructor's parameter order. Getter names do not
 * follow field names; the comments below pair them.
 */
package com.jalvibex.library;

import com.jalvibex.library.data.IssueSeverity;
import com.jalvibex.library.events.JalvibexLogLevel;

public class l1 {
    private final int a;
    private final int b;

    /**
     * Volatile so a change made through the setters on one thread is seen by readers on others; C
     * has no setter here, so only the constructor sets it.
     */
    private volatile boolean B;
    private volatile boolean C;
    private volatile boolean D;

    private final boolean c;
    private final boolean d;
    private final JalvibexLogLevel e;
    private final boolean f;
    private final int g;
    private final int h;
    private final int i;
    private final boolean j;
    private final IssueSeverity k;
    private final IssueSeverity l;
    private final boolean m;
    private final boolean n;
    private final Boolean o;
    private final boolean q;
    private final boolean r;
    private final boolean s;
    private final boolean t;
    private final boolean u;
    private final boolean v;
    private final boolean w;
    private final boolean x;
    private final boolean y;
    private final boolean z;
    private final boolean A;
    private final boolean p;

    /**
     * Returns the retryCount argument.
     */
    public int a() {
        return h;
    }

    /**
     * Returns the maxCount argument.
     */
    public int b() {
        return a;
    }

    /**
     * Returns maxSeverity; d() returns minSeverity.
     */
    public IssueSeverity c() {
        return l;
    }

    /**
     * A non-null overrideFlag wins, otherwise the given value passes through; with Boolean.FALSE,
     * a(true) gives false, and with null, a(true) gives true.
     */
    boolean a(boolean value) {
        Boolean override = o;
        return override != null ? override.booleanValue() : value;
    }

    /**
     * Changes remoteEnabled after construction; n() reads it back.
     */
    public void b(boolean remoteEnabled) {
        D = remoteEnabled;
    }

    /**
     * Changes trackingEnabled after construction; v() reads it back.
     */
    public void c(boolean trackingEnabled) {
        B = trackingEnabled;
    }

    /**
     * This parameter order is the contract with the builder's a(), which passes thirty values by
     * position; reordering either side swaps same-typed settings without a compile error, since
     * most are booleans.
     */
    public l1(
            final int maxCount,
            final int minCount,
            final boolean trackingEnabled,
            final boolean recordingEnabled,
            final boolean remoteEnabled,
            final boolean networkEnabled,
            final boolean debugMode,
            JalvibexLogLevel logLevel,
            boolean crashOnEnabled,
            int sessionCount,
            int retryCount,
            int pollInterval,
            boolean hasLimit,
            IssueSeverity minSeverity,
            IssueSeverity maxSeverity,
            boolean usesProxy,
            boolean cacheEnabled,
            Boolean overrideFlag,
            boolean verboseLogs,
            boolean autoStart,
            boolean allowCellular,
            boolean compressUploads,
            boolean recordAudio,
            boolean allowScreenshots,
            boolean anonymize,
            boolean sendLogs,
            boolean sendEvents,
            boolean captureLogs,
            boolean captureNetwork,
            boolean internalFlag) {
        this.a = maxCount;
        this.b = minCount;
        this.B = trackingEnabled;
        this.C = recordingEnabled;
        this.D = remoteEnabled;
        this.c = networkEnabled;
        this.d = debugMode;
        this.e = logLevel;
        this.f = crashOnEnabled;
        this.g = sessionCount;
        this.h = retryCount;
        this.i = pollInterval;
        this.j = hasLimit;
        this.k = minSeverity;
        this.l = maxSeverity;
        this.m = usesProxy;
        this.n = cacheEnabled;
        this.o = overrideFlag;
        this.q = verboseLogs;
        this.r = autoStart;
        this.s = allowCellular;
        this.t = compressUploads;
        this.u = recordAudio;
        this.v = allowScreenshots;
        this.w = anonymize;
        this.x = sendLogs;
        this.y = sendEvents;
        this.z = captureLogs;
        this.A = captureNetwork;
        this.p = internalFlag;
    }

    /**
     * Returns hasLimit.
     */
    public boolean A() {
        return j;
    }

    public IssueSeverity d() {
        return k;
    }

    /**
     * Returns sessionCount.
     */
    public int e() {
        return g;
    }

    /**
     * Returns the log level, which is null if the builder never set it.
     */
    public JalvibexLogLevel f() {
        return e;
    }

    /**
     * Returns recordAudio.
     */
    public boolean g() {
        return u;
    }

    /**
     * Returns allowCellular.
     */
    public boolean h() {
        return s;
    }

    /**
     * Returns cacheEnabled.
     */
    public boolean i() {
        return n;
    }

    /**
     * Returns networkEnabled.
     */
    public boolean j() {
        return c;
    }

    /**
     * Returns compressUploads.
     */
    public boolean k() {
        return t;
    }

    /**
     * Returns crashOnEnabled.
     */
    public boolean l() {
        return f;
    }

    /**
     * Returns debugMode.
     */
    public boolean m() {
        return d;
    }

    /**
     * Returns remoteEnabled, including any later change made through b(boolean).
     */
    public boolean n() {
        return D;
    }

    /**
     * Returns autoStart.
     */
    public boolean o() {
        return r;
    }

    /**
     * Returns sendLogs.
     */
    public boolean p() {
        return x;
    }

    /**
     * Returns sendEvents.
     */
    public boolean q() {
        return y;
    }

    /**
     * Returns captureLogs.
     */
    public boolean r() {
        return z;
    }

    /**
     * Returns captureNetwork.
     */
    public boolean s() {
        return A;
    }

    /**
     * Returns anonymize.
     */
    public boolean t() {
        return w;
    }

    /**
     * Returns recordingEnabled.
     */
    public boolean u() {
        return C;
    }

    /**
     * Returns trackingEnabled, including any later change made through c(boolean).
     */
    public boolean v() {
        return B;
    }

    /**
     * Returns usesProxy.
     */
    public boolean w() {
        return m;
    }

    /**
     * Returns allowScreenshots.
     */
    public boolean x() {
        return v;
    }

    /**
     * Package-private; returns internalFlag, the last constructor argument.
     */
    boolean y() {
        return p;
    }

    /**
     * Returns verboseLogs.
     */
    public boolean z() {
        return q;
    }

    /**
     * Builder: unset fields keep Java defaults, so a() on a fresh builder gives every switch off,
     * every count zero, and null severities, log level and override. Setters return this for
     * chaining.
     */
    public static class a {
        private boolean A;
        private boolean B;
        private boolean C;
        private boolean D;
        /**
         * a through f are public, so they can be set directly as well as through b(int), c(int),
         * q, p, h and d(boolean).
         */
        public int a;
        public int b;
        public boolean c;
        public boolean d;
        public boolean e;
        public boolean f;
        private boolean g;
        private JalvibexLogLevel h;
        private boolean i;
        private int j;
        private int k;
        private int l;
        private boolean m;
        private IssueSeverity n;
        private IssueSeverity o;
        private boolean p;
        private boolean q;
        private Boolean r;
        private boolean s;
        private boolean t;
        private boolean u;
        private boolean v;
        private boolean w;
        private boolean x;
        private boolean y;
        private boolean z;

        /**
         * Int setters: a sets retryCount, b maxCount, c minCount, d pollInterval and e
         * sessionCount; the boolean and enum overloads with the same letters set unrelated values.
         */
        public a a(int retryCount) {
            this.k = retryCount;
            return this;
        }

        public a b(int maxCount) {
            this.a = maxCount;
            return this;
        }

        public a c(int minCount) {
            this.b = minCount;
            return this;
        }

        public a d(int pollInterval) {
            this.l = pollInterval;
            return this;
        }

        public a e(int sessionCount) {
            this.j = sessionCount;
            return this;
        }

        public a a(IssueSeverity maxSeverity) {
            this.o = maxSeverity;
            return this;
        }

        public a b(IssueSeverity minSeverity) {
            this.n = minSeverity;
            return this;
        }

        public a c(boolean cacheEnabled) {
            this.q = cacheEnabled;
            return this;
        }

        public a d(boolean networkEnabled) {
            this.f = networkEnabled;
            return this;
        }

        public a e(boolean compressUploads) {
            this.w = compressUploads;
            return this;
        }

        public a a(JalvibexLogLevel logLevel) {
            this.h = logLevel;
            return this;
        }

        public a b(boolean allowCellular) {
            this.v = allowCellular;
            return this;
        }

        /**
         * a(Boolean) and a(boolean) differ only by boxing. a(true) resolves to a(boolean) and sets
         * recordAudio; pass Boolean.TRUE to set the override. A bare a(null) does not compile,
         * being ambiguous across a(Boolean), a(IssueSeverity) and a(JalvibexLogLevel).
         */
        public a a(Boolean overrideFlag) {
            this.r = overrideFlag;
            return this;
        }

        public a a(boolean recordAudio) {
            this.x = recordAudio;
            return this;
        }

        /**
         * Each call builds a new l1 from the current values, so the builder can be reused; s is
         * passed last because it feeds internalFlag, while t through D fill verboseLogs through
         * captureNetwork.
         */
        public l1 a() {
            return new l1(
                    a,
                    b,
                    c,
                    d,
                    e,
                    f,
                    g,
                    h,
                    i,
                    j,
                    k,
                    l,
                    m,
                    n,
                    o,
                    p,
                    q,
                    r,
                    t,
                    u,
                    v,
                    w,
                    x,
                    y,
                    z,
                    A,
                    B,
                    C,
                    D,
                    s);
        }

        /**
         * f through u set, in turn, crashOnEnabled, debugMode, remoteEnabled, autoStart,
         * allowScreenshots, sendLogs, sendEvents, captureLogs, captureNetwork, anonymize,
         * recordingEnabled, trackingEnabled, usesProxy, internalFlag, verboseLogs and hasLimit.
         */
        public a f(boolean crashOnEnabled) {
            this.i = crashOnEnabled;
            return this;
        }

        public a g(boolean debugMode) {
            this.g = debugMode;
            return this;
        }

        public a h(boolean remoteEnabled) {
            this.e = remoteEnabled;
            return this;
        }

        public a i(boolean autoStart) {
            this.u = autoStart;
            return this;
        }

        public a j(boolean allowScreenshots) {
            this.y = allowScreenshots;
            return this;
        }

        public a k(boolean sendLogs) {
            this.A = sendLogs;
            return this;
        }

        public a l(boolean sendEvents) {
            this.B = sendEvents;
            return this;
        }

        public a m(boolean captureLogs) {
            this.C = captureLogs;
            return this;
        }

        public a n(boolean captureNetwork) {
            this.D = captureNetwork;
            return this;
        }

        public a o(boolean anonymize) {
            this.z = anonymize;
            return this;
        }

        public a p(boolean recordingEnabled) {
            this.d = recordingEnabled;
            return this;
        }

        public a q(boolean trackingEnabled) {
            this.c = trackingEnabled;
            return this;
        }

        public a r(boolean usesProxy) {
            this.p = usesProxy;
            return this;
        }

        /**
         * Sets internalFlag, which the built object exposes only through the package-private y().
         */
        public a s(boolean internalFlag) {
            this.s = internalFlag;
            return this;
        }

        public a t(boolean verboseLogs) {
            this.t = verboseLogs;
            return this;
        }

        /**
         * Sets hasLimit, which A() reads back on the built object.
         */
        public a u(boolean hasLimit) {
            this.m = hasLimit;
            return this;
        }
    }
}
