/*
 * Holds a Context and runs init from the constructor, so each instance is initialized as it is
 * created. getInstance, invoke and invokeMethod each hand their arguments to
 * A731a43eff096238c3bc14a155e95f80aee01f00d.l. The static instance field and the classCache
 * HashMap are shared by all instances.
 */
package com.baidu.liantian.proxy;

import android.content.Context;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.HashMap;
import java.util.Map;

public class SdkProxy {

    public static final Map<Class<?>, Object> classCache = new HashMap<Class<?>, Object>();
    public static SdkProxy instance;
    public Context context;

    public SdkProxy(Context c) {
        super();
        this.context = c;
        // init is final, so no subclass can override it while this constructor is still running.
        init();
    }

    @SuppressWarnings("unused")
    public static SdkProxy getInstance(Context cxt) {
        return (SdkProxy) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15424, null, cxt);
    }

    public Object invoke(String methodName) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15423, this, methodName);
    }

    /**
     * parameterTypes is passed separately, alongside the varargs params.
     */
    public Object invokeMethod(String methodName, Class<?>[] parameterTypes, Object... params) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15418, this, methodName, parameterTypes, params);
    }

    public final void init() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15417, this, null);
    }

}
