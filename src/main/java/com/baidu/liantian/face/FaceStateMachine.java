/*
 * Keeps a current face status, a score, change and stability timestamps and a status-to-text map,
 * and turns per-frame face data into a FaceStatusNewEnum. The four evaluate variants differ only
 * in their inputs: arrays of ext and face info with a preview rectangle, a single ext info, or a
 * single ext info plus a callback and optionally a rectangle. Each variant forwards under its own
 * id and casts the result. reset, notifyStatus and dispatchStatus follow the same path but return
 * nothing.
 */
package com.baidu.liantian.face;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.liantian.marker.StatusCallback;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;
import java.util.Map;

/**
 * 人脸状态机，方法体由保护运行时按编号执行。
 */
public class FaceStateMachine {

    public FaceStatusNewEnum status;
    public float score;
    public long lastChangeTime = 0;
    public boolean changed = false;
    /**
     * This is a separate map from the statusMessages fields that the detectors declare, so filling
     * one leaves the others empty.
     */
    public Map<FaceStatusNewEnum, String> statusMessages = new HashMap<>();
    public long stableSince = 0;

    /**
     * A null return passes the cast unchanged, so callers can receive null as well as an enum
     * constant.
     */
    public FaceStatusNewEnum evaluateFrame(Rect previewRect, FaceExtInfo[] extInfo, FaceInfo[] faceInfo, FaceConfig config) {
        return (FaceStatusNewEnum) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15524, this, previewRect, extInfo,
                faceInfo, config);
    }

    public FaceStatusNewEnum evaluateInfo(FaceExtInfo extInfo, FaceConfig config) {
        return (FaceStatusNewEnum) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15523, this, extInfo, config);
    }

    public FaceStatusNewEnum evaluateWithCallback(FaceExtInfo extInfo, FaceConfig config, StatusCallback callback, Context context) {
        return (FaceStatusNewEnum) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15549, this, extInfo, config,
                callback, context);
    }

    public FaceStatusNewEnum evaluateWithRect(FaceExtInfo extInfo, FaceConfig config, Rect previewRect, StatusCallback callback, Context context) {
        return (FaceStatusNewEnum) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15550, this, extInfo, config,
                previewRect, callback, context);
    }

    public void reset() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15552, this, null);
    }

    /**
     * Final, so subclasses cannot override how status, score and progress are handed on to the
     * callback.
     */
    public final void notifyStatus(FaceStatusNewEnum status, float score, float progress, Context context, StatusCallback callback) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15551, this, status, score, progress, context, callback);
    }

    public final void dispatchStatus(FaceStatusNewEnum status, FaceConfig config) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15546, this, status, config);
    }

}
