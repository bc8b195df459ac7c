package com.baidu.liantian.marker;

/**
 * Listener handed to a detector with the liveness actions.
 */
public interface FrameResult {
}
