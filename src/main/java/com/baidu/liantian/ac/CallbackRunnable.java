/*
 * Runnable holding a FaceJsBridge and a callback id. run passes this object, with both fields, to
 * A731a43eff096238c3bc14a155e95f80aee01f00d.v under a fixed integer key.
 */
package com.baidu.liantian.ac;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class CallbackRunnable implements Runnable {

    public final FaceJsBridge bridge;
    public final String callbackId;

    public CallbackRunnable(final FaceJsBridge bridge, final String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15379, this, null);
    }
}
