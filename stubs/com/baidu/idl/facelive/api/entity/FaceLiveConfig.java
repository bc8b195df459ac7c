/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): the liveness settings the app
 * and the will-liveness screen set and read. Values are only kept; there is no camera to apply
 * the quality thresholds to.
 */
package com.baidu.idl.facelive.api.entity;

public class FaceLiveConfig {
    public String name;
    public String idcardNumber;
    private boolean showResultView;
    private boolean sound = true;
    private boolean showLanguageSwitch;
    private String livenessLanguage = "ZH_CN";
    private String willAudioPath;
    private String willCheckText;
    private long willCheckTimeout;
    private long soundRecordDistance;
    private long willTextDuration = 6000;
    private boolean showTimeoutDialog;
    private boolean openRecord;
    private int outputImageType;
    private boolean ignoreRecordError;
    private boolean activeStrict;
    private boolean openColorLive;
    private boolean openActionLive;
    private LivenessValueModel livenessValueModel = new LivenessValueModel();
    private float blurness, brightness, brightnessMax, leftEye, rightEye, nose, mouth, leftContour,
            rightContour, chin, pitch, yaw, roll;

    public boolean isShowResultView() { return showResultView; }
    public boolean isSound() { return sound; }
    public String getName() { return name; }
    public String getIdcardNumber() { return idcardNumber; }
    public boolean isShowLanguageSwitch() { return showLanguageSwitch; }
    public String isLivenessLanguage() { return livenessLanguage; }
    public String getWillCheckText() { return willCheckText; }
    public long getWillTextDuration() { return willTextDuration; }
    public boolean isShowTimeoutDialog() { return showTimeoutDialog; }
    public LivenessValueModel getLivenessValueModel() { return livenessValueModel; }

    public void setWillAudioPath(String willAudioPath) { this.willAudioPath = willAudioPath; }
    public void setWillCheckText(String willCheckText) { this.willCheckText = willCheckText; }
    public void setWillCheckTimeout(long willCheckTimeout) { this.willCheckTimeout = willCheckTimeout; }
    public void setSoundRecordDistance(long distance) { this.soundRecordDistance = distance; }
    public void setWillTextDuration(long willTextDuration) { this.willTextDuration = willTextDuration; }
    public void setLivenessLanguage(String livenessLanguage) { this.livenessLanguage = livenessLanguage; }
    public void setShowResultView(boolean showResultView) { this.showResultView = showResultView; }
    public void setOpenRecord(boolean openRecord) { this.openRecord = openRecord; }
    public void setIsShowTimeoutDialog(boolean showTimeoutDialog) { this.showTimeoutDialog = showTimeoutDialog; }
    public void setOutputImageType(int outputImageType) { this.outputImageType = outputImageType; }
    public void setIgnoreRecordError(boolean ignoreRecordError) { this.ignoreRecordError = ignoreRecordError; }
    public void setActiveStrict(boolean activeStrict) { this.activeStrict = activeStrict; }
    public void setIsOpenColorLive(boolean openColorLive) { this.openColorLive = openColorLive; }
    public void setIsOpenActionLive(boolean openActionLive) { this.openActionLive = openActionLive; }
    public void setLivenessValueModel(LivenessValueModel model) { this.livenessValueModel = model; }
    public void setBlurnessValue(float v) { blurness = v; }
    public void setBrightnessValue(float v) { brightness = v; }
    public void setBrightnessMaxValue(float v) { brightnessMax = v; }
    public void setOcclusionLeftEyeValue(float v) { leftEye = v; }
    public void setOcclusionRightEyeValue(float v) { rightEye = v; }
    public void setOcclusionNoseValue(float v) { nose = v; }
    public void setOcclusionMouthValue(float v) { mouth = v; }
    public void setOcclusionLeftContourValue(float v) { leftContour = v; }
    public void setOcclusionRightContourValue(float v) { rightContour = v; }
    public void setOcclusionChinValue(float v) { chin = v; }
    public void setHeadPitchValue(float v) { pitch = v; }
    public void setHeadYawValue(float v) { yaw = v; }
    public void setHeadRollValue(float v) { roll = v; }
}
