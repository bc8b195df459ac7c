/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): the liveness callback.
 */
package com.baidu.idl.facelive.api.callback;

import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

public interface LivenessCallback {
    void onLivenessResult(LivenessResult livenessResult);

    void onLivenessStatus(LivenessStatus livenessStatus);
}
