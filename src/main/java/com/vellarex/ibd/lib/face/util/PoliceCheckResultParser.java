/*
 * Turns a verify-service JSON answer into a LivenessVsIdcardResult or a FaceException. A non-zero
 * error_code is rethrown with its message, and a missing result object or unparsable text becomes
 * ERROR_RESULT_FORMAT. Otherwise score, status, risk level and tags are copied, with defaults for
 * missing keys.
 */
package com.vellarex.ibd.lib.face.util;

import com.vellarex.ibd.lib.face.model.LivenessVsIdcardResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析核验服务的应答：{"error_code":0,"error_msg":"","result":{"score":..,"verify_status":..,
 * "risk_level":..,"risk_tag":[..]}}。
 */
public class PoliceCheckResultParser {

    /**
     * A non-zero error_code throws it with error_msg; an answer without a result object throws
     * ERROR_RESULT_FORMAT.
     */
    public LivenessVsIdcardResult parse(String json) throws FaceException {
        try {
            JSONObject obj = new JSONObject(json);
            // optInt defaults to 0, so an answer without error_code counts as success and goes on
            // to the result check.
            int errorCode = obj.optInt("error_code");
            if (errorCode != 0) {
                throw new FaceException(errorCode, obj.optString("error_msg"));
            }
            JSONObject result = obj.optJSONObject("result");
            if (result == null) {
                throw new FaceException(FaceException.ERROR_RESULT_FORMAT, "核验结果为空");
            }
            LivenessVsIdcardResult r = new LivenessVsIdcardResult();
            r.score = (float) result.optDouble("score", 0);
            r.verifyStatus = result.optInt("verify_status");
            r.riskLevel = result.optInt("risk_level");
            JSONArray tags = result.optJSONArray("risk_tag");
            // A missing risk_tag array leaves riskTags empty; non-string entries are stored in
            // their string form.
            for (int i = 0; tags != null && i < tags.length(); i++) {
                r.riskTags.add(tags.optString(i));
            }
            return r;
        } catch (JSONException e) {
            throw new FaceException(FaceException.ERROR_RESULT_FORMAT, e.getMessage());
        }
    }
}
