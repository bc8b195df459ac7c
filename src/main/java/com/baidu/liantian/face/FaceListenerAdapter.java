/*
 * Adapts a FaceDetectorBase to AudioPlayer.PlayerCallback and keeps a final reference to it from
 * construction.
 */
package com.baidu.liantian.face;

import com.baidu.liantian.audio.AudioPlayer.PlayerCallback;

public class FaceListenerAdapter implements PlayerCallback {
    public final FaceDetectorBase detector;

    public FaceListenerAdapter(FaceDetectorBase detector) {
        this.detector = detector;
    }


}
