/*
 * Stand-in for the Baidu OCR SDK (not served by any registry). The licence stays in force: no OCR
 * licence was obtained on this machine, so getLicense gives none and the on-device check of the
 * camera screen stays off. Getting the instance makes the application context available to the
 * SDK's tools.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.tool.ContextProvider;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        ContextProvider.get().init(context);
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return null;
    }
}
