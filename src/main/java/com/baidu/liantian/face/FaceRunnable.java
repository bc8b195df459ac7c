/*
 * Lets a FaceListenerAdapter's work be posted as a Runnable; run() dispatches id -15612 with this
 * and no arguments.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class FaceRunnable implements Runnable {
    public final FaceListenerAdapter listener;


    public FaceRunnable(FaceListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15612, this, null);
    }
}
