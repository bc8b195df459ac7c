/*
 * Runs the start-up requests in two separately tracked groups and calls each group's done callback
 * once all of its members have finished, so start-up continues even when requests fail. startAuth
 * sends the auth-code and server-time requests. Successful results go to DigitExecute and
 * StampExecute, failures are retried on a main-thread handler with a growing delay, and finishAuth
 * counts the group down. startDictionaries sends the dictionary request and creates the
 * transfer-line and pay-channel services, and finishDict counts that group down. Both countdowns
 * share one identity set, and onDestroy cancels pending retries and releases every presenter and
 * service.
 */
package com.vellarex.customize.bus.http.service

import android.os.Handler
import android.os.Looper
import com.vellarex.customize.bus.http.bean.DataDictionaryRequest
import com.vellarex.customize.bus.http.bean.DictionaryInfo
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.customize.bus.http.config.DigitExecute
import com.vellarex.customize.bus.http.config.StampExecute
import com.vellarex.customize.bus.http.presenter.card.DataDictionaryPresenter
import com.vellarex.customize.bus.http.presenter.user.AuthCodePresenter
import com.vellarex.customize.bus.http.presenter.user.ServiceTimePresenter
import java.util.Collections
import java.util.IdentityHashMap

/**
 * 首页启动初始化 service：
 * - 鉴权 + 服务器时间：失败按次数线性递增延迟重试，最多重试 [MAX_RETRY] 次，无论成败都下发 finish 回调（保证启动流程不卡死）
 * - 数据字典 + 通道：单次请求 / onCreate，走各自 service 自带的 finish 回调
 */
