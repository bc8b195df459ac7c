/*
 * Stand-in for the Baidu face-platform SDK (not served by any registry): the detection settings;
 * the time a detection may take, in milliseconds.
 */
package com.baidu.idl.face.platform;

public class FaceConfig {
    private long timeDetectModule = 30000;

    public long getTimeDetectModule() {
        return timeDetectModule;
    }
}
