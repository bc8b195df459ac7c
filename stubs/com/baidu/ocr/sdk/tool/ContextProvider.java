/*
 * Stand-in for the Baidu OCR SDK's tools (not served by any registry): the application context the
 * SDK was given.
 */
package com.baidu.ocr.sdk.tool;

import android.app.Application;
import android.content.Context;

public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private Application application;

    public static ContextProvider get() {
        return INSTANCE;
    }

    public void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public Context getContext() {
        return application;
    }

    public Application getApplication() {
        return application;
    }
}
