/*
 * Application logic that defers network startup until after consent. It registers two startup
 * tasks with PostConsentStartup, and both tasks use one lazily created HttpStartInitService, which
 * is destroyed together with the app logic.
 */
package com.vellarex.customize.bus.http.app

import com.vellarex.customize.bus.http.service.HttpStartInitService
import com.vellarex.ibd.base.model.base.BaseAppLogic
import com.vellarex.ibd.base.model.privacy.PostConsentStartup

class HttpApplication : BaseAppLogic() {

    private var service: HttpStartInitService? = null

    override fun onCreate() {
        super.onCreate()
        // Defer network startup until the user consents: auth with order 0, dictionaries with order 1.
        PostConsentStartup.registerAsync(0, "startup-auth") { done -> obtainService().startAuth(done) }
        PostConsentStartup.registerAsync(1, "startup-dictionary") { done -> obtainService().startDictionaries(done) }
    }

    /**
     * Creates the service on first use and caches it, so the auth and dictionary tasks share one
     * instance whichever task runs first.
     */
    private fun obtainService(): HttpStartInitService {
        service?.let {
            return it
        }
        return HttpStartInitService().also {
            service = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If neither startup task ever ran, service is still null and nothing is destroyed.
        service?.onDestroy()
    }

}
