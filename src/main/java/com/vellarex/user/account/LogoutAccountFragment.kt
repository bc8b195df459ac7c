/*
 * Runs the account deletion screen. It shows the deletion agreement in a child WebViewFragment and
 * requires the checkbox to be ticked before a password dialog opens. A password of 6 to 16
 * characters is passed to DeleteUserPresenter.deleteUser. The observer registered in onCreate
 * handles the response: code 0 clears the cached user data, posts ExitLogin(true) and closes the
 * fragment, while any other code shows the server message. Request failures come through onFail as
 * a toast.
 */
package com.vellarex.user.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.vellarex.customize.bus.http.presenter.user.DeleteUserPresenter
import com.vellarex.ibd.base.model.base.BaseCallback
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.webview.WebViewFragment
import com.vellarex.user.R
import com.vellarex.user.event.ExitLogin
import kotlinx.android.synthetic.main.fragment_logout_account.*

import org.greenrobot.eventbus.EventBus

class LogoutAccountFragment : BaseFragment(), BaseCallback {

    private lateinit var deleteUserPresenter : DeleteUserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created and observed in onCreate, ahead of the view callbacks, so the
        // lateinit field is set before the button can call deleteUser.
        deleteUserPresenter = DeleteUserPresenter()
        deleteUserPresenter.bindView(this)
        deleteUserPresenter.observe(this) { responseModel ->
            if (responseModel.code == 0) {
                // The cache is cleared before ExitLogin is posted and before the fragment
                // finishes.
                UserLoginCache.clearUserDataOnAccountDeleted()
                EventBus.getDefault().post(ExitLogin(true))
                finishThis()
            } else {
                showLongToast(responseModel.message)
            }
        }
    }

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_logout_account, container, false)
    }

    override fun initChildView() {
        val webViewFragment = WebViewFragment()
        val bundle = Bundle()
        // The agreement page path is expanded by getFullPath and passed to the embedded page with
        // a title under the "url" and "title" keys.
        bundle.putString("url", getFullPath("/file/agreement/unsubscribeAgreement.html"))
        bundle.putString("title", "注销账号")
        webViewFragment.arguments = bundle
        childFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, webViewFragment)
            commit()
        }
    }

    override fun initListener() {
        button.setOnClickListener {
            if (checkBox.isChecked) {
                AlertDialog.Builder(context!!)
                    .setTitle("密码验证")
                    .setView(R.layout.view_dialog_edit_text)
                    .setPositiveButton("确定") { dialog, _ ->
                        (dialog as AlertDialog).findViewById<TextView>(R.id.textView)!!.let {
                            // Only the length is checked here. For example, 5 characters shows the
                            // error toast, while 8 characters goes to deleteUser, where the server
                            // decides whether the password is right.
                            if (it.text.isNullOrEmpty() || it.text.toString().length !in 6..16) {
                                showLongToast("密码错误")
                            } else {
                                deleteUserPresenter.deleteUser(it.text.toString())
                            }
                        }
                    }
                    .setNegativeButton("取消",null)
                    .show()
            } else {
                showLongToast("请阅读并同意注销协议")
            }
        }
    }

    override fun onFail(presenter: Any?, msg: String?) {
        showLongToast(msg)
    }

    /**
     * onRequestBegin and onRequestFinish are left empty, so no progress indicator is shown during
     * the request.
     */
    override fun onRequestBegin(presenter: Any?) {
    }

    override fun onRequestFinish(presenter: Any?) {
    }

}
