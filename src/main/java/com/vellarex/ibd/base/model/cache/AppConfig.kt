/*
 * Holds app-wide settings in a companion object. The plain fields live only in memory and reset
 * when the process restarts. The three Boolean flags instead read and write shared preferences
 * through PreferencesUtils on every access, using the application context, so their values persist
 * across restarts.
 */
package com.vellarex.ibd.base.model.cache

import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.util.PreferencesUtils

class AppConfig {

    companion object {

        var appLogo = 0

        var databaseName = "rcBus.db"

        var appCompanyName = ""
        var appRecordNo = ""


        /**
         * The default of true means a fresh install, or cleared preferences, reads true until
         * false is stored under this key.
         */
        var isFirstInstall: Boolean
            get() = PreferencesUtils.getBoolean(BaseModelApplication.getContext(), "isFirstInstall", true)
            set(type) {
                PreferencesUtils.putBoolean(
                    BaseModelApplication.getContext(),
                    "isFirstInstall",
                    type
                )
            }

        /**
         * 个性化内容授权（true=允许，false=禁止），默认允许
         */
        var isPersonalContentEnabled: Boolean
            get() = PreferencesUtils.getBoolean(BaseModelApplication.getContext(), "personalContentEnabled", true)
            set(enable) {
                PreferencesUtils.putBoolean(BaseModelApplication.getContext(), "personalContentEnabled", enable)
            }

        /**
         * 个性化广告授权（true=允许，false=禁止），默认允许
         */
        var isPersonalAdEnabled: Boolean
            get() = PreferencesUtils.getBoolean(BaseModelApplication.getContext(), "personalAdEnabled", true)
            set(enable) {
                PreferencesUtils.putBoolean(BaseModelApplication.getContext(), "personalAdEnabled", enable)
            }
    }
}
