/*
 * Lazily builds one shared HttpUtils with 20-second timeouts and UTF-8 response text; getInstance
 * is synchronized.
 */
package com.obrinor.tct_nfc_sdk.Util;

import com.lidroid.xutils.HttpUtils;

public class NetClient {
	private static HttpUtils client;

	public static synchronized HttpUtils getInstance() {
		if (client == null) {
			client = new HttpUtils(20 * 1000);
			client.configSoTimeout(20 * 1000);
			client.configResponseTextCharset("UTF-8");
		}
		return client;
	}

}
