/*
 * Wraps a FaceLivenessDetector as a Runnable. run passes only itself, so the callee reaches that
 * object through the final controller field.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class ControllerRunnable implements Runnable {

    public final FaceLivenessDetector controller;

    public ControllerRunnable(FaceLivenessDetector controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15510, this, null);
    }
}
