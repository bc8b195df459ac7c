/*
 * Shows the recharge records of the default cached card for one chosen year-month in a refreshable
 * list. initChildView reads the card, binds the presenter, wires the RefreshRecyclerView to this
 * fragment and to the adapter, puts the current year-month in tv_date and makes the first request.
 * The date picker and pull-to-refresh both go through requestData, which takes its query date from
 * tv_date's text. Presenter callbacks then toggle the loading state and replace the list's whole
 * contents.
 */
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
import com.vellarex.customize.bus.http.bean.BusCardRechargeRecordResponse
import com.vellarex.customize.bus.http.bean.BusCardRecordsRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusRechargeRecordPresenter
import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder
import com.vellarex.ibd.base.model.adapter.abstractdapter.AbstractAsyncListDifferBindData
import com.vellarex.ibd.base.model.adapter.abstractdapter.BaseAsyncListDifferAdapter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.util.getTimeToString
import com.vellarex.ibd.base.model.util.getYearAndMonth
import com.vellarex.ibd.base.model.util.saveOneBitTwoRound
import com.vellarex.ibd.base.model.util.toIntSafely
import com.vellarex.ibd.base.model.weidget.AlertPickFragment
import com.vellarex.ibd.base.model.weidget.RecyclerViewRefreshListener
import com.vellarex.ibd.base.model.weidget.RefreshRecyclerView

import kotlinx.android.synthetic.main.card_fragment_ic_records.*

class RechargeRecordFragment : BaseFragment(), BusRechargeRecordPresenter.BusCardRecordCallback, RecyclerViewRefreshListener {
    private lateinit var busRechargeRecordPresenter: BusRechargeRecordPresenter
    // Stays null when the cache has no default card, and then every requestData call only shows a
    // toast.
    private var cardInfo: BusCardInfoResponse? = null
    private lateinit var refreshRecyclerView: RefreshRecyclerView<BusCardRechargeRecordResponse>
    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.card_fragment_ic_records, container, false)
    }

    // tv_date must be filled and the presenter bound before requestData(1), because the request
    // reads its date from tv_date and its callbacks come back through the presenter.
    override fun initChildView() {
        cardInfo = BusCardCache.getDefaultCard()
        busRechargeRecordPresenter= BusRechargeRecordPresenter()
        busRechargeRecordPresenter.bindView(this)
        refreshRecyclerView = requireView().findViewById(R.id.refreshRecyclerView)
        refreshRecyclerView.setRefreshListener(this)
        refreshRecyclerView.setRecyclerView(LinearLayoutManager(context), adapter())
        // The label text is the query date itself, so whatever format is shown here is exactly
        // what the request sends.
        tv_date.text=getTimeToString(format = getYearAndMonth())
        requestData(1)
    }

    override fun initListener() {
        super.initListener()
        tv_date.setOnClickListener {
            val picker=AlertPickFragment()
            picker.setCallback(object :AlertPickFragment.Callback{
                override fun callback(year: String, month: String) {
                    // The label becomes year, hyphen, month, and the new request replaces the list
                    // for that month.
                    tv_date.text = "$year-$month"
                    requestData(1)
                }
            })
            picker.show(childFragmentManager,"datePicker")
        }
    }


    // The request carries only the card uuid and tv_date's current text.
    fun requestData(pageIndex:Int){
        if (cardInfo==null){
            showLongToast("未获取到卡信息")
            return
        }
        val cardUid=cardInfo!!.cardUuid
        val date=tv_date.text.toString()
        busRechargeRecordPresenter.busCardRecord(BusCardRecordsRequest(cardUid,date))
    }

    private fun adapter(): BaseAsyncListDifferAdapter<BusCardRechargeRecordResponse> {

        return BaseAsyncListDifferAdapter<BusCardRechargeRecordResponse>(object :
                AbstractAsyncListDifferBindData<BusCardRechargeRecordResponse>() {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.card_item_recharge_record
            }

            // Runs for each row the differ adapter binds; a null bean or holder leaves that row's
            // views unchanged.
            override fun onBindData(
                    bean: BusCardRechargeRecordResponse?,
                    holder: BaseRecyclerViewHolder?,
                    position: Int,
                    type: Int
            ) {
                if (bean==null||holder==null){
                    return
                }
                (holder.getSubView<TextView>(R.id.tv_time)).text="充值时间："+bean.payTime
                // payMoney is in cents
                (holder.getSubView<TextView>(R.id.tv_money)).text="+"+(bean.payMoney.toIntSafely()/100.0).saveOneBitTwoRound()+"元"
            }
        })

    }


    // Code 0 shows the returned list, and any other code empties the list instead of keeping the
    // records already shown.
    override fun busCardRecordSuccess(data: ResultBean<ArrayList<BusCardRechargeRecordResponse>>) {
        if (data.code==0){
            refreshRecyclerView.setNewData(data.data)
        }else{
            refreshRecyclerView.setNewData(ArrayList())
        }
    }

    override fun onRequestBegin(presenter: Any?) {
        refreshRecyclerView.openLoadStatus()
    }

    override fun onRequestFinish(presenter: Any?) {
        refreshRecyclerView.cancelLoadStatus()
    }

    // A failed request also empties the list and shows the presenter's message.
    override fun onFail(presenter: Any?, msg: String?) {
        refreshRecyclerView.setNewData(ArrayList())
        showLongToast(msg)
    }

    // Pull-to-refresh passes its page number straight to requestData.
    override fun refreshRecycler(status: Int, pageNumber: Int) {
        requestData(pageNumber)
    }

    // The presenter was bound in initChildView, and unbinding here stops its callbacks from
    // reaching a destroyed fragment.
    override fun onDestroy() {
        super.onDestroy()
        busRechargeRecordPresenter.unBindView()
    }
}
