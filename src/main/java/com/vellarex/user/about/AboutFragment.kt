/*
 * Builds an about screen: initRootView inflates the layout, initChildView fills the labels and
 * sets visibility from the fragment arguments and AppConfig, and initListener wires the clicks.
 * Each legal-document button opens PrivacyDocActivity with its own PrivacyDoc value, and the
 * withdraw button opens PrivacyConsentActivity. The two recommendation switches read and write
 * AppConfig flags. A long press on the app-name label toggles a text panel built from
 * UserLocationCache.
 */
package com.vellarex.user.about

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.AppConfig
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyDoc
import com.vellarex.ibd.base.model.privacy.PrivacyDocActivity
import com.vellarex.ibd.base.model.util.getAppName
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.getVersionName
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.util.getTimeToString
import com.vellarex.user.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_about.*

class AboutFragment : BaseFragment() {

    // The inflater is force-unwrapped, so a null inflater throws here. The view is not attached to
    // container because attachToRoot is false.
    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_about, container, false)
    }

    override fun initChildView() {
        val tvVersion = tv_version_name
        // The version label gets a v prefix, so a version name of 2.3.1 shows as v2.3.1.
        tvVersion.text = "v${getVersionName(requireContext())}"

        version_btn.setOnClickListener {
            showLongToast("请前往应用商店检查更新")
        }

        val tvCompanyName = about_fg_test_btn
        tvCompanyName.text = getAppName(requireContext())

        val tvCompany = tv_company_name
        // A non-blank companyName argument takes precedence. A missing or blank one falls back to
        // AppConfig.appCompanyName, which may itself be null or blank.
        val companyName = arguments?.getString("companyName")?.takeIf { it.isNotBlank() } ?: AppConfig.appCompanyName
        tvCompany.text = companyName.orEmpty()
        tvCompany.visibility = if (companyName.isNullOrBlank()) View.GONE else View.VISIBLE

        // APP备案编号
        val appRecordNo = AppConfig.appRecordNo
        val llFooter = ll_about_footer
        // The footer hides only when both the company name and the record number are blank; either
        // one alone keeps it visible.
        llFooter.visibility = if (companyName.isNullOrBlank() && appRecordNo.isBlank()) View.GONE else View.VISIBLE

        val llAppRecord = ll_app_record
        if (appRecordNo.isBlank()) {
            llAppRecord.visibility = View.GONE
        } else {
            llAppRecord.visibility = View.VISIBLE
            val tvAppRecord = tv_app_record
            val spannableString = SpannableString("APP备案编号：$appRecordNo")
            val colorSpan = ForegroundColorSpan(Color.parseColor("#2F7CF6"))
            // The span starts after the prefix and runs to the end, so only the number is colored.
            // With the number ABC123, the colored range covers exactly those six characters.
            spannableString.setSpan(colorSpan, "APP备案编号：".length, spannableString.length, 0)
            tvAppRecord.text = spannableString
        }

        // 个性化推荐开关
        switch_personal_content.isChecked = AppConfig.isPersonalContentEnabled
        switch_personal_ad.isChecked = AppConfig.isPersonalAdEnabled
    }

    override fun initListener() {
        user_book_btn.setOnClickListener {
            PrivacyDocActivity.start(requireContext(), PrivacyDoc.AGREEMENT)
        }
        user_private_btn.setOnClickListener {
            PrivacyDocActivity.start(requireContext(), PrivacyDoc.POLICY)
        }
        privacy_summary_btn.setOnClickListener {
            PrivacyDocActivity.start(requireContext(), PrivacyDoc.SUMMARY)
        }
        personal_info_list_btn.setOnClickListener {
            PrivacyDocActivity.start(requireContext(), PrivacyDoc.PERSONAL_INFO)
        }
        third_party_list_btn.setOnClickListener {
            PrivacyDocActivity.start(requireContext(), PrivacyDoc.THIRD_PARTY)
        }
        privacy_revoke_btn.setOnClickListener {
            PrivacyConsentActivity.startWithdraw(requireActivity())
        }

        // 权限管理
        permission_manage_btn.setOnClickListener {
            val context = requireContext()
            val bundle = Bundle()
            // The double-click guard returns before openFragment, so a second rapid tap opens no
            // duplicate page. The bundle passed on is empty.
            if (BtnClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            openFragment(context, PermissionManageFragment::class.java.name, "权限管理", bundle)
        }

        tv_app_record.setOnClickListener {
            // If no app can handle the view intent, startActivity throws, and the catch shows a
            // toast instead of crashing.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"))
                startActivity(intent)
            } catch (e: Exception) {
                showLongToast("无法打开浏览器")
            }
        }

        // 个性化内容推荐总开关
        switch_personal_content.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.isPersonalContentEnabled = isChecked
        }

        // 个性化广告推荐
        switch_personal_ad.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.isPersonalAdEnabled = isChecked
        }

        about_fg_test_btn.setOnLongClickListener {
            if (test_info.visibility == View.VISIBLE) {
                test_info.visibility = View.GONE
            } else {
                test_info.visibility = View.VISIBLE
                // Lines are joined with br tags so that Html.fromHtml renders them on separate
                // lines. getCityCenter() must hold at least two elements here. When getLocation()
                // is null, each location field prints as null and the time falls back to 0.
                val builder = StringBuilder()
                    .append("设置城市名称 = ${UserLocationCache.getCityName()}").append("<br>")
                    .append("设置城市code = ${UserLocationCache.getCityCode()}").append("<br>")
                    .append("设置城市默认中心 = ${UserLocationCache.getCityCenter()[0]},${UserLocationCache.getCityCenter()[1]}").append("<br>")
                    .append("定位当前城市code = ${UserLocationCache.getLocation()?.cityCode}").append("<br>")
                    .append("定位当前城市名称 = ${UserLocationCache.getLocation()?.city}").append("<br>")
                    .append("定位当前城市位置= ${UserLocationCache.getLocation()?.latitude},${UserLocationCache.getLocation()?.longitude}").append("<br>")
                    .append("当前的Poi点信息=").append(Gson().toJson(UserLocationCache.getLocationPoiInfo())).append("<br>")
                    .append("定位当前城市地址= ${UserLocationCache.getLocation()?.address} ").append("<br>")
                    .append("详细信息 = ${UserLocationCache.getLocation()?.errorInfo}").append("<br>")
                    .append("当前定位时间 = ${(UserLocationCache.getLocation()?.time ?: 0L).getTimeToString()}")
                test_info.text = Html.fromHtml(builder.toString())
            }
            // Returning true consumes the long press, so it is not also treated as a normal click.
            true
        }
    }
}
