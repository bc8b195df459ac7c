/*
 * Runs a liveness capture screen where a will-check text fills with a gradient while a camera
 * preview runs. onCreate reads the intent flag and sound settings, then initView sizes the preview
 * around the detect circle and wires the close, sound and language buttons. onResume starts the
 * preview and onPause stops it. Base-class callbacks update tips, the countdown and quality
 * events. onCollectCompletion keeps the image maps of the first OK result, and onEnd passes them
 * on when it builds the result for the success screen.
 */
package com.baidu.idl.face.platform.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.VisPhoInfo;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.ui.widget.GradientHorizontalTextView;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;
import com.baidu.liantian.ac.LH;
import com.baidu.liantian.ac.RequestInfo;

import java.util.HashMap;
import java.util.Locale;

/**
 * @descripe 意愿活体视频检测采集页面
 */

public class FaceWillLivenessVideoActivity extends BaseRecordActivity implements VolumeUtils.VolumeCallback {

    /**
     * Key under which this activity is added to, and later removed from, the IntentUtils destroy
     * queue.
     */
    public static final String TAG = "FaceWillLivenessVideoActivity";

    // UI相关
    protected View mRootView;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected LinearLayout mImageLayout;
    protected LinearLayout mImageLayout2;
    protected FaceDetectRoundView mFaceDetectRoundView;

    // 变量
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    private TextureView mTextureView;
    private float mLiveScore;
    private float mLiveScoreThreshold;
    /**
     * Written from the sound button, the language button and the volume broadcast, not only from
     * onCreate.
     */
    protected volatile boolean mIsEnableSound = true;
    /**
     * Set only when an OK status arrives; while true, every later completion callback is ignored.
     * onPause clears it so a resumed session can complete again.
     */
    protected volatile boolean mIsCompletion = false;
    protected BroadcastReceiver mVolumeReceiver;
    protected FrameLayout mFrameLayout;
    protected ImageView mSuccessView;
    /**
     * Read from the "initSuccess" intent extra and false when absent. When false, onResume shows
     * the failure text and never starts the preview.
     */
    private boolean mInitSuccess;
    protected FaceConfig mFaceConfig;

    /**
     * Both image maps stay null until an OK completion stores them; onEnd hands them to
     * setLivenessResult only for result code 1.
     */
    private HashMap<String, VisPhoInfo> mBase64ImageCropMap;
    private HashMap<String, VisPhoInfo> mBase64ImageSrcMap;
    private Context mContext;
    /**
     * Passed to setLivenessResult on success and failure; nothing in this class puts entries into
     * it.
     */
    private HashMap<String, Integer> actionMap = new HashMap<>();
    private ImageView mImageFrame;
    protected ImageView mImageTime;
    protected TextView mTextTime;
    private TextView mWillTip;
    private ImageView butLanguage;
    private TextView textName;
    private TextView textIdcardNum;
    private ValueAnimator mTextAnim;
    private GradientHorizontalTextView textTip;

    private RelativeLayout mRelativeAddImageView;

