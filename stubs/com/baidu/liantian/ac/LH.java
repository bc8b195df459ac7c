/*
 * Stand-in for the licence gate of the Baidu security SDK (com.baidu.liantian.ac.LH), which no
 * registry serves. The licence check stays in force: there is no licence server and no key here,
 * so init never succeeds and isInitSuc always refuses.
 */
package com.baidu.liantian.ac;

import android.content.Context;

public class LH {

    public static void setAgreePolicy(Context context, boolean agree) {
    }

    public static void init(Context context, String licenseId, String secKey, String appKey) {
        // No licence server answers: the SDK stays uninitialised.
    }

    public static boolean isInitSuc(int type) {
        return false;
    }

    public static void setSoundEnable(boolean enable) {
    }
}
