/*
 * Reads an NFC IsoDep smart card and runs two online operations on it, recharge and yearly
 * inspection, by pairing card APDU exchanges with server requests. init wraps the tag from the
 * launch Intent in a CardOperator and must run before readCard, which both other flows call first
 * to pick a card branch and collect inner number, dates, type and balance. Each flow sends a
 * request through HttpHelper and continues later in a main-looper Handler: the decoded server
 * reply supplies a value that is written to the card, and the card's status word decides which
 * notify request goes out and which handler reports to the callback. operatorCallback and
 * rechargeDateTime are instance fields shared between the starting call and those later handlers.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrinor.tct_nfc_sdk.Entity.Result;
import com.obrinor.tct_nfc_sdk.Entity.YuLinCardInfo;
import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.constants.Config;
import com.obrinor.tct_nfc_sdk.constants.SysTempInfo;
import com.obrinor.tct_nfc_sdk.pojo.response.MessageTipRespInfo;
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinCpuMac2RespInfo;
import com.obrinor.tct_nfc_sdk.securty.DesDecrptor;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YulinCardReader {
    /**
     * IsoDep view of the tag taken from the Intent; stays null until init finds an Intent, and
     * readCard treats null as a read failure.
     */
    IsoDep card;
    Intent mIntent = null;
    /**
     * Sends APDUs to the card as hex strings and returns the response as a hex string whose last
     * four characters are the status word checked by isSWerror.
     */
    CardOperator nfcOperator;
    /**
     * Set by rechargeCard and yearlyInspect and read later by every Handler and by cpuCheckMac2
     * and doInspect; a later call replaces it, so pending replies report to the most recent
     * callback.
     */
    private NanJingCardCallback operatorCallback;

    public YulinCardReader(Intent intent) {
        mIntent = intent;
    }

    // 初始化智能卡连接
    public void init() {
        // Any exception here is printed and swallowed, leaving card and nfcOperator as they were,
        // so callers learn of the failure only when readCard reports it.
        try {
            if (mIntent != null) {
                card = IsoDep.get((Tag) mIntent
                        .getParcelableExtra(NfcAdapter.EXTRA_TAG));
                nfcOperator = new CardOperator(card);
            }
        } catch (Exception e) {
            System.out.print(e.toString());
        }
    }

    // 关闭连接
    public void closeChannel() {
        // Safe to call before init or after a failed init because of the null check.
        if (nfcOperator != null) {
            nfcOperator.closeChannel();
        }
    }

    /**
     * Returns a Result whose opResult is true only when every command in the chosen branch
     * succeeds; the first failing status word stops the chain and the Result stays false with no
     * message, unlike the null historical-bytes case.
     */
    public Result readCard() {
        Result result = new Result();
        String temp = "";
        String tempCommand = "";
        result.setOpResult(false);
        // A null card (init not run or no tag) and a card that gives no historical bytes both end
        // here, so nfcOperator is never touched without a card.
        byte[] temp1 = card == null ? null : card.getHistoricalBytes();
        if (temp1 == null) {
            result.setOpResult(false);
            result.setMessage("卡片读取失败");
            LogUtil.v("YulinCardReader", "readCard HistoricalBytes is null");
            return result;
        }
        YuLinCardInfo cardInfo = new YuLinCardInfo();
        tempCommand = "00A404000E325041592E5359532E4444463031";
        temp = nfcOperator.sendApdu(tempCommand);
        // isSWerror returns true on a good status word, so the transport-card branch runs when
        // this first selection succeeds and the housing-ministry branch is tried otherwise.
        if (isSWerror(temp)) {// 读取交通卡
            LogUtil.v("YulinCardReader", "读取交通部卡片");
            // Owner "1" marks the transport card; rechargeCard and yearlyInspect branch on this
            // value.
            cardInfo.setCard_owner("1");
            tempCommand = "00A4040008A000000632010105";
            temp = nfcOperator.sendApdu(tempCommand);
            if (isSWerror(temp)) {
                tempCommand = "00B095001E";
                temp = nfcOperator.sendApdu(tempCommand);
                if (isSWerror(temp)) {
                    // Fields are cut from the hex response by character position, two characters
                    // per byte: characters 21 to 39 give the inner number, 40 to 47 the start date
                    // and 48 to 55 the end date.
                    cardInfo.setCard_inner_no(temp.substring(21, 40));
                    cardInfo.setStart_date(temp.substring(40, 48));
                    cardInfo.setEnd_date(temp.substring(48, 56));

                    tempCommand = "00B085001E";
                    temp = nfcOperator.sendApdu(tempCommand);
                    if (isSWerror(temp)) {
                        cardInfo.setCard_type(temp.substring(32, 36));
                        tempCommand = "805C000204";
                        temp = nfcOperator.sendApdu(tempCommand);
                        if (isSWerror(temp)) {
                            // The first eight hex characters are the balance; for example
                            // "000003E8" parses to 1000, which is stored as the string "1000".
                            int card_balance = Integer.parseUnsignedInt(temp.substring(0, 8), 16);
                            cardInfo.setCard_balance(card_balance + "");
                            result.setOpResult(true);
                            result.setReturnValue(cardInfo);
                        }
                    }
                }
            }
        } else {//读取住建部卡片
            LogUtil.v("YulinCardReader", "读取住建部卡片");
            // Owner "0" is only set after this selection succeeds, so a card failing both branches
            // keeps no owner.
            tempCommand = "00A40000023F00";
            temp = nfcOperator.sendApdu(tempCommand);
            if (isSWerror(temp)) {
                cardInfo.setCard_owner("0");
                tempCommand = "00B085001E";
                temp = nfcOperator.sendApdu(tempCommand);
                if (isSWerror(temp)) {
                    // Same response layout as the transport branch: characters 32 to 35 hold the
                    // card type.
                    cardInfo.setCard_type(temp.substring(32, 36));
                    tempCommand = "00A4040009A00000000386980701";
                    temp = nfcOperator.sendApdu(tempCommand);
                    if (isSWerror(temp)) {
                        tempCommand = "00B095001E";
                        temp = nfcOperator.sendApdu(tempCommand);
                        if (isSWerror(temp)) {
                            // This branch takes a 16-character inner number from characters 24 to
                            // 39; yearlyInspect relies on that length when it slices characters 0
                            // to 3 and 8 to 15.
                            cardInfo.setCard_inner_no(temp.substring(24, 40));
                            cardInfo.setStart_date(temp.substring(40, 48));
                            cardInfo.setEnd_date(temp.substring(48, 56));

                            tempCommand = "805C000204";
                            temp = nfcOperator.sendApdu(tempCommand);
                            if (isSWerror(temp)) {
                                int card_balance = Integer.parseUnsignedInt(temp.substring(0, 8), 16);
                                cardInfo.setCard_balance(card_balance + "");
                                result.setOpResult(true);
                                result.setReturnValue(cardInfo);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Holds the yyyyMMddHHmmss time set after a successful load initialisation; cpuCheckMac2
     * writes it into the card command, so it must come from the same rechargeCard call that asked
     * the server for the MAC.
     */
    String rechargeDateTime;

    /**
     * 充值
     *
     * @param trade_no
     * @param trade_amount
     * @param terminal_no
     * @param orderNo
     * @param callback
     */
    public void rechargeCard(String trade_no, String trade_amount, String terminal_no, String orderNo,
                             NanJingCardCallback callback) {
        // Each failure before the server request reports -2 through the callback and returns;
        // success continues asynchronously in handlerRecharge.
        operatorCallback = callback;
        rechargeDateTime = "";
        // Reading the card again also re-selects the application and refreshes the balance used in
        // the check below.
        Result result = readCard();
        if (result.getOpResult()) {
            YuLinCardInfo cardInfo = (YuLinCardInfo) result.getReturnValue();
            String temp = "";
            String tempCommand = "";
            // Only housing-ministry cards (owner "0") get this verification step before loading;
            // transport cards go straight to initialisation.
            if ("0".equals(cardInfo.getCard_owner())) {//住建部卡片,充值PIN认证
                tempCommand = "0020000003123456";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    operatorCallback.onFail(-2, new Exception("卡片认证失败"));
                    LogUtil.v("YulinCardReader", "住建部卡片充值PIN认证失败");
                    return;
                }
            }
            tempCommand = "805000020B01";// 初始化圈存
            // The amount is in the card's units, converted to upper-case hex and left-padded to
            // eight characters; "1000" becomes "3E8", then "000003E8".
            tempCommand = tempCommand + addZeroForStr_L(Integer.toHexString(Integer.parseInt(trade_amount)).toUpperCase(), 8);
            tempCommand = tempCommand + "00000000000010";
            temp = nfcOperator.sendApdu(tempCommand);
            if (isSWerror(temp)) {// 初始化圈存
                // The initialisation response starts with the balance (characters 0 to 7) and the
                // transaction number (8 to 11); the whole response, status word included, is also
                // sent to the server.
                String before_recharge_amount = temp.substring(0, 8);
                String before_recharge_trade_no = temp.substring(8, 12);
                String after_recharge_statistical_data = temp.substring(16, 24);
                String after_recharge_random_data = temp.substring(24, 32);
                int now_card_balance_amount = Integer.parseInt(before_recharge_amount, 16);
                // Stops the recharge if the balance reported at initialisation differs from the
                // balance just read, for example 1000 read but 0x3E9 (1001) returned.
                if (Integer.parseInt(cardInfo.getCard_balance()) != now_card_balance_amount) {
                    operatorCallback.onFail(-2, new Exception("余额错误！"));
                    LogUtil.v("YulinCardReader", "卡片充值余额错误");
                    return;
                }
                // Taken only after initialisation succeeds; date and time are split from it for
                // the request and the full 14 characters are kept for the credit command.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                rechargeDateTime = sdf.format(new Date());
                String date = rechargeDateTime.substring(0, 8);
                String time = rechargeDateTime.substring(8, 14);
                //提交圈存参数，取圈存MAC2充值指令
                HttpHelper httpHelper = new HttpHelper(handlerRecharge);
                // handlerRecharge receives the server reply, so the flow resumes in its
                // handleMessage on the main looper.
                String submitParam = AppJsonUtil.getYuLinCpuMac2ReqInfo(trade_no, cardInfo.getCard_inner_no(), cardInfo.getCard_owner(),
                        trade_amount, cardInfo.getCard_balance(), before_recharge_trade_no,
                        temp, cardInfo.getCard_type(), date, time, orderNo, terminal_no);

                String url = Config.YL_RECHARGE_REQ_URL;
                httpHelper.doRequestByUrl(submitParam,url);
            } else {
                operatorCallback.onFail(-2, new Exception("圈存初始化失败！"));
                LogUtil.v("YulinCardReader", "卡片充值圈存初始化失败");
                return;
            }
        } else {
            operatorCallback.onFail(-2, new Exception("卡片读取失败！"));
            LogUtil.v("YulinCardReader", "卡片读取失败");
        }
    }

    /***
     * 根据参数长度补充参数到定长（左补“0”）
     *
     * @param str
     * @param strLength
     * @return
     */
    private String addZeroForStr_L(String str, int strLength) {
        // Pads on the left with "0" until the length reaches strLength; a null or empty input
        // becomes strLength zeros, and a string already long enough is returned unchanged, never
        // cut.
        if (str == null) {
            str = "";
        }
        int strLen = str.length();
        if (strLen < strLength) {
            while (strLen < strLength) {
                StringBuffer sb = new StringBuffer();
                // Both branches add one leading "0" per pass, so the loop runs strLength minus the
                // starting length times.
                if (!"".equals(str)) {
                    sb.append("0").append(str);// 左补0
                    str = sb.toString();
                    strLen = str.length();
                } else {
                    sb.append("0");
                    str = sb.toString();
                    strLen = str.length();
                }
            }
        }
        return str;
    }

    /**
     * Takes the decrypted JSON of the recharge reply, writes the server MAC to the card and then
     * notifies the server of the card result.
     */
    private void cpuCheckMac2(String result) {
        Gson gson = new Gson();

        Type type = new TypeToken<YuLinCpuMac2RespInfo>() {
        }.getType();

        YuLinCpuMac2RespInfo respInfo = gson.fromJson(result, type);
        // The payload t is split on "|": the first part is the MAC, the second is passed back
        // unchanged in the notify request.
        if ("true".equals(respInfo.getState())) {
            String[] temp = respInfo.getT().split("\\|");
            String mac = temp[0].toUpperCase();
            //充值通知参数
            String notifyParam = temp[1];
            // The command carries the 14-character time saved in rechargeDateTime, so this must
            // follow the rechargeCard call that set it.
            String tempCommand = "805200000B" + rechargeDateTime + mac +"04";
            String responseCommand = nfcOperator.sendApdu(tempCommand);
            // Notify flag "1" is sent when the card accepts the command and "2" when it rejects
            // it; each path uses its own handler to report the outcome.
            if (isSWerror(responseCommand)) {
                HttpHelper httpHelper = new HttpHelper(handlerRechargeNotifySucess);
                String param =  AppJsonUtil.getYuLinRechargeNotifyReqInfo(notifyParam, "1");
                String url = Config.YL_RECHARGE_REP_URL;
                httpHelper.doRequestByUrl(param,url);

            } else {
                HttpHelper httpHelper = new HttpHelper(handlerRechargeNotifyFail);
                String param =  AppJsonUtil.getYuLinRechargeNotifyReqInfo(notifyParam, "2");
                String url =Config.YL_RECHARGE_REP_URL;
                httpHelper.doRequestByUrl(param,url);
            }
        } else {
            // Server code "01" is reported as -4 and every other refusal as -2, both with the
            // server's tip text.
            if ("01".equals(respInfo.getCode())) {
                operatorCallback.onFail(-4, new Exception(respInfo.getTip()));
            } else {
                operatorCallback.onFail(-2, new Exception(respInfo.getTip()));
            }

        }
    }

    /**
     * Reply handler for the MAC request: 100 decrypts and continues in cpuCheckMac2, 101 reports
     * -1 and 102 reports -3; other codes are ignored.
     */
    private Handler handlerRecharge = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 100://成功
                    //解密
                    String res = DesDecrptor.decrypt("YOUR_KEY", result);
                    ShowLog("解密结果：" + res);
                    // A decrypted text that does not start with "{" is replaced with a refusal
                    // JSON, so cpuCheckMac2 reports the tip through onFail.
                    if (!res.startsWith("{")) {
                        res = "{'state':'false','tip':'充值数据解密失败！'}";
                    }
                    cpuCheckMac2(res);
                    break;
                case 101://失败
                    operatorCallback.onFail(-1, new Exception("网络连接失败，充值申请写卡失败！"));
                    break;
                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，充值申请写卡失败！"));
                    break;
            }
        }
    };
    /**
     * Once the card accepted the credit, the user is told of success whatever the notify request
     * returns; only the log line differs.
     */
    private Handler handlerRechargeNotifySucess = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 100://成功
                    ShowLog("充值成功，通知写卡结果成功！");
                    operatorCallback.onSuccess("充值成功!");
                    break;
                case 101:
                    ShowLog("充值成功，通知写卡结果失败！");
                    operatorCallback.onSuccess("充值成功!");
                    break;
                case 102:
                    ShowLog("充值成功，通知写卡结果失败！");
                    operatorCallback.onSuccess("充值成功!");
                    break;
            }
        }
    };
    /**
     * The card rejected the credit: a delivered notify reports -2, a failed notify (101 or 102)
     * reports -1.
     */
    private Handler handlerRechargeNotifyFail = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 100://成功
                    ShowLog("充值失败，通知写卡结果成功！");
                    operatorCallback.onFail(-2, new Exception("充值失败！"));
                    break;
                case 101:
                    ShowLog("充值失败，通知写卡结果失败！");
                    operatorCallback.onFail(-1, new Exception("充值失败！"));
                    break;
                case 102:
                    ShowLog("充值失败，通知写卡结果失败！");
                    operatorCallback.onFail(-1, new Exception("充值失败！"));
                    break;
            }
        }
    };

    /****
     * 执行年检
     *
     * @param trade_no
     * @param terminal_no
     * @param operatorCallback
     */
    public void yearlyInspect(String trade_no, String terminal_no,
                              NanJingCardCallback operatorCallback) {
        // Stores the callback used later by handlerYearlyInspect and the notify handlers; failures
        // up to the server request report -2 and return.
        this.operatorCallback = operatorCallback;
        Result result = readCard();
        if (result.getOpResult()) {
            YuLinCardInfo cardInfo = (YuLinCardInfo) result.getReturnValue();
            String start_date = cardInfo.getStart_date();
            String end_date = cardInfo.getEnd_date();
            String card_no = "";
            String random_no = "";
            String temp = "";
            String tempCommand = "";
            if ("0".equals(cardInfo.getCard_owner())) {//住建部卡片
                // The housing-ministry card number is rebuilt from inner-number characters 0 to 3,
                // the card type and inner-number characters 8 to 15; transport cards use the inner
                // number as read.
                card_no = cardInfo.getCard_inner_no().substring(0, 4) + cardInfo.getCard_type() + cardInfo.getCard_inner_no().substring(8, 16);
                tempCommand = "00A40000023F00";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    this.operatorCallback.onFail(-2, new Exception("卡片年检失败！"));
                    LogUtil.v("YulinCardReader", "卡片年检失败");
                    return;
                }
                tempCommand = "00A4040009A00000000386980701";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    this.operatorCallback.onFail(-2, new Exception("卡片年检失败！"));
                    LogUtil.v("YulinCardReader", "卡片年检失败");
                    return;
                }
                // The four bytes returned here become eight hex characters in random_no and are
                // sent to the server with the card number and dates.
                tempCommand = "0084000004";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    this.operatorCallback.onFail(-2, new Exception("卡片年检失败！"));
                    LogUtil.v("YulinCardReader", "卡片年检失败");
                    return;
                }
                random_no = temp.substring(0, 8);
            } else {
                card_no = cardInfo.getCard_inner_no();
                tempCommand = "00A404000E325041592E5359532E4444463031";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    this.operatorCallback.onFail(-2, new Exception("卡片年检失败！"));
                    LogUtil.v("YulinCardReader", "卡片年检失败");
                    return;
                }
                tempCommand = "00A4040008A000000632010105";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    this.operatorCallback.onFail(-2, new Exception("卡片年检失败！"));
                    LogUtil.v("YulinCardReader", "卡片年检失败");
                    return;
                }
                tempCommand = "0084000004";
                temp = nfcOperator.sendApdu(tempCommand);
                if (!isSWerror(temp)) {
                    this.operatorCallback.onFail(-2, new Exception("卡片年检失败！"));
                    LogUtil.v("YulinCardReader", "卡片年检失败");
                    return;
                }
                random_no = temp.substring(0, 8);
            }
            //年检通知系统
            SysTempInfo.YEARLY_INSPECT_CARD_NO = card_no;
            // Kept in static SysTempInfo fields for use outside this class after the inspection
            // flow.
            SysTempInfo.YEARLY_INSPECT_CARD_BALANCE = cardInfo.getCard_balance();
            String url = Config.YL_YEARLY_INSPECT_JM_URL;
            HttpHelper httpHelper = new HttpHelper(handlerYearlyInspect);
            String param =  AppJsonUtil.getYulinYearlyInspectCommond(trade_no, card_no, terminal_no, random_no,
                    cardInfo.getStart_date(), cardInfo.getEnd_date());
            httpHelper.doRequestByUrl(param,url);
        } else {
            this.operatorCallback.onFail(-2, new Exception("卡片读取失败！"));
            LogUtil.v("YulinCardReader", "卡片读取失败");
        }
    }

    /**
     * Reply handler for the inspection request: 100 continues in doInspect, 101 reports -1 and 102
     * reports -3.
     */
    private Handler handlerYearlyInspect = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 100://成功
                    doInspect(result);
                    break;
                case 101://失败
                    operatorCallback.onFail(-1, new Exception("网络连接失败，卡片年检失败！"));
                    break;
                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，卡片年检失败！"));
                    break;
            }
        }
    };

    /**
     * Parses the inspection reply, sends the server-built command to the card and notifies the
     * server of the card result.
     */
    private void doInspect(String result) {
        Gson gson = new Gson();
        Type type = new TypeToken<MessageTipRespInfo>() {
        }.getType();

        MessageTipRespInfo respInfo = gson.fromJson(result, type);
        if ("true".equals(respInfo.getState())) {
            // t must hold three "|"-separated parts: the card command, the inspection parameter
            // and the notify parameter.
            String[] temp = respInfo.getT().split("\\|");
            String cpuMac1 = temp[0];
            String inspectParam = temp[1];
            String notifyParam = temp[2];
            // Characters 18 to 25 of the server-built command are saved as the inspection date.
            SysTempInfo.YEARLY_INSPECT_DATE = cpuMac1.substring(18, 26);
            if (isSWerror(nfcOperator.sendApdu(cpuMac1))) {
                HttpHelper httpHelper = new HttpHelper(handlerInspectNotifySucess);
                // Inspection notifies with "0" when the card accepts the command and "1" when it
                // rejects it, unlike the "1"/"2" flags of recharge.
                String param =  AppJsonUtil.getYulinYearlyInspectNotifyReqInfo(inspectParam, notifyParam, "0");
                String url = Config.YL_YEARLY_INSPECT_NOTIFY_URL;
                httpHelper.doRequestByUrl(param,url);
            } else {
                HttpHelper httpHelper = new HttpHelper(handlerInspectNotifyFail);
                String param =  AppJsonUtil.getYulinYearlyInspectNotifyReqInfo(inspectParam, notifyParam, "1");
                String url = Config.YL_YEARLY_INSPECT_NOTIFY_URL;
                httpHelper.doRequestByUrl(param,url);
            }
        } else {
            operatorCallback.onFail(-2, new Exception(respInfo.getTip()));
        }
    }

    /**
     * The card accepted the inspection command, so success is reported for every notify result.
     */
    private Handler handlerInspectNotifySucess = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 100://成功
                    ShowLog("年检成功，通知写卡结果成功！");
                    operatorCallback.onSuccess("年检成功!");
                    break;
                case 101:
                    ShowLog("年检成功，通知写卡结果失败！");
                    operatorCallback.onSuccess("年检成功!");
                    break;
                case 102:
                    ShowLog("年检成功，通知写卡结果失败！");
                    operatorCallback.onSuccess("年检成功!");
                    break;
            }
        }
    };
    /**
     * The card rejected the inspection command: a delivered notify reports -2, a failed notify
     * reports -1.
     */
    private Handler handlerInspectNotifyFail = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 100://成功
                    ShowLog("年检失败，通知写卡结果成功！");
                    operatorCallback.onFail(-2, new Exception("年检失败！"));
                    break;
                case 101:
                    ShowLog("年检失败，通知写卡结果失败！");
                    operatorCallback.onFail(-1, new Exception("年检失败！"));
                    break;
                case 102:
                    ShowLog("年检失败，通知写卡结果失败！");
                    operatorCallback.onFail(-1, new Exception("年检失败！"));
                    break;
            }
        }
    };

    /***
     * 检查返回是否正常（9000、9100、91AF）结尾
     *
     * @param str
     * @return true: 卡返回正常 false: 卡返回错误
     */
    private boolean isSWerror(String str) {
        // Returns true when the response ends with 9000, 9100 or 91AF, so callers treat true as
        // success; a response shorter than four characters returns false.
        if (str.endsWith("9000") || str.endsWith("9100") || str.endsWith("91AF")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Debug log with a fixed tag for the handler and reply messages.
     */
    private void ShowLog(String inf) {
        LogUtil.d("YuLinCardReader", inf);
    }
}
