/*
 * Forwards process pause and resume events to the user location service, so location work follows
 * the app between background and foreground.
 */
package com.vellarex.ibd.base.model.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vellarex.ibd.base.model.app.BaseModelApplication;
import com.vellarex.ibd.base.model.util.LogUtil;

/**
 * 进程级前后台感知。
 * <p>
 * ON_PAUSE → 通知定位服务进入后台；
 * ON_RESUME → 通知定位服务回到前台。
 */
public class LocationApplicationObserver implements LifecycleObserver {
    private static final String TAG = "LocationAppObserver";

    /**
     * Runs only once this observer is registered with a lifecycle owner, and fetches the service
     * anew from BaseModelApplication on each call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onBackground() {
        LogUtil.i(TAG, "进程切后台，停止定位");
        BaseModelApplication.getUserLocationService().onAppBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onForeground() {
        LogUtil.i(TAG, "进程回前台，按需恢复定位");
        BaseModelApplication.getUserLocationService().onAppForeground();
    }
}
