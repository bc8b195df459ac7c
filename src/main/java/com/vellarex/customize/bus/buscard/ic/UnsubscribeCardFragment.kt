/*
 * A card cancellation screen. It embeds a WebViewFragment showing the cancellation agreement and,
 * once the checkbox is ticked, asks for a password and sends a cancel request for the default
 * cached card. The presenter is bound in onCreate and unbound in onDestroy. Request start and
 * finish open and close a progress dialog. A result with code 0 posts ClosePageEvent(1) and
 * finishes the page.
 */
package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.event.ClosePageEvent
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.VellarexUnsubscribeCardRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusIcCardUnsubscribePresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.webview.WebViewFragment

import kotlinx.android.synthetic.main.card_fragment_unsubcribe_card.*

import org.greenrobot.eventbus.EventBus

class UnsubscribeCardFragment : BaseFragment(), BusIcCardUnsubscribePresenter.BusIcCardUnsubscribeCallback {
    private var cardInfo: BusCardInfoResponse? = null
    private val presenter = BusIcCardUnsubscribePresenter()

    /**
     * Captured once when the fragment is constructed, so every request from this instance sends
     * the same millisecond value as a string.
     */
    private val timeStr = System.currentTimeMillis()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.card_fragment_unsubcribe_card, container, false)
    }

    override fun initChildView() {
        super.initChildView()
        // May be null, and the request then sends an empty card uuid.
        cardInfo = BusCardCache.getDefaultCard()
        val webview = WebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", getFullPath("/file/agreement/cancelCardAgreement.html?cicAllowShareOut=0"))
        bundle.putString("title", "注销卡")
        webview.arguments = bundle
        val transaction = childFragmentManager.beginTransaction()
        // replace, not add, so recreating the view swaps out any earlier web fragment in the
        // container instead of stacking another one.
        transaction.replace(R.id.frameLayout, webview)
        transaction.commit()
    }

    override fun initListener() {
        super.initListener()
        button.setOnClickListener {
            if (checkBox.isChecked) {
                AlertDialog.Builder(requireContext())
                        .setTitle("密码验证")
                        .setView(R.layout.card_view_dialog_edit_text)
                        .setPositiveButton("确定") { dialog, _ ->
                            val tv = (dialog as AlertDialog).findViewById<TextView>(R.id.textView)!!
                            // The password must be 3 to 20 characters. A two-character entry is
                            // rejected with a toast, and because the positive button still
                            // dismisses the dialog, the user has to tap the button again.
                            if (tv.text == null || tv.text.toString().isEmpty() || (tv.text.toString().length !in 3..20)) {
                                showLongToast("密码错误")
                                return@setPositiveButton
                            }
                            // A null phone becomes an empty string rather than failing the
                            // request.
                            presenter.unsubscribe(VellarexUnsubscribeCardRequest(UserLoginCache.getUserInfo().phone ?: "", tv.text.toString(), cardInfo?.cardUuid
                                    ?: "", timeStr.toString()))

                        }
                        .setNegativeButton("取消", null).show()
            } else {
                showLongToast("请阅读并同意注销协议")
            }
        }

    }

    override fun onUnsubscribeSuccess(data: ResultBean<Any>) {
        // The server message is shown for every result code, but only code 0 closes the page.
        showLongToast(data.message)
        if (data.code==0){
            EventBus.getDefault().post(ClosePageEvent(1))
            finishThis()
        }
    }
    override fun onRequestBegin(presenter: Any?) {
        buildDialog()
    }

    override fun onRequestFinish(presenter: Any?) {
        closedDialog()
    }


    override fun onFail(presenter: Any?, msg: String?) {
        // Falls back to a fixed message when the presenter gives none.
        showLongToast(msg ?: "注销失败")
    }

}
