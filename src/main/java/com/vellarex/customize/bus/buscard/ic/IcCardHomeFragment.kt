/*
 * Shows a payable bus-card QR code and keeps it fresh, or shows a status overlay explaining why no
 * code can be shown. Each resume sends a synthetic login event that sets btnStatus, requests card
 * info and, when usable, a QR batch from the server. A successful reply maps the server code onto
 * btnStatus, caches the batch in qrCodeList and picks a code for the current time. A code stays
 * visible for a 2-second "refreshed" label and then a 60-second timer before the next pick.
 * onPause cancels these timers, and every click handler branches on btnStatus.
 */
package com.vellarex.customize.bus.buscard.ic

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.BusIcCardMoneyDefine
import com.vellarex.customize.bus.http.bean.QrCodeInfoResponse
import com.vellarex.customize.bus.http.bean.QrCodeResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.event.NoticeBannerAddEvent
import com.vellarex.customize.bus.http.event.NoticeStatus
import com.vellarex.customize.bus.http.presenter.card.BusIcCardInfoPresenter
import com.vellarex.customize.bus.http.presenter.card.BusIcCardMoneyDefinePresenter
import com.vellarex.customize.bus.http.presenter.card.QrCodePresenter
import com.vellarex.customize.bus.http.widget.notice.NoticeBannerFragment
import com.vellarex.customize.bus.http.widget.notice.config.NoticeChannel
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.event.UserLoginChangedEvent
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.LogUtil
import com.vellarex.ibd.base.model.util.getAppMetaDataValue
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.util.stringToBitmap
import com.vellarex.ibd.base.model.util.transferMoneyUnit
import com.vellarex.ibd.base.model.weidget.EncodingHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 公交IC卡二维码页面
 */
