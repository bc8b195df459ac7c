/*
 * Shows the consent screen in one of two modes chosen by an intent extra. In first-launch mode the
 * main button records consent for the current version and returns RESULT_OK, while reject or back
 * returns RESULT_CANCELED to the caller's result launcher. In withdraw mode the buttons are
 * relabelled: the main button asks for confirmation, then clears consent, resets the SDK gate and
 * restarts, while cancel or back just closes the page. Both modes offer the four document links.
 */
package com.vellarex.ibd.base.model.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.cache.AppConfig
import com.vellarex.ibd.base.model.util.getAppName
import com.google.android.material.button.MaterialButton

/**
 * 合规授权页:
 *  - **首次启动(默认模式)**：通过 [startForResult] 启动，“同意并使用”记录同意并返回 RESULT_OK；
 *    “不同意”返回 RESULT_CANCELED。
 *  - **撤回授权模式(`MODE_WITHDRAW`)**：通过 [startWithdraw] 启动，
 *    主按钮经二次确认后清除既有同意并重启进程，「取消」关闭本页。
 */
class PrivacyConsentActivity : BaseActivity() {

    /**
     * Read once in onCreate; any value other than MODE_WITHDRAW behaves as first launch.
     */
    private var mode = MODE_FIRST_LAUNCH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_privacy_consent)
        mode = intent.getIntExtra(EXTRA_MODE, MODE_FIRST_LAUNCH)

        // 品牌 logo：未配置(为 0)时隐藏
        findViewById<ImageView>(R.id.iv_logo).apply {
            if (AppConfig.appLogo != 0) {
                visibility = View.VISIBLE
                setImageResource(AppConfig.appLogo)
            } else {
                visibility = View.GONE
            }
        }

        val tvWelcome = findViewById<TextView>(R.id.tv_welcome)
        if (mode == MODE_WITHDRAW) {
            // 撤回授权: title + intro + 主按钮/取消
            tvWelcome.text = getString(R.string.base_privacy_withdraw_page_title)
            findViewById<TextView>(R.id.tv_intro).text = getString(R.string.base_privacy_withdraw_page_intro)
            findViewById<MaterialButton>(R.id.btn_agree).text = getString(R.string.base_privacy_withdraw_page_action)
            findViewById<TextView>(R.id.btn_reject).text = getString(R.string.base_privacy_cancel)
        } else {
            // 首次同意:欢迎文案带产品名
            tvWelcome.text = getString(R.string.base_privacy_welcome, getAppName(this))
        }

        // 4 项协议文档:点击进文档页
        findViewById<TextView>(R.id.btn_doc_policy).setOnClickListener {
            PrivacyDocActivity.start(this, PrivacyDoc.POLICY)
        }
        findViewById<TextView>(R.id.btn_doc_agreement).setOnClickListener {
            PrivacyDocActivity.start(this, PrivacyDoc.AGREEMENT)
        }
        findViewById<TextView>(R.id.btn_doc_personal).setOnClickListener {
            PrivacyDocActivity.start(this, PrivacyDoc.PERSONAL_INFO)
        }
        findViewById<TextView>(R.id.btn_doc_third_party).setOnClickListener {
            PrivacyDocActivity.start(this, PrivacyDoc.THIRD_PARTY)
        }

        // 同意并使用:首次 -> RESULT_OK 交还启动器;撤回 -> 二次确认后清除同意并重启
        findViewById<MaterialButton>(R.id.btn_agree).setOnClickListener { onAgree() }
        findViewById<TextView>(R.id.btn_reject).setOnClickListener { onReject() }
    }

    private fun onAgree() {
        // In withdraw mode nothing is recorded here; the confirmation dialog decides the outcome.
        if (mode == MODE_WITHDRAW) {
            showWithdrawConfirm()
            return
        }
        // Consent is written before setResult, so a caller that checks isAgreed on RESULT_OK sees
        // the new state.
        PrivacyConsentManager.agree(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Leaves the stored consent version untouched; only the result tells the caller about the
     * refusal.
     */
    private fun onReject() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * 撤回授权确认。「确认」清除既有同意、重置 [PrivacySdkGate] 并重启进程；「取消」关闭本页。
     */
    private fun showWithdrawConfirm() {
        AlertDialog.Builder(this)
            .setTitle(R.string.base_privacy_withdraw_title)
            .setMessage(R.string.base_privacy_withdraw_message)
            .setPositiveButton(R.string.base_privacy_withdraw_confirm) { _, _ ->
                PrivacyConsentManager.revoke(this)
                PrivacySdkGate.reset()
                restartProcess()
            }
            .setNegativeButton(R.string.base_privacy_cancel) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * 撤回授权后重启进程。优先经 [RestartHelperActivity] 拉起后结束本进程；
     * 拉起失败时改为 [restartToBasicMode]。
     */
    private fun restartProcess() {
        // If launching the helper throws, the process is kept and the launcher is reopened
        // instead; only after the helper starts without throwing are all activities finished and
        // the process killed.
        try {
            val intent = Intent(this, RestartHelperActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            restartToBasicMode()
            return
        }
        finishAffinity()
        Process.killProcess(Process.myPid())
    }

    /**
     * 不杀进程，以新任务重新打开启动页，并带上已拒绝标记。
     */
    private fun restartToBasicMode() {
        // Without a launch intent there is nowhere to go, so the page just closes.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            finish()
            return
        }
        // CLEAR_TASK with NEW_TASK drops the existing back stack, so the launch activity starts
        // fresh and can read EXTRA_CONSENT_REJECTED.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(EXTRA_CONSENT_REJECTED, true)
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 首次模式下返回视作拒绝；撤回模式下返回关闭本页
        if (mode == MODE_WITHDRAW) {
            finish()
        } else {
            onReject()
        }
    }

    companion object {
        /**
         * Mode values carried in EXTRA_MODE; onCreate reads it with MODE_FIRST_LAUNCH as the
         * default.
         */
        const val MODE_FIRST_LAUNCH = 0
        const val MODE_WITHDRAW = 1
        const val EXTRA_MODE = "extra_privacy_consent_mode"

        /**
         * 拉起首次同意授权页。通过传入的启动器获取结果:
         * [Activity.RESULT_OK] 表示同意；其余(含返回键)视作拒绝。
         */
        fun startForResult(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // No mode extra is set, so onCreate falls back to MODE_FIRST_LAUNCH.
            launcher.launch(Intent(activity, PrivacyConsentActivity::class.java))
        }

        /** 拉起撤回授权模式。 */
        fun startWithdraw(activity: Activity) {
            val intent = Intent(activity, PrivacyConsentActivity::class.java).apply {
                putExtra(EXTRA_MODE, MODE_WITHDRAW)
            }
            activity.startActivity(intent)
        }

        /** 重新打开启动页时标记已拒绝同意的 extra 键。 */
        const val EXTRA_CONSENT_REJECTED = "extra_privacy_consent_rejected"
    }
}
