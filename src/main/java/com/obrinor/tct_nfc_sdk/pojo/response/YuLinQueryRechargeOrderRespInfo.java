/*
 * Maps the reply to the intf.payOrder.rechargeOrder request into plain fields: a status string,
 * one YuLinRechargeOrderInfo, a list of them, an error code and a tip text. Nothing here checks
 * state against SUCCESS or FAIL, and every field stays null until its setter runs.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

import java.util.List;

/**
 * 
 * @Description: 与渝intf.payOrder.rechargeOrder请求对应的实体类
 */
public class YuLinQueryRechargeOrderRespInfo
{
    /**
     * 返回状态:SUCCESS 成功，FAIL 失败
     */
    private String state;
    
    /**
     * 当前封装的内部实体类
     */
    private YuLinRechargeOrderInfo t;
    
    /**
     * The list setter stores the caller's reference itself, so later changes to that list show
     * through getList.
     */
    private List<YuLinRechargeOrderInfo> list;
    
    //错误码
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

    public YuLinRechargeOrderInfo getT()
    {
        return t;
    }

    public void setT(YuLinRechargeOrderInfo t)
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

    public List<YuLinRechargeOrderInfo> getList()
    {
        return list;
    }

    public void setList(List<YuLinRechargeOrderInfo> list)
    {
        this.list = list;
    }
}
