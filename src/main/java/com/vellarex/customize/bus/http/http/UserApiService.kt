/*
 * Declares the user endpoints behind userApiService, a lazily created Retrofit proxy on the config
 * base URL, mixing noAuth lookups with auth-path photo upload and account deletion.
 */
package com.vellarex.customize.bus.http.http

import com.vellarex.customize.bus.http.bean.DeleteUserRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.UploadPhotoResponse
import com.vellarex.customize.bus.http.config.getDefaultRetrofit
import com.vellarex.ibd.base.model.config.getConfigBaseUrl

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 用户接口：请求签名种子、服务器时间、图片上传、注销账号
 */
interface UserApiService {

    @POST("api/appClient/noAuth/user/v1/authCode")
    fun getAuthCode(): Observable<ResultBean<ArrayList<Int>>>

    /**
     * Server time comes back as a String, the same form StampExecute.setStamp accepts.
     */
    @POST("api/appClient/noAuth/user/v1/serviceTime")
    fun getServiceTime(): Observable<ResultBean<String>>

    /**
     * The part name embeds a filename, so the file part is sent with filename photo.png in its
     * Content-Disposition.
     */
    @Multipart
    @POST("api/appClient/auth/user/v1/uploadPhoto")
    fun uploadPhoto(@Part("type") type: RequestBody, @Part("file\"; filename=\"photo.png") file: RequestBody): Observable<ResultBean<UploadPhotoResponse>>

    @POST("api/appClient/auth/user/v1/deleteUser")
    fun deleteUser(@Body request: DeleteUserRequest): Observable<ResultBean<Any>>
}

val userApiService: UserApiService by lazy { getDefaultRetrofit(getConfigBaseUrl()).create(UserApiService::class.java) }
