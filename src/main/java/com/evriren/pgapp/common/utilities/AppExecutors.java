package com.evriren.pgapp.common.utilities;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Executors that will be used in background for processing
 */
public class AppExecutors {
    // For Single Thread related operations
    private final Executor serialExecutor;
    // For Background Thread processing
    private final Executor backgroundExecutor;
    // For Thread Pool processing
    private final Executor poolExecutor;

    @Inject
    public AppExecutors() {
        // Serial and background are separate single threads. Each runs its tasks one at a time in
        // submission order, but the two queues run independently. Each instance starts up to five
        // threads.
        serialExecutor = Executors.newSingleThreadExecutor();
        backgroundExecutor = Executors.newSingleThreadExecutor();
        // Up to three tasks run concurrently here.
        poolExecutor = Executors.newFixedThreadPool(3);
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getSerialExecutor() {
        return serialExecutor;
    }

    public Executor getPoolExecutor() { return poolExecutor; }
}
