package app.security;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a hard process shutdown after 10 seconds.
 */
public abstract class ProcessKiller {
    /**
     * Stays set after cancelKill, so once a kill has been scheduled, later scheduleKill calls do
     * nothing.
     */
    public static ScheduledFuture killFuture;

    private static ScheduledExecutorService killExecutor;

    /** Builds the runnable that force-kills the app process. */
    public static Runnable createKillTask() {
        return () -> {
            // System.exit runs only if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        };
    }

    /** Schedules the kill after 10 seconds, unless one was already scheduled. */
    public static void scheduleKill() {
        if (killFuture == null) {
            killExecutor = Executors.newScheduledThreadPool(1);
            killFuture = killExecutor
                    .schedule(createKillTask(), 10L, TimeUnit.SECONDS);
        }
    }

    /**
     * Interrupts the pending kill if it has not run yet.
     */
    public static void cancelKill() {
        Future future = killFuture;
        if (future != null) {
            future.cancel(true);
        }
        ScheduledExecutorService executor = killExecutor;
        if (executor != null) {
            executor.shutdown();
        }
    }
}
