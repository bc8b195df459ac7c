package com.baidu.liantian.marker;

/**
 * Callback a face task reports its status to.
 */
public interface StatusCallback {
}
