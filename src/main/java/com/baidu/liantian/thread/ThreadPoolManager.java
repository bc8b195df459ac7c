/*
 * Builds one ThreadPoolExecutor that runs on SecThreadFactory threads; its core size is derived
 * from getPoolSize.
 */
package com.baidu.liantian.thread;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadPoolManager {

    public static ThreadPoolManager instance;
    public ThreadPoolExecutor executor;

    public ThreadPoolManager() {
        // Core size is half of getPoolSize plus 2, capped at 5: 4 gives 4, and 8 gives 6, which is
        // then capped to 5.
        int poolSize = getPoolSize() / 2 + 2;
        if (poolSize > 5) {
            poolSize = 5;
        }
        // The PriorityBlockingQueue is unbounded, so the pool never grows past its core size even
        // though the maximum is Integer.MAX_VALUE. Queued tasks must be Comparable.
        this.executor = new ThreadPoolExecutor(poolSize, Integer.MAX_VALUE, 120L,
                TimeUnit.SECONDS, new PriorityBlockingQueue());
        this.executor.setThreadFactory(new SecThreadFactory());
        // Idle threads, core threads included, end after 120 seconds.
        this.executor.allowCoreThreadTimeOut(true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getPoolSize() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15530, this, null);
    }

}
