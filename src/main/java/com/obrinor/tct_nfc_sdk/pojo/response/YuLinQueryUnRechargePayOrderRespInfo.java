/*
 * Maps the reply to the intf.payOrder.queryUnRechargePayOrder request into plain fields: a status
 * string, one YuLinPayOrderInfo, a list of them, an error code and a tip text. No code here
 * compares state with SUCCESS or FAIL, and all fields are null until set.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

import java.util.List;

/**
 * 
 * @Description: 与渝intf.payOrder.queryUnRechargePayOrder请求对应的实体类
 */
public class YuLinQueryUnRechargePayOrderRespInfo
{
    /**
     * 返回状态:SUCCESS 成功，FAIL 失败
     */
    private String state;
    
    /**
     * 当前封装的内部实体类
     */
    private YuLinPayOrderInfo t;
    
    //返回数据列表
    private List<YuLinPayOrderInfo> list;

    private String code;

    /**
     * 如果成功则是空，失败显示真相
     */
    private String tip;

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public YuLinPayOrderInfo getT()
    {
        return t;
    }

    public void setT(YuLinPayOrderInfo t)
    {
        this.t = t;
    }

    public String getTip()
    {
        return tip;
    }

    public void setTip(String tip)
    {
        this.tip = tip;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public List<YuLinPayOrderInfo> getList()
    {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(List<YuLinPayOrderInfo> list)
    {
        this.list = list;
    }

}
