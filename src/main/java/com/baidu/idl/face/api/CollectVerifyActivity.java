/*
 * Sends a liveness capture to a verification request and passes the outcome to the callback held
 * by FaceServiceManager, then closes. onCreate takes the image JSON left in the IntentUtil
 * singleton and clears it. It merges the start-call params with the tokens and image from the
 * intent, then picks the request by recogType. willVerify adds the audio file as Base64 and calls
 * verfiyWill, FaceLiveness posts to the liveness URL, and anything else posts to the recognize
 * URL. Both outcomes go through deliver, which fires the callback on the UI thread and finishes.
 */
package com.baidu.idl.face.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ProgressBar;

import com.baidu.idl.face.api.exception.FaceException;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.api.manager.HttpService;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.IntentUtil;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * 核验页面：把活体采集结果发给核验服务，结果交给 FaceServiceManager 的回调后关闭。
 * recogType：FaceRecognize（人证比对）、FaceLiveness（活体核验）、willVerify（意愿核身）。
 */
public class CollectVerifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare progress spinner is the whole UI, since the page only waits for the request.
        setContentView(new ProgressBar(this));
        JSONObject image = IntentUtil.getInstance().getImageData();
        // Cleared right after reading so the capture is no longer held by the singleton once this
        // page has taken it.
        IntentUtil.getInstance().setImageData(null);
        // The params of the start call (name, ID number, plan...) go along with the liveness data.
        Map<String, Object> params = new HashMap<>();
        if (FaceServiceManager.getInstance().paramsMap != null) {
            params.putAll(FaceServiceManager.getInstance().paramsMap);
        }
        params.put("s_key", getIntent().getStringExtra("sKey"));
        params.put("device_id", getIntent().getStringExtra("xDeviceId"));
        params.put("access_token", getIntent().getStringExtra("accessToken"));
        params.put("verify_token", getIntent().getStringExtra("verifyToken"));
        // Only the data field of the captured image JSON is sent. A null image sends a null image
        // param.
        params.put("image", image == null ? null : image.optString("data"));
        String recogType = getIntent().getStringExtra("recogType");
        OnResultListener<String> listener = new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("resultJson", result);
                // Code 0 marks success for FaceServiceCallbck, and the raw response body goes
                // under resultJson.
                deliver(0, resultMap);
            }

            @Override
            public void onError(FaceException exception) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("resultMsg", exception.getErrorMessage());
                // The exception's own code becomes the result code, with its message under
                // resultMsg.
                deliver(exception.getErrorCode(), resultMap);
            }
        };
        if ("willVerify".equals(recogType)) {
            // readBase64 gives null for a missing or unreadable audio file, so the request then
            // goes out with a null audio param.
            params.put("audio", readBase64(getIntent().getStringExtra("audioPath")));
            HttpService.getInstance().verfiyWill(params, listener);
            // Returning here keeps will verification from also falling through to the policeVerify
            // request below.
            return;
        }
        DynamicParams dynamicParams = new DynamicParams();
        dynamicParams.putParam(params);
        // Only FaceLiveness selects the liveness URL. FaceRecognize, null or any other value uses
        // the recognize URL.
        String url = "FaceLiveness".equals(recogType) ? HttpService.getInstance().getLivenessUrl()
                : HttpService.getInstance().getRecognizeUrl();
        HttpService.getInstance().policeVerify(url, dynamicParams, listener);
    }

    /**
     * A missing or unreadable file gives null.
     */
    private static String readBase64(String path) {
        try {
            // NO_WRAP keeps the Base64 text on one line with no line breaks, so it fits in one
            // request field as a single string.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(int code, Map<String, Object> resultMap) {
        // Posted to the UI thread so the callback and finish run there, whatever thread the
        // listener was called on.
        runOnUiThread(() -> {
            FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
            if (callback != null) {
                callback.onCallback(code, resultMap);
                // Cleared after one call so a given callback receives only one result.
                FaceServiceManager.getInstance().faceServiceCallbck = null;
            }
            // The page closes even when no callback is registered, and the result is then dropped.
            finish();
        });
    }
}
