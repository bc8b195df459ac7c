/*
 * Every method is an empty default, so an implementer overrides only what it needs and calls it
 * does not override do nothing. The methods come in look-alike pairs: startDetection and
 * onDetectStart, onFrameData and onFrame, onBitmap and onFrameBitmap, onFrameStatus and
 * onStatusCode. Overriding one method of a pair does not catch calls to the other. The two result
 * methods take different DetectionResult classes, one from the detection package and one from the
 * result package.
 */
package com.baidu.liantian.marker;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.List;

/**
 * Callback of a face detector. The detectors implement one of two method sets, so every method
 * does nothing unless overridden.
 */
public interface FaceCallback {
    default void startDetection(List<LivenessTypeEnum> livenessEnumList, Rect detectRect, Rect trackRect, FrameResult listener) {
    }

    default void onDetectionResult(com.baidu.liantian.detection.DetectionResult result) {
    }

    default void onLivenessChanged(boolean isLive) {
    }

    default void setFaceVisible(boolean visible) {
    }

    default void onFrameData(byte[] data) {
    }

    default void reset() {
    }

    default void onFrameStatus(int status) {
    }

    default void onBitmap(Bitmap bitmap) {
    }

    default void onDetectStart(List<LivenessTypeEnum> list, Rect rect, Rect previewRect, FrameResult resultCallback) {
    }

    default void onResult(com.baidu.liantian.result.DetectionResult result) {
    }

    default void onActiveChanged(boolean active) {
    }

    default void onFrame(byte[] data) {
    }

    default void onFrameBitmap(Bitmap bitmap) {
    }

    default void onStatusCode(int statusCode) {
    }

    default void onPauseChanged(boolean paused) {
    }

    default void onFinish() {
    }
}
