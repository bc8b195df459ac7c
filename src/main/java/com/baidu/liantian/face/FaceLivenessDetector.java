/*
 * Runs a face liveness check: startDetection receives the liveness actions to ask for, the detect
 * and track rectangles and a FrameResult listener, and the FaceCallback methods then receive frame
 * status, raw frame bytes, bitmaps, detection results and liveness changes. Every method body
 * passes its arguments to A731a43eff096238c3bc14a155e95f80aee01f00d under a fixed negative id, so
 * the logic runs there. The Java side only holds the state those calls work on: collaborators
 * built once in the constructor, timestamps, flags, per-status message strings and a frame-size
 * value chosen at random at construction.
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
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.liantian.convert.FaceInfoConverter;
import com.baidu.liantian.detection.DetectionResult;
import com.baidu.liantian.frame.FaceDetectionBundle;
import com.baidu.liantian.marker.FaceCallback;
import com.baidu.liantian.marker.FrameResult;
import com.baidu.liantian.tracker.FaceStatusTracker;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Method bodies are dispatched by id to the protection SDK.
public class FaceLivenessDetector extends FaceTaskBase implements FaceCallback {
    public Context context;
    public boolean initialized2 = false;
    /**
     * These three collaborators are final and built in the constructor, so every dispatched call
     * on this instance sees the same objects for its whole life; reset() cannot swap them out.
     */
    public final FaceStateMachine faceTracker;
    public final FaceStatusTracker cameraHelper;
    public final FaceInfoConverter statusReporter;
    public FaceConfig faceConfig;
    /**
     * Volatile so that a write made on one thread is seen by reads on another thread without
     * locking.
     */
    public volatile boolean stopped2;
    public boolean hasLiveness;
    public boolean hasFace;
    public FrameResult resultCallback;
    public int frameCount;
    /**
     * Starts true and is volatile, so a change is seen across threads at once.
     */
    public volatile boolean enabled = true;
    public int retryCount2;
    /**
     * The 0 initializer never survives, because the constructor always overwrites it with the
     * creation time in milliseconds.
     */
    public long startTime2 = 0;
    /**
     * This is a plain HashMap keyed by status, with at most one string per status, and it is not
     * synchronized.
     */
    public Map<FaceStatusNewEnum, String> statusMessages = new HashMap<>();

    /**
     * The 2 is only a field default; the constructor always replaces it with one element of
     * FaceSizeUtil.getFrameSizes().
     */
    public int randomIndex = 2; // 当前使用的随机值
    public int frameMode;
    /**
     * Both timestamps are volatile, so the latest write is seen by every thread that reads them.
     */
    public volatile long lastFrameTime2 = 0;
    public volatile long lastResultTime = 0;
    public DetectionResult detectionResult;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public Handler mainHandler2;

    public Rect detectRect;
    public Rect trackRect;
    /**
     * Static, so one counter is shared by all FaceLivenessDetector instances; it is separate from
     * the same-named field in the other detector classes.
     */
    public static volatile int sInstanceCount = 0;

    public FaceLivenessDetector(Context context) {
        this.context = context;
        this.faceTracker = new FaceStateMachine();
        // helper is inherited from FaceTaskBase; only this detector class fills it in its
        // constructor.
        this.helper = new FaceTaskHelper();
        this.cameraHelper = new FaceStatusTracker(context);
        this.statusReporter = new FaceInfoConverter();
        this.startTime2 = System.currentTimeMillis();
        // Handler(Looper.getMainLooper()) can be built from any thread because the main looper
        // always exists in an app process.
        this.mainHandler2 = new Handler(Looper.getMainLooper());

        // An empty array would make nextInt(0) throw IllegalArgumentException, and a null array
        // would throw NullPointerException, so construction needs at least one entry.
        int[] randomValuesArray = FaceSizeUtil.getFrameSizes();

        // 从数组中随机选择一个值
        this.randomIndex = randomValuesArray[new Random().nextInt(randomValuesArray.length)];

    }

    /**
     * Static, so null fills the receiver slot and the detector travels as the first argument; the
     * boolean comes back through z, the boolean form of the call.
     */
    public static boolean updateFlag(FaceLivenessDetector detector, boolean value) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15509, null, (Object) detector, (Object) value);
    }

    @Override
    public void startDetection(List<LivenessTypeEnum> livenessEnumList,
                               Rect detectRect, Rect trackRect, FrameResult listener) {
        // The four arguments are passed in declaration order after this, so the dispatcher depends
        // on that order.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15597, this,
                (Object) livenessEnumList, (Object) detectRect, (Object) trackRect, (Object) listener);
    }

    public final String getStatusMessage(FaceStatusNewEnum status) {
        // l returns Object, and the cast here assumes the dispatched call yields a String or null.
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15594, this, (Object) status);
    }

    public final void reportStatus(FaceStatusNewEnum status) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15596, this, (Object) status);
    }

    public final boolean isStatusNoFace(FaceStatusNewEnum status) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15595, this, (Object) status);
    }

    public final FaceDetectionBundle buildResult(FaceInfo[] faces, BDFaceImageInstance image) {
        // The face array and image are passed unchanged; the cast assumes the result is a
        // FaceDetectionBundle or null.
        return (FaceDetectionBundle) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15512, this,
                (Object) faces, (Object) image);
    }

    public final void handleResult(FaceDetectionBundle detection, BDFaceImageInstance image) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15598, this, (Object) detection, (Object) image);
    }

    public final void notifyStatus(FaceStatusNewEnum status) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15508, this, (Object) status);
    }

    @Override
    public void onFrameStatus(int status) {
        // The int status is autoboxed to Integer so that it fits the Object argument list.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15506, this, (Object) status);
    }

    @Override
    public void onFrameData(byte[] data) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15599, this, (Object) data);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15505, this, (Object) bitmap);
    }

    @Override
    public void onDetectionResult(DetectionResult result) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15507, this, (Object) result);
    }

    @Override
    public void onLivenessChanged(boolean isLive) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15600, this, (Object) isLive);
    }

    @Override
    public void reset() {
        // reset has no parameters, so null is passed in the argument slot.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15511, this, null);
    }

    @Override
    public void setFaceVisible(boolean visible) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15593, this, (Object) visible);
    }
}
