/*
 * Keeps one shared ConsoleConfig. getInstance builds the manager lazily under the class lock,
 * ignores its Context argument, and hands each caller the same mutable config.
 */
package com.vellarex.ibd.lib.face.manager;

import android.content.Context;

import com.vellarex.ibd.lib.face.model.ConsoleConfig;

/**
 * 人脸核验方案配置的单一实例
 */
public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;

    private final ConsoleConfig config = new ConsoleConfig();

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
