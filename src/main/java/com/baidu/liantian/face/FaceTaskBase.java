/*
 * Holds the mutable state shared by a face-frame task: flags, counters, two string-keyed caches,
 * an ordered result map, an executor and a timer with its task. Each public method passes its
 * arguments to a static entry of A731a43eff096238c3bc14a155e95f80aee01f00d chosen by a fixed
 * negative id, and casts whatever comes back to the declared return type. Subclasses and
 * DetectRunnable reach the same state through these public fields rather than through accessors.
 */
package com.baidu.liantian.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.VisPhoInfo;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 人脸检测基类任务
 * 方法体由保护运行时按编号执行。
 */
public class FaceTaskBase {

    public DetectHelper helper;
    public com.baidu.liantian.marker.StatusCallback callback;
    public boolean paused;
    public boolean stopped;
    public boolean running;
    public int retryCount;
    public Future pendingTask;
    public boolean initialized;
    /**
     * Starts at -1, unlike lastFrameTime and elapsedTime, which start at 0.
     */
    public long startTime = -1;
    public int detectState;
    public long lastTimestamp;
    public HashMap<String, VisPhoInfo> visPhoCache = new HashMap<>();
    public HashMap<String, VisPhoInfo> visPhoHistory = new HashMap<>();
    public int failCount;
    public boolean ready;
    public boolean finished;
    public Handler mainHandler;
    /**
     * A TreeMap, so iteration visits entries in ascending Integer key order: keys inserted as 3,
     * 1, 2 come back as 1, 2, 3.
     */
    public Map<Integer, com.baidu.liantian.model.FrameEntry> resultMap = new TreeMap<>();
    /**
     * Volatile, so a write on one thread is seen by reads on other threads. It starts at 5, while
     * the four limits below start at 4.
     */
    public volatile int maxFrames = 5;
    public int qualityLevel = 4;
    public int retryLimit = 4;
    public int sampleRate = 4;
    public int warmupFrames = 4;
    /**
     * Null until something assigns it; nothing in this class creates an executor.
     */
    public ExecutorService executor = null;
    public Timer timer;
    public PollTask timerTask;
    public long lastFrameTime = 0;
    public long elapsedTime = 0;
    public boolean debugEnabled = false;

    /**
     * Static, so the task arrives as an argument and null fills the receiver slot. The result is
     * cast to String, so any other returned type throws ClassCastException here.
     */
    public static String buildInfo(FaceTaskBase task, Context context) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15531, null, task, context);
    }

    public void start(Context context) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15526, this, context);
    }

    public void processExtInfo(FaceExtInfo faceExtInfo, Context context) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15525, this, faceExtInfo, context);
    }

    public void processFrame(byte[] data, FaceConfig faceConfig, Rect rect, float ratio, Context context) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15528, this, data, faceConfig, rect, ratio, context);
    }

    public boolean isTimedOut() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15527, this, null);
    }

    public void stopTimer() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15522, this, null);
    }

    public void scheduleTimer() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15521, this, null);
    }

    /**
     * An inner class rather than a static one, so each instance is bound to its enclosing task.
     * run executes on the Timer's background thread and passes the PollTask itself, not the outer
     * task.
     */
    public class PollTask extends TimerTask {
        
        @Override
        public void run() {
            A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15532, this, null);
        }
    }
}
