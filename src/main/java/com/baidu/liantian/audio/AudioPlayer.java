package com.baidu.liantian.audio;

public class AudioPlayer {

    /**
     * Declares no methods, so a listener may implement it with an empty body.
     */
    public interface PlayerCallback {
    }
}
