/*
 * Wraps one shared OkHttpClient for JSON POST requests and file downloads, reporting results on
 * OkHttp's callback threads. post and the three map-taking methods all go through postJson.
 * postJson turns a successful response into the body string and any failure into a FaceException
 * on the listener. downloadAudio fetches a URL with GET and writes the whole body to a file under
 * the app files directory.
 */
package com.baidu.idl.face.api.utils;

import android.content.Context;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.exception.FaceException;
import com.baidu.idl.face.api.manager.FaceConst;
import com.baidu.idl.face.api.model.DynamicParams;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 人脸服务的 HTTP 请求：JSON 请求体 POST，结果在 OkHttp 的线程回调。
 */
public class HttpUtil {
    /**
     * Media type of every POST body. It sets the Content-Type header with the UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final HttpUtil INSTANCE = new HttpUtil();

    /**
     * One client for the singleton, so all calls share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    public interface DownloadFileListener {
        void onSuccess(File file);

        void onFailure(Throwable t);
    }

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void post(String url, DynamicParams params, OnResultListener<String> listener) {
        postJson(url, params.toJson(), listener);
    }

    /**
     * getWillParamConfig, getTts and verifyWill differ only in name. Each posts the map as a JSON
     * object to the given url.
     */
    public void getWillParamConfig(OnResultListener<String> listener, String url, Map<String, Object> params) {
        postJson(url, new JSONObject(params).toString(), listener);
    }

    public void getTts(OnResultListener<String> listener, String url, Map<String, Object> params) {
        postJson(url, new JSONObject(params).toString(), listener);
    }

    public void verifyWill(OnResultListener<String> listener, String url, Map<String, Object> params) {
        postJson(url, new JSONObject(params).toString(), listener);
    }

    /**
     * Saves the file under context.getFilesDir() + relativePath.
     */
    public void downloadAudio(DownloadFileListener listener, Context context, String url, String relativePath) {
        // relativePath is appended as plain text, so it needs a leading separator. With a files
        // dir of /data/x/files and relativePath /tts/a.mp3, the file is /data/x/files/tts/a.mp3.
        File file = new File(context.getFilesDir() + relativePath);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so it takes the same
                        // onFailure path as a write error.
                        throw new IOException("HTTP " + r.code());
                    }
                    // Creates any missing parent folders. Its result is not checked, so a failure
                    // shows up when the stream opens.
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // bytes() reads the whole body into memory before writing.
                        out.write(r.body().bytes());
                    }
                } catch (IOException e) {
                    listener.onFailure(e);
                    return;
                }
                // Reached only after the file was written and both the stream and the response
                // were closed.
                listener.onSuccess(file);
            }
        });
    }

    private void postJson(String url, String json, OnResultListener<String> listener) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException itself is not passed on. The listener only gets the fixed
                // network error code and message.
                listener.onError(new FaceException(FaceConst.ILLEGAL_NETWORK_ERROR, FaceConst.MESSAGE_NETWORK_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every branch, releasing its
                // connection.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        String body;
                        try {
                            body = r.body().string();
                        } catch (IOException e) {
                            // A failure while reading the body is reported the same way as a
                            // transport failure.
                            listener.onError(new FaceException(FaceConst.ILLEGAL_NETWORK_ERROR, FaceConst.MESSAGE_NETWORK_ERROR));
                            return;
                        }
                        listener.onResult(body);
                    } else {
                        // Non-2xx responses report the HTTP status code and reason phrase, for
                        // example 500 with its message, and the body is not read.
                        listener.onError(new FaceException(r.code(), r.message()));
                    }
                }
            }
        });
    }
}
