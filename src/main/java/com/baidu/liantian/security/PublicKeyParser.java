/*
 * One static method that hands a string to A731a43eff096238c3bc14a155e95f80aee01f00d.l and casts
 * the result to java.security.PublicKey.
 */
package com.baidu.liantian.security;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.security.PublicKey;

public class PublicKeyParser {

		// 将字符串转换为PublicKey
		public static PublicKey parsePublicKey(String mng) {
				return (PublicKey) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15426, null, mng);
		}
}
