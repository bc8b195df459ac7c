package com.vellarex.customize.bus.http.bean

/** 图片上传结果 */
data class UploadPhotoResponse(val filePath: String?)

/** 注销账号请求 */
data class DeleteUserRequest(val password: String)
