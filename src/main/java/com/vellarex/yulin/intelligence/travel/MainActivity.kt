/*
 * Routes startup to basic mode or to the main page, depending on an earlier rejection extra, the
 * stored consent check and the consent screen's result. The layout is set only on the main-page
 * path, so mainViewPager and nav_view are used only after it. Tab fragments are created by
 * reflection from class names, so a tab whose class cannot be loaded shows ErrorInfoFragment.
 */
package com.vellarex.yulin.intelligence.travel

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.vellarex.customize.bus.http.widget.notice.config.NoticeChannel
import com.vellarex.ibd.base.model.app.HostApplication
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.easy.ErrorInfoFragment
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.model.widget.BasicFunctionActivity
import kotlinx.android.synthetic.main.activity_main.mainViewPager
import kotlinx.android.synthetic.main.activity_main.nav_view

/**
 * 启动页：先过隐私授权，再进入主页（底部导航 + 不可滑动的 ViewPager）。
 */
class MainActivity : BaseActivity() {

    /** 主页的标签页，顺序与底部导航一致。 */
    private val tabPages = listOf(
        "com.vellarex.ibd.smart.model.custom.bus.modular.home.trip.YuLinHomeStyleFragment",
        "com.vellarex.customize.bus.buscard.ic.IcCardHomeFragment",
    )

    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started.
     */
    private val consentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            (application as HostApplication).initOtherSDK()
            showMainPage()
        } else {
            startBasicMode()
        }
    }

    override fun initView() {
        super.initView()
        // A prior rejection skips the consent check and goes straight to basic mode.
        if (intent.getBooleanExtra(PrivacyConsentActivity.EXTRA_CONSENT_REJECTED, false)) {
            startBasicMode()
        } else if (PrivacyConsentManager.needsConsent(this)) {
            PrivacyConsentActivity.startForResult(this, consentLauncher)
        } else {
            showMainPage()
        }
    }

    /** 未同意隐私政策：进入基础功能页，在那里同意后回到本页。 */
    private fun startBasicMode() {
        BasicFunctionActivity.start(this, MainActivity::class.java.name, NoticeChannel.CODE_21.channelCode)
        finish()
    }

    private fun showMainPage() {
        setContentView(R.layout.activity_main)
        mainViewPager.offscreenPageLimit = tabPages.size
        mainViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabPages.size

            override fun getItem(position: Int): Fragment = try {
                // Needs a public no-argument constructor. Any failure to load, create or cast the
                // class falls back to ErrorInfoFragment.
                Class.forName(tabPages[position]).newInstance() as Fragment
            } catch (e: Exception) {
                ErrorInfoFragment()
            }
        }
        nav_view.setOnItemSelectedListener { item ->
            mainViewPager.currentItem = nav_view.menu.children.indexOf(item)
            true
        }
    }
}
