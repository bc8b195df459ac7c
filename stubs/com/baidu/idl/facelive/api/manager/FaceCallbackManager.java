/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): holds the callback of the
 * liveness run in progress, which the liveness screen reports to.
 */
package com.baidu.idl.facelive.api.manager;

import com.baidu.idl.facelive.api.callback.LivenessCallback;

public class FaceCallbackManager {
    private static final FaceCallbackManager INSTANCE = new FaceCallbackManager();

    public LivenessCallback mLivenessCallback;

    public static FaceCallbackManager getInstance() {
        return INSTANCE;
    }
}
