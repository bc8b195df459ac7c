/*
 * Exchanges hex-encoded APDU commands with a card, either through an Android IsoDep tag or through
 * a Bluetooth service's SE channel. The transport is chosen on every call from the global
 * Config.bluetoothFlag. openChannel selects an application by AID through sendApdu and records
 * whether the card answered 9000, while closeChannel and shutdown tear the transport down. When
 * Config.desfireOldFlag is 1, sendApdu rewrites commands that start with 90 and rearranges the
 * response bytes. The Bluetooth channel-open flag and the timings live in static Config fields
 * shared with other code.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.nfc.tech.IsoDep;
import android.util.Log;

import com.obrinor.tct_nfc_sdk.Interface.IBluetoothInterfaceService;
import com.obrinor.tct_nfc_sdk.Interface.INfcOperator;
import com.obrinor.tct_nfc_sdk.constants.Config;

import java.io.IOException;

public class CardOperator implements INfcOperator {
    protected static final String TAG = "CardOperator";
    /**
     * Only one of _isoDep and _service is set, depending on which constructor was used. The other
     * stays null.
     */
    private IsoDep _isoDep = null;
    private IBluetoothInterfaceService _service = null;
    private String _aid = null;
    /**
     * Set to true only when the SELECT sent by openChannel ends in 9000, and cleared by
     * closeChannel or by a failed SELECT.
     */
    private Boolean _channelReady = false;
    private String _lastError = null;
    /**
     * Holds the raw transport reply before any old-format rearranging. It is "ffff" after a
     * transport exception and is reset to "" at the start of every sendApdu.
     */
    private String _lastResponse = null;

    /**
     * A failed connect here is only printed, and connectToIsoDep then retries. Because that method
     * checks Config.bluetoothFlag, this constructor relies on the flag being off.
     */
    public CardOperator(IsoDep _isoDep) {
        this._isoDep = _isoDep;
        try {
            this._isoDep.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        connectToIsoDep();
    }

    public CardOperator(IBluetoothInterfaceService _service) {
        this._service = _service;
        connectToIsoDep();
    }

    /**
     * In Bluetooth mode this connects to Config.deviceInfo when the device is not already
     * connected and always returns true. In NFC mode it returns false only when connect throws. No
     * caller shown here uses the return value.
     */
    private Boolean connectToIsoDep() {
        if (Config.bluetoothFlag) {
            if (!_service.queryBluetoothState()) {
                _service.connectBluetoothDevice(Config.deviceInfo);
            }
            return true;
        } else {
            if (!_isoDep.isConnected()) {
                try {
                    _isoDep.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public String sendApdu(String data) {
        // 判断是否是旧版cpu，如果是把指令处理
        if (Config.desfireOldFlag == 1) {
            // Converts an old-format command that starts with class byte 90 into INS followed by
            // the data bytes, with length Lc taken from the fifth byte. For example,
            // 905A00000301020300 has Lc 03 and becomes 5A010203. A command that starts with 90 but
            // is shorter than ten hex characters makes substring throw.
            if (data.substring(0, 2).equalsIgnoreCase("90")) {
                int datalen = Integer.parseInt(data.substring(8, 10), 16);
                data = data.substring(2, 4) + data.substring(10, datalen * 2 + 10);
            }
        }
        _lastResponse = "";
        if (Config.bluetoothFlag) {
            // 蓝牙SE连接方式
            LogUtil.d(TAG, "openSEChannel:" + Config.blueOpenFlag);
            // A SELECT command (00A4, in any letter case) closes and reopens the SE channel, so
            // every application selection starts on a fresh channel.
            if (data.regionMatches(true, 0, "00A4", 0, 4)) {
                try {
                    Config.startTime_open = System.currentTimeMillis();
                    _service.closeSEChannel();
                    Config.endTime_open = System.currentTimeMillis();
                    LogUtil.i(TAG, "colse se0运行时间：" + (Config.endTime_open - Config.startTime_open) + "ms");
                } catch (Exception e) {
                    _lastResponse = "ffff";
                    e.printStackTrace();
                }
                // The flag is cleared before reopening, so a failed open leaves it false and
                // triggers the retry below.
                Config.blueOpenFlag = false;
                try {
                    Config.startTime_open = System.currentTimeMillis();
                    Config.blueOpenFlag = _service.openSEChannel();
                    Config.endTime_open = System.currentTimeMillis();
                    LogUtil.i(TAG, "open se1运行时间：" + (Config.endTime_open - Config.startTime_open) + "ms");
                } catch (Exception e) {
                    _lastResponse = "ffff";
                    e.printStackTrace();
                }
            }
            // Makes one more open attempt whenever the channel is not known to be open, which also
            // covers non-SELECT commands sent after a failed open.
            if (!Config.blueOpenFlag) {
                try {
                    Config.startTime_open = System.currentTimeMillis();
                    Config.blueOpenFlag = _service.openSEChannel();
                    Config.endTime_open = System.currentTimeMillis();
                    LogUtil.i(TAG, "open se2运行时间：" + (Config.endTime_open - Config.startTime_open) + "ms");
                } catch (Exception e) {
                    _lastResponse = "ffff";
                    e.printStackTrace();
                }
                LogUtil.d(TAG, "openSEChannel:" + Config.blueOpenFlag);
            }
            if (!Config.blueOpenFlag) {
                // Returns an empty string when the channel cannot be opened, skipping the
                // old-format rearranging. _lastResponse may still be "ffff" if an open attempt
                // threw.
                return "";
            }
            try {
                if ((_service != null) && (_service.queryBluetoothState())) {
                    LogUtil.i(TAG, "Send: " + data);
                    Config.startTime = System.currentTimeMillis();
                    byte[] recvBytes = _service.transiveAPDU(HexUtils.hexStringToBytes(data));
                    _lastResponse = HexUtils.bytesToHexString(recvBytes);
                    // 61xx 表示还有数据，用 GET RESPONSE 取回
                    if (_lastResponse.length() >= 4) {
                        if (_lastResponse.substring(0, 2).equalsIgnoreCase("61")) {
                            // A reply of 61xx means xx more bytes are waiting, so this fetches
                            // them with GET RESPONSE using Le xx. For example, 6110 leads to
                            // sending 00C0000010.
                            String str = "00C00000" + _lastResponse.substring(2, 4);
                            recvBytes = _service.transiveAPDU(HexUtils.hexStringToBytes(str));
                            _lastResponse = HexUtils.bytesToHexString(recvBytes);
                            Log.e("测试数据","Recv: " + _lastResponse);
                        }
                    }
                    Config.endTime = System.currentTimeMillis();
                    LogUtil.i(TAG, "单步APDU运行时间：" + (Config.endTime - Config.startTime) + "ms");
                    LogUtil.i(TAG, "Recv: " + _lastResponse);
                } else {
                    // _lastError is never cleared in sendApdu, so an earlier message can survive a
                    // later successful command until openChannel resets it.
                    _lastError = "发送指令失败 [卡片已断开连接]";
                }
            } catch (Exception e) {
                _lastResponse = "ffff";
                e.printStackTrace();
            }
        } else {
            // NFC连接方式
            if (_isoDep == null || !_isoDep.isConnected()) {
                _lastResponse = "ffff";
                _lastError = "发送指令失败 [卡片已断开连接]";
            } else {
                try {
                    LogUtil.v(TAG, "Send: " + data);
                    Config.startTime = System.currentTimeMillis();
                    byte[] recvBytes = _isoDep.transceive(HexUtils.hexStringToBytes(data));
                    Config.endTime = System.currentTimeMillis();
                    LogUtil.v(TAG, "单步APDU运行时间：" + (Config.endTime - Config.startTime) + "ms");
                    _lastResponse = HexUtils.bytesToHexString(recvBytes);
                    LogUtil.v(TAG, "Recv: " + _lastResponse);
                } catch (IOException e) {
                    _lastResponse = "ffff";
                    e.printStackTrace();
                    _lastError = "发送指令失败 [" + e.getLocalizedMessage() + "]";
                }
            }
        }
        // 判断是否是旧版cpu，如果是把返回结果处理
        if (Config.desfireOldFlag == 1 && _lastResponse.length() >= 2) {
            // Moves the first response byte to the end after 91. For example, 00AABB becomes
            // AABB9100, and the failure marker ffff becomes ff91ff.
            return _lastResponse.substring(2) + "91" + _lastResponse.substring(0, 2);
        }
        return _lastResponse;
    }

    @Override
    public String openChannel(String AID) {
        String result = null;
        connectToIsoDep();
        _aid = AID;
        _lastError = null;
        // Builds SELECT by name with Lc equal to the AID's byte count, written as two hex digits.
        // For example, AID A0000001 gives 00A4040004A0000001.
        result = sendApdu(String.format("00A40400%02X%s", AID.length() / 2, _aid));
        // _lastError is reset to null before the SELECT, so only a failure during this SELECT
        // makes openChannel return null.
        if (_lastError != null) {
            _channelReady = false;
            return null;
        } else if (result.endsWith("9000")) {
            _channelReady = true;
        } else {
            // When the card rejects the AID, the reply is still returned and _channelReady keeps
            // its previous value. Only _lastError records the failure.
            _lastError = String.format("选择应用失败，卡片返回: [%s]", result);
        }

        return result;
    }

    @Override
    public void closeChannel() {
        // The channel is marked not ready before the transport is closed, so isChannelReady
        // reports false even if closing throws.
        _channelReady = false;
        if (Config.bluetoothFlag) {
            try {
                if ((_service != null) && (_service.queryBluetoothState())) {
                    Config.startTime_open = System.currentTimeMillis();
                    _service.closeSEChannel();
                    Config.endTime_open = System.currentTimeMillis();
                    LogUtil.i(TAG, "colse se0运行时间：" + (Config.endTime_open - Config.startTime_open) + "ms");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (_isoDep != null && _isoDep.isConnected()) {
                try {
                    // A closed IsoDep is reconnected by connectToIsoDep the next time openChannel
                    // runs.
                    _isoDep.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void shutdown() {
        closeChannel();
    }

    @Override
    public boolean isChannelReady() {
        return _channelReady;
    }

    @Override
    public String getLastError() {
        return _lastError;
    }

    @Override
    public String getLastResponse() {
        return _lastResponse;
    }

}
