/*
 * Holds the endpoint addresses for the face flows and forwards each request to the HttpUtil
 * singleton with the matching address. The instance is created lazily with double-checked locking,
 * so all callers share one set of URLs. Setters can redirect the recognize, liveness and verify
 * endpoints; the will-config, TTS and will-verify addresses have none.
 */
package com.baidu.idl.face.api.manager;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.HttpUtil;

import java.util.Map;

public class HttpService {

    /**
     * volatile makes the double-checked test in getInstance see a fully constructed object.
     */
    private static volatile HttpService instance;

    private String recognizeUrl = "https://aip.baidubce.com/rest/2.0/face/v4/mingjing/verify";

    private String livenessUrl = "https://aip.baidubce.com/rest/2.0/face/v4/faceverify";

    private String verifyUrl = "https://brain.baidu.com/solution/faceprint/mingjing/app/verify";

    private String willParamConfigUrl = "https://brain.baidu.com/solution/faceprint/mingjing/app/will/config";

    private String getTtsUrl = "https://brain.baidu.com/solution/faceprint/will/getbatchtts";

    private String verifyWill = "https://brain.baidu.com/solution/faceprint/mingjing/app/verify/will";

    private HttpService(){}

    public static HttpService getInstance() {
        if (instance == null) {
            synchronized (HttpService.class) {
                if (instance == null) {
                    instance = new HttpService();
                }
            }
        }
        return instance;
    }


    public String getRecognizeUrl() {
        return recognizeUrl;
    }

    public void setRecognizeUrl(String recognizeUrl) {
        this.recognizeUrl = recognizeUrl;
    }

    public String getLivenessUrl() {
        return livenessUrl;
    }

    public void setLivenessUrl(String livenessUrl) {
        this.livenessUrl = livenessUrl;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    /**
     * The URL comes from the caller; FaceServiceManager passes getVerifyUrl().
     */
    public void policeVerify(String url, DynamicParams dynamicParams, OnResultListener<String> listener) {
        HttpUtil.getInstance().post(url, dynamicParams, listener);
    }

    /**
     * The same params map the caller gave startWillVerify is forwarded with the fixed config
     * address.
     */
    public  void getWillParamConfig(Map<String,Object> params, OnResultListener<String> listener) {
        HttpUtil.getInstance().getWillParamConfig(listener, willParamConfigUrl, params);
    }
    public  void getTts(Map<String,Object> params, OnResultListener<String> listener) {
        HttpUtil.getInstance().getTts(listener, getTtsUrl, params);
    }

    public void  verfiyWill(Map<String,Object> params, OnResultListener<String> listener) {
        HttpUtil.getInstance().verifyWill(listener,verifyWill,params);
    }

}
