/*
 * Holder class whose nested interface supplies a byte array on demand.
 */
package com.baidu.liantian.dex;

public class DataSource {

    public interface BytesProvider {
        byte[] getBytes();
    }
}
