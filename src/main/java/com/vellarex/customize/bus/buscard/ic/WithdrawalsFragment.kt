/*
 * Shows the withdrawable balance of the cached default bus IC card and submits a withdrawal after
 * a password dialog. The presenters are bound in onCreate and unbound in onDestroy, so their
 * callbacks only reach this fragment between those two calls. When the view is set up, it reads
 * the default card, asks moneyPresenter for the cash-out amount and embeds an agreement page in a
 * child WebViewFragment. The button opens a password dialog whose input goes to
 * presenter.withdrawals. A result code of 0 opens the success page, posts ClosePageEvent and
 * finishes this page. Both presenters share the begin, finish and fail callbacks.
 */
package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.event.ClosePageEvent
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.BusCardWithdrawalsMoney
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.bean.VellarexUnsubscribeCardRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusIcCardWithdrawalsMoneyPresenter
import com.vellarex.customize.bus.http.presenter.card.BusIcCardWithdrawalsPresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.transferMoneyUnit
import com.vellarex.ibd.base.model.webview.WebViewFragment

import org.greenrobot.eventbus.EventBus

class WithdrawalsFragment : BaseFragment(), BusIcCardWithdrawalsPresenter.BusIcCardWithdrawalsCallback, BusIcCardWithdrawalsMoneyPresenter.BusIcCardWithdrawalsMoneyCallback {

    private val presenter: BusIcCardWithdrawalsPresenter = BusIcCardWithdrawalsPresenter()
    private val moneyPresenter: BusIcCardWithdrawalsMoneyPresenter = BusIcCardWithdrawalsMoneyPresenter()

    private var cardInfo: BusCardInfoResponse? = null
    /**
     * Set once when the fragment is constructed, so every withdrawal attempt from this instance
     * sends the same timestamp value.
     */
    private val timeStr: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        moneyPresenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
        moneyPresenter.unBindView()
    }

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.card_fragment_ic_withdrawals, container, false)
    }

    override fun initChildView() {
        super.initChildView()
        cardInfo = BusCardCache.getDefaultCard()
        // The non-null assertion throws if the cache holds no default card; the card's cardUuid
        // identifies which balance to load.
        moneyPresenter.withdrawalsMoney(VellarexQrCodeRequest(cardInfo!!.cardUuid))

        val fragment = WebViewFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("url", getFullPath("/file/agreement/WithdrawalsCardAgreement.html?cicAllowShareOut=0"))
                putString("title", "提现")
            }
        }
        // The agreement page replaces whatever child sits in frameLayout.
        childFragmentManager?.beginTransaction()?.let { transaction ->
            transaction.replace(R.id.frameLayout, fragment)
            transaction.commit()
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<Button>(R.id.button).setOnClickListener { v ->

            AlertDialog.Builder(requireContext())
                    .setTitle("密码验证")
                    .setView(R.layout.card_view_dialog_edit_text)
                    .setPositiveButton("确定") { dialog, _ ->
                        (dialog as AlertDialog).apply {
                            // The non-null assertion throws if the dialog layout has no textView.
                            findViewById<TextView>(R.id.textView)!!.let { textView ->
                                if (textView.text.isNullOrEmpty() || textView.text.toString().length !in 3..20) {
                                    showLongToast("密码错误")
                                } else {
                                    // A missing phone number or card UUID is sent as an empty
                                    // string instead of stopping the request.
                                    presenter.withdrawals(VellarexUnsubscribeCardRequest(UserLoginCache.getUserInfo().phone
                                            ?: "", textView.text.toString(), cardInfo?.cardUuid
                                            ?: "", "$timeStr"))
                                }
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
        }
    }

    override fun onWithdrawalsSuccess(data: ResultBean<Any>) {
        if (data.code == 0) {
            val context = requireContext()
            val bundle = Bundle()
            // The double-click guard skips only the navigation; the event post and finishThis
            // below still run.
            if (!BtnClickUtils.isFastDoubleClick()) {
                context.openFragment(WithdrawalsSuccessFragment::class.java.name, "提现成功", bundle)
            }
            // Posted for other pages listening on the default EventBus; the value 1 is passed as
            // given.
            EventBus.getDefault().post(ClosePageEvent(1))
            finishThis()
        } else {
            showLongToast(data.message)
        }
    }

    override fun onWithdrawalsMoneySuccess(data: ResultBean<BusCardWithdrawalsMoney>) {
        if (data.code == 0) {
            // A null data or canCashOut is shown as transferMoneyUnit("0"); a non-zero code leaves
            // the label as it was and shows no message.
            requireView().findViewById<TextView>(R.id.tv_money).text = transferMoneyUnit(data.data?.canCashOut ?: "0")
        }

    }

    /**
     * Called by either presenter, so the same loading dialog covers both the balance request and
     * the withdrawal request.
     */
    override fun onRequestBegin(presenter: Any?) {
        buildDialog()
    }

    override fun onRequestFinish(presenter: Any?) {
        closedDialog()
    }

    override fun onFail(presenter: Any?, msg: String?) {
        // Falls back to a fixed message when the presenter supplies no text.
        showLongToast(msg ?: "未知错误")
    }
}
