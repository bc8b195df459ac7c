/*
 * Declares an NFC channel that sends APDUs as strings and keeps the last response and error for
 * later queries.
 */
package com.obrinor.tct_nfc_sdk.Interface;

/**
 * @describe NFC通道操作接口
 */
public interface INfcOperator
{
    String openChannel(String lastError);

    boolean isChannelReady();

    void closeChannel();

    void shutdown();

    String getLastResponse();

    String getLastError();

    String sendApdu(String apdu);
}
