/*
 * Builds the JSON request strings for card operations by filling request objects and serializing
 * them with Gson. Most builders wrap their payload in a ReqInfo envelope. fillBaseData fills that
 * envelope's header from the static CardDataCommon fields and creates a new six-character random
 * code. Some payload fields are then passed through DataChange.nanJingAesDec, keyed with the
 * envelope's alias code and that fresh random code, so the header must be filled before the
 * payload is built. The YuLin and Yulin builders skip the envelope entirely and serialize their
 * payload objects directly.
 */
package com.obrinor.tct_nfc_sdk.Util;

import com.google.gson.Gson;
import com.obrinor.tct_nfc_sdk.Entity.CardDataCommon;
import com.obrinor.tct_nfc_sdk.pojo.request.BlendBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardCheckBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardInfoBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardOperCancelBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardOperConfirmBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardReadKeyForM1BusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardStatusBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardUpdateBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CardYearCheckBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CashWithdrawCpuBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CashWithdrawDesfireBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.ConsumeKeyBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.CpuMac2BusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.DesfireRechargeBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.FlushesBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.GetWriteMacBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.KeyApplyBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.MetroRightApplyBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.MetroRightApplyCancelBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.MetroRightApplyConfirmBusiReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.ReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YuLinCpuMac2ReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YuLinPayOrderReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YuLinRechargeNotifyReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YulinYearlyInspectCommondReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YulinYearlyInspectNotifyReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YulinYearlyInspectOrderPlaceReqInfo;
import com.obrinor.tct_nfc_sdk.pojo.request.YulinYearlyInspectReqInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;

public class AppJsonUtil {

    /**
     * Holds 62 characters: 26 lowercase letters, 26 uppercase letters and 10 digits. getRandomCode
     * hard-codes nextInt(62) to match this length, so the bound must change if characters are
     * added or removed.
     */
    private static String charCode = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

    /**
     * One shared SecureRandom instance supplies every random-code character, so a new generator is
     * not created per request.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Copies the fixed header values from CardDataCommon into the envelope and stamps it with a
     * new random code. Every ReqInfo builder calls this before building its payload, because the
     * payload's nanJingAesDec calls and header getters read the values set here. Without this step
     * those calls would read whatever the envelope's fields were initialized to.
     */
    private static void fillBaseData(ReqInfo<?> r) {
        r.setVersion(CardDataCommon.version);
        r.setBusiNum(CardDataCommon.busiNum);
        r.setCheckCode(CardDataCommon.checkCode);
        r.setSystemNum(CardDataCommon.systemNum);
        r.setPsgnCode(CardDataCommon.psgnCode);
        r.setAliasCode(CardDataCommon.aliasCode);
        r.setCityCode(CardDataCommon.cityCode);
        r.setDeviceUnicode(CardDataCommon.deviceUnicode);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        // Each call overwrites the shared CardDataCommon.randomCode, so code that reads it
        // afterwards sees the code of the most recently built ReqInfo request.
        CardDataCommon.randomCode = getRandomCode(6);
        r.setRandomCode(CardDataCommon.randomCode);
        r.setCardType(CardDataCommon.cardType);

    }

