/*
 * After the base onCreate, publishes mApplication through a companion context property that only
 * this class can set and that throws if read before onCreate.
 */
package com.vellarex.ibd.lib.face.app

import android.annotation.SuppressLint
import android.content.Context

import com.vellarex.ibd.base.model.base.BaseAppLogic

class FaceApplication : BaseAppLogic() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = mApplication
    }

}
