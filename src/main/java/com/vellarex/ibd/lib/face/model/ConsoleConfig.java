/*
 * Mutable face-check settings with defaults, read and written through public fields. They cover
 * quality levels as strings, blur and occlusion limits of 0.5, light between 40 and 220, head pose
 * limits of 20, static liveness and pass scores. Nothing checks the values set on it.
 */
package com.vellarex.ibd.lib.face.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸核验方案配置：质量阈值、活体方式和通过分数。
 */
public class ConsoleConfig {
    public String planId = "";
    public String onlineImageQuality = "NORMAL";
    public String onlineLivenessQuality = "NORMAL";
    public float blur = 0.5f;
    public float illumination = 40f;
    public float maxIllumination = 220f;
    public float leftEyeOcclu = 0.5f;
    public float rightEyeOcclu = 0.5f;
    public float noseOcclu = 0.5f;
    public float mouthOcclu = 0.5f;
    public float leftCheekOcclu = 0.5f;
    public float rightCheekOcclu = 0.5f;
    public float chinOcclu = 0.5f;
    public float pitch = 20f;
    public float yaw = 20f;
    public float roll = 20f;
    /**
     * 0 炫彩+动作，1 动作，2 静默，3 炫彩
     */
    public int faceLiveType = 2;
    /**
     * Starts empty, separately from faceActionNum's default of 3.
     */
    public List<LivenessTypeEnum> actions = new ArrayList<>();
    public float liveScore = 0.8f;
    public int faceActionNum = 3;
    /**
     * 比对分数不低于此值才通过
     */
    public float riskScore = 80f;
}
