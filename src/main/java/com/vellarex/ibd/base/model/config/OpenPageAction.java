package com.vellarex.ibd.base.model.config;

/**
 * 打开网页的方式：DEFAULT 直接使用 url 参数，H5_ACTION 使用十六进制编码的 openUrl 参数。
 */
public enum OpenPageAction {
    DEFAULT(0),
    H5_ACTION(1);

    private final int model;

    OpenPageAction(int model) {
        this.model = model;
    }

    public int getModel() {
        return model;
    }
}
