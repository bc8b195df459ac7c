/*
 * Drives one transit-card recharge over NFC. It takes the order details from the Intent that
 * started it and claims NFC tag dispatch while in the foreground. On a tap it reads the card,
 * compares it with the card number the payment was made for, and writes the recharge through
 * YulinCardOperator. The inProcess flag is shared by the tap handler, the back button, the back
 * key and the write callbacks. The outcome goes to the activity named by the packageName and
 * className extras, while backing out or cancelling returns to MainRechargeActivity.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrinor.tct_nfc_sdk.Entity.Result;
import com.obrinor.tct_nfc_sdk.Entity.YuLinCardInfo;
import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils;
import com.obrinor.tct_nfc_sdk.Util.WeiboDialogUtils;
import com.obrinor.tct_nfc_sdk.Util.YulinCardOperator;

public class YulinRechargeProcessActivity extends AppCompatActivity {

    NfcAdapter nfcAdapter;
    /**
     * Order details copied once from the launching Intent in initDate; packageName and className
     * name the activity that receives the outcome of the write.
     */
    String phoneNo,rechargeAmt,merchantId,packageName,className,rechargeOrderId;
    /**
     * Card number the payment was made for; it is compared with the card read on a tap and
     * forwarded as "cardNo" to the outcome screen.
     */
    String orgCardNo;
    boolean cardNo_No_Error = true;
    String opType;

    private Dialog mWeiboDialog;
    ImageButton back_btn;
    /**
     * Set when a tap is accepted and cleared when the read fails or a recharge callback fires;
     * while it is true, new taps, the back button and the back key are all ignored.
     */
    boolean inProcess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //浸入式状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This call replaces the flags set on the line above, so the window ends with
        // LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, which gives dark status icons over the
        // transparent bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulin_recharge_process);
        // initDate runs after setContentView because it looks up the back button in the inflated
        // layout.
        initDate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SINGLE_TOP makes a tag Intent come back to this running instance through onNewIntent
        // instead of creating a new copy of the screen.
        final Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 创建一个PendingIntent对象，这样Android系统就能在一个tag被检测到时定位到这个对象
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, and it has to be mutable so
        // the system can add the tag extras when it fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else{
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }
        // 声明一个intent来筛选
        IntentFilter ndef = new IntentFilter();
        ndef.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        ndef.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        ndef.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // While resumed, tags matching the three actions and any of the techList classes are
            // routed here; techList is a field initialised at construction, so it is already set
            // when this runs.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{ndef}, techList);
        }
        // With no adapter, or with NFC switched off, the screen closes right away and only writes
        // a log line.
        if (nfcAdapter == null) {
            Log.v("error:", "该手机无NFC功能");
            finish();
        } else if (!nfcAdapter.isEnabled()) {
            Log.v("error:", "该手机NFC功能未开启");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Releases the dispatch claimed in onResume so tags are not routed to a paused
            // activity.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }


    /**
     * Called once from onCreate, so the order fields keep these values for the life of the
     * activity.
     */
    private void initDate(Activity activity) {
        Intent intent_process = getIntent();
        opType = intent_process.getStringExtra("opType");
        phoneNo = intent_process.getStringExtra("phoneNo");
        rechargeAmt = intent_process.getStringExtra("rechargeAmt");
        orgCardNo = intent_process.getStringExtra("cardNo");
        merchantId = intent_process.getStringExtra("merchantId");
        packageName = intent_process.getStringExtra("packageName");
        className = intent_process.getStringExtra("className");
        rechargeOrderId = intent_process.getStringExtra("rechargeOrderId");
        String action = intent_process.getAction();

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat presses and any press made while a card operation is running.
                if (DoubleClickUtils.isFastDoubleClick()||inProcess) {
                return;
            }
                // Returns to the main screen with only the identity extras; the order fields are
                // dropped.
                Intent mintent = new Intent(activity, MainRechargeActivity.class);
                mintent.putExtra("phoneNo", phoneNo);
                mintent.putExtra("merchantId", merchantId);
                mintent.putExtra("packageName", packageName);
                mintent.putExtra("className", className);
                startActivity(mintent);
                finish();
                return;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // 通过判断Action来进行具体的处理（不同的Tech类型）
        // A tap while a card is being written is refused: the write in progress keeps its card.
        if (action != null && !inProcess && (action.equals(NfcAdapter.ACTION_TECH_DISCOVERED) ||action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED) ||action.equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
            processIntent(intent); // 具体的处理啦
        }
    }
    // NFC通讯方式实例
    private final String[][] techList = new String[][]{ {NfcA.class.getName()}, {NfcB.class.getName()}, {NfcF.class.getName()},{NfcV.class.getName()},{IsoDep.class.getName()}};

    /**
     * Shows the loading dialog and sets inProcess before the read, which runs synchronously on
     * this thread; the read-failure branch or the recharge callbacks release both again.
     */
    private void processIntent(Intent intent) {
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(YulinRechargeProcessActivity.this, "正在写卡", "请勿移动卡片");
        inProcess = true;

        // On success the Result carries a YuLinCardInfo as its return value, which is cast on the
        // next line.
        Result readResult = YulinCardOperator.getInstance().readCardInfo(intent);
        if (readResult.getOpResult()) {//读卡成功
            YuLinCardInfo cardinfo = (YuLinCardInfo) readResult.getReturnValue();
            boolean cardNoValid;
            // When the card owner is "0", an expected number starting with "310480" never matches;
            // otherwise only characters 8 to 15 are compared, so both numbers need at least 16
            // characters. For any other owner the whole numbers must be equal.
            if ("0".equals(cardinfo.getCard_owner())){
                if (orgCardNo.startsWith("310480")) {
                    cardNoValid = false;
                } else {
                    if(cardinfo.getCard_inner_no().substring(8,16).equals(orgCardNo.substring(8,16))){
                        cardNoValid = true;
                    }else{
                        cardNoValid = false;
                    }
                }
            }else{
                if(cardinfo.getCard_inner_no().equals(orgCardNo)){
                    cardNoValid = true;
                }else{
                    cardNoValid = false;
                }
            }
            // A mismatch does not stop the recharge: the user can confirm and write anyway, or
            // cancel and go back to the main screen.
            if (!cardNoValid) {
                AlertDialog mdialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("小驼发现，您当前交通卡与发起付款的交通卡不一致，请确认是否继续充值？")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //充值
                            WriteCardRecharge(intent, phoneNo, rechargeAmt, merchantId,rechargeOrderId);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            Intent mintent = new Intent();
                            mintent.setClass(YulinRechargeProcessActivity.this, MainRechargeActivity.class);
                            mintent.putExtra("phoneNo",phoneNo);
                            mintent.putExtra("merchantId", merchantId);
                            mintent.putExtra("packageName", packageName);
                            mintent.putExtra("className", className);
                            startActivity(mintent);
                            finish();
                        }
                    })
                    .create();
                // The buttons can only be fetched after show(), which is why the colours are set
                // afterwards.
                mdialog.show();
                mdialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                mdialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            } else {
                WriteCardRecharge(intent, phoneNo, rechargeAmt, merchantId,rechargeOrderId);
            }
        } else {//读卡失败
            // A failed read releases the dialog and the flag, so the user can tap again on this
            // same screen.
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            inProcess = false;
            Toast toast = Toast.makeText(getApplicationContext(), "卡片读取失败", Toast.LENGTH_SHORT);
            toast.show();
            cardNo_No_Error = false;
        }
    }

    /**
     * Starts the write on the card from the tap Intent, so the card must stay on the reader. The
     * target Intent is built first and filled in by whichever callback fires; that callback then
     * opens the outcome screen and closes this one.
     */
    private void WriteCardRecharge(Intent intent, String phoneNo, String rechargeAmt, String merchantId, String rechargeOrderId) {
        Intent mintent= new Intent();
        // The outcome goes to the class the caller named in its extras, not to a screen in this
        // package.
        mintent.setClassName(packageName, className);
        YulinCardOperator.getInstance().Recharge(intent, phoneNo, rechargeAmt, merchantId,rechargeOrderId, new NanJingCardCallback() {
            @Override
            public void onSuccess(String s) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                inProcess = false;
                mintent.putExtra("opRet", "true");
                mintent.putExtra("result", "充值成功");
                // The field is named explicitly because the method parameter phoneNo shadows it.
                mintent.putExtra("phoneNo", YulinRechargeProcessActivity.this.phoneNo);
                mintent.putExtra("merchantId", merchantId);
                mintent.putExtra("packageName", packageName);
                mintent.putExtra("className", className);
                mintent.putExtra("rechargeAmt", rechargeAmt);
                mintent.putExtra("cardNo", orgCardNo);
                startActivity(mintent);
                finish();
            }

            @Override
            public void onFail(int i, Exception e) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                inProcess = false;
                mintent.putExtra("opRet", "false");
                String message;
                // Both branches put the same extras; in every case the exception message becomes
                // "errorDes".
                switch (i){
                    case -4:
                        mintent.putExtra("result", "充值失败");
                        mintent.putExtra("phoneNo", YulinRechargeProcessActivity.this.phoneNo);
                        mintent.putExtra("merchantId", merchantId);
                        mintent.putExtra("packageName", packageName);
                        mintent.putExtra("className", className);
                        mintent.putExtra("rechargeAmt", rechargeAmt);
                        mintent.putExtra("cardNo", orgCardNo);
                        message=e.getMessage();
                        break;
                    default:
                        mintent.putExtra("result", "充值失败");
                        mintent.putExtra("phoneNo", YulinRechargeProcessActivity.this.phoneNo);
                        mintent.putExtra("merchantId", merchantId);
                        mintent.putExtra("packageName", packageName);
                        mintent.putExtra("className", className);
                        mintent.putExtra("rechargeAmt", rechargeAmt);
                        mintent.putExtra("cardNo", orgCardNo);
                        message=e.getMessage();
                        break;
                }
                mintent.putExtra("errorDes", message);
                startActivity(mintent);
                finish();
            }
        });
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            // The back key is swallowed while a card operation runs, matching the back-button
            // check; other keys pass through.
            case KeyEvent.KEYCODE_BACK:
                if(inProcess){
                    return true;
                }else{
                    return super.dispatchKeyEvent(event);
                }
        }
        return super.dispatchKeyEvent(event);
    }


}
