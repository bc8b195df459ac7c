/*
 * Binds itself as the callback of a DataDictionaryPresenter and requests one dictionary. A
 * successful result becomes the pay-channel list in AppConfigCache, and the Runnable given to
 * onCreate reports that the request has ended.
 */
package com.vellarex.customize.bus.http.service;

import com.vellarex.customize.bus.http.bean.DataDictionaryRequest;
import com.vellarex.customize.bus.http.bean.DictionaryInfo;
import com.vellarex.customize.bus.http.bean.ResultBean;
import com.vellarex.customize.bus.http.cache.AppConfigCache;
import com.vellarex.customize.bus.http.presenter.card.DataDictionaryPresenter;

import java.util.ArrayList;

/** 支付渠道字典拉取，结果写入 AppConfigCache（APP_PAY）。 */
class PayChannelService implements DataDictionaryPresenter.DataDictionaryCallback {

    private DataDictionaryPresenter dataLibPresenter = new DataDictionaryPresenter();
    private Runnable onDone;
    private boolean doneNotified;

    public void onCreate(Runnable onDone) {
        this.onDone = onDone;
        dataLibPresenter.bindView(this);
        dataLibPresenter.getDictionaryInfo(new DataDictionaryRequest("APC001"));
    }

    public void onDestroy() {
        dataLibPresenter.unBindView();
    }

    @Override
    public void onRequestBegin(Object tag) {
    }

    @Override
    public void onRequestFinish(Object tag) {
        notifyDone();
    }

    @Override
    public void onDataDictionarySuccess(ResultBean<ArrayList<DictionaryInfo>> data) {
        // Only code 0 updates the cache; any other code leaves the cached channels as they were.
        if (data.getCode() == 0) {
            AppConfigCache.setAppPayChannel(data.getData());
        }
    }

    @Override
    public void onFail(Object tag, String message) {
        notifyDone();
    }

    /**
     * Both onRequestFinish and onFail call here, so the flag and the cleared field make onDone run
     * at most once per instance.
     */
    private void notifyDone() {
        if (doneNotified) return;
        doneNotified = true;
        Runnable r = onDone;
        onDone = null;
        if (r != null) r.run();
    }
}
