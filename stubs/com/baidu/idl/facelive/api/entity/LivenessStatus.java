/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): a liveness event reported to
 * the caller while the screen runs.
 */
package com.baidu.idl.facelive.api.entity;

public class LivenessStatus {
    public String eventName;
    public long eventTime;
    public String qualityRemind;
    public float currentValue;
    public float thresholdValue;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setQualityRemind(String qualityRemind) {
        this.qualityRemind = qualityRemind;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public void setThresholdValue(float thresholdValue) {
        this.thresholdValue = thresholdValue;
    }
}