    /**
     * Lets the text animation start only on the first StartWillCheck of a run; almost every other
     * status re-arms it.
     */
    private boolean isStartWill = true; // 判断是否动态进行文字进度渲染

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 修改主题
        ViewUtils.changeTheme(this);
        setScreenBright();
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_silence_v3100);
        mContext = this;
        // 添加到销毁队列中
        IntentUtils.addDestroyActivity((Activity) this, FaceWillLivenessVideoActivity.TAG);
        // Must run before onResume, which relies on mInitSuccess read here.
        getIntentData();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDisplayWidth = metrics.widthPixels;
        mDisplayHeight = metrics.heightPixels;
        FaceSDKResSettings.initializeResId();
        // 获取相关配置信息
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // 获取系统音量
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Sound is on only when music volume is above zero and the config allows it; at volume 0
        // it is off whatever the config says.
        mIsEnableSound = volume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
        // The volume is passed on because the language button's handler recomputes the sound flag
        // from this same starting value.
        initView(volume);
        initData();
    }

    /**
     * 初始化View
     */
    private void initView(final int volume) {
        mRootView = findViewById(R.id.detect_root_layout);
        mFaceDetectRoundView = (FaceDetectRoundView) mRootView.findViewById(R.id.detect_face_round);
        mFaceDetectRoundView.setIsActiveLive(false);
        mFaceDetectRoundView.setIsShowShade(false);

        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.detect_surface_layout);
        mTextureView = new TextureView(this);
        // Deferred with post on the round view so the circle centre is read later, after onCreate
        // has returned, rather than during it.
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                int width = mDisplayWidth;
                int height = mDisplayHeight;
                // Preview width is 0.75 × 0.9 of the screen width with a 480:640 aspect. Example:
                // 1080 px gives 729 × 972 px, and the top margin is the circle centre minus 486,
                // so the preview is vertically centred on the circle.
                float textureWidth = width * 0.75f;
                // 修改预览的宽高
                textureWidth *= 0.9f;
                int textureHeight = (int) (textureWidth * 640 / 480);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) textureWidth,
                        textureHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                layoutParams.setMargins(0, (int) (mFaceDetectRoundView.getCircleCenterY() - textureHeight / 2), 0, 0);
                mTextureView.setLayoutParams(layoutParams);
                // Adds the texture view only while it has no SurfaceTexture yet, so a view that
                // already has its surface is not added again.
                if (mTextureView.getSurfaceTexture() == null) {
                    mFrameLayout.addView(mTextureView);
                }
            }
        });
        mRootView.findViewById(R.id.detect_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCloseView = (ImageView) mRootView.findViewById(R.id.detect_close);
        mSoundView = (ImageView) mRootView.findViewById(R.id.detect_sound);
        // 关闭 声音开关
        mSoundView.setVisibility(View.GONE);
        mSoundView.setImageResource(mIsEnableSound ?
                R.mipmap.icon_titlebar_voice2 : R.drawable.collect_image_voice_selector);
        mSoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置启动和关闭
                mIsEnableSound = !mIsEnableSound;
                mSoundView.setImageResource(mIsEnableSound ?
                        R.mipmap.icon_titlebar_voice2 : R.drawable.collect_image_voice_selector);
                // 设置是否播放语音
                LH.setSoundEnable(mIsEnableSound);
            }
        });
        mTipsTopView = (TextView) mRootView.findViewById(R.id.detect_top_tips);
        mSuccessView = (ImageView) mRootView.findViewById(R.id.detect_success_image);
        mImageLayout = (LinearLayout) mRootView.findViewById(R.id.detect_result_image_layout);
        mImageLayout2 = (LinearLayout) mRootView.findViewById(R.id.detect_result_image_layout2);
        mRelativeAddImageView = mRootView.findViewById(R.id.relative_add_image_view);
        mViewBg = findViewById(R.id.view_bg);

        textName = findViewById(R.id.text_name);
        textIdcardNum = findViewById(R.id.text_idcardnum);
        textName.setText(FaceLiveManager.getInstance().getFaceConfig().getName());
        String idcard =
                FaceLiveManager.getInstance().getFaceConfig().getIdcardNumber();
        // Only an 18-character number is masked: characters 0–2 and 16–17 stay and 13 asterisks
        // replace the rest, keeping the length at 18. Any other length is shown unchanged.
        if (idcard != null && idcard.length()==18) {
            String stringbuffer =
                    idcard.substring(0, 3) + "*************" + idcard.substring(16, 18);
            idcard = stringbuffer;
        }
        textIdcardNum.setText(idcard);

        butLanguage = findViewById(R.id.but_language);
        if (FaceLiveManager.getInstance().getFaceConfig().isShowLanguageSwitch()) {
                butLanguage.setVisibility(View.VISIBLE);
        } else {
            butLanguage.setVisibility(View.GONE);
        }

        // Only the exact string "EN" selects the English icon; every other value shows the Chinese
        // one.
        if(FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")){
            butLanguage.setImageResource(R.mipmap.icon_en);
        } else {
            butLanguage.setImageResource(R.mipmap.icon_china);
        }

        butLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resources resources = getApplicationContext().getResources();
                Configuration configuration = resources.getConfiguration();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Flips the stored language between "ZH_CN" and "EN" and recomputes the sound flag
                // from the volume captured at creation. Any other stored value leaves the language
                // unchanged, but the resources are still refreshed below.
                boolean isFlag = FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("ZH_CN");
                if(isFlag){
                    butLanguage.setImageResource(R.mipmap.icon_china);
                    mIsEnableSound = volume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2
                            : R.mipmap.icon_titlebar_voice_close);
                    configuration.locale = Locale.ENGLISH;
                    configuration.setLocale(Locale.ENGLISH);
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("EN");
                    FaceSDKResSettings.initializeResId();
                } else if(FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")){
                    butLanguage.setImageResource(R.mipmap.icon_en);
                    mIsEnableSound = volume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2
                            : R.mipmap.icon_titlebar_voice_close);
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("ZH_CN");
                    FaceSDKResSettings.initializeResId();
                }
                // Both the application and the activity resources are updated so later getString
                // calls use the new locale.
                getApplicationContext().getResources().updateConfiguration(configuration, displayMetrics);
                getResources().updateConfiguration(configuration, displayMetrics);
                FaceSDKResSettings.initializeResId();
                // Calling the pause and resume handlers directly stops the preview and unregisters
                // the volume receiver, then registers it again and restarts the preview under the
                // new locale.
                onPause();
                onResume();
                mIsChangeLanguage = false;
            }
        });


        View layout_will_tip = findViewById(R.id.layout_will_tip);
        layout_will_tip.setVisibility(View.VISIBLE);
        textTip = (GradientHorizontalTextView) mRootView.findViewById(R.id.text_will_tip);

        // Start and end colours of the gradient the will-check text is filled with as its progress
        // goes from 0 to 1.
        int mStartColor = Color.parseColor("#151B26");
        int mEndColor = Color.parseColor("#3168DB");
        textTip.setColorRange(mStartColor, mEndColor);
        textTip.setText(FaceLiveManager.getInstance().getFaceConfig().getWillCheckText());

        addImageView();
    }

    /**
     *   获取传入的参数信息
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mInitSuccess = intent.getBooleanExtra("initSuccess", false);
        }
        // Read from the live config whether or not an intent was present.
        mLiveScoreThreshold = FaceLiveManager.getInstance().getFaceConfig().getLivenessValueModel().livenessScore;
    }

    /**
     * 添加header View
     */
    private void addImageView() {
        // The tip views are created inside a posted runnable, so they are null until it runs;
        // onRefreshView checks for that. mTextTime is created here but not handed to addWillTip.
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                mImageFrame = new ImageView(mContext);
                mImageTime = new ImageView(mContext);
                mTextTime = new TextView(mContext);
                mWillTip = new TextView(mContext);
                ViewUtils.addWillTip(mContext, mRelativeAddImageView, mImageTime, mWillTip, mFaceDetectRoundView);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Once the timeout dialog has been shown, resuming neither shows tips nor restarts the
        // preview.
        if (mHasShownTimeoutDialog) {
            return;
        }
        if (!mInitSuccess && mFaceDetectRoundView != null) {
            mFaceDetectRoundView.setTipTopText(getResources()
                    .getString(R.string.faceLivenessVerifyFailedText));
            return;
        }
        // 清除本地视频文件
        deleteVideo();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // 注册声量广播
        mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);
        // Preview start is posted to the texture view so it runs after any pending work on that
        // view's queue, including a pending attach.
        mTextureView.post(new Runnable() {
            @Override
            public void run() {
                // 开启预览
                startPreview(mTextureView);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 注销声量广播
        VolumeUtils.unRegisterVolumeReceiver(this, mVolumeReceiver);
        mVolumeReceiver = null;
        mIsCompletion = false;
        // 关闭预览
        stopPreview();
    }

    @Override
    public void onBackPressed() {
        // The base handler runs first. The "face.detect.pageBack" event is sent only when a
        // liveness callback is registered, and the close button routes here too.
        super.onBackPressed();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus livenessStatus = new LivenessStatus();
            livenessStatus.setEventName("face.detect.pageBack");
            livenessStatus.setEventTime(System.currentTimeMillis());
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same TAG that onCreate registered with.
        IntentUtils.removeDestroyActivity(FaceWillLivenessVideoActivity.TAG);
    }

    @Override
    public void volumeChanged() {
        try {
            // 声音发生变化监听
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                // Any non-zero music volume turns sound back on, without consulting the config
                // sound flag used in onCreate.
                mIsEnableSound = audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                mSoundView.setImageResource(mIsEnableSound ?
                        R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
                LH.setSoundEnable(mIsEnableSound);
            }
        } catch (Exception exception) {
            // Failures are printed and swallowed, so a volume change never ends the screen.
            exception.printStackTrace();
        }
    }

    @Override
    public void onCollectCompletion(final FaceStatusNewEnum status,
                                    final String message, final HashMap<String, VisPhoInfo> base64ImageCropMap,
                                    final HashMap<String, VisPhoInfo> base64ImageSrcMap, final int livenessScore) {
        // Work is moved to the UI thread, where mIsCompletion is both checked and set, so only the
        // first OK result is stored. Every earlier non-OK call still dispatches its event and
        // refreshes the tips.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIsCompletion) {
                    return;
                }
                dispatchLivenessEvent(status);
                onRefreshView(status, message);
                if (status == FaceStatusNewEnum.OK) {
                    mIsCompletion = true;
                    mBase64ImageCropMap = base64ImageCropMap;
                    mBase64ImageSrcMap = base64ImageSrcMap;
                }
            }
        });
    }

    private void initData() {

    }

    /**
     * This and the following hooks up to setFaceInfo have empty bodies, so calls to them change
     * nothing on this screen.
     */
    @Override
    public void setBackgroundColor(int startColor, int endColor) {

    }

    @Override
    public void viewReset() {

    }

    @Override
    public void setCurrentDistanceType(int type) {

    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum liveEnum) {

    }

    @Override
    public void setFaceInfo(FaceExtInfo faceExtInfo) {

    }

    @Override
    public void setTimeDistance(final long detectTime) {
        // Remaining whole seconds, using integer division on both terms. Example: a 15000 ms limit
        // and 4300 ms elapsed give 15 − 4 = 11, shown as "11s".
        long time = mFaceConfig.getTimeDetectModule() / 1000 - detectTime / 1000;
        final long countDownTime = time;
        if (time > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextTime.setText(countDownTime + "s");
                }
            });
        } else {
            // When the remaining time is zero or negative, the display falls back to the full
            // limit, e.g. "15s".
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextTime.setText(mFaceConfig.getTimeDetectModule() / 1000 + "s");
                }
            });
        }
    }

    /**
     * The third argument is forwarded as the event's threshold value; nothing is sent without a
     * registered callback.
     */
    @Override
    public void setQualityInfo(String message, float currentValue, float log) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus livenessStatus = new LivenessStatus();
            livenessStatus.setEventName("face.detect.qualityError");
            livenessStatus.setEventTime(System.currentTimeMillis());
            livenessStatus.setQualityRemind(message);
            livenessStatus.setCurrentValue(currentValue);
            livenessStatus.setThresholdValue(log);
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
        }
    }

    /**
     * This and the hooks that follow up to setLiveScore are empty, so action info, countdowns,
     * animation stops and scores have no effect here.
     */
    @Override
    public void setActionInfo(ActionLiveInfo actionLiveInfo) {

    }

    @Override
    public void setActionCountDown(long time) {

    }

    @Override
    public void animStop() {

    }

    @Override
    public void setLiveScore(float liveScore) {

    }

    @Override
    public void onEnd(int resultCode, RequestInfo info, String liveScore) {
        // The base class handles the result first. Here code 1 means success with the stored
        // images, -401 a timeout, and -404 a failure sent with no images. Other codes do nothing
        // further.
        super.onEnd(resultCode, info, liveScore);
        if (resultCode == 1) {
            LivenessResult livenessResult = setLivenessResult(resultCode, info, mBase64ImageCropMap,
                    mBase64ImageSrcMap, liveScore, actionMap);
            if (livenessResult != null) {
                startSuccessActivity(mContext, mLiveScore, livenessResult);
            }
        } else if (resultCode == -401) {
            // With the timeout dialog disabled, the result is delivered at once and neither the
            // dim background nor the timeout event appears.
            if (!FaceLiveManager.getInstance().getFaceConfig().isShowTimeoutDialog()) {
                setDialogLivenessResult(resultCode, info, liveScore);
                return;
            }
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                LivenessStatus mLivenessStatus = new LivenessStatus();
                mLivenessStatus.setEventName("face.result.timeout");
                mLivenessStatus.setEventTime(System.currentTimeMillis());
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
            }
        } else if (resultCode == -404) {
            LivenessResult livenessResult = setLivenessResult(resultCode, info, null, null, liveScore, actionMap);
            if (livenessResult != null) {
                startFailureActivity(mContext, mLiveScore, false, livenessResult);
            }
        }
    }

    /**
     * Every status except DetectRemindCodeFaceMoreThanOne and StartWillCheck re-arms isStartWill.
     * Example: StartWillCheck, StartWillCheck, TooFar, StartWillCheck starts the animation on the
     * first and fourth calls only; a more-than-one-face status between checks keeps it from
     * restarting.
     */
    private void onRefreshView(FaceStatusNewEnum status, String message) {
        switch (status) {
            case OK:
            case FaceLivenessActionComplete:
            case DetectRemindCodeTooClose:
            case DetectRemindCodeTooFar:
            case DetectRemindCodeBeyondPreviewFrame:
            case DetectRemindCodeNoFaceDetected:
                isStartWill = true;
                break;
            case DetectRemindCodePitchOutofUpRange:
            case DetectRemindCodePitchOutofDownRange:
            case DetectRemindCodeYawOutofLeftRange:
            case DetectRemindCodeYawOutofRightRange:
                isStartWill = true;
                break;
            case DetectRemindCodeFaceMoreThanOne:
                break;
            case StartWillCheck:
                if (isStartWill) {
                    isStartWill = false;
                    startHorizontalTextAnim();
                }
                break;
            default:
                isStartWill = true;
                break;
        }

        // Skips tip updates until addImageView's posted runnable has created these views.
        if (mImageTime == null || mWillTip == null) {
            return;
        } else {
            // Any message on a status other than StartWillCheck shows the tip and resets a running
            // text animation to progress 0. A null message or a will-check status hides the tip.
            if (message != null && status != FaceStatusNewEnum.StartWillCheck) {
                mImageTime.setVisibility(View.VISIBLE);
                mWillTip.setVisibility(View.VISIBLE);
                mWillTip.setText(message);
                if (mTextAnim != null && mTextAnim.isRunning()) {
                    mTextAnim.cancel();
                    textTip.setProgress(0);
                }
            } else {
                mImageTime.setVisibility(View.GONE);
                mWillTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decodes a base64 string without line wrapping into bytes and then into a Bitmap.
     */
    private static Bitmap base64ToBitmap(String imageBase64) {
        byte[] decode = Base64Utils.decode(imageBase64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    private void startHorizontalTextAnim() {
        // Cancels a running animator so two animators never drive the same text's progress.
        if (mTextAnim != null && mTextAnim.isRunning()) {
            mTextAnim.cancel();
        }

        mTextAnim = ValueAnimator.ofFloat(0, 1);

        // Progress goes linearly from 0 to 1 over the configured duration. Example: with 3000 ms,
        // the text is half filled at 1.5 s.
        mTextAnim.setDuration(FaceLiveManager.getInstance().getFaceConfig().getWillTextDuration());
        // 匀速
        mTextAnim.setInterpolator(new LinearInterpolator());
        mTextAnim.addUpdateListener((ValueAnimator animation) -> {
            float value = (float) animation.getAnimatedValue();
            textTip.setProgress(value);
        });
        mTextAnim.start();
    }

}
