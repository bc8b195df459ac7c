/*
 * Per-module startup hooks; setApplication also writes one static field shared by all modules, so
 * getApplication returns null until the first module receives the application.
 */
package com.vellarex.ibd.base.model.base;

import android.app.Application;

/**
 * 模块级的 Application 逻辑：宿主 Application 创建各模块的实例，设置 mApplication 后转发生命周期。
 */
public class BaseAppLogic {
    private static Application application;

    protected Application mApplication;

    public void setApplication(Application application) {
        mApplication = application;
        BaseAppLogic.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
