package com.obrinor.tct_nfc_sdk.constants;

import com.obrinor.tct_nfc_sdk.Entity.DeviceInfo;
import com.obrinor.tct_nfc_sdk.Interface.IBluetoothInterfaceService;

//信息整理
public class Config {
    public static long startTime_open=0;
    public static long endTime_open=0;
    public static long startTime=0;
    public static long endTime=0;
    public static long startTime_Total=0;
    public static long endTime_Total=0;

    public static int TestCardFlushes;//测试卡 刷卡次数

    public static int TestGrayTarns;// 测试卡 圈存次数

    public static DeviceInfo deviceInfo;
    /**
     * 请求地址与参数
     */
    public static final String REQUEST_URL = "https://172.16.2.79:8111/Njsmkserver/applicationBusiness";
    public static final String DES_PASS= "DES_PASS_PLACEHOLDER";
    /**
     * 标记
     */
    public static Boolean blueOpenFlag = false;
    public static Boolean bluetoothFlag = false;
    /**
     * 蓝牙模式
     * 蓝牙接口 Service
     */
    public static IBluetoothInterfaceService bluetoothService;

    public static final boolean YEARLY_INSPECT_TEST = false; //将此变量设为true,即进入年检还原测试模式
    public static final String YL_CHECK_YEARLY_INSPECT_URL = "http://203.0.113.10:9501/nfcSdk/checkYearlyInspection";//检测是否需要年检
    public static final String YL_ORDERPLACE_URL = "http://203.0.113.10:9501/nfcSdk/nfcOrderPlace"; //根据参数下单
    public static final String YL_YEARLY_INSPECT_JM_URL = "http://203.0.113.10:9501/nfcSdk/yearlyInspectionJmProcess";//通过DESFire加密接口，传入参数
    public static final String YL_YEARLY_INSPECT_ORDER_URL = "http://203.0.113.10:9501/nfcSdk/yearlyInspectionOrderPlace";//下达年检相关的命令
    public static final String YL_YEARLY_INSPECT_NOTIFY_URL = "http://203.0.113.10:9501/nfcSdk/yearlyInspectNotify";//刷卡后年检(升级和激活)状态通知

    /**
     * 获取充值相关的支付订单号信息
     */
    public static final String YL_GET_PAYORDERNO_URL = "http://203.0.113.10:9501/alipay/getPayOrderNoByApp";

    /**
     * 圈存申请接口
     */
    public static final String YL_RECHARGE_REQ_URL = "http://203.0.113.10:9501/nfcSdk/doRecharge";

    /**
     * 圈存结果通知应用平台接口
     */
    public static final String YL_RECHARGE_REP_URL = "http://203.0.113.10:9501/nfcSdk/notifyRechargeResult";

    /**
     * 订单查询
     */
    public static final String YL_RECHARGE_QUERY_URL = "http://203.0.113.10:9501/cardRecharge/queryRechargeOrders";

    /**
     *	未到账支付订单查询接口
     */
    public static final String YL_UNRECHARGE_PAYORDER_QUERY_URL = "http://203.0.113.10:9501/cardRecharge/queryUnRechargePayOrder";

    /**
     * 查询充值金额
     */
    public static final String YL_REQAMT_URL = "http://203.0.113.10:9501/cardRecharge/queryRechargeAmt";

    public static int desfireOldFlag = 0;


}
