/*
 * Holds one liveness action's state as public fields: its type, an integer status, origin, current
 * and threshold readings, separate left and right shake thresholds, and an extra counter. None of
 * the eight getters reads its field directly. Each returns what a static helper of
 * A731a43eff096238c3bc14a155e95f80aee01f00d gives for its own negative constant and this instance.
 * It calls f for floats, i for ints, and l with a cast for the enum.
 */
package com.baidu.idl.face.platform.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class ActionLiveInfo {
    public LivenessTypeEnum livenessType;
    public int status;
    public float originValue;
    public float currentValue;
    public float thresholdValue;
    public float shakeLeftThresholdValue;
    public float shakeRightThresholdValue;
    public int otherCount;

    public float getCurrentValue() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.f(-16027, this, null);
    }

    public LivenessTypeEnum getLivenessType() {
        return (LivenessTypeEnum) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-16022, this, null);
    }

    public float getOriginValue() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.f(-16021, this, null);
    }

    public int getOtherCount() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-16024, this, null);
    }

    public float getShakeLeftThresholdValue() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.f(-16023, this, null);
    }

    public float getShakeRightThresholdValue() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.f(-16018, this, null);
    }

    public int getStatus() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-16017, this, null);
    }

    public float getThresholdValue() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.f(-16020, this, null);
    }
}
