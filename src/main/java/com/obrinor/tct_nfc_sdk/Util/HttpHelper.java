/*
 * Sends a UTF-8 string body as an HTTP POST through the shared client from NetClient and reports
 * the outcome as a Message to the given Handler: what 100 carries the response body, 101 the
 * failure reason, and 102 the non-200 status code as text. doRequestByUrl hands the send to
 * ThreadPoolUtils, and the callbacks post to the Handler, so the Handler's Looper decides which
 * thread handles the results.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

/**
 * 发送POST请求，并将结果通过Handler返回：
 * 100 成功，101 请求异常，102 服务器状态码异常
 */
public class HttpHelper {
	private static final String TAG = "HttpHelper";

	private Handler mHandler;
	private HttpUtils mHttpUtils;
	private RequestParams mParams;
	private static final String CHARSET = "UTF-8";

	public static String RESPONSE = "";

	public HttpHelper(Handler handler) {
		this.mHandler = handler;
		mHttpUtils = NetClient.getInstance();
		// RequestParams is kept per instance, and each call to doAsyncRequestByUrl replaces its
		// body entity.
		mParams = new RequestParams(CHARSET);
	}

	public HttpHelper() {
		// The no-argument form delivers results on the main thread's Looper.
		this(new Handler(Looper.getMainLooper()));
	}

	/**
	 * 根据url直接请求
	 * 
	 * @param messageSending
	 *            待发送的消息内容
	 * @param url
	 *            待请求的url
	 */
	private void doAsyncRequestByUrl(String messageSending, String url) {
		String encoding = CHARSET;
		LogUtil.v(TAG, "请求报文：" + messageSending);
		try {
			StringEntity entity = new StringEntity(messageSending, encoding);
			mParams.setBodyEntity(entity);
		} catch (UnsupportedCharsetException | UnsupportedEncodingException e) {
			// If the entity cannot be built, the error is only logged and the request is still
			// sent with whatever body mParams already holds.
			e.printStackTrace();
			LogUtil.v(e.getMessage());
		}

		mHttpUtils.send(HttpRequest.HttpMethod.POST, url, mParams,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
                        int code = responseInfo.statusCode;
						Message msg = Message.obtain();
						LogUtil.v(TAG, "=====服务器返回状态码：" + code);
						// Any status other than 200 that reaches onSuccess is reported as 102, not
						// as success.
						if (code != 200) {
							msg.what = 102;
							msg.obj = responseInfo.statusCode + "";
						} else {
							String data = responseInfo.result;
							LogUtil.v(TAG, "=====服务器返回报文：" + data);
							msg.what = 100;
							msg.obj = data;
						}
						mHandler.sendMessage(msg);
					}

					@Override
					public void onFailure(HttpException error, String reason) {
						LogUtil.v(TAG, "=====请求异常：" + reason);
						Message msg = Message.obtain();
						msg.what = 101;
						msg.obj = reason;
						mHandler.sendMessage(msg);
					}
				});

	}

	/**
	 * 在线程池中根据url请求
	 * 
	 * @param messageSending
	 * @param url
	 */
	public void doRequestByUrl(final String messageSending, final String url) {
		Runnable runnableUi = new Runnable() {

			@Override
			public void run() {
				doAsyncRequestByUrl(messageSending, url);
			}
		};
		ThreadPoolUtils.execute(runnableUi);
	}

	public void doDownload() {

	}
}
