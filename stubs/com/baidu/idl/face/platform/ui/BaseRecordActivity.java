/*
 * Stand-in for the Baidu face-platform UI SDK (not served by any registry): the base of its
 * recording liveness screens. There is no camera here (a device: plain), so the preview and the
 * video recording do nothing and no detection callbacks arrive; the end of a run hands its result
 * to the caller's liveness callback and closes the screen.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.VisPhoInfo;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;
import com.baidu.liantian.ac.RequestInfo;

import java.util.HashMap;

public abstract class BaseRecordActivity extends Activity {
    protected View mViewBg;
    protected boolean mIsChangeLanguage;
    protected boolean mHasShownTimeoutDialog;
    private int mEndCode;
    private RequestInfo mEndInfo;
    private String mEndScore;

    protected void setScreenBright() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(params);
    }

    protected void startPreview(TextureView textureView) {
    }

    protected void stopPreview() {
    }

    protected void deleteVideo() {
    }

    public void onEnd(int resultCode, RequestInfo info, String liveScore) {
        mEndCode = resultCode;
        mEndInfo = info;
        mEndScore = liveScore;
    }

    protected LivenessResult setLivenessResult(int resultCode, RequestInfo info, HashMap<String, VisPhoInfo> cropMap,
                                               HashMap<String, VisPhoInfo> srcMap, String liveScore,
                                               HashMap<String, Integer> actionMap) {
        return new LivenessResult(resultCode, info);
    }

    protected void startSuccessActivity(Context context, float liveScore, LivenessResult result) {
        deliver(result);
    }

    protected void startFailureActivity(Context context, float liveScore, boolean isTimeout, LivenessResult result) {
        deliver(result);
    }

    protected void setDialogLivenessResult(int resultCode, RequestInfo info, String liveScore) {
        deliver(new LivenessResult(resultCode, info));
    }

    /**
     * The timeout dialog: confirming hands the timed-out result to the caller.
     */
    protected void showMessageDialog() {
        mHasShownTimeoutDialog = true;
        new AlertDialog.Builder(this)
                .setMessage(R.string.face_liveness_timeout_text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> setDialogLivenessResult(mEndCode, mEndInfo, mEndScore))
                .show();
    }

    /**
     * Reports a detection state to the caller as the event "face.detect." + its name.
     */
    protected void dispatchLivenessEvent(FaceStatusNewEnum status) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus livenessStatus = new LivenessStatus();
            livenessStatus.setEventName("face.detect." + status.name());
            livenessStatus.setEventTime(System.currentTimeMillis());
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
        }
    }

    private void deliver(LivenessResult result) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(result);
        }
        finish();
    }

    public abstract void onCollectCompletion(FaceStatusNewEnum status, String message,
                                             HashMap<String, VisPhoInfo> base64ImageCropMap,
                                             HashMap<String, VisPhoInfo> base64ImageSrcMap, int livenessScore);

    public abstract void setBackgroundColor(int startColor, int endColor);

    public abstract void viewReset();

    public abstract void setCurrentDistanceType(int type);

    public abstract void setCurrentLiveType(LivenessTypeEnum liveEnum);

    public abstract void setFaceInfo(FaceExtInfo faceExtInfo);

    public abstract void setTimeDistance(long detectTime);

    public abstract void setQualityInfo(String message, float currentValue, float log);

    public abstract void setActionInfo(ActionLiveInfo actionLiveInfo);

    public abstract void setActionCountDown(long time);

    public abstract void animStop();

    public abstract void setLiveScore(float liveScore);
}
