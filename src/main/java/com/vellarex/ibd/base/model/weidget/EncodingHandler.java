/*
 * Renders text as a QR code bitmap. zxing encodes it as UTF-8 into a size-by-size matrix, each set
 * cell becomes a black pixel and each clear cell a white one, and the pixels fill an ARGB_8888
 * bitmap. A WriterException yields null, so callers must check the result.
 */
package com.vellarex.ibd.base.model.weidget;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片生成（zxing）。
 */
public class EncodingHandler {

    /** text 编成 size x size 像素的二维码；编码失败返回 null */
    public static Bitmap createQRCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Index y * size + x stores rows one after another, matching setPixels with stride
                // size; for size 300, cell (2, 1) lands at 302.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
