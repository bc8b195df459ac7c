/*
 * Stand-in for the Baidu OCR UI camera view (not served by any registry). There is no camera on
 * this machine (a device: plain): the preview shows a plain frame, and a picture is a blank frame
 * saved as JPEG.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void start() {
    }

    /**
     * Saves the current frame to the file.
     */
    public void takePicture(File file) throws IOException {
        Bitmap frame = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