class HttpStartInitService :
    AuthCodePresenter.AuthCodeCallback,
    ServiceTimePresenter.ServiceTimeCallback,
    DataDictionaryPresenter.DataDictionaryCallback {

    /**
     * Main-looper handler, so delayed retries run on the UI thread, and onDestroy can drop them
     * all at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var authCodePresenter: AuthCodePresenter? = null
    private var serviceTimePresenter: ServiceTimePresenter? = null
    private var dataLibPresenter: DataDictionaryPresenter? = null
    private var transferLineService: TransferLineService? = null
    private var payChannelService: PayChannelService? = null

    // 鉴权组：authCode + serviceTime 各自 finish 一次才算组完成
    private var authRemaining = 0
    /**
     * Held until the auth group reaches zero, then cleared before it runs, so it fires at most
     * once per startAuth.
     */
    private var authDone: (() -> Unit)? = null
    /**
     * Counts the retries already scheduled for each request; onFail compares it against MAX_RETRY.
     */
    private var authCodeAttempt = 0
    private var serviceTimeAttempt = 0

    // 数据字典组：dict + transferLine + payChannel
    // 用 IdentityHashMap 防禦多源重复调用同一个 owner 的 finish，避免计数跳过 0 后幽灵触发 dictDone
    private var dictRemaining = 0
    private var dictDone: (() -> Unit)? = null
    /**
     * Identity-based set shared by both groups: each owner counts once, compared by reference
     * rather than by equals, and entries are never removed.
     */
    private val finished: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

    /** 同步鉴权链路 */
    fun startAuth(done: () -> Unit) {
        authDone = done
        // Two members: the auth-code presenter and the server-time presenter each finish this
        // group once.
        authRemaining = 2
        authCodePresenter = AuthCodePresenter().also { it.bindView(this) }
        serviceTimePresenter = ServiceTimePresenter().also { it.bindView(this) }
        authCodePresenter?.getAuthCode()
        serviceTimePresenter?.getServiceTime()
    }

    fun startDictionaries(done: () -> Unit) {
        dictDone = done
        // Three members: the dictionary presenter plus the transfer-line and pay-channel services,
        // whose onCreate callbacks report into finishDict.
        dictRemaining = 3
        dataLibPresenter = DataDictionaryPresenter().also { it.bindView(this) }
        dataLibPresenter?.getDictionaryInfo(DataDictionaryRequest("YDDV"))
        transferLineService = TransferLineService().also {
            it.onCreate { finishDict(it) }
        }
        payChannelService = PayChannelService().also {
            it.onCreate { finishDict(it) }
        }
    }


    override fun authCode(data: ResultBean<ArrayList<Int>>) {
        // A non-zero code is ignored here; the group's countdown comes only from onRequestFinish
        // or onFail.
        if (data.code == 0) DigitExecute.setSeed(data.data)
    }

    override fun serviceTime(data: ResultBean<String>) {
        if (data.code == 0) StampExecute.setStamp(data.data)
    }

    override fun onDataDictionarySuccess(data: ResultBean<ArrayList<DictionaryInfo>>) {
        if (data.code == 0) AppConfigCache.putAppConfigCache(data.data)
    }

    /**
     * Routes a finished request to its group by presenter type; any other object is ignored.
     */
    override fun onRequestFinish(presenter: Any?) {
        when (presenter) {
            is AuthCodePresenter, is ServiceTimePresenter -> finishAuth(presenter)
            is DataDictionaryPresenter -> finishDict(presenter)
        }
    }

    /**
     * Only the two auth presenters retry; a dictionary failure counts as finished at once, so its
     * group can still complete.
     */
    override fun onFail(presenter: Any?, msg: String?) {
        when (presenter) {
            is AuthCodePresenter -> {
                // Example: the first failure schedules a retry after 3000 ms and the second after
                // 6000 ms; a third failure finishes the group for this presenter instead of
                // retrying.
                if (authCodeAttempt < MAX_RETRY) {
                    authCodeAttempt++
                    handler.postDelayed(
                        { authCodePresenter?.getAuthCode() },
                        RETRY_DELAY_MS * authCodeAttempt
                    )
                } else finishAuth(presenter)
            }
            is ServiceTimePresenter -> {
                // Same retry scheme as the auth code, with its own attempt counter.
                if (serviceTimeAttempt < MAX_RETRY) {
                    serviceTimeAttempt++
                    handler.postDelayed(
                        { serviceTimePresenter?.getServiceTime() },
                        RETRY_DELAY_MS * serviceTimeAttempt
                    )
                } else finishAuth(presenter)
            }
            is DataDictionaryPresenter -> finishDict(presenter)
        }
    }

    override fun onRequestBegin(presenter: Any?) = Unit

    fun onDestroy() {
        // A null token removes every pending retry, so no retry calls a presenter after teardown.
        handler.removeCallbacksAndMessages(null)
        authCodePresenter?.unBindView()
        serviceTimePresenter?.unBindView()
        dataLibPresenter?.unBindView()
        transferLineService?.onDestroy()
        payChannelService?.onDestroy()
    }

    /** 单个 owner finish 一次后从计数器减一，归 0 触发 dictDone */
    private fun finishDict(owner: Any) {
        synchronized(finished) {
            // Short-circuit: a repeated owner is rejected by add and never decrements. Example:
            // the dictionary presenter finishes twice, then both services finish, so the count
            // goes 3, 2, stays 2, 1, 0, and only the last call reaches the callback.
            if (!finished.add(owner) || --dictRemaining > 0) return
        }
        // The callback is read and cleared after the lock is released, so it runs at most once and
        // never while the set is locked.
        val cb = dictDone
        dictDone = null
        cb?.invoke()
    }

    private fun finishAuth(presenter: Any) {
        synchronized(finished) {
            // Same once-per-owner countdown as finishDict, applied to authRemaining.
            if (!finished.add(presenter) || --authRemaining > 0) return
        }
        val cb = authDone
        authDone = null
        cb?.invoke()
    }

    companion object {
        /**
         * Retries per auth request, so each request can be sent up to three times in all.
         */
        private const val MAX_RETRY = 2
        private const val RETRY_DELAY_MS = 3_000L
    }
}
