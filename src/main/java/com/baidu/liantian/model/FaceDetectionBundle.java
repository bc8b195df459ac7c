/*
 * Empty class, separate from the same-named class in the frame package.
 */
package com.baidu.liantian.model;

public class FaceDetectionBundle {
}
