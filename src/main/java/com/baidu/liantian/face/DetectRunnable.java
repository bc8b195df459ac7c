/*
 * Captures one frame's bytes, rectangle, config, ratio and context together with the owning task,
 * so the whole call can be handed around and run later as a Runnable.
 */
package com.baidu.liantian.face;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class DetectRunnable implements Runnable {

    public final byte[] bytes;

    public final Rect rect;

    public final FaceConfig config;

    public final float ratio;

    public final Context context;

    public final FaceTaskBase task;

    public DetectRunnable(FaceTaskBase task, Context context, byte[] bytes, Rect rect, FaceConfig config, float ratio) {
        this.task = task;
        this.context = context;
        // Keeps the caller's array reference, not a copy, so changes made to that buffer before
        // run executes are seen by run.
        this.bytes = bytes;
        this.rect = rect;
        this.config = config;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        // Passes only this; the callee reads the captured values through the public final fields.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15529, this, null);
    }
}
