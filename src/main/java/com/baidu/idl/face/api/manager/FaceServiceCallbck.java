/*
 * Single-method callback that receives a face service result code and a map of named result
 * values.
 */
package com.baidu.idl.face.api.manager;

import java.util.Map;

/**
 * 人脸服务结果回调：resultCode 0 为成功，结果在 resultMap 中。
 */
public interface FaceServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> resultMap);
}
