/*
 * Recharges the default bus card. The screen loads amount options from the server into a
 * three-column grid, places an order for the chosen amount, opens the payment dialog, and closes
 * itself when a successful payment result for that same order arrives. The choice reaches the
 * screen as a MoneyDefineChoseEvent that sets the adapter's chosen position, and the click handler
 * checks that position against moneyList. orderId links the order callback to the payment
 * observer.
 */
package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kevin.delegationadapter.DelegationAdapter
import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.event.MoneyDefineChoseEvent
import com.vellarex.customize.bus.http.bean.BusCardRechargeOrder
import com.vellarex.customize.bus.http.bean.BusCardRechargeRequest
import com.vellarex.customize.bus.http.bean.BusIcCardMoneyDefine
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusIcCardMoneyDefinePresenter
import com.vellarex.customize.bus.http.presenter.card.BusIcCardRechargePresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.pay.PayResult
import com.vellarex.ibd.base.model.pay.PayResultListener
import com.vellarex.ibd.base.model.pay.PayResultObservers
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.transferMoneyUnit
import com.vellarex.model.pay.home.PayFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 公交卡充值：选择服务端给出的充值金额，为默认卡下单后在支付对话框中支付；支付成功后关闭页面
 */
class IcCardRechargeFragment : BaseFragment(), BusIcCardMoneyDefinePresenter.BusIcCardMoneyDefineCallback,
    BusIcCardRechargePresenter.BusIcCardRechargeCallback {
    /**
     * Both presenters report back through this fragment's callback methods once bindView has run
     * in onCreate.
     */
    private val moneyDefinePresenter = BusIcCardMoneyDefinePresenter()
    private val rechargePresenter = BusIcCardRechargePresenter()
    private val moneyDefineAdapter = MoneyDefineAdapter()
    private val delegateAdapter = DelegationAdapter()

    /** 可选的充值金额（分），与列表项一一对应 */
    private val moneyList = ArrayList<String>()
    /**
     * Empty until an order succeeds; the payment observer matches results against it.
     */
    private var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not its view's, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)
        moneyDefinePresenter.bindView(this)
        rechargePresenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        moneyDefinePresenter.unBindView()
        rechargePresenter.unBindView()
    }

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.card_fragment_ic_recharge, container, false)
    }

    override fun initChildView() {
        super.initChildView()
        // balance is in fen and is formatted by transferMoneyUnit; when no default card is cached,
        // a fallback text is shown instead.
        requireView().findViewById<TextView>(R.id.tv_card_info).text = BusCardCache.getDefaultCard()?.let {
            "${it.cardName}  余额：${transferMoneyUnit(it.balance)}元"
        } ?: "未获取到卡信息"
        // moneyDefineAdapter draws the items that are later set on delegateAdapter.
        delegateAdapter.addDelegate(moneyDefineAdapter)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = delegateAdapter
        }
        // The options load right away, and the result arrives in onMoneyDefineSuccess.
        moneyDefinePresenter.getMoneyDefine()
        // 本页订单的支付结果：成功后关闭页面，回到的页面在 onResume 时刷新余额
        PayResultObservers.observe(viewLifecycleOwner, object : PayResultListener {
            override fun onPayResult(result: PayResult) {
                // Both checks are needed: code 0 alone would also react to other orders, so a
                // result for order B while orderId holds A is ignored.
                if (result.code == 0 && result.orderId == orderId) {
                    showLongToast("充值成功")
                    finishThis()
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<Button>(R.id.button).setOnClickListener {
            // The card is read again at click time, not taken from the text shown on screen.
            val card = BusCardCache.getDefaultCard()
            if (card == null) {
                showLongToast("未获取到卡信息")
                return@setOnClickListener
            }
            // Rejects any position outside 0 to size-1; with three options, -1 or 3 shows the
            // prompt.
            if (moneyDefineAdapter.chosePosition !in moneyList.indices) {
                showLongToast("请选择充值金额")
                return@setOnClickListener
            }
            // The checks above run first, so their toasts still show on quick repeat taps; only
            // the request itself is debounced.
            if (!BtnClickUtils.isFastDoubleClick()) {
                // Sends the raw fen string from moneyList, not the yuan label shown in the grid.
                rechargePresenter.recharge(BusCardRechargeRequest(card.cardUuid, moneyList[moneyDefineAdapter.chosePosition]))
            }
        }
    }

    override fun onMoneyDefineSuccess(data: ResultBean<BusIcCardMoneyDefine>) {
        // On success the list is replaced, not appended, and a null data or null list clears it.
        if (data.code == 0) {
            moneyList.clear()
            moneyList.addAll(data.data?.moneyList.orEmpty())
            // Each label is built from moneyList in the same order, so grid positions match
            // moneyList indices; a value v shows as transferMoneyUnit(v) followed by 元.
            delegateAdapter.setDataItems(moneyList.map { "${transferMoneyUnit(it)}元" })
            requireView().findViewById<TextView>(R.id.tv_explain).text = data.data?.cardMark
        } else {
            showLongToast(data.message)
        }
    }

    override fun onRechargeOrderSuccess(data: ResultBean<BusCardRechargeOrder>) {
        if (data.code == 0) {
            // orderId is stored before the dialog opens, so a payment result that arrives later
            // can be matched to it.
            orderId = data.data.orderId
            val payFragment = PayFragment()
            val bundle = Bundle()
            // The amount passed on is the order's yuan amount, not the fen amount that was
            // requested.
            bundle.putString("orderId", data.data.orderId)
            bundle.putString("amount", data.data.amount)
            payFragment.arguments = bundle
            // Requires the host activity to be an EasyMainActivity; the cast throws otherwise.
            payFragment.openPayDialog(requireActivity() as EasyMainActivity, payFragment)
        } else {
            showLongToast(data.message)
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyDefineChoseEvent(event: MoneyDefineChoseEvent) {
        moneyDefineAdapter.chosePosition = event.position
        // Redraws every cell, so both the old and the new choice reflect chosePosition.
        delegateAdapter.notifyDataSetChanged()
    }

    /**
     * Each request opens the loading dialog, and onRequestFinish or onFail closes it.
     */
    override fun onRequestBegin(presenter: Any?) {
        buildDialog()
    }

    override fun onRequestFinish(presenter: Any?) {
        closedDialog()
    }

    /**
     * On failure the dialog is closed here too, then the message is shown.
     */
    override fun onFail(presenter: Any?, msg: String?) {
        closedDialog()
        showLongToast(msg)
    }
}
