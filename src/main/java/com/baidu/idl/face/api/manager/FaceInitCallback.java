/*
 * Callback that receives the face SDK initialization outcome as a code and a message.
 */
package com.baidu.idl.face.api.manager;

/**
 * 人脸SDK初始化结果回调
 */
public interface FaceInitCallback {
    void onCallback(int code, String msg);
}
