/*
 * Renders recharge-order rows for the order query list, one per YuLinRechargeOrderInfo. getView
 * fills each row with the card number, phone, pay order number, a reformatted timestamp, the
 * amount converted from cents and a status label. A recharge button is shown only for orders still
 * waiting to be written to the card. Its position is stored in the button's tag, and clicks go
 * through this adapter's onClick to the MyClickListener given to the constructor.
 */
package com.obrinor.tct_nfc_sdk.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinRechargeOrderInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @describe 订单查询适配器
 */

public class OrderAdepter extends BaseAdapter implements View.OnClickListener {

    Context context;
    List<YuLinRechargeOrderInfo> mDatas;
    /**
     * Receives every recharge-button click that is forwarded from onClick.
     */
    private MyClickListener mListener;//声明自定义的接口

    public OrderAdepter(Context context, List<YuLinRechargeOrderInfo> mDatas, MyClickListener mListener) {
        this.context = context;
        this.mDatas = mDatas;
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @describe 自定义接口，用于回调按钮点击事件
     */
    public interface MyClickListener {
        /**
         * The argument is the clicked button, and its tag holds the Integer row position that
         * getView set.
         */
        public void clickListener(View v);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            holder = new ViewHolder();
            holder.cardInnerNo = (TextView) convertView.findViewById(R.id.card_inner_no);
            holder.orderTypeDes = (TextView) convertView.findViewById(R.id.order_type_des);
            holder.rechargeAmt = (TextView) convertView.findViewById(R.id.recharge_amt);
            holder.orderDateTime = (TextView) convertView.findViewById(R.id.order_date_time);
            holder.goRecharge = (Button) convertView.findViewById(R.id.go_recharge);
            holder.phoneNo = (TextView) convertView.findViewById(R.id.phone_no);
            holder.payOrderId = (TextView) convertView.findViewById(R.id.pay_order_no);
            holder.rechanrgeAmtOrg = (TextView) convertView.findViewById(R.id.recharge_amt_org);
            holder.goRecharge.setTag(position);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // The raw amount goes into the recharge_amt_org view, and the converted yuan value is
        // shown separately further down.
        YuLinRechargeOrderInfo orderInfo = mDatas.get(position);
        String cardNo = orderInfo.getCard_no();//卡号
        holder.cardInnerNo.setText(cardNo);
        holder.rechanrgeAmtOrg.setText(orderInfo.getRecharge_amt());
        holder.payOrderId.setText(orderInfo.getPay_order_no());
        holder.phoneNo.setText(orderInfo.getPhone_no());
        // The stored date and time strings are joined and parsed as yyyyMMddHHmmss, then shown as
        // yyyy-MM-dd HH:mm:ss, so the date must have 8 digits and the time 6.
        SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat DateForget = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d1 = orderInfo.getRecharge_date() + orderInfo.getRecharge_time();
        Date date = new Date();
        String formatDate = "";
        // If parsing fails, formatDate stays empty and the row shows a blank timestamp rather than
        // stopping the bind.
        try {
            date = DateFor.parse(d1);
            formatDate = DateForget.format(date);
        } catch (Exception e) {

        }
        holder.orderDateTime.setText(formatDate);//日期
        holder.rechargeAmt.setText(amtTranfer(orderInfo.getRecharge_amt()));//金额
        // recharge_status is checked first and must not be null because of trim(). Only when it is
        // not "1" does pay_status decide the label: "0" means paying, "2" means refunded, and any
        // other value means waiting to be written to the card.
        String rechargeStatus = orderInfo.getRecharge_status();//充值状态，'1'代表成功
        if ("1".equals(rechargeStatus.trim())) {
            holder.orderTypeDes.setText("充值成功");
            holder.orderTypeDes.setTextColor(Color.parseColor("#0072D1"));
            holder.goRecharge.setVisibility(View.GONE); //不需要充值按钮
        } else {
            if ("0".equals(orderInfo.getPay_status())) {//0表示支付中,2表示已退款
                holder.orderTypeDes.setText("支付中");
                holder.goRecharge.setVisibility(View.GONE);
            } else {
                if ("2".equals(orderInfo.getPay_status())) {
                    holder.orderTypeDes.setText("已退款");
                    holder.goRecharge.setVisibility(View.GONE);
                } else {
                    // This is the only state that shows the recharge button, because the order is
                    // paid but its value has not reached the card.
                    holder.orderTypeDes.setText("待写卡");
                    holder.goRecharge.setVisibility(View.VISIBLE);
                }
            }
            // Every state except success gets red text, and success keeps its own blue set above.
            holder.orderTypeDes.setTextColor(Color.parseColor("#FF0000"));
        }

        // The listener and tag are set again on every bind, not just when the row is inflated,
        // because a recycled row must report its current position, not the one it was created for.
        holder.goRecharge.setOnClickListener(this);
        holder.goRecharge.setTag(position);

        return convertView;
    }

    class ViewHolder {
        TextView cardInnerNo, orderTypeDes, rechargeAmt, orderDateTime, phoneNo, payOrderId, rechanrgeAmtOrg;
        Button goRecharge;
    }

    /**
     * @describe 金额转换 分-->元
     */
    private String amtTranfer(String yuanStr) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(Double.parseDouble(yuanStr) / 100);
    }

    //此方法为点击事件，点中响应哪个控件事件就执行哪个控件的onClick()，然后转回interface中的函数
    @Override
    public void onClick(View v)
    {
        // mListener must be non-null, because every button click is passed straight to it.
        mListener.clickListener(v);
    }

}
