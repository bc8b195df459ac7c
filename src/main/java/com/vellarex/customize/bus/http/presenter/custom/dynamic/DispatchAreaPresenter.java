/*
 * A Java subclass of HttpPresenter that fetches a line's dispatch areas and forwards the
 * ResultBean to onDispatchAreaSuccess on the bound view.
 */
package com.vellarex.customize.bus.http.presenter.custom.dynamic;

import com.vellarex.customize.bus.http.bean.DispatchArea;
import com.vellarex.customize.bus.http.bean.LineUuidRequest;
import com.vellarex.customize.bus.http.bean.ResultBean;
import com.vellarex.customize.bus.http.http.CustomBusApiServiceKt;
import com.vellarex.customize.bus.http.presenter.HttpPresenter;
import com.vellarex.ibd.base.model.base.BaseCallback;

import java.util.List;

import kotlin.Unit;

/**
 * 定制线路的调度区域（电子围栏）。
 */
public class DispatchAreaPresenter extends HttpPresenter<DispatchAreaPresenter.DispatchAreaCallback> {

    public interface DispatchAreaCallback extends BaseCallback {
        void onDispatchAreaSuccess(ResultBean<List<DispatchArea>> data);
    }

    public void getLineDetails(LineUuidRequest request) {
        // From Java the Kotlin V.(T) -> Unit lambda is a two-argument function with the receiver
        // first, so callback is the bound view.
        execute(CustomBusApiServiceKt.getCustomBusApiService().getDispatchArea(request), (callback, data) -> {
            callback.onDispatchAreaSuccess(data);
            // The Kotlin function type expects a Unit result, which Java must return explicitly.
            return Unit.INSTANCE;
        });
    }
}
