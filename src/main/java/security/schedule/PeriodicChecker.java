/*
 * Watches that a heartbeat timestamp keeps being refreshed and reports the results through the
 * BufferedReporter base and a ThreatListener. start schedules periodicCheck on a one-thread
 * scheduler. Each run compares lastCheckTime, which callers move forward with updateLastCheck,
 * against the current time. reportAsync files a caller-given message on a new thread instead. Both
 * paths hold the instance lock and end in handleResult, and stop cancels the task and shuts the
 * scheduler down.
 */
package security.schedule;

import android.content.Context;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.security.util.StringUtil;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.BufferedReporter;
import com.zallador.talsec_security.security.runner.ThreatListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PeriodicChecker extends BufferedReporter {
    public static final String tag = TextCodec.decodeHex("ABB4");
    public static final String eventName = TextCodec.decodeBytes(TextCodec.hexToBytes("8E99DD7FE5A1C4D3E3C1"));

    /**
     * Both stay null until start, and start creates a new scheduler on each call.
     */
    public ScheduledExecutorService scheduler;
    public ScheduledFuture scheduledTask;
    /**
     * Volatile so that updateLastCheck writes from any thread are seen by the scheduler thread.
     */
    public volatile long lastCheckTime;
    public final ThreatListener callback;


    public PeriodicChecker(ReportSender reportSender, ThreatListener listener) {
        super(reportSender);
        // Seeding with construction time matters: with no update, the first check 15 s after an
        // immediate start sees a 15000 ms gap and fails.
        this.lastCheckTime = System.currentTimeMillis();
        this.callback = listener;
    }

    private void reportThreat(String message) {
        synchronized (this) {
            // The lock keeps this report from interleaving with a scheduled periodicCheck in
            // handleResult.
            handleResult(this.runTimed(() -> reportThreatDetails(message)));
        }
    }

    private DeviceStatus verifyClock() {
        boolean bl = this.isClockValid();
        return new DeviceStatus(bl, true, true);
    }

    private DeviceStatus reportThreatDetails(String message) {
        addEvent(TextCodec.decodeHex("868ED675E4BADFD5E3F55377FCE1"), message);
        return new DeviceStatus(false, true, true);
    }

    public void stop() {
        if (this.scheduledTask != null) {
            this.scheduledTask.cancel(true);
            this.scheduledTask = null;
        }
        if (this.scheduler != null) {
            this.scheduler.shutdown();
        }
    }

    /**
     * Returns false when more than 10 seconds have passed since the last update.
     */
    public final boolean isClockValid() {
        long l = this.lastCheckTime;
        long l2 = System.currentTimeMillis();
        // If the stored time lies ahead of now, for example after the wall clock was set back, the
        // check passes instead of failing.
        if (l > l2) {
            StringUtil.process("ABB4", "B79FDE73C2B7D8D9ADCF5465FDE12FF107");
            return true;
        }
        long l3 = l2 - l;
        // The comparison is strict, so last=1000 and now=11000 give a gap of exactly 10000 and
        // pass, while now=11001 fails.
        if (l3 > 10000L) {
            addEvent(TextCodec.decodeHex("8099DE66FEA0D3D4F9EE4277FAF063BA484A"),
                    TextCodec.decodeBytes(TextCodec.hexToBytes("ABB4EC58DE9AE9FCC2F36952")));
            return false;
        }
        return true;
    }

    public final void periodicCheck() {
        synchronized (this) {
            handleResult(this.runTimed(this::verifyClock));
        }
    }

    public void updateLastCheck() {
        this.lastCheckTime = System.currentTimeMillis();
    }

    public void reportAsync(String message) {
        // A null message is dropped without starting a thread.
        if (message == null) {
            return;
        }
        new Thread(() -> reportThreat(message)).start();
    }

    public final void handleResult(DeviceStatus deviceStatus) {
        reportResult(TextCodec.decodeHex("8E99DD7FE5A1C4D3E3C1"), deviceStatus);
        // These two branches are independent, so one status can trigger both reportIfChanged and
        // onCode.
        if (deviceStatus.isCompromised()) {
            this.reportIfChanged(eventName, this.callback.getSettings().getPeriodicCheck());
        }
        if (deviceStatus.isCheckAllowed()) {
            this.callback.onCode(this.callback.getSettings().getPeriodicCheck(), eventName);
        }
    }

    public void start() {
        this.scheduler = Executors.newScheduledThreadPool(1);
        // With a fixed delay, each run starts 10 s after the previous one ends, so slow checks
        // never overlap.
        this.scheduledTask = scheduler.scheduleWithFixedDelay(this::periodicCheck, 15, 10, TimeUnit.SECONDS);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void execute(Context context) {
    }
}
