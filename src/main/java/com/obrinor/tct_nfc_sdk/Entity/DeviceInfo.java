package com.obrinor.tct_nfc_sdk.Entity;

/**
 * @describe 蓝牙设备信息（蓝牙读卡方式用，NFC方式不用）
 */
public class DeviceInfo {
}