    /**
     * Sends every argument through unchanged except desfireData, which is transformed with the
     * alias code and the random code just placed in the header.
     */
    public static String getDesfireRechargeKeyReqInfo(int busiType, String appData, String sn, String orderNo, String metroInfo, String balance, String desfireData) {
        ReqInfo<DesfireRechargeBusiReqInfo> req = new ReqInfo<DesfireRechargeBusiReqInfo>();
        fillBaseData(req);
        // The extra argument is evaluated after fillBaseData has run, so req.getRandomCode()
        // returns this request's own code rather than the previous one.
        DesfireRechargeBusiReqInfo b = new DesfireRechargeBusiReqInfo(busiType, appData, sn, orderNo, metroInfo, balance
                , DataChange.nanJingAesDec(desfireData, req.getAliasCode(), req.getRandomCode()));
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    public static String getCpuMac2ReqInfo(int busiType, String testData, String appData, String orderNo, String unlockData, String cpuData) {
        ReqInfo<CpuMac2BusiReqInfo> req = new ReqInfo<CpuMac2BusiReqInfo>();
        fillBaseData(req);
        CpuMac2BusiReqInfo b = new CpuMac2BusiReqInfo(busiType, testData, appData, orderNo, unlockData
                , DataChange.nanJingAesDec(cpuData, req.getAliasCode(), req.getRandomCode()));
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Unlike the ReqInfo builders, this serializes the payload at the top level, with no header,
     * and it never touches CardDataCommon.randomCode.
     */
    public static String getYuLinCpuMac2ReqInfo(String payCode, String payState, String appData, String appRandno, String orderNo,
                                                String ispsam, String issueAllInfo, String balance,
                                                String usedInfo, String cardNo, String proCardId, String status) {
        YuLinCpuMac2ReqInfo req = new YuLinCpuMac2ReqInfo(payCode, payState, appData, appRandno, orderNo, ispsam,
                issueAllInfo, balance, usedInfo, cardNo, proCardId, status);
        return new Gson().toJson(req);
    }

    /**
     * Reuses the YuLinCpuMac2ReqInfo payload class through its three-argument constructor, taking
     * an order state and type as ints.
     */
    public static String getYuLinQueryRechargOrderReqInfo(String payCode, int rechargState, int rechargType){
        YuLinCpuMac2ReqInfo req = new YuLinCpuMac2ReqInfo(payCode, rechargState, rechargType);
        return new Gson().toJson(req);
    }

    /**
     * Serializes just the app data and order number, with no envelope and no transformation.
     */
    public static String getYuLinRechargeNotifyReqInfo(String appData, String orderNo){
        YuLinRechargeNotifyReqInfo req = new YuLinRechargeNotifyReqInfo(appData, orderNo);
        return new Gson().toJson(req);
    }

    /**
     * Every argument is a string and is copied into YuLinPayOrderReqInfo verbatim, in the same
     * order as the parameters.
     */
    public static String getYuLinOrderPlaceReqInfo(String appData, String appRand, String cardNo, String orderNo, String rechargProCardId,
                                                   String rechargType, String ispsam, String originOrderNo, String orderStatus, String rechargAmt){
        YuLinPayOrderReqInfo req = new YuLinPayOrderReqInfo(appData, appRand, cardNo, orderNo, rechargProCardId,
                rechargType, ispsam, originOrderNo, orderStatus, rechargAmt);
        return new Gson().toJson(req);
    }

    /**
     * Reuses YuLinCpuMac2ReqInfo again, this time through a five-argument constructor whose two
     * int arguments are fixed at 0 here.
     */
    public static String getYuLinPayAmtReqInfo(String appData, String sn, String key){
        YuLinCpuMac2ReqInfo req = new YuLinCpuMac2ReqInfo(appData, sn, key, 0, 0);
        return new Gson().toJson(req);
    }

    /**
     * The Yulin yearly-inspection builders that follow each pass their arguments straight into
     * their own payload class and serialize it without a header.
     */
    public static String getYulinYearlyinspectReqInfo(String cardNo, String balance, String RechargeCount, String appData){
        YulinYearlyInspectReqInfo req = new YulinYearlyInspectReqInfo(cardNo, balance, RechargeCount, appData);
        return new Gson().toJson(req);
    }
    public static String getYulinYearlyInspectOrderPlaceReqInfo(String orderNo, String year){
        YulinYearlyInspectOrderPlaceReqInfo req = new YulinYearlyInspectOrderPlaceReqInfo(orderNo, year);
        return new Gson().toJson(req);
    }
    public static String getYulinYearlyInspectCommond(String signedRandom, String appRandom, String appData, String orderNo, String orderStatus, String appSta){
        YulinYearlyInspectCommondReqInfo req = new YulinYearlyInspectCommondReqInfo(signedRandom, appRandom, appData, orderNo, orderStatus, appSta);
        return new Gson().toJson(req);
    }
    public static String getYulinYearlyInspectNotifyReqInfo(String cardNo, String orderNo, String pMAC2){
        YulinYearlyInspectNotifyReqInfo req = new YulinYearlyInspectNotifyReqInfo(cardNo, orderNo, pMAC2);
        return new Gson().toJson(req);
    }

    /**
     * Only cardCipherText is transformed; the organisation ID and the two int counters are copied
     * as given.
     */
    public static String getBlendReqInfo(int busiType, String cardCipherText, String orgnasmID, int orderIsCount, int SAMSNo) {
        ReqInfo<BlendBusiReqInfo> req = new ReqInfo<BlendBusiReqInfo>();
        fillBaseData(req);
        BlendBusiReqInfo b = new BlendBusiReqInfo(busiType, DataChange.nanJingAesDec(cardCipherText, req.getAliasCode(), req.getRandomCode())
                , orgnasmID, orderIsCount, SAMSNo);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Builds the same kind of transformed card text as getBlendReqInfo, plus the card's physical
     * ID, counter and creation time.
     */
    public static String getFlushesReqInfo(int busiType, String cardCipherText, String orgnasmID, String cardPhyID, String cardCounter, int SAMSNo, int orderIsCount, String createTime, String sensitiveDataCipherText) {
        ReqInfo<FlushesBusiReqInfo> req = new ReqInfo<FlushesBusiReqInfo>();
        fillBaseData(req);
        FlushesBusiReqInfo b = new FlushesBusiReqInfo(busiType, DataChange.nanJingAesDec(cardCipherText, req.getAliasCode(), req.getRandomCode())
                , orgnasmID, cardPhyID, cardCounter, SAMSNo, orderIsCount, createTime);
        // Sensitive data is optional: when it is null or empty, setSensitiveData is not called and
        // the field keeps whatever value the constructor gave it.
        if (sensitiveDataCipherText != null && !sensitiveDataCipherText.isEmpty()) {
            b.setSensitiveData(DataChange.nanJingAesDec(sensitiveDataCipherText, req.getAliasCode(), req.getRandomCode()));
        }
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Carries nothing beyond the header and busiType.
     */
    public static String getCardStatusReqInfo(int busiType) {
        ReqInfo<CardStatusBusiReqInfo> req = new ReqInfo<CardStatusBusiReqInfo>();
        fillBaseData(req);
        CardStatusBusiReqInfo b = new CardStatusBusiReqInfo(busiType);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * No field here is transformed; all four strings go into the payload exactly as passed.
     */
    public static String getConsumeKeyReqInfo(int busiType, String testData, String appData, String orderNo, String unlockData) {
        ReqInfo<ConsumeKeyBusiReqInfo> req = new ReqInfo<ConsumeKeyBusiReqInfo>();
        fillBaseData(req);
        ConsumeKeyBusiReqInfo b = new ConsumeKeyBusiReqInfo(busiType, testData, appData, orderNo, unlockData);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Only appDetailsData goes through nanJingAesDec; sensitiveDataArray is forwarded unchanged,
     * unlike the sensitive text in getFlushesReqInfo.
     */
    public static String getCashWithdrawCpuReqInfo(int busiType, String testData, String appData, String orderNo, String appDetailsData, String sensitiveDataArray) {
        ReqInfo<CashWithdrawCpuBusiReqInfo> req = new ReqInfo<CashWithdrawCpuBusiReqInfo>();
        fillBaseData(req);
        CashWithdrawCpuBusiReqInfo b = new CashWithdrawCpuBusiReqInfo(busiType, testData, appData, orderNo
                , DataChange.nanJingAesDec(appDetailsData, req.getAliasCode(), req.getRandomCode()), sensitiveDataArray);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Same pattern as the CPU variant, with the location and cancel-code fields added; again only
     * appDetailsData is transformed.
     */
    public static String getCashWithdrawDesfireReqInfo(int busiType, String appData, String cancelCode, String testData, String startLocation, String endLocation, String orderNo, String appDetailsData, String sensitiveDataArray) {
        ReqInfo<CashWithdrawDesfireBusiReqInfo> req = new ReqInfo<CashWithdrawDesfireBusiReqInfo>();
        fillBaseData(req);
        CashWithdrawDesfireBusiReqInfo b = new CashWithdrawDesfireBusiReqInfo(busiType, appData, cancelCode, testData, startLocation, endLocation
                , orderNo, DataChange.nanJingAesDec(appDetailsData, req.getAliasCode(), req.getRandomCode()), sensitiveDataArray);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * getCardInfoReqInfo and getCardInfoCheckReqInfo share an identical shape and differ only in
     * the payload class they serialize.
     */
    public static String getCardInfoReqInfo(int busiType, String cipherText) {
        ReqInfo<CardInfoBusiReqInfo> req = new ReqInfo<CardInfoBusiReqInfo>();
        fillBaseData(req);
        CardInfoBusiReqInfo b = new CardInfoBusiReqInfo(busiType, DataChange.nanJingAesDec(cipherText, req.getAliasCode(), req.getRandomCode()));
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    public static String getCardInfoCheckReqInfo(int busiType, String cipherText) {
        ReqInfo<CardCheckBusiReqInfo> req = new ReqInfo<CardCheckBusiReqInfo>();
        fillBaseData(req);
        CardCheckBusiReqInfo b = new CardCheckBusiReqInfo(busiType, DataChange.nanJingAesDec(cipherText, req.getAliasCode(), req.getRandomCode()));
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Key material, PIN data and card data are all passed through verbatim; nothing is
     * transformed.
     */
    public static String getKeyApplyReqInfo(int busiType, String appID, String independentKeys, String backKeys, String oldPINData, String cardData, String isPINEdit) {
        ReqInfo<KeyApplyBusiReqInfo> req = new ReqInfo<KeyApplyBusiReqInfo>();
        fillBaseData(req);
        KeyApplyBusiReqInfo b = new KeyApplyBusiReqInfo(busiType, appID, independentKeys, backKeys, oldPINData, cardData, isPINEdit);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * The order number is sent as given, and only cipherText is transformed with this request's
     * random code.
     */
    public static String getWriteMacReqInfo(int busiType, String orderNo, String cipherText) {
        ReqInfo<GetWriteMacBusiReqInfo> req = new ReqInfo<GetWriteMacBusiReqInfo>();
        fillBaseData(req);
        GetWriteMacBusiReqInfo b = new GetWriteMacBusiReqInfo(busiType, orderNo, DataChange.nanJingAesDec(cipherText, req.getAliasCode(), req.getRandomCode()));
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * Picks each character independently and uniformly from charCode. For example, a length of 6
     * gives 62^6 = 56,800,235,584 possible codes, and a length of 0 returns an empty string.
     */
    private static String getRandomCode(int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) returns a value from 0 to 61, which covers every index of the
            // 62-character table exactly.
            sb.append(charCode.charAt(RANDOM.nextInt(62)));
        }
        return sb.toString();
    }

    /**
     * 获取卡片升级检测请求的JSON字段
     *
     * @param busiType
     * @param appDetailsData
     * @param appNo
     * @param searchCode
     * @param operCode
     * @param remarkLog
     * @return
     */
    public static String getCardUpdateCheckReqInfo(int busiType, String appDetailsData, String appNo, String searchCode, String operCode, String remarkLog, String appStatus) {
        // Copies the card type, alias code, psgn code, city code and device unicode out of the
        // already-filled header into the payload. The same values therefore appear twice in the
        // JSON, once in the header and once in the business payload.
        ReqInfo<CardUpdateBusiReqInfo> req = new ReqInfo<CardUpdateBusiReqInfo>();
        fillBaseData(req);
        CardUpdateBusiReqInfo b = new CardUpdateBusiReqInfo(busiType, appDetailsData, req.getCardType(),
                req.getAliasCode(), req.getPsgnCode(), req.getCityCode(), appNo, searchCode, operCode, remarkLog, req.getDeviceUnicode(), appStatus);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 获取卡片年检检测请求的JSON字段
     *
     * @param busiType
     * @param appDetailsData
     * @param orderCode
     * @param operCode
     * @param remarkLog
     * @return
     */
    public static String getCardYearCheckReqInfo(int busiType, String appDetailsData, String orderCode, String operCode, String remarkLog) {
        ReqInfo<CardYearCheckBusiReqInfo> req = new ReqInfo<CardYearCheckBusiReqInfo>();
        fillBaseData(req);
        // Copies the same five header values into the payload as the update check does, but they
        // sit at different constructor positions, around orderCode and operCode.
        CardYearCheckBusiReqInfo b = new CardYearCheckBusiReqInfo(busiType, appDetailsData, req.getCardType(),
                req.getAliasCode(), req.getPsgnCode(), req.getCityCode(), orderCode, operCode, req.getDeviceUnicode(), remarkLog);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 确认升级成功/年检
     *
     * @param busiType
     * @param appDetailsData
     * @param remarkLog
     * @return
     */
    public static String getCardOperConfirmReqInfo(int busiType, String appDetailsData, String remarkLog) {
        ReqInfo<CardOperConfirmBusiReqInfo> req = new ReqInfo<CardOperConfirmBusiReqInfo>();
        fillBaseData(req);
        // Copies fewer header values than the update check: the city code is left out of this
        // payload.
        CardOperConfirmBusiReqInfo b = new CardOperConfirmBusiReqInfo(busiType, appDetailsData, req.getCardType(),
                req.getAliasCode(), req.getPsgnCode(), req.getDeviceUnicode(), remarkLog);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 升级确认取消
     *
     * @param busiType
     * @param appDetailsData
     * @param psgnCode
     * @param m1_check
     * @param remarkLog
     * @return
     */
    public static String getCardOperCancelReqInfo(int busiType, String appDetailsData, String psgnCode, String m1_check, String remarkLog, String orderStatus, String orderCode) {
        ReqInfo<CardOperCancelBusiReqInfo> req = new ReqInfo<CardOperCancelBusiReqInfo>();
        fillBaseData(req);
        // The psgnCode parameter and the header's own psgn code are both passed, at different
        // constructor positions, so the payload can hold two separate psgn values.
        CardOperCancelBusiReqInfo b = new CardOperCancelBusiReqInfo(busiType, appDetailsData, req.getCardType(),
                req.getAliasCode(), req.getPsgnCode(), m1_check, remarkLog
                , req.getDeviceUnicode(), psgnCode, orderStatus, orderCode);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 交易通道密钥取得
     *
     * @param busiType
     * @param appDetailsData
     * @param testData
     * @param orderCode
     * @param tradeCode
     * @param firstKeysig
     * @return
     */
    public static String getCardReadKeyForM1ReqInfo(int busiType, String appDetailsData, String testData, String orderCode
            , String tradeCode, String firstKeysig, String status) {
        ReqInfo<CardReadKeyForM1BusiReqInfo> req = new ReqInfo<CardReadKeyForM1BusiReqInfo>();
        fillBaseData(req);
        // Copies no header values into the payload; all seven arguments are forwarded verbatim.
        CardReadKeyForM1BusiReqInfo b = new CardReadKeyForM1BusiReqInfo(busiType, appDetailsData, testData, orderCode, tradeCode, firstKeysig, status);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 卡片支付通道开通接口
     *
     * @param busiType
     * @param appDetailsData
     * @param testData
     * @param orderCode
     * @param remarkLog
     * @return
     */
    public static String getMetroRightApplyReqInfo(int busiType, String appDetailsData, String testData, String orderCode, String bizCode
            , String remarkLog, String companyCode) {
        ReqInfo<MetroRightApplyBusiReqInfo> req = new ReqInfo<MetroRightApplyBusiReqInfo>();
        fillBaseData(req);
        // Copies the alias code, psgn code, card type and device unicode from the header,
        // interleaved with the caller's order, business and company codes.
        MetroRightApplyBusiReqInfo b = new MetroRightApplyBusiReqInfo(busiType, appDetailsData, testData, orderCode
                , req.getAliasCode(), req.getPsgnCode(), req.getCardType(), bizCode, remarkLog
                , req.getDeviceUnicode(), companyCode);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 卡片支付通道开通确认接口
     *
     * @param busiType
     * @param appDetailsData
     * @param orderCode
     * @param companyCode
     * @param remarkLog
     * @return
     */
    public static String getMetroRightApplyConfirmReqInfo(int busiType, String appDetailsData, String orderCode, String companyCode, String remarkLog) {
        ReqInfo<MetroRightApplyConfirmBusiReqInfo> req = new ReqInfo<MetroRightApplyConfirmBusiReqInfo>();
        fillBaseData(req);
        // Takes no testData or bizCode, unlike the open request, and the four header values follow
        // companyCode.
        MetroRightApplyConfirmBusiReqInfo b = new MetroRightApplyConfirmBusiReqInfo(busiType, appDetailsData, orderCode, companyCode
                , req.getAliasCode(), req.getPsgnCode(), req.getCardType(), req.getDeviceUnicode(), remarkLog);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }

    /**
     * 卡片支付通道关闭接口
     *
     * @param busiType
     * @param appDetailsData
     * @param testData
     * @param orderCode
     * @param remarkLog
     * @return
     */
    public static String getMetroRightCancelReqInfo(int busiType, String appDetailsData, String testData, String orderCode, String bizCode
            , String remarkLog, String companyCode) {
        ReqInfo<MetroRightApplyCancelBusiReqInfo> req = new ReqInfo<MetroRightApplyCancelBusiReqInfo>();
        fillBaseData(req);
        // Built exactly like getMetroRightApplyReqInfo, argument for argument, but serialized with
        // the cancel payload class.
        MetroRightApplyCancelBusiReqInfo b = new MetroRightApplyCancelBusiReqInfo(busiType, appDetailsData, testData, orderCode
                , req.getAliasCode(), req.getPsgnCode(), req.getCardType(), bizCode, remarkLog
                , req.getDeviceUnicode(), companyCode);
        req.setBusiness(b);
        return new Gson().toJson(req);
    }
}
