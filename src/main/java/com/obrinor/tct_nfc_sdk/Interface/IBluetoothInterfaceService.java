/*
 * Declares the Bluetooth reader operations: listing devices, connecting, opening a secure-element
 * channel, exchanging raw APDU bytes and disconnecting.
 */
package com.obrinor.tct_nfc_sdk.Interface;

import com.obrinor.tct_nfc_sdk.Entity.DeviceInfo;

import java.util.List;

/**
 * @describe 蓝牙接口
 */

public interface IBluetoothInterfaceService {

    public List<DeviceInfo> getDeviceInfoList();

    /**
     * The int results are status codes whose meaning is defined by each implementation.
     */
    public int connectBluetoothDevice(DeviceInfo deviceInfo);

    public int getDeviceInfo(DeviceInfo deviceInfo);

    public void disconnectBluetoothDevice();
    public boolean openSEChannel();
    public void closeSEChannel();
    /**
     * This takes a raw command APDU and returns the card's response bytes.
     */
    public byte[] transiveAPDU(byte[] APDU);
    public boolean queryBluetoothState();
}
