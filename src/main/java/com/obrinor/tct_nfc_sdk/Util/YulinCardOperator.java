/*
 * Reads card data, recharges a card or runs the yearly inspection on a card given by an NFC
 * intent. Each operation builds a new reader from the intent, calls init, runs one reader
 * operation and then closes the channel. Reading returns a Result directly, while recharge and
 * inspection report through a stored caller callback. The reader and callback are instance fields
 * that each call overwrites.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.content.Intent;

import com.obrinor.tct_nfc_sdk.Entity.Result;
import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;

public class YulinCardOperator {


    protected static final String TAG = "YulinCardOperator";
    private static YulinCardOperator sInstance;
    private static Object sLock = new Object();
    Intent mIntent;
    private NanJingCardCallback operatorCallback;
    YulinCardReader yulinCardReader;

    /**
     * Creates the single shared instance on first use; the method is already synchronized, so the
     * inner lock is taken while the class monitor is held.
     */
    public static synchronized YulinCardOperator getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new YulinCardOperator();
                }
            }
        }
        return sInstance;
    }

    /**
     * On success returns the reader's Result; if any step throws, the channel of the reader in the
     * field is closed when one is set, and the empty Result built above is returned with the
     * exception dropped.
     */
    public Result readCardInfo(Intent intent) {
        Result result = new Result();

        try {
            yulinCardReader = new YulinCardReader(intent);// 卡打开通道
            yulinCardReader.init();
            result = yulinCardReader.readCard();// 获取卡信息
            yulinCardReader.closeChannel();// 关闭通道

        } catch (Exception mE) {
            try {
                if (yulinCardReader != null) {
                    yulinCardReader.closeChannel(); // 关闭通道
                }
            } catch (Exception mE1) {
            }
        }
        return result;
    }

    public void Recharge(Intent intent, String fCardBalance, String sMoney, String sSerial,
                         String sRgTime,
                         NanJingCardCallback callback) {

        operatorCallback = callback;

        try {

            yulinCardReader = new YulinCardReader(intent);
            yulinCardReader.init();

            // Closes the channel before passing the outcome to the caller, so the caller hears
            // back only after the card is released.
            yulinCardReader.rechargeCard(fCardBalance, sMoney, sSerial, sRgTime, new
                    NanJingCardCallback() {
                @Override
                public void onSuccess(String result) {
                    yulinCardReader.closeChannel();
                    operatorCallback.onSuccess(result);
                }

                @Override
                public void onFail(int errorCode, Exception e) {
                    yulinCardReader.closeChannel();
                    operatorCallback.onFail(errorCode, e);
                }

            });

        } catch (Exception mE) {
            if (yulinCardReader != null) {
                yulinCardReader.closeChannel();
            }
            // -2 reports an exception thrown while building, initialising or starting the
            // recharge.
            operatorCallback.onFail(-2, mE);
        }

    }

    public void yearlyInspect(Intent intent, String fCardBalance, String sTimestamp,
                              NanJingCardCallback callback) {
        operatorCallback = callback;

        try {
            yulinCardReader = new YulinCardReader(intent);
            yulinCardReader.init();


            // The handlers read the reader and callback fields when they run, so a later call that
            // replaces them changes what gets closed and notified.
            yulinCardReader.yearlyInspect(fCardBalance, sTimestamp, new NanJingCardCallback() {
                @Override
                public void onSuccess(String result) {
                    yulinCardReader.closeChannel();
                    operatorCallback.onSuccess(result);
                }

                @Override
                public void onFail(int errorCode, Exception e) {
                    yulinCardReader.closeChannel();
                    operatorCallback.onFail(errorCode, e);
                }
            });

        } catch (Exception mE) {
            if (yulinCardReader != null) {
                yulinCardReader.closeChannel();
            }
            operatorCallback.onFail(-2, mE);
        }

    }

}
