/*
 * Waits for an NFC card while in the foreground, reads it through YulinCardOperator, and hands the
 * card info with the caller extras to YlinCardRechargeAmtActivity. Foreground dispatch is turned
 * on in onResume and off in onPause, so tags found while the screen is visible come back to this
 * same instance through onNewIntent. A tag Intent that started the activity is handled once in
 * initDate. The title follows opType, which is passed on unchanged.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrinor.tct_nfc_sdk.Entity.Result;
import com.obrinor.tct_nfc_sdk.Entity.YuLinCardInfo;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils;
import com.obrinor.tct_nfc_sdk.Util.YulinCardOperator;

/**
 * 一卡通充值，查询
 */
public class YulinCardRechargeActivity extends AppCompatActivity {

    //标题兰控件
    TextView titleTextView;
    ImageButton back_btn;
    NfcAdapter nfcAdapter;
    String opType;
    String phoneNo;
    String merchantId;
    String packageName;
    String className;

    /**
     * One inner array per technology, so a tag that supports any one of them matches.
     */
    private final String[][] techList = new String[][]{
            {NfcA.class.getName()},
            {NfcB.class.getName()},
            {NfcF.class.getName()},
            {NfcV.class.getName()},
            {IsoDep.class.getName()}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置状态栏透明
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 更改系统 Bar 样式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 将状态栏背景色设置为透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulin_card_recharge);

        initDate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在onResume中开启前台调度系统,这样就实现了让一个Activity拥有较高的优先级来处理扫描的Tag了。
        PendingIntent pending;
        // The PendingIntent reopens this activity with SINGLE_TOP, so a tag arrives in onNewIntent
        // rather than in a new instance; from Android 12 a mutability flag is required, and
        // FLAG_MUTABLE lets the system add the tag extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending = PendingIntent.getActivity(this, 0, new Intent(this, this.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            pending = PendingIntent.getActivity(this, 0, new Intent(this, this.getClass())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    0);
        }

        // 注册接收消息的IntentFilter
        IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        tagDetected.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        tagDetected.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);

        // Dispatch is enabled only when an adapter exists; without NFC hardware the screen closes,
        // and with NFC switched off it closes after dispatch was already enabled.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pending, new IntentFilter[]{tagDetected}, techList);
        }
        // 检查设备是否支持并开启了NFC
        if (nfcAdapter == null) {
            Log.v("error:", "该手机无NFC功能");
            finish();
            return;
        } else if (!nfcAdapter.isEnabled()) {
            Log.v("error:", "该手机NFC功能未开启");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在onPause中停止前台调度系统
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    /**
     * Reads the caller extras, sets the title from opType, wires the back button, and reads the
     * card at once if the launching Intent was a tag discovery.
     */
    private void initDate(Activity activity) {
        Intent intent = getIntent();
        opType = intent.getStringExtra("opType");
        phoneNo = intent.getStringExtra("phoneNo");
        merchantId = intent.getStringExtra("merchantId");
        packageName = intent.getStringExtra("packageName");
        className = intent.getStringExtra("className");

        titleTextView = findViewById(R.id.nfc_title);
        switch (opType == null ? "" : opType) {
            case "readCard":
                titleTextView.setText("贴卡查询");
                break;
            case "recharge":
                titleTextView.setText("贴卡充值");
                break;
        }

        // Only the three tag-discovery actions lead to a card read; a normal start leaves the
        // screen waiting for a tap.
        String action = intent.getAction();

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped, so one press opens only one
                // MainRechargeActivity.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent mIntent = new Intent(activity, MainRechargeActivity.class);
                mIntent.putExtra("phoneNo", phoneNo);
                mIntent.putExtra("merchantId", merchantId);
                mIntent.putExtra("packageName", packageName);
                mIntent.putExtra("className", className);
                startActivity(mIntent);
                finish();
            }
        });

        if (action != null && (action.equals(NfcAdapter.ACTION_TECH_DISCOVERED)
                || action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)
                || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
            processIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 当有Nfc Tag进入时，将Intent传入进行读取
        String action = intent.getAction();
        if (action != null && (action.equals(NfcAdapter.ACTION_TECH_DISCOVERED)
                || action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)
                || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
            processIntent(intent);
        }
    }

    /**
     * 读卡
     */
    private void processIntent(Intent intent) {
        // On success the return value is the card info, passed on as the serializable "cardInfo"
        // extra, and this screen finishes; on failure a toast is shown and dispatch stays on, so
        // another tap retries.
        Result result = YulinCardOperator.getInstance().readCardInfo(intent);
        if (result.getOpResult()) {
            YuLinCardInfo yuLinCardInfo = (YuLinCardInfo) result.getReturnValue();
            Intent intent1 = new Intent(this, YlinCardRechargeAmtActivity.class);
            intent1.putExtra("opType", opType);
            intent1.putExtra("cardInfo", yuLinCardInfo);
            intent1.putExtra("phoneNo", phoneNo);
            intent1.putExtra("merchantId", merchantId);
            intent1.putExtra("packageName", packageName);
            intent1.putExtra("className", className);
            startActivity(intent1);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "卡片读取失败", Toast.LENGTH_SHORT).show();
        }
    }
}
