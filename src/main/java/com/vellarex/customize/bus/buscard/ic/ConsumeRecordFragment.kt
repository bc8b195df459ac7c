package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.BusCardRecordsRequest
import com.vellarex.customize.bus.http.bean.BusCardRecordsResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusCardRecordsPresenter
import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder
import com.vellarex.ibd.base.model.adapter.abstractdapter.AbstractAsyncListDifferBindData
import com.vellarex.ibd.base.model.adapter.abstractdapter.BaseAsyncListDifferAdapter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.util.getTimeToString
import com.vellarex.ibd.base.model.util.getYearAndMonth
import com.vellarex.ibd.base.model.util.saveOneBitTwoRound
import com.vellarex.ibd.base.model.weidget.AlertPickFragment
import com.vellarex.ibd.base.model.weidget.RecyclerViewRefreshListener
import com.vellarex.ibd.base.model.weidget.RefreshRecyclerView

/**
 * Lists the default cached card's records for the month shown in tv_date.
 */
class ConsumeRecordFragment : BaseFragment(), RecyclerViewRefreshListener,
    BusCardRecordsPresenter.BusCardRecordsCallback {
    private var cardInfo: BusCardInfoResponse? = null
    private lateinit var refreshRecyclerView: RefreshRecyclerView<BusCardRecordsResponse>
    private lateinit var busCardRecordsPresenter: BusCardRecordsPresenter

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.card_fragment_ic_records, container, false)
    }

    override fun initChildView() {
        // The card is read from the cache once, so later cache updates don't reach this screen.
        cardInfo = BusCardCache.getDefaultCard()
        busCardRecordsPresenter = BusCardRecordsPresenter()
        busCardRecordsPresenter.bindView(this)
        refreshRecyclerView = requireView().findViewById(R.id.refreshRecyclerView)
        refreshRecyclerView.setUpLoad(true)
        refreshRecyclerView.setRefreshListener(this)
        refreshRecyclerView.setUpLoad(true)
        refreshRecyclerView.setRecyclerView(LinearLayoutManager(context), adapter())
        // This text is also the request parameter: requestData reads the month back from tv_date.
        requireView().findViewById<TextView>(R.id.tv_date).text =
            getTimeToString(format = getYearAndMonth())
        requestData(1)
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.tv_date).setOnClickListener {
            val datePicker =
                AlertPickFragment()
            datePicker.setCallback(object : AlertPickFragment.Callback {
                override fun callback(year: String, month: String) {
                    // Whatever this string holds is sent as the month in the next request.
                    requireView().findViewById<TextView>(R.id.tv_date).text = "$year-$month"
                    requestData(1)
                }
            })
            datePicker.show(childFragmentManager, "datePicker")
        }
    }

    /**
     * index is not used. Every call fetches the whole month, and the result replaces the list.
     */
    private fun requestData(index: Int) {
        // With no cached card, only a toast is shown and no request is made.
        cardInfo?.let {
            val cardUuid = it.cardUuid
            val month = requireView().findViewById<TextView>(R.id.tv_date).text.toString()
            busCardRecordsPresenter.getRecords(
                BusCardRecordsRequest(cardUuid, month)
            )
        } ?: showLongToast("未获取到卡信息")
    }

    private fun adapter(): BaseAsyncListDifferAdapter<BusCardRecordsResponse> {
        return BaseAsyncListDifferAdapter(object :
            AbstractAsyncListDifferBindData<BusCardRecordsResponse>() {
            override fun onBindData(
                bean: BusCardRecordsResponse?,
                holder: BaseRecyclerViewHolder?,
                position: Int,
                type: Int
            ) {
                // Prices are divided by 100, so a payPrice of "250" shows as -2.5元 after
                // saveOneBitTwoRound. The discount line is blank only when couponPrice is exactly
                // "0". A non-numeric price throws.
                bean?.let {
                    holder?.let {
                        (holder.getSubView(R.id.tv_line_name) as TextView).text = bean.lineName
                        (holder.getSubView(R.id.tv_time) as TextView).text =
                            "乘车时间:${bean.onBusTime}"
                        (holder.getSubView(R.id.tv_pay_time) as TextView).text =
                            "支付时间:${bean.tradeTime}"
                        (holder.getSubView(R.id.tv_money) as TextView).text =
                            "-${saveOneBitTwoRound(bean.payPrice.toDouble() / 100)}元"
                        (holder.getSubView(R.id.tv_money_discount) as TextView).text =
                            if (bean.couponPrice != "0") "优惠抵扣:${saveOneBitTwoRound(bean.couponPrice.toDouble() / 100)}元" else ""
                    }
                }
            }

            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.card_item_consumption_record
            }
        })
    }

    override fun refreshRecycler(status: Int, pageNumber: Int) {
        requestData(pageNumber)
    }

    override fun onRecordSuccess(data: ResultBean<ArrayList<BusCardRecordsResponse>>) {
        // A non-zero code empties the list rather than keeping the previous month's rows.
        if (data.code == 0) {
            refreshRecyclerView.setNewData(data.data)
        } else {
            refreshRecyclerView.setNewData(arrayListOf())
        }
    }

    override fun onFail(presenter: Any?, msg: String?) {
        refreshRecyclerView.setNewData(arrayListOf())
        showLongToast(msg)
    }

    override fun onRequestBegin(presenter: Any?) {
        refreshRecyclerView.openLoadStatus()
    }

    override fun onRequestFinish(presenter: Any?) {
        refreshRecyclerView.cancelLoadStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops presenter callbacks from reaching a destroyed fragment.
        busCardRecordsPresenter.unBindView()
    }
}
