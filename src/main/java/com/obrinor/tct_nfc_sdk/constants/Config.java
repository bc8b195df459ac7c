/*
 * Holds process-wide settings as public static fields that any caller may read or overwrite:
 * timing values, test counters, flags, device and Bluetooth service references. It also holds
 * final endpoint URLs. Each URL is built once, during class initialization, by appending a fixed
 * path to SERVICE. service() reads SERVICE from the application's manifest meta-data and falls
 * back to a built-in default when none is set.
 */
package com.obrinor.tct_nfc_sdk.constants;

import com.obrinor.tct_nfc_sdk.Entity.DeviceInfo;
import com.obrinor.tct_nfc_sdk.Interface.IBluetoothInterfaceService;
import com.vellarex.ibd.base.model.app.BaseModelApplication;
import com.vellarex.ibd.base.model.util.AppUtilsKt;

//信息整理
public class Config {
    /**
     * The six timing values start at 0 and are plain shared statics, so a reader sees whatever the
     * last writer stored.
     */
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
    /**
     * Both flags are boxed Booleans, so storing null in either makes any later unboxing, such as
     * in an if test, throw NullPointerException.
     */
    public static Boolean bluetoothFlag = false;
    /**
     * 蓝牙模式
     * 蓝牙接口 Service
     */
    public static IBluetoothInterfaceService bluetoothService;

    /**
     * 服务地址：清单 meta-data "com.obrinor.tct_nfc_sdk.service"，未配置时为本机 http://127.0.0.1:18080/
     */
    public static final String SERVICE = service();

    /**
     * Runs once, while SERVICE is initialized, so later meta-data changes are not picked up in the
     * same process. A null lookup result selects the default. The paths below are appended with no
     * separator, so a configured value must end in '/'.
     */
    private static String service() {
        String service = AppUtilsKt.getAppMetaDataValue(BaseModelApplication.getContext(), "com.obrinor.tct_nfc_sdk.service");
        return service != null ? service : "http://127.0.0.1:18080/";
    }

    /**
     * A compile-time constant is inlined into every class that reads it, so changing it means
     * recompiling those classes too.
     */
    public static final boolean YEARLY_INSPECT_TEST = false; //将此变量设为true,即进入年检还原测试模式
    /**
     * Java runs static initializers in textual order, so these constants must stay below SERVICE.
     * Otherwise they would be built while SERVICE is still null and would begin with the text
     * "null".
     */
    public static final String YL_CHECK_YEARLY_INSPECT_URL = SERVICE + "nfcSdk/checkYearlyInspection";//检测是否需要年检
    public static final String YL_ORDERPLACE_URL = SERVICE + "nfcSdk/nfcOrderPlace"; //根据参数下单
    public static final String YL_YEARLY_INSPECT_JM_URL = SERVICE + "nfcSdk/yearlyInspectionJmProcess";//通过DESFire加密接口，传入参数
    public static final String YL_YEARLY_INSPECT_ORDER_URL = SERVICE + "nfcSdk/yearlyInspectionOrderPlace";//下达年检相关的命令
    public static final String YL_YEARLY_INSPECT_NOTIFY_URL = SERVICE + "nfcSdk/yearlyInspectNotify";//刷卡后年检(升级和激活)状态通知

    /**
     * 获取充值相关的支付订单号信息
     */
    public static final String YL_GET_PAYORDERNO_URL = SERVICE + "alipay/getPayOrderNoByApp";

    /**
     * 圈存申请接口
     */
    public static final String YL_RECHARGE_REQ_URL = SERVICE + "nfcSdk/doRecharge";

    /**
     * 圈存结果通知应用平台接口
     */
    public static final String YL_RECHARGE_REP_URL = SERVICE + "nfcSdk/notifyRechargeResult";

    /**
     * 订单查询
     */
    public static final String YL_RECHARGE_QUERY_URL = SERVICE + "cardRecharge/queryRechargeOrders";

    /**
     *	未到账支付订单查询接口
     */
    public static final String YL_UNRECHARGE_PAYORDER_QUERY_URL = SERVICE + "cardRecharge/queryUnRechargePayOrder";

    /**
     * 查询充值金额
     */
    public static final String YL_REQAMT_URL = SERVICE + "cardRecharge/queryRechargeAmt";

    /**
     * Mutable shared int that reads 0 until some caller assigns it.
     */
    public static int desfireOldFlag = 0;


}
