/*
 * Lets the user pick a bus card type from a list and open a card of that type. Two presenters
 * report back to this fragment: the card-list presenter fills the list, the register presenter
 * sends the registration, and both share the same loading dialog and failure toast callbacks. A
 * row tap reaches the fragment through EventBus as a BusCardChoseEvent, which moves the checked
 * row and updates the busCard field that both the register button and the protocol link read.
 * After a successful registration it refreshes the cached card balance, opens the recharge screen
 * and closes itself.
 */
package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.event.BusCardChoseEvent
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.VellarexBusCard
import com.vellarex.customize.bus.http.bean.VellarexRegisterBusCardRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusIcCardRegisterPresenter
import com.vellarex.customize.bus.http.presenter.card.VellarexBusCardPresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.webview.WebViewFragment
import com.kevin.delegationadapter.DelegationAdapter
import kotlinx.android.synthetic.main.card_fragment_ic_register.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IcCardRegisterFragment : BaseFragment(), BusIcCardRegisterPresenter.BusIcCardRegisterCallback,
    VellarexBusCardPresenter.VellarexBusCardPCallback {
    private lateinit var registerPresenter: BusIcCardRegisterPresenter

    private lateinit var busCardAdapter: BusCardAdapter
    private lateinit var delegateAdapter: DelegationAdapter
    private lateinit var busListPresenter: VellarexBusCardPresenter
    /**
     * The card currently chosen. It stays null until the list loads with at least one card, and
     * both click handlers refuse to act while it is null.
     */
    private var busCard: VellarexBusCard? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so row taps reach onBusCardChoseEvent for
        // the fragment's whole life.
        EventBus.getDefault().register(this)
        registerPresenter = BusIcCardRegisterPresenter().also {
            it.bindView(this)
        }
        busListPresenter = VellarexBusCardPresenter().also {
            it.bindView(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        registerPresenter.unBindView()
        busListPresenter.unBindView()
    }


    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater!!.inflate(R.layout.card_fragment_ic_register, container, false)
    }

    override fun initChildView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        busCardAdapter = BusCardAdapter()
        delegateAdapter =
            DelegationAdapter()
        delegateAdapter.addDelegate(busCardAdapter)
        recyclerView.adapter = delegateAdapter
        // This is requested only after both adapters exist, because the success callback writes
        // into them and the lateinit fields would throw if they were touched earlier.
        busListPresenter.getBusCardList()
    }

    override fun initListener() {
        card_btn_bus_ic_register.setOnClickListener {
            // The agreement checkbox is tested first, so an unchecked box shows the agreement
            // toast even when no card has loaded.
            if (cb_agreement.isChecked) {
                if (busCard == null) {
                    showLongToast("未获取到卡信息")
                    return@setOnClickListener
                }
                // The !! cannot fail after the null check above. Only the chosen card's
                // cardTypeUuid is sent.
                registerPresenter.register(VellarexRegisterBusCardRequest(busCard!!.cardTypeUuid))
            } else {
                showLongToast("阅读并同意服务协议")
            }
        }
        tv_protocol.setOnClickListener {
            if (busCard != null) {
                val params = Bundle()
                params.putString("url", getFullPath(busCard!!.cardProtocol))
                val context = requireContext()
                // The double-tap guard comes after the bundle is built but before navigation, so a
                // rejected tap simply does nothing.
                if (BtnClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                context.openFragment(WebViewFragment::class.java.name, "用户协议", params)
            } else {
                showLongToast("未获取到卡信息")
            }
        }
    }

    override fun onRegisterSuccess(data: ResultBean<BusCardInfoResponse>) {
        // Only code 0 counts as success. Any other code shows the server's message and keeps the
        // screen open.
        if (data.code == 0) {
            showLongToast("开卡成功")
            BusCardCache.refreshCardBalance(data.data)
            val context = requireContext()
            val bundle = Bundle()
            // The fragment finishes whether or not the recharge screen was opened.
            if (!BtnClickUtils.isFastDoubleClick()) {
                context.openFragment(IcCardRechargeFragment::class.java.name, "充值", bundle)
            }
            finishThis()
        } else {
            showLongToast(data.message)
        }
    }

    /**
     * Both presenters use this callback, so a failed list load and a failed registration each just
     * show the message.
     */
    override fun onFail(presenter: Any?, msg: String?) {
        showLongToast(msg)
    }

    override fun onVellarexBusCardSuccess(data: ResultBean<List<VellarexBusCard>>) {
        if (data.code == 0) {
            // The first card is preselected. For example, a list of three cards leaves card 0
            // checked and stored in busCard, while an empty list leaves busCard null. A nonzero
            // code leaves the list unchanged.
            delegateAdapter.setDataItems(data.data.toMutableList())
            if (data.data.isNotEmpty()) {
                busCardAdapter.chosePosition = 0
                busCard = data.data.first()
            }
        }
    }

    /**
     * Both presenters call this, so the same dialog text also appears while the card list loads.
     */
    override fun onRequestBegin(presenter: Any?) {
        buildDialog("正在开卡", "请稍候")
    }

    override fun onRequestFinish(presenter: Any?) {
        closedDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusCardChoseEvent(event: BusCardChoseEvent) {
        // event.position is the adapter position that ItemBusCardView was last bound with. The
        // full refresh redraws every row, so the previously chosen row loses its check.
        busCardAdapter.chosePosition = event.position
        delegateAdapter.notifyDataSetChanged()
        // The cast relies on every data item being a VellarexBusCard, which holds because only the
        // card-list result fills this adapter. The chosen card is stored so that registering and
        // opening the protocol use it.
        busCard = delegateAdapter.dataItems[event.position] as VellarexBusCard
    }
}
