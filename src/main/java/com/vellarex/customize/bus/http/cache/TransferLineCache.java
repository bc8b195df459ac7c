/*
 * Keeps a static insertion-ordered map filled by putLine; repeating a first argument overwrites
 * its value but keeps its original position.
 */
package com.vellarex.customize.bus.http.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 换乘线路字典缓存：线路值对应线路名。
 */
public class TransferLineCache {
    private static final Map<String, String> lines = new LinkedHashMap<>();

    public static void putLine(String value, String key) {
        lines.put(value, key);
    }
}