class IcCardHomeFragment : BaseFragment(), QrCodePresenter.QrCodeCallback,
    BusIcCardInfoPresenter.BusIcCardRegisterCallback,
    BusIcCardMoneyDefinePresenter.BusIcCardMoneyDefineCallback {
    /**
     * Besides requesting batches, this presenter picks a time-matched code from qrCodeList and
     * holds a pick index, which resetQrIndex restarts for each new batch.
     */
    private lateinit var icCardQrCodePresenter: QrCodePresenter
    private lateinit var cardInfoPresenter: BusIcCardInfoPresenter
    /**
     * Holds the last server batch; onQrCodeSuccess clears and refills it on each successful reply,
     * and setQrCode only reads it.
     */
    private val qrCodeList = ArrayList<QrCodeResponse>()
    private lateinit var moneyDefinePresenter: BusIcCardMoneyDefinePresenter
    /**
     * Falls back to the fixed title when the caller passed no "cardName" argument.
     */
    override fun getTabName(): String {
        return arguments?.getString("cardName") ?: "公交卡"
    }


    /**
     * Passed as the size argument to EncodingHandler.createQRCode; it is not used by the base64
     * image path.
     */
    private var qrSize: Int = 500
    /**
     * Read from app metadata in initChildView; only the exact value "base64" switches setQrCode to
     * decoding qrcodeData as an image, and any other value generates the code locally.
     */
    private var imageModel = "default"
    private lateinit var bannerFragment: NoticeBannerFragment

    /**
     * Presenters are bound here, before initChildView runs, because initChildView already calls
     * moneyDefinePresenter; EventBus registration here is balanced by unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        icCardQrCodePresenter = QrCodePresenter()
        icCardQrCodePresenter.bindView(this)
        cardInfoPresenter = BusIcCardInfoPresenter()
        cardInfoPresenter.bindView(this)
        moneyDefinePresenter = BusIcCardMoneyDefinePresenter()
        moneyDefinePresenter.bindView(this)
    }

    /**
     * Sends a synthetic login event on every resume, so returning from login, recharge or card
     * opening recomputes btnStatus and fetches a fresh QR batch, which also restarts the timers
     * onPause cancelled.
     */
    override fun onResume() {
        super.onResume()
        onUserLoginEvent(UserLoginChangedEvent(2))
    }

    /**
     * Unbinds all three presenters, so callbacks for requests still in flight are not delivered to
     * this fragment after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        icCardQrCodePresenter.unBindView()
        cardInfoPresenter.unBindView()
        moneyDefinePresenter.unBindView()
        qrCodeList.clear()
    }

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.card_fragment_ic_card, container, false)
    }

    /**
     * The banner is added as a child fragment into vp_information; its load result returns through
     * onNoticeLoadStatus, and the money definition reply fills tv_explain.
     */
    override fun initChildView() {
        //二维码图片的生成方式
        imageModel = getAppMetaDataValue(requireContext(), "com.vellarex.ibd.qrcode.img") ?: "default"
        bannerFragment = NoticeBannerFragment.getNewInstance(NoticeChannel.CODE_17.channelCode)
        onAddChildFragment(R.id.vp_information, bannerFragment)
        moneyDefinePresenter.getMoneyDefine()
    }

    /**
     * Each banner posts its own tag, so comparing against bannerFragment.toString() ignores events
     * from other banners; INVISIBLE rather than GONE keeps the container's space in the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeLoadStatus(event: NoticeBannerAddEvent) {
        if (event.loadStatus == NoticeStatus.FAILED) {
            //加载失败
            LogUtil.i("${event.noticeTag} 加载失败")
            if (event.noticeTag == bannerFragment.toString()) {
                requireView().findViewById<FrameLayout>(R.id.vp_information).visibility = View.INVISIBLE
            }
        } else {
            if (event.noticeTag == bannerFragment.toString()) {
                requireView().findViewById<FrameLayout>(R.id.vp_information).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Cancels both timers so no QR refresh runs while the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        //停止轮询状态和二维码
        removePoll(refreshStatusRunnable)
        removePoll(refreshAutoQrRunnable)
    }

    /**
     * Card name, info and quick recharge share one guard order: status 0 sends to login, a missing
     * default card triggers a card-info fetch plus a toast, and a fast double click is dropped
     * before any navigation.
     */
    override fun initListener() {
        //卡信息
        requireView().findViewById<TextView>(R.id.card_tv_card_name).setOnClickListener {
            if (btnStatus == 0) {
                //去登录
                UserLoginCache.openLogin(requireContext())
                return@setOnClickListener
            } else {
                if (BusCardCache.defaultCard == null) {
                    //未获取到卡信息，主动获取
                    cardInfoPresenter.getCardInfo()
                    showLongToast("未获取到卡信息")
                    return@setOnClickListener
                }
                if (BtnClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                openFragment(requireContext(), IcCardInfoFragment::class.java.name, BusCardCache.defaultCard!!.cardName, Bundle())
            }
        }
        //卡信息
        requireView().findViewById<TextView>(R.id.card_info_read).setOnClickListener {
            if (btnStatus == 0) {
                //去登录
                UserLoginCache.openLogin(requireContext())
                return@setOnClickListener
            } else {
                if (BusCardCache.defaultCard == null) {
                    //未获取到卡信息，主动获取
                    cardInfoPresenter.getCardInfo()
                    showLongToast("未获取到卡信息")
                    return@setOnClickListener
                }
                if (BtnClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                openFragment(requireContext(), IcCardInfoFragment::class.java.name, BusCardCache.defaultCard!!.cardName, Bundle())
            }
        }
        //去登录/请签约绑定免密支付/暂时无法使用服务
        requireView().findViewById<Button>(R.id.card_btn_qr_status).setOnClickListener {
            // Button labels set by setQrStatus match these branches; status 10 and any other
            // unmapped value fall to the else toast.
            when (btnStatus) {
                0 -> {
                    //去登录
                    UserLoginCache.openLogin(requireContext())
                }

                2 -> {
                    //余额不足，去充值
                    if (!BtnClickUtils.isFastDoubleClick()) {
                        openFragment(requireContext(), IcCardRechargeFragment::class.java.name, "充值", Bundle())
                    }
                }

                3 -> {
                    //未签约，请签约免密支付
                    showLongToast("暂时无法使用服务")
                }

                4 -> {
                    showLongToast("对不起，卡已冻结暂时无法使用服务")
                }

                5 -> {
                    //二维码刷新失败，请重新刷新
                    btnStatus = 1
                    setQrStatus()
                    getQrCodeFromServer()
                }

                6 -> {
                    //未激活，去开卡
                    if (!BtnClickUtils.isFastDoubleClick()) {
                        openFragment(requireContext(), IcCardRegisterFragment::class.java.name, "用户开卡", Bundle())
                    }
                }


                else -> {
                    showLongToast("对不起，暂时无法使用服务")
                }
            }
        }
        //刷新二维码
        requireView().findViewById<TextView>(R.id.card_tv_qr_refresh)?.setOnClickListener {
            // The label text doubles as a busy flag: while it reads "正在刷新" or "已刷新", meaning
            // within 2 seconds of the last pick, manual refresh is ignored.
            if (requireView().findViewById<TextView>(R.id.card_tv_qr_refresh)?.text.toString() == "正在刷新"
                || requireView().findViewById<TextView>(R.id.card_tv_qr_refresh)?.text.toString() == "已刷新"
            ) {
                return@setOnClickListener
            } else {
                //刷新二维码
                setQrCode()
            }
        }
        //快速充值
        requireView().findViewById<TextView>(R.id.card_li_fast_quick).setOnClickListener {
            if (btnStatus == 0) {
                //去登录
                UserLoginCache.openLogin(requireContext())
                return@setOnClickListener
            } else {
                if (BusCardCache.defaultCard == null) {
                    //未获取到卡信息，主动获取
                    showLongToast("未获取到卡信息")
                    cardInfoPresenter.getCardInfo()
                    return@setOnClickListener
                }
                if (BtnClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                openFragment(requireContext(), IcCardRechargeFragment::class.java.name, "充值", Bundle())
            }
        }
    }

    override fun onQrCodeSuccess(data: ResultBean<QrCodeInfoResponse>) {
        // For example, server code -2 gives status 2, so the overlay reads "余额不足请充值" and its
        // button opens recharge; code 3 gives 10, which has no branch in setQrStatus and shows the
        // generic unavailable text.
        btnStatus = when (data.code) {
            0 -> 1
            -4 -> 3
            3 -> 10
            -3 -> 4
            -2 -> 2
            -1 -> 6
            401 -> 0
            else -> 5
        }
        setQrStatus()
        // The batch, balance and card name are only replaced on status 1; any other status leaves
        // the previous values in place behind the overlay.
        if (btnStatus == 1) {
            qrCodeList.clear()
            BusCardCache.refreshCardBalance(data.data.cardInfo)
            qrCodeList.addAll(data.data.qrCodeList)
            // The index is reset before picking, so selection starts over on the new batch rather
            // than continuing from the old one.
            icCardQrCodePresenter.resetQrIndex()
            // Passing true stops a loop: if the fresh batch has no code for the current time,
            // setQrCode shows the failed state instead of requesting another batch.
            setQrCode(batchJustLoaded = true)
            requireView().findViewById<TextView>(R.id.card_tv_balance).text =
                "余额：${transferMoneyUnit(data.data.cardInfo.balance)}元"
            requireView().findViewById<TextView>(R.id.card_tv_card_name).text =
                data.data.cardInfo.cardName
        }
    }

    override fun onCardInfoSuccess(data: ResultBean<List<BusCardInfoResponse>>) {
        if (data.code == 0) {
            // The whole list is replaced, and the balance and name are then read back through
            // BusCardCache.defaultCard, which may be null.
            BusCardCache.cardList = data.data
            requireView().findViewById<TextView>(R.id.card_tv_balance).text =
                "余额：${transferMoneyUnit(BusCardCache.defaultCard?.balance ?: "")}元"
            requireView().findViewById<TextView>(R.id.card_tv_card_name).text =
                BusCardCache.defaultCard?.cardName
        }
    }

    override fun onFail(presenter: Any?, msg: String?) {
        showLongToast(msg)
        // Any presenter failure lands here, including card info and money define; only a QR
        // failure shows the refresh-failed state.
        if (presenter is QrCodePresenter) {
            btnStatus = 5
            setQrStatus()
        }
    }

    override fun onMoneyDefineSuccess(data: ResultBean<BusIcCardMoneyDefine>) {
        if (data.code == 0) {
            requireView().findViewById<TextView>(R.id.tv_explain).text = data.data?.cardMark
        }
    }

    /**
     * Only QR requests show the progress bar; card info and money define requests load without it.
     */
    override fun onRequestBegin(presenter: Any?) {
        if (presenter is QrCodePresenter) {
            requireView().findViewById<ProgressBar>(R.id.card_progress_root).visibility =
                View.VISIBLE
        }
    }

    override fun onRequestFinish(presenter: Any?) {
        if (presenter is QrCodePresenter) {
            requireView().findViewById<ProgressBar>(R.id.card_progress_root).visibility =
                View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginEvent(event: UserLoginChangedEvent) {
        // EventBus can deliver this before the view exists or after it is gone, and every step
        // below needs requireView.
        if (view == null) return
        // Logged in means status 1 plus a card-info fetch; logged out clears the cached card list
        // and shows the login overlay.
        btnStatus = if (UserLoginCache.isLogin()) {
            //获取卡信息
            cardInfoPresenter.getCardInfo()
            1
        } else {
            BusCardCache.clearList()
            0
        }
        setQrStatus()
        // Runs after setQrStatus, and only sends a request when the status above is 1.
        getQrCodeFromServer()
    }

    /**
     * 设置展示状态
     */
    private fun setQrStatus() {
        // Status 1 hides the overlay and returns early, so the text branches below run only for
        // non-usable states.
        if (btnStatus == 1) {
            requireView().findViewById<RelativeLayout>(R.id.card_rl_qr_status).visibility =
                View.GONE
            return
        } else {
            requireView().findViewById<RelativeLayout>(R.id.card_rl_qr_status).visibility =
                View.VISIBLE
        }
        when (btnStatus) {
            0 -> {
                //去登录
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "请登录"
            }

            2 -> {
                //余额不足，去充值
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "余额不足请充值"
                // Refetching card info here refreshes the balance shown on the page while the
                // insufficient-balance overlay is up.
                cardInfoPresenter.getCardInfo()
            }

            3 -> {
                //未签约，请签约免密支付
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "请签约绑定免密支付"
            }

            4 -> {
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "卡已冻结"
            }

            6 -> {
                //未激活  去开卡
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "未激活"
            }
            5 -> {
                //二维码刷新失败 重新刷新
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "二维码刷新失败，请重新刷新"
            }
            else -> {
                requireView().findViewById<Button>(R.id.card_btn_qr_status).text = "对不起暂时无法使用服务"
            }
        }
    }

    /**
     * 获取qr code信息 网络方式
     */
    private fun getQrCodeFromServer() {
        // Only requests when usable; the card uuid comes from the cached default card.
        if (btnStatus == 1) {
            val defaultCard = BusCardCache.defaultCard
            val cardUuid = defaultCard?.cardUuid ?: ""
            icCardQrCodePresenter.getQrCode(cardUuid)
        }
    }

    /**
     * 设置二维码
     */
    private fun setQrCode(batchJustLoaded: Boolean = false) {
        // Does nothing unless the status is usable, so timer ticks after a status change have no
        // effect.
        if (btnStatus == 1) {
            if (requireView().findViewById<TextView>(R.id.card_tv_qr_refresh) != null) {
                requireView().findViewById<TextView>(R.id.card_tv_qr_refresh).text = "正在刷新"
                // Both timers are cancelled before anything new is scheduled, so a manual refresh
                // restarts the cycle instead of adding a second timer chain.
                removePoll(refreshStatusRunnable)
                removePoll(refreshAutoQrRunnable)
                val qrCodeFromTime = icCardQrCodePresenter.getQrCodeFromTime(qrCodeList)
                // Null means no code in the cached batch fits the current time. The server reply
                // refills qrCodeList in onQrCodeSuccess, which calls back into this method. If a
                // freshly loaded batch has none either, the refresh-failed state is shown.
                if (qrCodeFromTime == null) {
                    //本地无可用二维码，重新从网络获取
                    if (batchJustLoaded) {
                        btnStatus = 5
                        setQrStatus()
                    } else {
                        getQrCodeFromServer()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.card_tv_qr_refresh).text = "已刷新"
                    // With "base64" the server string is decoded straight into a bitmap; otherwise
                    // the string is encoded into a new QR bitmap of qrSize.
                    val bitmap = if (imageModel == "base64") qrCodeFromTime.qrcodeData.stringToBitmap() else EncodingHandler.createQRCode(qrCodeFromTime.qrcodeData, qrSize)
                    requireView().findViewById<ImageView>(R.id.card_iv_qr_code).setImageBitmap(bitmap)
                    // Starts the cycle: about 2 s later the label resets, then 60 s after that
                    // setQrCode picks again, roughly a 62-second period per code.
                    postPoll(refreshStatusRunnable, 2000)
                }
            }
        }
    }

    /**
     * 恢复刷新提示文字，并定时自动刷新二维码
     */
    private val refreshStatusRunnable = Runnable {
        // Calls the TextView extension below, not the private setQrStatus, so only the label
        // changes; manual refresh is enabled again once the text no longer reads "已刷新".
        requireView().findViewById<TextView>(R.id.card_tv_qr_refresh)
            ?.let { it.setQrStatus() }
        // 60 * 1000 ms is one minute before the next automatic pick.
        postPoll(refreshAutoQrRunnable, (60 * 1000))
    }

    /**
     * 自动刷新二维码
     */
    private val refreshAutoQrRunnable = Runnable {
        // Goes through the normal path, so an empty match in the cached batch falls back to a
        // server request.
        setQrCode()
    }

    /**
     * Restores the idle label, with the word for refresh colored through Html.fromHtml.
     */
    private fun TextView.setQrStatus() {
        this.text = Html.fromHtml("乘车码自动 <font color='#4DB0D0'>刷新</font>")
    }

    private var jumpModel = 0
    /**
     * Starts at 0 (login overlay) and is reassigned by onUserLoginEvent, onQrCodeSuccess, onFail,
     * the retry button and setQrCode, with 1 meaning a code can be shown.
     */
    private var btnStatus = 0

}
