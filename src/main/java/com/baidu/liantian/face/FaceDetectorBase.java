/*
 * A detector that follows the same FaceCallback flow as the other two and also keeps a main-thread
 * Handler and an EmptyMarker slot. startDetection receives the liveness actions, two rectangles
 * and a FrameResult, and the callback methods then carry frame status, frame bytes, bitmaps,
 * detection results and liveness changes. Each body passes this and its boxed arguments to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under an id unique to this class. The fields hold the
 * state those dispatched calls share, and FaceListenerAdapter keeps a reference back to an
 * instance.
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
import com.baidu.liantian.marker.EmptyMarker;
import com.baidu.liantian.marker.FaceCallback;
import com.baidu.liantian.marker.FrameResult;
import com.baidu.liantian.tracker.FaceStatusTracker;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Method bodies are dispatched by id to the protection SDK.
public class FaceDetectorBase extends FaceTaskBase implements FaceCallback {
    public Context context;
    public boolean initialized = false;

    /**
     * Final and built in the constructor, so these collaborators live as long as the detector and
     * are never replaced.
     */
    public final FaceStateMachine stateMachine;
    public final FaceStatusTracker statusTracker;
    public final FaceInfoConverter infoConverter;

    public FaceConfig faceConfig;
    /**
     * Volatile, so a stop set on one thread is seen by others without locking.
     */
    public volatile boolean stopped;
    public FrameResult resultCallback;
    /**
     * Its 0 initializer is always overwritten by the constructor with the creation time in
     * milliseconds.
     */
    public long lastResultTime = 0;
    /**
     * An unsynchronized HashMap that holds one message string per status.
     */
    public Map<FaceStatusNewEnum, String> statusMessages = new HashMap<>();

    public int frameMode;
    /**
     * Not set by the constructor, so it stays 0 until a dispatched call assigns it.
     */
    public long startTime3;
    public DetectionResult detectionResult;
    public Rect detectRect;
    public static volatile int mainHandler3;
    public Rect trackRect;

    public EmptyMarker livenessListener;


    public FaceDetectorBase(Context context) {
        this.context = context;
        this.stateMachine = new FaceStateMachine();
        this.statusTracker = new FaceStatusTracker(context);
        this.infoConverter = new FaceInfoConverter();
        // Unlike the other detectors, this one stores the creation time in lastResultTime rather
        // than in a start-time field.
        this.lastResultTime = System.currentTimeMillis();
        // mainHandler is inherited from FaceTaskBase; binding it to the main looper makes posted
        // work run on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void startDetection(List<LivenessTypeEnum> livenessEnumList,
                               Rect rect, Rect rect1, FrameResult frameResult) {
        // The parameters rect and rect1 are passed in the same positions that the other detectors
        // use for the detect and track rectangles.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15604, this,
                (Object) livenessEnumList, (Object) rect, (Object) rect1, (Object) frameResult);
    }

    @Override
    public void onDetectionResult(DetectionResult detectionResult) {
        // The parameter shadows the field of the same name, so only the argument value reaches the
        // dispatcher.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15602, this, (Object) detectionResult);
    }

    @Override
    public void onLivenessChanged(boolean isLive) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15603, this, (Object) isLive);
    }

    @Override
    public void setFaceVisible(boolean visible) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15568, this, (Object) visible);
    }

    @Override
    public void onFrameData(byte[] data) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15566, this, (Object) data);
    }

    public final void handleResult(FaceDetectionBundle result, BDFaceImageInstance image) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15601, this, (Object) result, (Object) image);
    }

    public final void notifyStatus(FaceStatusNewEnum status) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15565, this, (Object) status);
    }

    public final FaceDetectionBundle buildResult(FaceInfo[] faces, BDFaceImageInstance image) {
        // The cast assumes the dispatched call returns a FaceDetectionBundle or null.
        return (FaceDetectionBundle) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15611, this,
                (Object) faces, (Object) image);
    }

    @Override
    public void reset() {
        // No parameters, so null fills the argument slot.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15605, this, null);
    }

    @Override
    public void onFrameStatus(int status) {
        // The int status is autoboxed to Integer for the Object argument list.
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15608, this, (Object) status);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15607, this, (Object) bitmap);
    }

    public final String getStatusMessage(FaceStatusNewEnum status) {
        // The cast assumes the dispatched call returns a String or null.
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15606, this, (Object) status);
    }


}
