/*
 * Provides one process-wide fixed thread pool for background work, reached through a lazily
 * created singleton. The pool has one more thread than the processor count. Extra tasks wait in
 * the executor's queue, and this class never shuts the pool down.
 */
package com.ixvera.commoncore.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池
 */
public class ThreadPoolUtils {
    private static volatile ThreadPoolUtils sInstance;
    private final ExecutorService mExecutor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    /**
     * Every call returns the same instance; only the first call creates it.
     */
    public static ThreadPoolUtils newInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolUtils.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolUtils();
                }
            }
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        // An exception thrown by a task surfaces in its worker thread, not in the caller.
        mExecutor.execute(runnable);
    }
}
