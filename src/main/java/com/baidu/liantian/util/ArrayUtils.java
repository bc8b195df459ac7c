package com.baidu.liantian.util;

public final class ArrayUtils {

    /**
     * An array of the given length, sizing the status-code tables.
     */
    public static Object[] values(int count) {
        return new Object[count];
    }
}
