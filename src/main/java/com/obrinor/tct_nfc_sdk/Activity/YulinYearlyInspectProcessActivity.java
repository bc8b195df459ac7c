/*
 * Writes a yearly inspection for an order to a card tapped on NFC and reports the outcome to the
 * caller's page. onCreate keeps the merchant, order and target names from the start intent.
 * onResume turns on foreground dispatch for IsoDep tags, and onPause turns it off. Each tag intent
 * reaches processIntent unless a write is running, and processIntent hands the tag to
 * YulinCardOperator.yearlyInspect. Both callbacks close the dialog, fill the same result intent,
 * start the caller's page and finish, so a failure is reported rather than retried.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.WeiboDialogUtils;
import com.obrinor.tct_nfc_sdk.Util.YulinCardOperator;
import com.obrinor.tct_nfc_sdk.constants.SysTempInfo;

/**
 * 年检写卡：贴卡后按年检订单orderNo写入新有效期，然后打开调用方packageName/className，
 * 带opRet（"true"/"false"）、result、error_des、cardNo、inspetDate
 */
public class YulinYearlyInspectProcessActivity extends AppCompatActivity {

    NfcAdapter nfcAdapter;
    String merchantId, orderNo, packageName, className;
    private Dialog mWeiboDialog;
    ImageButton back_btn;
    /**
     * True from the start of a write until either callback runs. It blocks new tags, the on-screen
     * back button and the back key.
     */
    boolean inProcess = false;

    private final String[][] techList = new String[][]{{IsoDep.class.getName()}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //浸入式状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulin_recharge_process);

        Intent intent = getIntent();
        merchantId = intent.getStringExtra("merchantId");
        orderNo = intent.getStringExtra("orderNo");
        packageName = intent.getStringExtra("packageName");
        className = intent.getStringExtra("className");
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inProcess) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PendingIntent pendingIntent;
        // SINGLE_TOP brings the tag intent to onNewIntent of this running page instead of creating
        // a new copy.
        final Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require a mutability flag. It is mutable so the system can fill
            // in the tag.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        ndef.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        // 无NFC或NFC未开启时无法写卡，关闭页面
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            Log.v("error:", "该手机无NFC功能");
            finish();
            return;
        }
        // Dispatch is enabled even if NFC turns out to be off, and onPause during finishing then
        // disables it.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{ndef}, techList);
        if (!nfcAdapter.isEnabled()) {
            Log.v("error:", "该手机NFC功能未开启");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // nfcAdapter is null when the device has no NFC and onResume returned early.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // 写卡过程中再贴卡不处理
        if (!inProcess && (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action))) {
            processIntent(intent);
        }
    }

    private void processIntent(Intent intent) {
        // The dialog and flag are set before the card call so further taps and back presses are
        // held off.
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "正在写卡", "请勿移动卡片");
        inProcess = true;
        // One result intent is built before the call and filled by whichever callback runs.
        Intent mintent = new Intent();
        mintent.setClassName(packageName, className);
        YulinCardOperator.getInstance().yearlyInspect(intent, merchantId, orderNo, new NanJingCardCallback() {
            @Override
            public void onSuccess(String s) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                inProcess = false;
                mintent.putExtra("opRet", "true");
                mintent.putExtra("result", "年检成功");
                // Card number and date are read from SysTempInfo static fields; the callback's
                // string argument is not used.
                mintent.putExtra("cardNo", SysTempInfo.YEARLY_INSPECT_CARD_NO);
                mintent.putExtra("inspetDate", SysTempInfo.YEARLY_INSPECT_DATE);
                startActivity(mintent);
                finish();
            }

            @Override
            public void onFail(int i, Exception e) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                inProcess = false;
                mintent.putExtra("opRet", "false");
                mintent.putExtra("result", "年检失败");
                // On failure no cardNo or inspetDate is sent, and error_des carries the exception
                // message.
                mintent.putExtra("error_des", e.getMessage());
                startActivity(mintent);
                finish();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 写卡过程中屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && inProcess) {
            // Consumes both the press and the release of back, so neither reaches the activity's
            // back handling.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
