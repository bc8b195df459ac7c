/*
 * Runs the same FaceCallback flow as FaceLivenessDetector with a smaller state set: no main-thread
 * Handler, no FaceTaskHelper and no random frame-size choice. startDetection takes the liveness
 * actions, rectangles and listener, and the callbacks then feed in frames, bitmaps, results and
 * liveness changes. Each method passes this and its boxed arguments to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under its own id, which does not overlap the other
 * detectors' ids. The fields are the shared state those calls read and write.
 */
package com.baidu.liantian.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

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

// Method bodies are dispatched by id to the protection SDK.
public class FaceDetectorLite extends FaceTaskBase implements FaceCallback {
    public Context context;
    public FaceConfig faceConfig;

    /**
     * Final collaborators built once per instance, so every dispatched call works against the same
     * three objects.
     */
    public final FaceStateMachine stateMachine;
    public final FaceStatusTracker statusTracker;
    public final FaceInfoConverter infoConverter;


    /**
     * Volatile, so a stop request set on one thread is seen by the thread that processes frames.
     */
    public volatile boolean stopped;
    public FrameResult resultCallback;
    public long startTime = 0;
    public boolean initialized = false;
    /**
     * It has no initializer and the constructor does not set it, so it reads 0 until a dispatched
     * call writes it.
     */
    public long lastResultTime;
    public DetectionResult detectionResult;

    public int frameMode;
    /**
     * Starts true and is volatile, so changes are seen across threads.
     */
    public volatile boolean enabled = true;

    public Rect detectRect;
    public Rect trackRect;
    /**
     * Static and shared by all FaceDetectorLite instances, separate from the counters in the other
     * detector classes.
     */
    public static volatile int sInstanceCount = 0;
    /**
     * A plain unsynchronized HashMap, with one message string per status.
     */
    public Map<FaceStatusNewEnum, String> statusMessages = new HashMap<>();

    public FaceDetectorLite(Context context) {
        this.context = context;
        this.stateMachine = new FaceStateMachine();
        this.statusTracker = new FaceStatusTracker(context);
        this.infoConverter = new FaceInfoConverter();
        // Only startTime is set from the clock here; the other timing fields keep their defaults.
        this.startTime = System.currentTimeMillis();
    }


    @Override
    public void startDetection(List<LivenessTypeEnum> livenessEnumList,
                               Rect detectRect, Rect trackRect, FrameResult listener) {
        // The arguments are boxed in the order list, detect rect, track rect, listener, which the
        // dispatcher relies on.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15614, this,
                (Object) livenessEnumList, (Object) detectRect, (Object) trackRect, (Object) listener);
    }

    @Override
    public void onDetectionResult(DetectionResult result) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15588, this, (Object) result);
    }

    @Override
    public void onLivenessChanged(boolean isLive) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15613, this, (Object) isLive);
    }

    @Override
    public void setFaceVisible(boolean visible) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15610, this, (Object) visible);
    }

    @Override
    public void onFrameData(byte[] data) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15616, this, (Object) data);
    }

    public final void handleResult(FaceDetectionBundle result, BDFaceImageInstance image) {
        // Takes a bundle, presumably from buildResult, together with its image; both pass through
        // unchanged.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15587, this, (Object) result, (Object) image);
    }

    public final void notifyStatus(FaceStatusNewEnum status) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15615, this, (Object) status);
    }

    public final boolean isStatusNoFace(FaceStatusNewEnum status) {
        // Boolean result is returned through z, the boolean form of the call.
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15609, this, (Object) status);
    }

    public final FaceDetectionBundle buildResult(FaceInfo[] faces, BDFaceImageInstance image) {
        return (FaceDetectionBundle) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15589, this, (Object) faces, (Object) image);
    }

    @Override
    public void reset() {
        // No parameters, so null fills the argument slot.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15591, this, null);
    }

    @Override
    public void onFrameStatus(int status) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15586, this, (Object) status);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15585, this, (Object) bitmap);
    }

    public final String getStatusMessage(FaceStatusNewEnum status) {
        // The cast assumes the dispatched call yields a String or null.
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15592, this, (Object) status);
    }
}
