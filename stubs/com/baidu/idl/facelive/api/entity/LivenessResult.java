/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): a liveness result, its safety
 * code (1 = passed) and the security SDK's request info.
 */
package com.baidu.idl.facelive.api.entity;

import com.baidu.liantian.ac.RequestInfo;

public class LivenessResult {
    private final int safetyCode;
    private final RequestInfo requestInfo;

    public LivenessResult(int safetyCode, RequestInfo requestInfo) {
        this.safetyCode = safetyCode;
        this.requestInfo = requestInfo;
    }

    public int getSafetyCode() {
        return safetyCode;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }
}
