/*
 * Returns the int array, via id -15590 with no receiver, that FaceLivenessDetector samples from;
 * it must be non-empty.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

// Supplies the candidate values from which FaceLivenessDetector picks one at random.
public final class FaceSizeUtil {
    public static int[] getFrameSizes() {
        return (int[]) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15590, null, null);
    }


}
