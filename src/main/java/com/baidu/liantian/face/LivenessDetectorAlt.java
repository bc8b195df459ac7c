/*
 * A second FaceCallback detector that repeats LivenessDetector's construction and callback routing
 * under a different set of ids. It adds frame counters, a last status, a pending flag, a
 * stateCode, an int-valued computeScore, and shouldRetry and resetState hooks. Every callback and
 * helper hands its arguments on unchanged, so the shared state lives entirely in these public
 * fields and the inherited FaceTaskBase ones. instanceCounter is static and shared by all
 * instances of this class, and separate from LivenessDetector.frameCounter.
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
public class LivenessDetectorAlt extends FaceTaskBase implements FaceCallback {

    /**
     * Static and volatile: one value for every instance of this class, visible across threads.
     */
    public static volatile int instanceCounter = 0;
    /**
     * Volatile with no initializer, so it starts false, while running3 starts true.
     */
    public volatile boolean isProcessing;
    public FaceConfig faceConfig;
    public Rect faceRect;
    public Rect previewRect;
    public boolean hasFace;
    public volatile boolean running3 = true;
    public long frameTime;
    /**
     * Starts null and is replaced in the constructor.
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
    public Map<FaceStatusNewEnum, String> statusMessages = new HashMap<>();
    public Handler uiHandler;
    public long lastTimestamp3 = 0;
    /**
     * Nothing in this class assigns this field or the three counters below, so all four start at
     * 0.
     */
    public int lostFrames;
    public int trackedFrames;
    public int stableFrames;
    public int maxStableFrames;
    /**
     * Null until assigned.
     */
    public FaceStatusNewEnum lastStatus;
    public boolean hasPending;
    /**
     * The only int state here with a non-zero start value, 1.
     */
    public int stateCode = 1;

    /**
     * 构造函数，初始化检测器与相关对象。
     */
    public LivenessDetectorAlt(Context context) {
        this.context = context;
        stateMachine = new FaceStateMachine();
        // Fills the inherited helper; the inherited mainHandler stays null, and uiHandler is set
        // below.
        helper = new DetectHelper();
        tracker = new com.baidu.liantian.convert.FaceInfoConverter();
        cameraHelper = new com.baidu.liantian.tracker.FaceStatusTracker(context);
        // Posts through this handler run on the main thread whichever thread constructed the
        // detector.
        uiHandler = new Handler(Looper.getMainLooper());
        lastTimestamp3 = System.currentTimeMillis();
    }

    /**
     * Static with the detector passed explicitly; the boolean from z is returned unchanged.
     */
    public static boolean setEnabled(LivenessDetectorAlt detector, boolean enabled) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15499, null, detector, enabled);
    }

    /**
     * No arithmetic happens here: the image, ext info, int and long go to i, and its int is
     * returned as is.
     */
    public final int computeScore(BDFaceImageInstance image, FaceExtInfo extInfo, int i, long l) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15494, this, image, extInfo, i, l);
    }

    /**
     * The array is passed as a single Object argument so it is not spread into varargs.
     */
    public final com.baidu.liantian.model.FaceDetectionBundle buildAltResult(FaceInfo[] faceInfos) {
        return (com.baidu.liantian.model.FaceDetectionBundle) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15493,
                this, (Object) faceInfos);
    }

    public final String statusToMessageAlt(FaceStatusNewEnum statusNewEnum) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15496, this, statusNewEnum);
    }

    @Override
    public void onFinish() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15495, this, null);
    }

    @Override
    public void onStatusCode(int statusCode) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15490, this, statusCode);
    }

    @Override
    public void onFrameBitmap(Bitmap bitmap) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15489, this, bitmap);
    }

    public final void handleStatus(FaceStatusNewEnum status, FaceExtInfo extInfo) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15492, this, status, extInfo);
    }

    @Override
    public void onResult(com.baidu.liantian.result.DetectionResult result) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15491, this, result);
    }

    public final void onBitmapResultAlt(com.baidu.liantian.model.FaceDetectionBundle bundle, BDFaceImageInstance image) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15518, this, bundle, image);
    }

    @Override
    public void onDetectStart(List<LivenessTypeEnum> list, Rect rect, Rect previewRect, FrameResult resultCallback) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15517, this, list, rect, previewRect, resultCallback);
    }

    @Override
    public void onActiveChanged(boolean active) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15520, this, active);
    }

    @Override
    public void onFrame(byte[] data) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15519, this, data);
    }

    @Override
    public void onPauseChanged(boolean paused) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15514, this, paused);
    }

    /**
     * Returns the callee's boolean for this status and ext info unchanged.
     */
    public final boolean shouldRetry(FaceStatusNewEnum status, FaceExtInfo extInfo) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15513, this, status, extInfo);
    }

    public final void resetState() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15516, this, null);
    }
}
