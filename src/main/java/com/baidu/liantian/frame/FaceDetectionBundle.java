/*
 * Empty class, separate from the same-named class in the model package.
 */
package com.baidu.liantian.frame;

public class FaceDetectionBundle {
}
