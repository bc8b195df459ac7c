/*
 * Stand-in for the Baidu OCR UI camera screen (not served by any registry): a camera view
 * (resource id camera_view) with the page title and hint from the extras, and a shutter button
 * (resource id camera_take_photo). The shutter saves the picture to the "outputFilePath" extra and
 * hands it to handlePicture with the "contentType" extra; hideView brings the shutter back for
 * another picture.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.tool.ContextProvider;

import java.io.File;
import java.io.IOException;

public class CameraActivity extends Activity {
    private CameraView cameraView;
    private Button takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextProvider.get().init(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getIntent().getIntExtra("ocrPageNavigationColor", Color.WHITE));
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("ocrPageTitleText"));
        title.setTextColor(getIntent().getIntExtra("ocrPageTitleColor", Color.BLACK));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        cameraView = new CameraView(this);
        cameraView.setId(resId("camera_view"));
        TextView tip = new TextView(this);
        tip.setText(getIntent().getStringExtra("ocrPageTopText"));
        tip.setTextColor(getIntent().getIntExtra("ocrPageTopTextColor", Color.WHITE));
        cameraView.addView(tip, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL));
        root.addView(cameraView, new LinearLayout.LayoutParams(-1, 0, 1));
        takePhoto = new Button(this);
        takePhoto.setId(resId("camera_take_photo"));
        takePhoto.setText("拍照");
        takePhoto.setOnClickListener(v -> takePicture());
        root.addView(takePhoto);
        setContentView(root);
        cameraView.start();
    }

    private int resId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void takePicture() {
        try {
            cameraView.takePicture(new File(getIntent().getStringExtra("outputFilePath")));
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        takePhoto.setVisibility(View.GONE);
        handlePicture(getIntent().getStringExtra("contentType"));
    }

    /**
     * Called with the picture saved; a subclass sends it on.
     */
    protected void handlePicture(String contentType) {
    }

    protected void hideView() {
        takePhoto.setVisibility(View.VISIBLE);
    }
}
