/*
 * Stand-in for xUtils 2 HttpUtils (not served by any registry): the members the NFC SDK calls
 * (Util/NetClient, Util/HttpHelper). send() makes the real request with OkHttp on OkHttp's threads
 * and, as xUtils does, calls the callback on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private String responseTextCharset = "UTF-8";

    /**
     * Only the connect timeout is set, so reads and writes keep OkHttp's defaults until
     * configSoTimeout; xUtils 2 also uses this timeout for socket reads.
     */
    public HttpUtils(int connTimeout) {
        client = new OkHttpClient.Builder().connectTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
    }

    public HttpUtils configSoTimeout(int timeout) {
        client = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public HttpUtils configResponseTextCharset(String charSet) {
        responseTextCharset = charSet;
        return this;
    }

    /** Sends the request; the callback gets the status code and the body as text (T is String). */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        byte[] content = new byte[0];
        MediaType type = null;
        HttpEntity entity = params == null ? null : params.getBodyEntity();
        if (entity != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                entity.writeTo(out);
                content = out.toByteArray();
            } catch (IOException e) {
                callBack.onFailure(new HttpException(e), e.getMessage());
                return;
            }
            type = entity.getContentType() == null ? null : MediaType.parse(entity.getContentType().getValue());
        }
        RequestBody body = RequestBody.create(content, type);
        Request request = new Request.Builder().url(url).method(method.name(), body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every status code reaches onSuccess here; xUtils 2 instead reports an error
                // status such as 404 or 500 to onFailure as an HttpException.
                final ResponseInfo<T> info = new ResponseInfo<T>(response.code(),
                        (T) new String(response.body().bytes(), Charset.forName(responseTextCharset)));
                response.close();
                MAIN.post(() -> callBack.onSuccess(info));
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            }
        });
    }
}
