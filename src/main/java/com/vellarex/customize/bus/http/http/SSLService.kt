/*
 * Fetches a file from a URL given on each call and streams the body rather than buffering it, so
 * the caller must read and close the ResponseBody.
 */
package com.vellarex.customize.bus.http.http

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface SSLService {
    @Streaming
    @GET
    suspend fun downloadSSL(@Url url: String): ResponseBody
}
