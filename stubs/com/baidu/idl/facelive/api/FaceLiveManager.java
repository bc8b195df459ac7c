/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry). It keeps the liveness config
 * and the caller's callback. There is no camera or face model on this machine (a device: plain):
 * init loads nothing and answers success (the licence gate is the security SDK's LH, which
 * refuses), the will liveness opens the project's will-liveness screen, and the plain liveness,
 * which has no screen here, ends as timed out (-401).
 */
package com.baidu.idl.facelive.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.idl.face.platform.ui.FaceWillLivenessVideoActivity;
import com.baidu.idl.facelive.api.callback.InitCallback;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.InitOption;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();

    private final FaceLiveConfig faceConfig = new FaceLiveConfig();

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, InitOption option, InitCallback callback) {
        callback.onSuccess(0, "success");
    }

    public FaceLiveConfig getFaceConfig() {
        return faceConfig;
    }

    public void startFaceLiveness(Activity activity, Object extra, LivenessCallback callback) {
        FaceCallbackManager.getInstance().mLivenessCallback = callback;
        callback.onLivenessResult(new LivenessResult(-401, null));
    }

    public void startFaceWillLiveness(Activity activity, Object extra, LivenessCallback callback) {
        FaceCallbackManager.getInstance().mLivenessCallback = callback;
        activity.startActivity(new Intent(activity, FaceWillLivenessVideoActivity.class)
                .putExtra("initSuccess", true));
    }

    public void release() {
        FaceCallbackManager.getInstance().mLivenessCallback = null;
    }
}
