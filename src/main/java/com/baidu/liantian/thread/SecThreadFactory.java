/*
 * ThreadFactory whose threads are built by A731a43eff096238c3bc14a155e95f80aee01f00d.l from this
 * factory and the runnable. Each factory keeps its own threadIndex starting at 1, a priority, and
 * a name prefix numbered from the class-wide threadCounter.
 */
package com.baidu.liantian.thread;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义线程创建工厂
 */
public class SecThreadFactory implements ThreadFactory {

    public final AtomicInteger threadIndex;
    public int priority;
    /**
     * The static block has set threadCounter before any instance exists, so each new factory takes
     * the next value: the first gets 1 and the second gets 2.
     */
    public String namePrefix = StringBuilderFactory.newStringBuilder("sec-")
            .append(threadCounter.getAndIncrement()).append("-thread-").toString();
    public static final AtomicInteger threadCounter;

    public SecThreadFactory() {
        // 5 equals Thread.NORM_PRIORITY.
        this(5);
    }

    public SecThreadFactory(int priority) {
        this.threadIndex = new AtomicInteger(1);
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return (Thread)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15536, this, runnable);
    }

    static {
        threadCounter = new AtomicInteger(1);
    }

}
