/*
 * Empty base class that FaceTaskHelper extends.
 */
package com.baidu.liantian.face;

public class DetectHelper {
}
