/*
 * Implements FaceCallback on top of FaceTaskBase. The constructor wires up a state machine, a
 * helper, a converter, a status tracker and a main-thread Handler. Every callback (detect start,
 * frame, bitmap, result, status code, pause, active change and finish) then hands its arguments on
 * under a fixed id, and the public fields, including the inherited ones, are the state those calls
 * share. frameCounter is one counter shared by all instances, while running2 and isProcessing are
 * per instance and volatile so that other threads see their changes.
 */
package com.baidu.liantian.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.liantian.marker.FaceCallback;
import com.baidu.liantian.marker.FrameResult;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活体检测器，方法体由保护运行时按编号执行。
 */
public class LivenessDetector extends FaceTaskBase implements FaceCallback {

    public FaceConfig faceConfig;
    public Rect faceRect;
    public Rect previewRect;
    public boolean hasFace;
    /**
     * Volatile and true from the start, so a reader on any thread sees true until some thread
     * writes false.
     */
    public volatile boolean running2 = true;
    public long frameTime;
    /**
     * Initialized to null but replaced in the constructor, so it is non-null once construction
     * finishes.
     */
    public com.baidu.liantian.tracker.FaceStatusTracker cameraHelper = null;
    public com.baidu.liantian.convert.FaceInfoConverter tracker;
    public boolean isPaused;
    public boolean isLocked;
    public FrameResult resultCallback;
    public com.baidu.liantian.result.DetectionResult frameCallback;
    public Context context;
    public int faceIndex;
    public FaceStateMachine stateMachine;
    /**
     * A fresh map for this detector, distinct from the stateMachine's own statusMessages.
     */
    public Map<FaceStatusNewEnum, String> statusMessages = new HashMap<>();
    public Handler uiHandler;
    public long lastTimestamp2 = 0;
    /**
     * Static, so every detector instance reads and writes the same value.
     */
    public static volatile int frameCounter = 0;
    public volatile boolean isProcessing = false;

    /**
     * 构造函数，初始化检测器与相关对象。
     */
    public LivenessDetector(Context context) {
        this.context = context;
        stateMachine = new FaceStateMachine();
        // Fills the inherited helper field. The inherited mainHandler is left null; uiHandler, set
        // below, is the handler this constructor provides.
        helper = new DetectHelper();
        tracker = new com.baidu.liantian.convert.FaceInfoConverter();
        cameraHelper = new com.baidu.liantian.tracker.FaceStatusTracker(context);
        // Bound to the main looper, so anything posted through it runs on the main thread
        // whichever thread built the detector.
        uiHandler = new Handler(Looper.getMainLooper());
        // Wall-clock milliseconds at construction time.
        lastTimestamp2 = System.currentTimeMillis();
    }

    /**
     * Static with the detector passed explicitly; the boolean from z is returned unchanged.
     */
    public static boolean applyFlag(LivenessDetector detector, boolean flag) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15548, null, detector, flag);
    }

    /**
     * The array reference is wrapped as a single Object, so it reaches the callee as one argument
     * rather than being spread into varargs.
     */
    public final com.baidu.liantian.model.FaceDetectionBundle buildResult(FaceInfo[] faceInfos) {
        return (com.baidu.liantian.model.FaceDetectionBundle) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15547,
                this, (Object) faceInfos);
    }

    public final String statusToMessage(FaceStatusNewEnum statusNewEnum) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15542, this, statusNewEnum);
    }

    @Override
    public void onFinish() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15541, this, null);
    }

    @Override
    public void onStatusCode(int statusCode) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15544, this, statusCode);
    }

    @Override
    public void onFrameBitmap(Bitmap bitmap) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15543, this, bitmap);
    }

    @Override
    public void onResult(com.baidu.liantian.result.DetectionResult result) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15538, this, result);
    }

    public final void onBitmapResult(com.baidu.liantian.model.FaceDetectionBundle bundle, BDFaceImageInstance image) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15537, this, bundle, image);
    }

    @Override
    public void onDetectStart(List<LivenessTypeEnum> list, Rect rect, Rect previewRect, FrameResult resultCallback) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15540, this, list, rect, previewRect, resultCallback);
    }

    @Override
    public void onActiveChanged(boolean active) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15539, this, active);
    }

    @Override
    public void onFrame(byte[] data) {
        // Receives the raw frame array exactly as given; no copy is made here.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15502, this, data);
    }

    public final boolean checkStatus(FaceStatusNewEnum status, FaceExtInfo extInfo) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15501, this, status, extInfo);
    }

    public final void updateStatus(FaceStatusNewEnum status) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15504, this, status);
    }

    @Override
    public void onPauseChanged(boolean paused) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15503, this, paused);
    }
}
