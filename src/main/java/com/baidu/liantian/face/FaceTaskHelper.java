/*
 * Empty subclass of DetectHelper that adds nothing to it.
 */
package com.baidu.liantian.face;

public class FaceTaskHelper extends DetectHelper {
}
