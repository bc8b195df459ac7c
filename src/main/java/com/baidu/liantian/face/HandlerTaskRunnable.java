/*
 * Wraps a LivenessDetectorAlt as a Runnable. run forwards only itself under id -15500, so the
 * callee reaches the detector through the final field.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class HandlerTaskRunnable implements Runnable {

    public final LivenessDetectorAlt detector;

    public HandlerTaskRunnable(LivenessDetectorAlt detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15500, this, null);
    }
}
