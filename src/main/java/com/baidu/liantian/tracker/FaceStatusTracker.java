/*
 * Keeps face-tracking state: timestamps, the hasFace and enabled flags, the last status and a
 * faceHistory map keyed by Integer. reset and checkStatus pass this object to
 * A731a43eff096238c3bc14a155e95f80aee01f00d, so they can reach these public fields. The volatile
 * fields are visible across threads without locking; faceHistory is a plain HashMap.
 */
package com.baidu.liantian.tracker;

import android.content.Context;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;

public class FaceStatusTracker {

    public volatile long lastFaceTime = 0;
    public volatile long lastTime = 0;
    public volatile boolean hasFace = false;
    public FaceStatusNewEnum status;

    public volatile boolean enabled = true;
    public HashMap<Integer, Long> faceHistory = new HashMap<>();
    public Context context;

    public FaceStatusTracker(Context context) {
        this.context = context;
    }

    public void reset() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15432, this, null);
    }

    public boolean checkStatus(FaceStatusNewEnum status) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15431, this, status);
    }

}
