/*
 * Hands out one shared cached thread pool, which starts threads as tasks arrive and reclaims
 * threads that sit idle for 60 seconds.
 */
package com.zalrilin.qile.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {
    private static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();

    /** The one cached pool the app shares. */
    public static ExecutorService threadCachedPool() {
        return CACHED_POOL;
    }
}
