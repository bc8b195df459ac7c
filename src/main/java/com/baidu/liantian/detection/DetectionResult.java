/*
 * Empty result type accepted by FaceCallback.onDetectionResult.
 */
package com.baidu.liantian.detection;

public class DetectionResult {
}
