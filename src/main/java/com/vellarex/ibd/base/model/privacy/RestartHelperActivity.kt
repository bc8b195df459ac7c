/*
 * Posts the restart to the main looper, so it runs after onCreate returns; if there is no launch
 * intent, the activity only finishes.
 */
package com.vellarex.ibd.base.model.privacy

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * 撤回授权后重启应用：在新进程里打开启动页后关闭自己。
 */
class RestartHelperActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).post {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            finish()
        }
    }
}
