/*
 * Builds two lookup tables in its static initializer. codes gets 1 to 4 at indexes 0 to 3, and
 * faceStatusCodes gets 1 at the ordinal of DetectRemindCodeNoFaceDetected.
 */
package com.baidu.liantian.face;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * switch 分支用的序号映射表。
 */
public class StatusCodeMap {

    /**
     * Its length comes from ArrayUtils.values(10). Indexes 0 to 3 are written below, so that array
     * needs at least four entries or class loading fails.
     */
    public static final int[] codes = new int[com.baidu.liantian.util.ArrayUtils.values(10).length];
    public static final int[] faceStatusCodes;

    static {
        try {
            codes[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            codes[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            codes[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            codes[3] = 4;
        } catch (NoSuchFieldError e) {
        }

        faceStatusCodes = new int[FaceStatusNewEnum.values().length];
        try {
            // If the constant is absent at run time, the NoSuchFieldError is caught and the entry
            // stays 0. Every other ordinal also stays 0, so 0 means no mapping.
            faceStatusCodes[FaceStatusNewEnum.DetectRemindCodeNoFaceDetected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }

}
