/*
 * Keeps an in-memory map of ad configuration keyed by placement. The map is filled first from a
 * cached JSON string, then from a network request on an IO coroutine; a successful non-empty
 * result replaces the map and is written back to the cache. isShowAd and loadAd read an entry
 * under the map's lock and check its switch and minimum app version. loadAd then passes the caller
 * an ad code, a routed third-party fragment or a local banner fragment. It calls close when the
 * entry is missing, disabled or too new, or when routing fails.
 */
package com.vellarex.ibd.model.common.data.ad

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.widget.notice.NoticeBannerFragment
import com.vellarex.ibd.base.domain.response.Advertisement
import com.vellarex.ibd.base.model.cache.ActiveCache
import com.vellarex.ibd.base.model.easy.ErrorInfoFragment
import com.vellarex.ibd.base.model.privacy.PostConsentStartup
import com.vellarex.ibd.base.model.util.getVersionCode
import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.base.model.util.putKVString
import com.vellarex.ibd.base.model.util.toIntSafely
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdRepository {

    private val serviceScope = CoroutineScope(Dispatchers.IO)

    fun prepareAfterConsent() {
        // getAdConfig is handed to PostConsentStartup under the name ad-config rather than called
        // directly.
        PostConsentStartup.register(0, "ad-config") {
            getAdConfig()
        }
    }

    fun getAdConfig() {
        // Restore the cached configuration first
        val jsonData: String = "adConfigData".getKVString()
        // An empty string means nothing is cached; parse errors are printed so the network fetch
        // below still starts.
        if (jsonData.isNotEmpty()) try {
            // An empty parsed map becomes null, so existing entries are not cleared.
            val map: MutableMap<String, Advertisement>? = parseJsonToMap(jsonData).takeIf { it.isNotEmpty() }
            if (null != map) {
                // Clearing and refilling under the lock readers use keeps lookups from seeing a
                // half-replaced map.
                synchronized(ad) {
                    ad.clear()
                    ad.putAll(map)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        serviceScope.launch {
            val result = safeRequest { customBusApiService.getAdConfig() }
            val map = result.data
            // A failed or empty response leaves the cached entries in place.
            if (result.isSuccessful && !map.isNullOrEmpty()) {
                synchronized(ad) {
                    ad.clear()
                    ad.putAll(map)
                }
                "adConfigData".putKVString(Gson().toJson(map))
            }
        }
    }

    private fun parseJsonToMap(jsonData:String): MutableMap<String, Advertisement> {
        val gson = Gson()
        // The TypeToken keeps the generic type so Gson builds Advertisement values, not plain
        // maps.
        val type = object : TypeToken<MutableMap<String, Advertisement>>() {}.type
        return gson.fromJson(jsonData, type)
    }

    /**
     * Guarded by synchronizing on itself; written by getAdConfig and read by isShowAd and loadAd.
     */
    private val ad = mutableMapOf<String, Advertisement>()

    fun isShowAd(context: Context, key:String): Boolean {
        val advertisement = synchronized(ad) { ad[key] } ?: return false
        if (advertisement.adSwitch == "0") return false
        // Example: androidMinVersion "120" with app version code 118 gives false.
        return advertisement.androidMinVersion.toIntSafely() <= getVersionCode(context)
    }

    fun loadAd(
        context: Context,
        key:String,
        load: (AdResult) -> Unit = {},
        close: () -> Unit = {},
        routerOverride: String? = null
    ) {
        val advertisement = synchronized(ad) { ad[key] } ?: run {
            close(); return
        }
        if (advertisement.adSwitch == "0") {
            close(); return
        }
        if (advertisement.androidMinVersion.toIntSafely() > getVersionCode(context)) {
            close(); return
        }

        // adSwitch "1" selects a third-party ad; any other value except "0" shows a local banner.
        if (advertisement.adSwitch == "1") {
            handleThirdPartyAd(advertisement, routerOverride, load, close)
        } else {
            handleLocalAd(advertisement, load)
        }
    }

    private fun handleThirdPartyAd(
        advertisement: Advertisement,
        routerOverride: String?,
        load: (AdResult) -> Unit,
        close: () -> Unit
    ) {
        // For this type only the third-party code is returned; close is neither called nor
        // attached.
        if (advertisement.adType == "插屏") {
            load(AdResult.ResIdResult(advertisement.adThirdCodeAndroid))
            return
        }

        // routerOverride wins; otherwise "开屏" maps to "splashAd", and unmatched types fall to
        // "bannerAd".
        val router = routerOverride ?: when (advertisement.adType) {
            "开屏" -> "splashAd"
            "开屏2" -> "splash2Ad"
            "横幅2" -> "bannerAd2"
            else -> "bannerAd"
        }

        val fragment = ActiveCache.getRouterFragment(router)
        if (fragment is ErrorInfoFragment) {
            close(); return
        }

        // bundleOf replaces any arguments the fragment already had.
        fragment.arguments = bundleOf("adId" to advertisement.adThirdCodeAndroid)
        if (fragment is AdCallback) {
            // Only AdCallback fragments receive close; others never trigger it from here.
            fragment.adEnd = close
        }

        load(AdResult.FragmentResult(fragment))
    }

    private fun handleLocalAd(advertisement: Advertisement, load: (AdResult) -> Unit) {
        // Local ads use adVellarexCode, and close is not used on this path.
        val fragment =     NoticeBannerFragment.getNewInstance(advertisement.adVellarexCode, radius = 0)
        load(AdResult.FragmentResult(fragment))
    }

    /**
     * The two shapes of ad a caller of loadAd receives through load.
     */
    sealed class AdResult {
        data class FragmentResult(val fragment: Fragment) : AdResult()
        data class ResIdResult(val adCode: String) : AdResult()
    }
}
