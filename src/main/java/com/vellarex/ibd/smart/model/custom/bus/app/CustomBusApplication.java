/*
 * Application logic that keeps the app context and a shared Gson in static fields, which onCreate
 * sets so other code can reach them through the static getters. onCreate also subscribes to the
 * default EventBus and registers a post-consent startup task that refreshes KeyWordHelper. When a
 * user-account-deleted event arrives on the main thread, the handler clears the saved collection
 * lines and the search, transfer and POI histories.
 */
package com.vellarex.ibd.smart.model.custom.bus.app;

import android.content.Context;

import com.vellarex.ibd.base.model.base.BaseAppLogic;
import com.vellarex.ibd.base.model.event.UserAccountDeletedEvent;
import com.vellarex.ibd.base.model.privacy.PostConsentStartup;
import com.vellarex.ibd.smart.model.custom.bus.dao.CollectionLineCache;
import com.vellarex.ibd.smart.model.custom.bus.dao.KeyWordHelper;
import com.vellarex.ibd.smart.model.custom.bus.dao.PoiDao;
import com.vellarex.ibd.smart.model.custom.bus.dao.SearchHistoryDao;
import com.vellarex.ibd.smart.model.custom.bus.dao.TransferDao;
import com.google.gson.Gson;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomBusApplication extends BaseAppLogic {
    private static Context context;
    private static Gson gson;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public static Gson getGson() {
        return gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = mApplication;
        gson = new Gson();
        // This registration lets onUserAccountDeleted receive events. EventBus rejects registering
        // a class with no @Subscribe method.
        EventBus.getDefault().register(this);
        // 用户同意隐私政策后再初始化搜索字体库
        PostConsentStartup.INSTANCE
                .register(2, "search-font-lib", () -> {
                    new KeyWordHelper().refresh();
                    // The lambda implements a Kotlin function type that returns Unit, so it must
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountDeleted(UserAccountDeletedEvent event) {
        CollectionLineCache.Companion.clearCollection();
        SearchHistoryDao.Companion.clearHistory();
        TransferDao.Companion.clearHistory();
        PoiDao.Companion.clearHistory();
    }
}
