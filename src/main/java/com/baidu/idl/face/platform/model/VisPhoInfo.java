/*
 * Keeps two public string fields; each getter returns the String cast of the helper's l result for
 * its own constant and this instance.
 */
package com.baidu.idl.face.platform.model;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

/**
 * 可见光图片的数据信息
 * visPhoStr 可见光图片的base64图片
 * visPhoSStr 可见光图片的base64图片
 */
public class VisPhoInfo {
    public String visPhoStr;
    public String visPhoSStr;

    public String getVisPhoSStr() {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-16124, this, null);
    }

    public String getVisPhoStr() {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-16123, this, null);
    }
}
