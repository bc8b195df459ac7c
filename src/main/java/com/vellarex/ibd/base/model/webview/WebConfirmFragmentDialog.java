/*
 * Agreement dialog that forwards accept and reject to a Callback set after construction, with
 * newInstance placing the URL and title into the fragment arguments.
 */
package com.vellarex.ibd.base.model.webview;

/**
 * 通用 H5 协议对话框的具体实现，通过 {@link Callback} 回调同意 / 拒绝。
 */
public class WebConfirmFragmentDialog extends WebAgreementDialogFragment {

    public interface Callback {
        void confirm();
        void cancel();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static WebConfirmFragmentDialog newInstance(String url, String title) {
        WebConfirmFragmentDialog dialog = new WebConfirmFragmentDialog();
        dialog.setArguments(buildArguments(url, title));
        return dialog;
    }

    @Override
    protected void onAgreementConfirmed() {
        // With no callback set, either button only dismisses the dialog.
        if (callback != null) {
            callback.confirm();
        }
    }

    @Override
    protected void onAgreementCancelled() {
        if (callback != null) {
            callback.cancel();
        }
    }
}
