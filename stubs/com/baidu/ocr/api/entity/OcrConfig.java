/*
 * Stand-in for the Baidu OCR SDK (not served by any registry): the look of the camera screen.
 */
package com.baidu.ocr.api.entity;

import android.graphics.Color;

public class OcrConfig {
    public int ocrPageNavigationColor = Color.WHITE;
    public String ocrPageTitleText = "身份证识别";
    public int ocrPageTitleColor = Color.BLACK;
    public String ocrPageTopText = "请将身份证人像面放入框内";
    public int ocrPageTopTextColor = Color.WHITE;
}
