/*
 * Runs the yearly inspection check and order flow for a card tapped on NFC. onResume routes tag
 * intents to this page through foreground dispatch, and onPause stops it. onNewIntent passes each
 * tag to processIntent unless a flow is already running. processIntent reads the card, derives
 * cardNo, then chains two requests: the inspection check and, if it succeeds, order placement,
 * with both answers parsed as MessageTipRespInfo. On success the results go to the caller's page
 * and this page finishes. Any failure shows a toast and lets the user tap again.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.obrinor.tct_nfc_sdk.Entity.Result;
import com.obrinor.tct_nfc_sdk.Entity.YuLinCardInfo;
import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.WeiboDialogUtils;
import com.obrinor.tct_nfc_sdk.Util.YulinBusinessManager;
import com.obrinor.tct_nfc_sdk.Util.YulinCardOperator;
import com.obrinor.tct_nfc_sdk.pojo.response.MessageTipRespInfo;

/**
 * 一卡通年检：贴卡读卡，年检校验（返回"持卡人姓名|身份证号"），年检下单（返回年检订单号），
 * 然后打开调用方packageName/className，带name、idCardNo、cardNo、orderNo
 */
public class YulinYearlyInspectActivity extends AppCompatActivity {

    TextView titleTextView;
    ImageButton back_btn;
    NfcAdapter nfcAdapter;
    String merchantId;
    String packageName;
    String className;
    String cardNo;
    private Dialog mWeiboDialog;
    /**
     * Set just before the first request and cleared only by fail. It blocks new tags and the
     * on-screen back button meanwhile.
     */
    boolean inProcess = false;

    /**
     * Tech filter for foreground dispatch, so only tags supporting IsoDep match a tech-discovered
     * intent.
     */
    private final String[][] techList = new String[][]{{IsoDep.class.getName()}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置状态栏透明
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // Shares the card-recharge layout; only the title is changed below.
        setContentView(R.layout.activity_yulin_card_recharge);

        Intent intent = getIntent();
        merchantId = intent.getStringExtra("merchantId");
        packageName = intent.getStringExtra("packageName");
        className = intent.getStringExtra("className");
        titleTextView = findViewById(R.id.nfc_title);
        titleTextView.setText("贴卡年检");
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
        PendingIntent pending;
        // From Android 12 a PendingIntent must declare mutability. It is mutable so the system can
        // add the tag extras to it, and SINGLE_TOP delivers it to onNewIntent of this running
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending = PendingIntent.getActivity(this, 0, new Intent(this, this.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            // Before Android 12, flags of 0 are accepted.
            pending = PendingIntent.getActivity(this, 0, new Intent(this, this.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
        // Matches both tag and tech discoveries, so an IsoDep card can arrive through either
        // action.
        IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        tagDetected.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);

        // 无NFC或NFC未开启时关闭页面
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null adapter means the device has no NFC, so the page finishes before dispatch is set
        // up.
        if (nfcAdapter == null) {
            Log.v("error:", "该手机无NFC功能");
            finish();
            return;
        }
        // Dispatch is enabled before the isEnabled check, so with NFC off the page still finishes,
        // and onPause then disables dispatch.
        nfcAdapter.enableForegroundDispatch(this, pending, new IntentFilter[]{tagDetected}, techList);
        if (!nfcAdapter.isEnabled()) {
            Log.v("error:", "该手机NFC功能未开启");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch is turned off when the page leaves the foreground. The null check
        // covers a device with no NFC, where onResume returned early.
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // Taps during a running flow are ignored, so one card cannot start two overlapping checks.
        if (!inProcess && (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action))) {
            processIntent(intent);
        }
    }

    /**
     * 读卡后年检校验
     */
    private void processIntent(Intent intent) {
        Result result = YulinCardOperator.getInstance().readCardInfo(intent);
        // A failed read shows a toast and leaves inProcess false, so the user can simply tap
        // again.
        if (!result.getOpResult()) {
            Toast.makeText(getApplicationContext(), "卡片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        YuLinCardInfo cardInfo = (YuLinCardInfo) result.getReturnValue();
        // 住建部卡片卡号为卡面号前4位+卡类型+卡面号第8到15位，交通部卡片为卡面号
        if ("0".equals(cardInfo.getCard_owner())) {
            // Example: inner number 1234567890123456 with type 01 gives 1234 + 01 + 90123456 =
            // 12340190123456. The inner number needs at least 16 characters here, or substring
            // throws.
            cardNo = cardInfo.getCard_inner_no().substring(0, 4) + cardInfo.getCard_type() + cardInfo.getCard_inner_no().substring(8, 16);
        } else {
            cardNo = cardInfo.getCard_inner_no();
        }
        // Set before the request so taps and the back button are ignored until fail resets the
        // flag or the page finishes.
        inProcess = true;
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中", "请稍后");
        YulinBusinessManager.getInstance().checkYearlyInspection(merchantId, cardNo, cardInfo.getCard_type(), cardInfo.getEnd_date(), new NanJingCardCallback() {
            @Override
            public void onSuccess(String response) {
                MessageTipRespInfo msg = new Gson().fromJson(response, MessageTipRespInfo.class);
                // State is compared to the string true. Anything else, including a missing state,
                // counts as failure and shows the server's tip.
                if (!"true".equals(msg.getState())) {
                    fail(msg.getTip());
                    return;
                }
                // T holds the name and ID number joined by a bar. split takes a regex, so the bar
                // is escaped: A|B gives holder[0] = A and holder[1] = B. A T with no bar leaves
                // one element, and holder[1] then throws.
                String[] holder = msg.getT().split("\\|");
                // The order is placed only after the check succeeds, for the same merchant and
                // cardNo.
                YulinBusinessManager.getInstance().yearlyInspcetOrderPlace(merchantId, cardNo, new NanJingCardCallback() {
                    @Override
                    public void onSuccess(String response) {
                        MessageTipRespInfo order = new Gson().fromJson(response, MessageTipRespInfo.class);
                        if (!"true".equals(order.getState())) {
                            fail(order.getTip());
                            return;
                        }
                        // On success inProcess stays true, because the page finishes right after
                        // starting the caller's page.
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        Intent mintent = new Intent();
                        // The caller's page is opened by the package and class names taken from
                        // the start intent.
                        mintent.setClassName(packageName, className);
                        mintent.putExtra("name", holder[0]);
                        mintent.putExtra("idCardNo", holder[1]);
                        mintent.putExtra("cardNo", cardNo);
                        // The order number comes from the T field of this second response.
                        mintent.putExtra("orderNo", order.getT());
                        startActivity(mintent);
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, Exception e) {
                        // The exception message is shown as the tip, and errorCode is not used.
                        fail(e.getMessage());
                    }
                });
            }

            @Override
            public void onFail(int errorCode, Exception e) {
                fail(e.getMessage());
            }
        });
    }

    /**
     * 校验或下单失败：提示后可重新贴卡
     */
    private void fail(String tip) {
        // Closing the dialog and clearing inProcess lets a new tap restart the whole flow from the
        // card read.
        WeiboDialogUtils.closeDialog(mWeiboDialog);
        inProcess = false;
        Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_LONG).show();
    }
}
