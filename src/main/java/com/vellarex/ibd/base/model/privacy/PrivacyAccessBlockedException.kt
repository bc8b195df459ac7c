package com.vellarex.ibd.base.model.privacy

import java.io.IOException

/**
 * 未授权时拦截访问时抛出，供需要区分「未授权被拦截」与其他网络异常的场景判断。
 */
class PrivacyAccessBlockedException(
    val scope: PrivacyScope,
    url: String
) : IOException("privacy access blocked: ${scope.name} $url")
