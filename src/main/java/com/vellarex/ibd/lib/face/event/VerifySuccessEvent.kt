package com.vellarex.ibd.lib.face.event

/**
 * 人脸识别成功通知
 */
data class VerifySuccessEvent(
    /**
     * 识别结果
     */
    val result: Int
)
