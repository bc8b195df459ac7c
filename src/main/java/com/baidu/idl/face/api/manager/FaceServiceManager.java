/*
 * Drives face capture and identity verification on top of the face liveness SDK. init prepares LH
 * and the liveness engine, and each start method then runs a liveness capture. The result goes to
 * the caller's callback, to a server verification request, or to CollectVerifyActivity. The single
 * shared instance keeps the active callback, loading listener and parameter map in public fields,
 * and the non-will flows set the callback back to null after reporting. The will flow keeps its
 * state in a WillVerifySession: it fetches config and TTS in parallel and starts the will liveness
 * capture only after both finish without error.
 */
package com.baidu.idl.face.api.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.idl.face.api.CollectVerifyActivity;
import com.baidu.idl.face.api.OnLoadingListener;
import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.exception.FaceException;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.HttpUtil;
import com.baidu.idl.face.api.utils.IntentUtil;
import com.baidu.idl.face.api.utils.VerifyErrorCodeUtils;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.callback.InitCallback;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.InitOption;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.liantian.ac.LH;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceServiceManager {


    private final static String TAG = "FaceServiceManager";

    // 人脸采集回调
    public FaceServiceCallbck faceServiceCallbck;

    /**
     * When non-null, a successful capture in the verify flows is sent straight to
     * policeVerifyFromServer instead of opening CollectVerifyActivity. It is shown and hidden
     * around that request and nulled once a result is delivered to a callback.
     */
    public OnLoadingListener onLoadingListener;

    /**
     * Holds the last map passed to a start method; it is the caller's own object, not a copy.
     * policeVerifyFromServer merges it into the request, so it must be set before a capture
     * finishes.
     */
    public Map paramsMap;

    /**
     * Points to the session of the latest startWillVerify call. Each call replaces it, and only
     * clearWillSession resets it.
     */
    private WillVerifySession mActiveWillSession;

    public WillVerifySession getCurrentWillSession() {
        return mActiveWillSession;
    }

    /**
     * Pending requests of the old session keep running, because their listeners hold the session
     * object itself.
     */
    public void clearWillSession() { mActiveWillSession = null; }

    private FaceServiceManager() {

    }

    /**
     * The holder class is initialized on first access, so the instance is built lazily, and the
     * JVM's class initialization guards it against concurrent first calls.
     */
    public static FaceServiceManager getInstance() {
        return FaceServiceManager.Holder.INSTANSE;
    }

    private final static class Holder {
        private final static FaceServiceManager INSTANSE = new FaceServiceManager();
    }

    /**
     * @param context       上下文
     * @param licenseId     安全SDK网站申请的辨别Id
     * @param licenseFileName License文件名
     * @param appKey        用户AppKey
     * @param faceInitCallback         返回人脸SDK初始化结果回调
     */
    public void init(Context context, String licenseId, String licenseFileName, String appKey, FaceInitCallback faceInitCallback) {
        // Both LH calls get the application context rather than the passed one.
        LH.setAgreePolicy(context.getApplicationContext(), true);
        LH.init(context.getApplicationContext(), licenseId, null, appKey);
        //liveness
        InitOption initOption = new InitOption();
        initOption.licenseKey = licenseId; // 输入您的licensekey
        initOption.licenseFileName = licenseFileName; // 输入您的licensefilename
        // The SDK's errCode is forwarded unchanged. errDesc is dropped on success and appended to
        // the message on failure, and a null faceInitCallback drops the result entirely.
        FaceLiveManager.getInstance().init(context, initOption, new InitCallback() {

            @Override
            public void onSuccess(int errCode, String errDesc) {
                if(faceInitCallback != null) {
                    faceInitCallback.onCallback(errCode,"face init success!");
                }
            }

            @Override
            public void onError(int errCode, String errDesc) {
                if(faceInitCallback != null) {
                    faceInitCallback.onCallback(errCode,"face init failed:" + errDesc);
                }
            }
        });
    }

    /**
     * 人脸采集
     * @param faceServiceCallbck    从此参数中获取活体检测结果
     */
    public void startFaceCollect(Context context,FaceServiceCallbck faceServiceCallbck) {
        // A null callback makes the call a no-op: nothing is stored and no capture starts.
        if(faceServiceCallbck != null) {
            this.faceServiceCallbck = faceServiceCallbck;
            // If LH.isInitSuc(1) is false, the flow reports -1005 and clears the stored callback
            // before any capture.
            if (!LH.isInitSuc(1)) {
                Map<String,Object> failMap = new HashMap<>();
                failMap.put("resultMsg","安全SDK初始化失败");
                faceServiceCallbck.onCallback(-1005,failMap);
                FaceServiceManager.getInstance().faceServiceCallbck = null;
                return;
            }
            // Requires context to be an Activity, since it is cast here without a check.
            FaceLiveManager.getInstance().startFaceLiveness((Activity)context, null, new LivenessCallback() {
                @Override
                public void onLivenessResult(LivenessResult livenessResult) {
                    // When the SDK shows its own result view, nothing is reported from here.
                    if (livenessResult == null || FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                        return;
                    }
                    // Safety code 1 is success. Any other code is turned into a string resource by
                    // VerifyErrorCodeUtils, and that code is passed to the callback unchanged.
                    int code = livenessResult.getSafetyCode();
                    if(faceServiceCallbck != null) {
                        Map<String,Object> resultMap = new HashMap<>();
                        if (code == 1) {
                            resultMap.put("sKey",livenessResult.getRequestInfo().sKey);
                            resultMap.put("xDeviceId",livenessResult.getRequestInfo().xDeviceId);
                            resultMap.put("data",livenessResult.getRequestInfo().data);
                            // path is put in the map only when non-empty, so receivers must handle
                            // its absence.
                            if(!TextUtils.isEmpty(livenessResult.getRequestInfo().path)) {
                                resultMap.put("path",livenessResult.getRequestInfo().path);
                            }
                            // 人脸采集成功
                            faceServiceCallbck.onCallback(0,resultMap);
                            // Clearing the shared field keeps a later flow from reporting to this
                            // caller.
                            FaceServiceManager.getInstance().faceServiceCallbck = null;
                        } else {
                            // 人脸采集失败
                            resultMap.put("resultMsg",context.getResources().getString(VerifyErrorCodeUtils.getCodeMessage(code)));
                            faceServiceCallbck.onCallback(code,resultMap);
                            FaceServiceManager.getInstance().faceServiceCallbck = null;
                        }
                    }
                }

                @Override
                public void onLivenessStatus(LivenessStatus livenessStatus) {

                }
            });
        }
    }

    /**
     * 人脸识别
     * @param context 上下文
     * @param params 该参数为登录属性，包含以下字段：
     *               access_token 登录成功后获取
     *               verify_token 人证核身
     *               recogType 核身类型
     * @param faceServiceCallbck 此参数中获取人脸识别结果
     */
    @Deprecated
    public void startFaceRecognize(Context context,Map<String,Object> params,FaceServiceCallbck faceServiceCallbck) {
        // A null params map returns silently, without a callback.
        if(params == null) {
            return;
        }
        paramsMap = params;
        if(paramsMap != null) {
            // Writes recogType into the caller's map; startVerifyPage later reads it from there
            // into the Intent.
            paramsMap.put("recogType", "FaceRecognize");
        }
        accessFaceService(context, params, faceServiceCallbck);
    }

    /**
     * 人证比对
     * @param context 上下文
     * @param params 该参数为登录属性，包含以下字段：
     *               access_token 登录成功后获取
     *               verify_token 人证核身
     *               recogType 核身类型
     * @param faceServiceCallbck 此参数中获取人脸识别结果
     */
    @Deprecated
    public void startFaceLiveness(Context context,Map<String,Object> params,FaceServiceCallbck faceServiceCallbck) {
        if(params == null) {
            return;
        }
        paramsMap = params;
        if(paramsMap != null) {
            paramsMap.put("recogType", "FaceLiveness");
        }
        accessFaceService(context, params, faceServiceCallbck);
    }

    /**
     * 人脸核身
     * @param context 上下文
     * @param params 该参数为登录属性，包含以下字段：
     *               access_token 登录成功后获取
     *               verify_token 人证核身
     *               recogType 核身类型
     * @param faceServiceCallbck 此参数中获取人脸核身结果
     */
    public void startFaceVerify(Context context,Map<String,Object> params,FaceServiceCallbck faceServiceCallbck) {
        if(params == null) {
            return;
        }
        // Unlike the deprecated variants, recogType is not written here, so any value comes from
        // the caller's map.
        paramsMap = params;
        accessFaceService(context, params, faceServiceCallbck);
    }

    /**
     * 意愿核身
     */
    public void startWillVerify(Context context, Map<String,Object> params, FaceServiceCallbck faceServiceCallbck) {
        if (params == null) {
            return;
        }

        // 上下文必须是Activity才能进行页面跳转
        if (!(context instanceof Activity)) {
            // This check runs before a session exists, so a non-Activity context reports -1 and
            // leaves mActiveWillSession unchanged.
            Map<String,Object> failMap = new HashMap<>();
            failMap.put("resultMsg","上下文必须传入Activity");
            if (faceServiceCallbck != null) {
                faceServiceCallbck.onCallback(-1,failMap);
            }
            return;
        }

        // A new session is created for each call, and mActiveWillSession stops pointing at any
        // earlier one.
        WillVerifySession session = new WillVerifySession();
        mActiveWillSession = session;
        session.context  = context;
        session.params = params;
        session.callback = faceServiceCallbck;

        // 语音、配置
        getWillParamConfig(session);
        // Both requests run at once. taskCount starts at 2 and each success decrements it, so
        // completion order does not matter: the second success reaches 0 in checkWillTaskFinish.
        getTts(session);
    }

    /**
     * Shared entry of the verify flows. It returns silently if callback or params is null and
     * stores the callback before the LH.isInitSuc(1) check, so that check's -1005 path can clear
     * it.
     */
    private void accessFaceService(Context context,Map<String,Object> params, FaceServiceCallbck faceServiceCallbck) {
        if (faceServiceCallbck == null || params == null) {
            return;
        }
        // 人脸服务回调
        this.faceServiceCallbck = faceServiceCallbck;
        if (!LH.isInitSuc(1)) {
            Map<String,Object> failMap = new HashMap<>();
            failMap.put("resultMsg","安全SDK初始化失败");
            faceServiceCallbck.onCallback(-1005,failMap);
            FaceServiceManager.getInstance().faceServiceCallbck = null;
            return;
        }
        startFaceVerify(context,params);
    }

    /**
     * Returns true only when fieldName maps to a non-empty String. A missing key, a non-String
     * value such as 42, or "" each report code and errorMsg to the stored callback once and then
     * null it.
     */
    private boolean checkStringField(Map<String,Object> params,String fieldName,int code,String errorMsg) {
        if (!params.containsKey(fieldName)) {
            if(faceServiceCallbck != null) {
                Map<String,Object> failMap = new HashMap<>();
                failMap.put("resultMsg",errorMsg);
                faceServiceCallbck.onCallback(code,failMap);
                faceServiceCallbck = null;
            }
            return false;
        }
        if (!(params.get(fieldName) instanceof String)) {
            if(faceServiceCallbck != null) {
                Map<String,Object> failMap = new HashMap<>();
                failMap.put("resultMsg",errorMsg);
                faceServiceCallbck.onCallback(code,failMap);
                faceServiceCallbck = null;
            }
            return false;
        }
        if (TextUtils.isEmpty((String)params.get(fieldName))) {
            if(faceServiceCallbck != null) {
                Map<String,Object> failMap = new HashMap<>();
                failMap.put("resultMsg",errorMsg);
                faceServiceCallbck.onCallback(code,failMap);
                faceServiceCallbck = null;
            }
            return false;
        }
        return true;
    }

    /**
     * Starts the capture for the verify flows. On success with request info, a set
     * onLoadingListener sends the data to policeVerifyFromServer; otherwise CollectVerifyActivity
     * opens. On failure, the mapped message is reported and the stored callback cleared.
     */
    private void startFaceVerify(Context context,Map<String,Object> params) {
        FaceLiveManager.getInstance().startFaceLiveness((Activity)context, null, new LivenessCallback() {
                @Override
                public void onLivenessResult(LivenessResult livenessResult) {
                    if(livenessResult == null || FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                        return;
                    }
                    int code = livenessResult.getSafetyCode();
                    if (code == 1) {
                        // 成功
                        if(livenessResult.getRequestInfo() != null) {
                            if(onLoadingListener != null) {
                                try {
                                    // The request info's data is a JSON object, and its "data"
                                    // string is what is sent as base64Data.
                                    policeVerifyFromServer(livenessResult.getRequestInfo().sKey,livenessResult.getRequestInfo().xDeviceId,livenessResult.getRequestInfo().data.getString("data"),livenessResult.getRequestInfo().path);

                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            } else {
                                startVerifyPage(context,params,livenessResult);
                            }
                        }
                    } else {
                        // 失败
                        if(faceServiceCallbck != null) {
                            Map<String,Object> resultMap = new HashMap<>();
                            resultMap.put("resultMsg",context.getResources().getString(VerifyErrorCodeUtils.getCodeMessage(code)));
                            faceServiceCallbck.onCallback(code,resultMap);
                            FaceServiceManager.getInstance().faceServiceCallbck = null;
                        }
                    }
                }

                @Override
                public void onLivenessStatus(LivenessStatus livenessStatus) {

                }
            });
    }

    /**
     * Image data goes through the IntentUtil singleton via setImageData rather than the Intent,
     * while keys and tokens travel as extras. The token values are cast to String, so a missing
     * key yields a null extra.
     */
    private void startVerifyPage(Context context,Map<String,Object> params,LivenessResult livenessResult) {
        if(params == null) {
            return;
        }
        Intent intent = new Intent(context, CollectVerifyActivity.class);
        IntentUtil.getInstance().setImageData(livenessResult.getRequestInfo().data);
        intent.putExtra("sKey",livenessResult.getRequestInfo().sKey);
        intent.putExtra("xDeviceId",livenessResult.getRequestInfo().xDeviceId);
        intent.putExtra("path",livenessResult.getRequestInfo().path);
        intent.putExtra("accessToken",(String)params.get("access_token"));
        intent.putExtra("verifyToken",(String)params.get("verify_token"));
        intent.putExtra("recogType",(String)params.get("recogType"));
        context.startActivity(intent);
    }

    /**
     * Same hand-off as startVerifyPage, plus encAudioPath and the remaining error count from the
     * config. recogType is fixed to willVerify instead of read from params.
     */
    private void startWillVerifyPage(Context context, Map<String,Object> params, LivenessResult livenessResult, int count) {

        if(params == null) {
            return;
        }
        Intent intent = new Intent(context, CollectVerifyActivity.class);
        IntentUtil.getInstance().setImageData(livenessResult.getRequestInfo().data);
        intent.putExtra("sKey",livenessResult.getRequestInfo().sKey);
        intent.putExtra("xDeviceId",livenessResult.getRequestInfo().xDeviceId);
        intent.putExtra("path",livenessResult.getRequestInfo().path);
        intent.putExtra("audioPath",livenessResult.getRequestInfo().encAudioPath);
        intent.putExtra("count",count);
        intent.putExtra("accessToken",(String)params.get("access_token"));
        intent.putExtra("verifyToken",(String)params.get("verify_token"));
        intent.putExtra("recogType","willVerify");
        context.startActivity(intent);
    }

    /**
     * Fetches the will limits under session.lock and returns at once if taskError is already set,
     * so only the first failure is reported. Only success true with a non-null result object
     * stores the values and counts the task done.
     */
    private void getWillParamConfig(WillVerifySession session) {
        HttpService.getInstance().getWillParamConfig(session.params, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                synchronized (session.lock) {
                    if (session.taskError) return;
                    try {
                        if (result != null) {
                            JSONObject json = new JSONObject(result);
                            boolean success = json.optBoolean("success");
                            if (success) {
                                JSONObject resultJson = json.optJSONObject("result");
                                if (resultJson != null) {
                                    // optInt gives 0 for a missing key. The values are seconds:
                                    // checkWillTaskFinish turns 20 into 20000 ms and treats 0 or
                                    // less as its default.
                                    session.timeout = resultJson.optInt("will_verify_max_timeout");
                                    session.recordTimeout = resultJson.optInt("will_verify_max_record_duration");
                                    session.count = resultJson.optInt("remain_error_count");
                                    session.taskCount--;
                                    checkWillTaskFinish(session);
                                    return;
                                }
                            }
                        } else {
                            // A null response fails the session before any parsing.
                            session.taskError = true;
                            Map<String,Object> failMap = new HashMap<>();
                            failMap.put("resultMsg","意愿核身配置接口返回空数据");
                            if (session.callback != null) {
                                session.callback.onCallback(-1,failMap);
                            }
                            return;
                        }
                        // Reached when success is false or result is absent; the raw response text
                        // becomes resultMsg.
                        session.taskError = true;
                        Map<String,Object> failMap = new HashMap<>();
                        failMap.put("resultMsg",result);
                        if (session.callback != null) {
                            session.callback.onCallback(-1,failMap);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        session.taskError = true;
                        Map<String,Object> failMap = new HashMap<>();
                        failMap.put("resultMsg","意愿核身配置数据解析异常");
                        if (session.callback != null) {
                            session.callback.onCallback(-1,failMap);
                        }
                    }
                }
            }

            @Override
            public void onError(FaceException exception) {
                synchronized (session.lock) {
                    if (session.taskError) return;
                    session.taskError = true;
                    Map<String, Object> failMap = new HashMap<>();
                    failMap.put("resultMsg", "获取意愿配置接口请求失败");
                    if (session.callback != null) {
                        session.callback.onCallback(-1, failMap);
                    }
                }
            }
        });
    }
    /**
     * Runs in two steps: the first element of the TTS result array supplies verify_text, duration
     * and audio_url, and then the audio is downloaded. Only the download's success counts the task
     * done, so the capture waits for the file, not just the text.
     */
    private void getTts(WillVerifySession session) {
        HttpService.getInstance().getTts(session.params, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                synchronized (session.lock) {
                    if (session.taskError) return;
                    try {
                        if (result != null) {
                            JSONObject json = new JSONObject(result);
                            boolean success = json.optBoolean("success");
                            if (success) {
                                JSONArray array = json.optJSONArray("result");
                                if (array != null && array.length() > 0) {
                                    JSONObject obj = array.optJSONObject(0);
                                    if(obj != null) {
                                        String audioUrl = obj.optString("audio_url");
                                        session.verifyText = obj.optString("verify_text");
                                        session.duration = obj.optString("duration");

                                        // The relative name /raw/read_audio.mp3 given here matches
                                        // what checkWillTaskFinish appends to getFilesDir(), so
                                        // the two strings have to stay in step.
                                        HttpUtil.getInstance().downloadAudio(new HttpUtil.DownloadFileListener() {
                                            @Override
                                            public void onSuccess(File file) {
                                                // The download listener takes the lock itself, since
                                                // it may run after the outer onResult has returned
                                                // and released it.
                                                synchronized (session.lock) {
                                                    if (session.taskError) return;
                                                    Log.d("audio", "缓存路径：" + file.getAbsolutePath());
                                                    session.taskCount--;
                                                    checkWillTaskFinish(session);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable t) {
                                                synchronized (session.lock) {
                                                    if (session.taskError) return;
                                                    session.taskError = true;
                                                    Map<String,Object> failMap = new HashMap<>();
                                                    failMap.put("resultMsg","播报音频下载失败");
                                                    if (session.callback != null) {
                                                        session.callback.onCallback(-1,failMap);
                                                    }
                                                }
                                            }
                                        }, session.context, audioUrl, "/raw/read_audio.mp3");
                                        // Returns past the failure block below; the task counts
                                        // only when the download succeeds.
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached for a null result, success false, or an empty array or missing
                        // first element. resultMsg is then the raw response, which may be null.
                        session.taskError = true;
                        Map<String,Object> failMap = new HashMap<>();
                        failMap.put("resultMsg",result);
                        if (session.callback != null) {
                            session.callback.onCallback(-1,failMap);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        session.taskError = true;
                        Map<String,Object> failMap = new HashMap<>();
                        failMap.put("resultMsg","TTS返回数据解析异常");
                        if (session.callback != null) {
                            session.callback.onCallback(-1,failMap);
                        }
                    }
                }
            }

            @Override
            public void onError(FaceException exception) {
                synchronized (session.lock) {
                    if (session.taskError) return;
                    session.taskError = true;
                    Map<String, Object> failMap = new HashMap<>();
                    failMap.put("resultMsg", "获取TTS音频接口请求失败");
                    if (session.callback != null) {
                        session.callback.onCallback(-1, failMap);
                    }
                }
            }
        });
    }
    /**
     * Callers already hold session.lock, and taking it again works because Java monitors are
     * reentrant. It returns while taskError is set or tasks remain; at taskCount 0 it fills the
     * shared FaceLiveConfig and starts the will capture.
     */
    private void checkWillTaskFinish(WillVerifySession session) {
        synchronized (session.lock) {
            if (session.taskError || session.taskCount > 0) {
                return;
            }
            // 启动意愿核身
            FaceLiveConfig config = FaceLiveManager.getInstance().getFaceConfig();
            config.setWillAudioPath(session.context.getFilesDir() + "/raw/read_audio.mp3");
            config.setWillCheckText(session.verifyText);
            // Seconds to milliseconds: a timeout of 20 gives 20000 ms, and 0 or less gives 30000
            // ms.
            config.setWillCheckTimeout(session.timeout > 0 ? session.timeout * 1000L : 30000L);
            // A recordTimeout of 8 gives 8000 ms, and 0 or less gives 6000 ms.
            config.setSoundRecordDistance(session.recordTimeout > 0 ? session.recordTimeout * 1000L : 6000L);
            // A duration of "3.7" parses as 3.7 and is cast to 3, and "5" gives 5. Null, blank or
            // unparsable text keeps 6000.
            long textDuration = 6000; // 默认值
            try {
                // 安全获取音频时长
                if (session.duration != null && !session.duration.trim().isEmpty()) {
                    String trimmed = session.duration.trim();
                        if (trimmed.contains(".")) {
                            // 处理小数情况，先转为 double 再转为 long
                            textDuration = (long) Double.parseDouble(trimmed);
                        } else {
                            textDuration = Long.parseLong(trimmed);
                        }
                    }
            } catch (NumberFormatException e) {
                // 解析失败时使用默认值
            }
            config.setWillTextDuration(textDuration);
            Context context = session.context;
            // The Activity cast holds because startWillVerify only creates a session for an
            // Activity context.
            FaceLiveManager.getInstance().startFaceWillLiveness((Activity) context, null, new LivenessCallback() {
                @Override
                public void onLivenessResult(LivenessResult livenessResult) {
                    if (livenessResult == null || FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                        return;
                    }
                    int code = livenessResult.getSafetyCode();
                    if (code == 1) {
                        // 成功
                        if (livenessResult.getRequestInfo() != null) {
                                // session.count is remain_error_count from the config response.
                                startWillVerifyPage(context, session.params, livenessResult, session.count);
                        }
                    } else {
                        // 失败
                        if (session.callback != null) {
                            Map<String, Object> resultMap = new HashMap<>();
                            resultMap.put("resultMsg", context.getResources().getString(VerifyErrorCodeUtils.getCodeMessage(code)));
                            // This branch always reports -1, carrying the SDK's code only through
                            // the message, and the session callback is not cleared.
                            session.callback.onCallback(-1, resultMap);
                        }
                    }
                }

                @Override
                public void onLivenessStatus(LivenessStatus livenessStatus) {

                }
            });
        }
    }
    /**
     * Per-call state shared by the config, TTS and download listeners, which touch it only while
     * holding lock. taskCount starts at 2, one for each task, and taskError latches the first
     * failure so later results are ignored.
     */
    public static class WillVerifySession {
        public FaceServiceCallbck callback;
        Context context;
        public Map<String, Object> params;
        final Object lock = new Object();
        int taskCount = 2;
        boolean taskError = false;
        // 意愿核身配置
        int timeout;
        int recordTimeout;
        int count;
        // TTS 音频
        String verifyText;
        String duration;
    }
    /**
     * Sends the captured face to the verify URL and turns the reply into a callback result. The
     * request carries the base64 image twice, as data and as the single images entry, plus fixed
     * flags, s_key, device_id and the merged paramsMap. Loading is shown first and hidden when a
     * reply or non-null error arrives.
     */
    private void policeVerifyFromServer(String sKey, String deviceId, String base64Data, String imagePath) {
        // 构建请求参数
        DynamicParams params = new DynamicParams();
        params.putBooleanParam("risk_identify", true);
        params.setData(base64Data); // 设置base64图片数据
        String requestUrl = HttpService.getInstance().getVerifyUrl();
        // 构建图片列表
        Map<String, Object> imageMap = new HashMap<>();
        imageMap.put("image", base64Data); // 使用base64字符串而非path
        imageMap.put("tag", "");
        ArrayList<Map<String, Object>> imageList = new ArrayList<>();
        imageList.add(imageMap);
        params.putMapParam("images", imageList);

       params.putBooleanParam("risk", true);
        params.setSdkVersion("4");
        params.putParam("s_key", sKey);
        params.putParam("device_id", deviceId);
        params.setSecLevel("lite");
        // Read from the shared instance, so the map reflects the most recent start call.
        params.putParam(FaceServiceManager.getInstance().paramsMap);
        params.setApp("android");
        if(onLoadingListener != null) {
            onLoadingListener.showLoading();
        }
        HttpService.getInstance().policeVerify(requestUrl.toString(), params, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                // A non-null response is parsed below; a null response hides loading and reports a
                // failure through the callback.
                if(result != null) {
                    // 处理成功的情况
                    if(onLoadingListener != null) {
                        onLoadingListener.hideLoading();
                    }
                    Map<String,Object> resultMap = new HashMap<>();
                    // Capture details are added only when an image path exists; otherwise the map
                    // holds just resultJson.
                    if(!TextUtils.isEmpty(imagePath)) {
                        resultMap.put("data",base64Data);
                        resultMap.put("sKey",sKey);
                        resultMap.put("xDeviceId",deviceId);
                        resultMap.put("path",imagePath);
                    }
                    // Renames the server fields: {"code":0,"log_id":"x"} becomes
                    // {"error_code":0,"log_id":"x"}, and error_msg is added only for a non-empty
                    // message. If parsing fails, json stays {} and code 0 is still reported.
                    JSONObject json = new JSONObject();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String logId = jsonObject.optString("log_id");
                        int errorCode = jsonObject.optInt("code");
                        String errorMsg = jsonObject.optString("message");
                        json.put("error_code", errorCode);
                        if(!TextUtils.isEmpty(errorMsg)){
                            json.put("error_msg", errorMsg);
                        }
                        json.put("log_id", logId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    resultMap.put("resultJson",json.toString());
                    // The callback is read from the shared field at reply time, not captured when
                    // the request was made.
                    FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
                    if(callback != null) {
                        callback.onCallback(0,resultMap);
                        FaceServiceManager.getInstance().faceServiceCallbck = null;
                        FaceServiceManager.getInstance().onLoadingListener = null;
                    }
                } else {
                    if(onLoadingListener != null) {
                        onLoadingListener.hideLoading();
                    }
                    Map<String,Object> failMap = new HashMap<>();
                    failMap.put("resultMsg","核身接口返回空数据");
                    FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
                    if(callback != null) {
                        callback.onCallback(-1,failMap);
                        FaceServiceManager.getInstance().faceServiceCallbck = null;
                        FaceServiceManager.getInstance().onLoadingListener = null;
                    }
                }

            }

            @Override
            public void onError(FaceException throwable) {
                // With a null exception, no callback fires and loading stays shown.
                if(throwable != null) {
                    if(onLoadingListener != null) {
                        onLoadingListener.hideLoading();
                    }
                    // 处理失败的情况
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("resultMsg", throwable.getErrorMessage());
                    FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
                    if(callback != null) {
                        // The exception's own error code becomes the callback code.
                        callback.onCallback(throwable.getErrorCode(),resultMap);
                        FaceServiceManager.getInstance().faceServiceCallbck = null;
                        FaceServiceManager.getInstance().onLoadingListener = null;
                    }
                }

            }
        });
    }

    /**
     * Only releases the liveness manager; the stored callback, listener, params and session stay
     * as they are.
     */
    public static void release() {
        FaceLiveManager.getInstance().release();
    }
}
