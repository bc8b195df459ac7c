/*
 * Follows the same pattern as StatusCodeMap with a larger codes table. Eight slots get the values
 * 1 to 8, and faceStatusCodes again marks only DetectRemindCodeNoFaceDetected, with 1.
 */
package com.baidu.liantian.face;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * switch 分支用的序号映射表。
 */
public class StatusCodeMapAlt {

    /**
     * Writes reach index 8, so ArrayUtils.values(10) must return at least nine entries. Index 4 is
     * never written and stays 0, as does index 9 if the array has one.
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

        try {
            // Values do not follow index order from here on: index 5 gets 5, 7 gets 6, 8 gets 7
            // and 6 gets 8, so codes[6] reads 8, not 6.
            codes[5] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            codes[7] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            codes[8] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            codes[6] = 8;
        } catch (NoSuchFieldError e) {
        }

        faceStatusCodes = new int[FaceStatusNewEnum.values().length];
        try {
            // If the constant is missing at run time, the error is caught and every entry stays 0,
            // which means no mapping.
            faceStatusCodes[FaceStatusNewEnum.DetectRemindCodeNoFaceDetected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }

}
