package com.vellarex.ibd.base.model.scanning.bean;

import java.io.Serializable;

/**
 * 扫码页配置，经 Intent extra "zxingConfig" 传给 CaptureActivity。颜色为颜色资源 id，0 表示默认颜色。
 */
public class ZxingConfig implements Serializable {
    private boolean decodeBarCode = true;
    private boolean showbottomLayout = true;
    private boolean shake = true;
    private boolean playBeep = true;
    private int frameLineColor;
    private int reactColor;
    private int scanLineColor;

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public boolean isShowbottomLayout() {
        return showbottomLayout;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public int getFrameLineColor() {
        return frameLineColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}
