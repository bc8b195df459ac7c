/*
 * Starts the whole app: after the base setup it prepares key-value storage, registers a process
 * lifecycle observer, then creates and starts each module logic object. Consent-dependent SDKs
 * start either at launch, when consent was recorded earlier, or later through initOtherSDK.
 * onTerminate walks the same module list for teardown.
 */
package com.vellarex.ibd.base.model.app;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.tencent.mmkv.MMKV;
import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.cache.AppConfig;
import com.vellarex.customize.bus.http.app.HttpApplication;
import com.vellarex.model.pay.alipay.AlipayPayApplication;
import com.vellarex.model.pay.wechat.WechatPayApplication;
import com.vellarex.ibd.base.model.base.BaseAppLogic;
import com.vellarex.ibd.base.model.base.LocationApplicationObserver;
import com.vellarex.ibd.base.model.privacy.PostConsentStartup;
import com.vellarex.ibd.smart.model.custom.bus.app.CustomBusApplication;
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager;
import com.vellarex.ibd.base.model.privacy.PrivacySdkGate;
import com.vellarex.ibd.base.model.umeng.Umeng;
import com.vellarex.ibd.lib.face.app.FaceApplication;
import com.vellarex.ibd.model.common.data.ad.AdRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿主 Application：创建各模块的 BaseAppLogic 并转发生命周期；用户同意隐私政策后 initOtherSDK()。
 */
public class HostApplication extends BaseModelApplication {
    /**
     * Holds only modules that have finished onCreate, in creation order, so each one can get its
     * onDestroy.
     */
    private final List<BaseAppLogic> modules = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised before the modules are created, so their onCreate can use MMKV.
        MMKV.initialize(this);
        // 宿主配置：品牌 logo 用应用图标（公司名、备案号未配置）
        AppConfig.Companion.setAppLogo(R.mipmap.ic_launcher);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LocationApplicationObserver());
        for (BaseAppLogic module : createModules()) {
            // Each module receives the application before its onCreate, so mApplication is already
            // set when onCreate runs.
            module.setApplication(this);
            module.onCreate();
            modules.add(module);
        }
        // 之前已同意过隐私政策：启动时直接初始化
        if (PrivacyConsentManager.INSTANCE.isAgreed(this)) {
            initOtherSDK();
        }
    }

    /**
     * The order here is the order in which modules start and later stop.
     */
    private List<BaseAppLogic> createModules() {
        List<BaseAppLogic> list = new ArrayList<>();
        list.add(new HttpApplication());
        list.add(new AlipayPayApplication());
        list.add(new WechatPayApplication());
        list.add(new FaceApplication());
        list.add(new CustomBusApplication());
        return list;
    }

    @Override
    public void onTerminate() {
        for (BaseAppLogic module : modules) {
            module.onDestroy();
        }
        super.onTerminate();
    }

    /**
     * 同意隐私政策后才能初始化的部分：同意后的启动任务、延迟的第三方SDK、统计、定位。
     */
    public void initOtherSDK() {
        // Depends on super.onCreate having created the location service started on the last line;
        // calling this before that would throw on the lookup.
        PostConsentStartup.INSTANCE.start();
        PrivacySdkGate.INSTANCE.flushPending();
        Umeng.INSTANCE.init(this);
        AdRepository.INSTANCE.prepareAfterConsent();
        getUserLocationService().start();
    }
}
