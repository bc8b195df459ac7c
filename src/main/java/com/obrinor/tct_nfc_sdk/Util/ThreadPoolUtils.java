/*
 * Hands each Runnable to one shared cached thread pool, which reuses idle threads and starts new
 * ones when all are busy.
 */
package com.obrinor.tct_nfc_sdk.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：网络请求在后台线程执行
 */
public class ThreadPoolUtils {

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
