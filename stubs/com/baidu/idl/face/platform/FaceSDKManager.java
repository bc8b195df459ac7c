/*
 * Stand-in for the Baidu face-platform SDK (not served by any registry): holds the face config.
 */
package com.baidu.idl.face.platform;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private final FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }
}
