/*
 * Runnable holding an SdEndListener and a data string. run passes this object to
 * A731a43eff096238c3bc14a155e95f80aee01f00d.v under its own integer key.
 */
package com.baidu.liantian.ac;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class DataRunnable implements Runnable {

    public final SdEndListener owner;
    public final String data;

    public DataRunnable(final SdEndListener owner, final String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15377, this, null);
    }
}
