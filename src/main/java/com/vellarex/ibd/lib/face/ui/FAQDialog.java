/*
 * Shows a full-screen FAQ dialog that ignores touches outside it and closes from its confirm
 * button. onCreateView styles the window of the dialog that DialogFragment creates, then inflates
 * the content. intView wires the button to dismiss.
 */
package com.vellarex.ibd.lib.face.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.vellarex.ibd.lib.face.R;

public class FAQDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This relies on the dialog already existing when onCreateView runs, as it does when the
        // fragment is shown as a dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_color)));
        // With MATCH_PARENT on both axes and zero decor padding, the dialog covers the whole
        // window.
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero clears the window animation style, so the dialog appears and disappears without a
        // transition.
        window.setWindowAnimations(0);
        View view = inflater.inflate(R.layout.dialog_faq,container,false);
        intView(view);
        return view;
    }

    private void intView(View view){
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
