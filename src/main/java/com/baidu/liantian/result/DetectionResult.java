/*
 * Empty result type accepted by FaceCallback.onResult, separate from the detection package's
 * DetectionResult.
 */
package com.baidu.liantian.result;

public class DetectionResult {
}
