/*
 * OnEndListener built from a CallbackRunnable. onEnd forwards the result string, together with
 * this listener, to A731a43eff096238c3bc14a155e95f80aee01f00d.v.
 */
package com.baidu.liantian.ac;

import com.baidu.liantian.callback.OnEndListener;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class SdEndListener implements OnEndListener {

    public final CallbackRunnable owner;

    public SdEndListener(CallbackRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(String result) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15380, this, result);
    }
}
