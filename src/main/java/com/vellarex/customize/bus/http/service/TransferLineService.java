/*
 * Binds itself to a DataDictionaryPresenter in onCreate and requests one dictionary. On a
 * successful result it writes each entry into TransferLineCache. The Runnable passed to onCreate
 * runs once the request finishes or fails.
 */
package com.vellarex.customize.bus.http.service;

import com.vellarex.customize.bus.http.bean.DataDictionaryRequest;
import com.vellarex.customize.bus.http.bean.DictionaryInfo;
import com.vellarex.customize.bus.http.bean.ResultBean;
import com.vellarex.customize.bus.http.cache.TransferLineCache;
import com.vellarex.customize.bus.http.presenter.card.DataDictionaryPresenter;

import java.util.ArrayList;

/** 换乘线路字典拉取，结果写入 TransferLineCache。 */
class TransferLineService implements DataDictionaryPresenter.DataDictionaryCallback {

    private DataDictionaryPresenter dataLibPresenter = new DataDictionaryPresenter();
    private Runnable onDone;
    private boolean doneNotified;

    public void onCreate(Runnable onDone) {
        this.onDone = onDone;
        dataLibPresenter.bindView(this);
        dataLibPresenter.getDictionaryInfo(new DataDictionaryRequest("HCL001"));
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
        // Entries go in one at a time, value as first argument and key as second; this method
        // clears nothing beforehand.
        if (data.getCode() == 0){
            for (DictionaryInfo dictionaryInfo : data.getData()) {
                TransferLineCache.putLine(dictionaryInfo.getValue(), dictionaryInfo.getKey());
            }
        }
    }

    @Override
    public void onFail(Object tag, String message) {
        notifyDone();
    }

    /**
     * The doneNotified flag keeps onDone to a single run when both the finish and fail callbacks
     * arrive.
     */
    private void notifyDone() {
        if (doneNotified) return;
        doneNotified = true;
        Runnable r = onDone;
        onDone = null;
        if (r != null) r.run();
    }
}
