/*
 * Shows a card that was read on the previous screen, with its number and balance, and in recharge
 * mode lets the user pick an amount and place a recharge order. In "recharge" mode it first asks
 * YulinBusinessManager for the allowed amounts; the success callback posts them to mHandler, which
 * labels and reveals the three fixed-amount buttons, the custom option and the next-step button.
 * The two radio groups share one listener that keeps at most one of them checked, guarded by the
 * isOprate flag. Next step turns the choice into yuan and places the order; on success it starts
 * the caller-named activity (packageName/className) with the amount in fen, the card number and
 * the order code.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrinor.tct_nfc_sdk.Entity.YuLinCardInfo;
import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils;
import com.obrinor.tct_nfc_sdk.Util.WeiboDialogUtils;
import com.obrinor.tct_nfc_sdk.Util.YulinBusinessManager;
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinQueryRechargeOrderRespInfo;

import java.text.DecimalFormat;

/**
 * 一卡通充值 金额选择界面
 */
public class YlinCardRechargeAmtActivity extends AppCompatActivity {

    /**
     * Operation mode taken from the Intent; initData acts only on "readCard" and "recharge", and
     * only "recharge" wires the amount selection.
     */
    String opType;
    YuLinCardInfo cardInfo;
    String phoneNo;
    /**
     * merchantId, packageName and className come from the caller and are passed on to the order
     * request, to the back navigation and to the activity started after a successful order.
     */
    String merchantId;
    String packageName;
    String className;
    /**
     * Card number as displayed, set in initData from card_owner and sent as the "cardNo" extra
     * after ordering; it stays unset when card_owner is neither "0" nor "1".
     */
    String cardNo;

    /**
     * Free-amount input, hidden until zdy_rdbtn is checked and emptied again whenever a fixed
     * amount in rdg1 is chosen.
     */
    EditText etAmt;

    //标题兰栏
    ImageButton back_btn;
    TextView title;
    TextView txt_balance;
    TextView txt_card_no;
    TextView txt_op_amt;

    RadioGroup rdg1;
    RadioGroup rdg2;
    /**
     * True while the shared group listener is clearing the other group, so the change events that
     * clearCheck itself fires return at once instead of clearing back.
     */
    boolean isOprate = false;
    RadioButton ten_yuan_rdbtn;
    RadioButton twenty_yuan_rdbtn;
    RadioButton fifty_yuan_rdbtn;
    /**
     * "Custom amount" option: checking it hides the button itself and shows etAmt in its place.
     */
    RadioButton zdy_rdbtn;

    Button next_step_btn;

    Intent mIntent;
    /**
     * One loading dialog field reused by both network calls; each callback closes it on success
     * and on failure.
     */
    private Dialog mWeiboDialog;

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

        setContentView(R.layout.activity_ylin_card_recharge_amt);
        initData(this);
    }

    /**
     * Binds the views, copies the Intent extras into fields, shows the card number and balance,
     * then wires behaviour by opType. With "readCard" the screen only displays the card; with
     * "recharge" it requests amounts and installs all selection and order listeners.
     */
    private void initData(Activity activity) {
        back_btn = findViewById(R.id.back_btn);
        txt_balance = findViewById(R.id.txt_balance);
        txt_card_no = findViewById(R.id.txt_card_no);
        txt_op_amt = findViewById(R.id.txt_op_amt);
        next_step_btn = findViewById(R.id.next_step_btn);
        ten_yuan_rdbtn = findViewById(R.id.ten_yuan_rdbtn);
        twenty_yuan_rdbtn = findViewById(R.id.twenty_yuan_rdbtn);
        fifty_yuan_rdbtn = findViewById(R.id.fifty_yuan_rdbtn);
        title = findViewById(R.id.nfc_title);
        rdg1 = findViewById(R.id.amt_rdb_grp);
        rdg2 = findViewById(R.id.amt_rdb_grp1);
        etAmt = findViewById(R.id.ten_yuan_edAmt);
        zdy_rdbtn = findViewById(R.id.ten_yuan_rdbtn1);

        mIntent = getIntent();
        opType = mIntent.getStringExtra("opType");
        // Serialized card info that YulinCardRechargeActivity puts as "cardInfo" after a
        // successful read; the number, balance and order fields below all come from it.
        cardInfo = (YuLinCardInfo) mIntent.getSerializableExtra("cardInfo");
        phoneNo = mIntent.getStringExtra("phoneNo");
        merchantId = mIntent.getStringExtra("merchantId");
        packageName = mIntent.getStringExtra("packageName");
        className = mIntent.getStringExtra("className");

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DoubleClickUtils reports as too fast are dropped, so one press starts
                // only one MainRechargeActivity.
                if(DoubleClickUtils.isFastDoubleClick()){
                    return;
                }
                // Returns to the main screen with the caller extras and finishes, so this screen
                // does not stay on the back stack.
                Intent intent = new Intent(activity,MainRechargeActivity.class);
                intent.putExtra("phoneNo",phoneNo);
                intent.putExtra("merchantId",merchantId);
                intent.putExtra("packageName",packageName);
                intent.putExtra("className",className);
                startActivity(intent);
                finish();
            }
        });

        // For owner "0" the shown number is characters 0–3 of the inner number, then the card
        // type, then characters 8–15, so the inner number needs at least 16 characters; for owner
        // "1" the inner number is shown as is.
        switch (cardInfo.getCard_owner()) {
            case "0":
                System.out.println(cardInfo.getCard_inner_no().substring(0, 4));
                System.out.println(cardInfo.getCard_type());
                System.out.println(cardInfo.getCard_inner_no().substring(8, 16));
                String cardno = cardInfo.getCard_inner_no().substring(0, 4) + cardInfo.getCard_type() + cardInfo.getCard_inner_no().substring(8, 16);
                txt_card_no.setText(cardno);
                cardNo = cardno;
                break;
            case "1":
                txt_card_no.setText(cardInfo.getCard_inner_no());
                cardNo = cardInfo.getCard_inner_no();
                break;
        }
        // The balance string is in fen: dividing by 100 and formatting with "0.00" gives yuan,
        // e.g. "1250" -> 12.5 -> "12.50".
        Double d = Double.parseDouble(cardInfo.getCard_balance());
        DecimalFormat df = new DecimalFormat("0.00");
        txt_balance.setText(df.format(d / 100));

        switch (opType == null ? "" : opType) {
            case "readCard":
                title.setText("贴卡查询");

                break;
            case "recharge":
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中", "请稍后");
                // Asks for the amounts this card may be recharged with, sending the trimmed card
                // type and inner number.
                YulinBusinessManager.getInstance().reqRechargeAmt(phoneNo, cardInfo.getCard_type().trim(), cardInfo.getCard_inner_no().trim(), new NanJingCardCallback() {
                    @Override
                    public void onSuccess(String result) {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        Gson gson = new Gson();
                        YuLinQueryRechargeOrderRespInfo msg = gson.fromJson(result, new TypeToken<YuLinQueryRechargeOrderRespInfo>() {
                        }.getType());
                        // State "true" marks success; the trimmed code is handed to mHandler (what
                        // = 1), which turns it into button labels. Otherwise the server tip is
                        // shown and the amount buttons stay hidden.
                        if ("true".equals(msg.getState())) {
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = msg.getCode().trim();
                            mHandler.sendMessage(msg1);
                            // msg.getCode()返回以"/"分隔的可充值金额
                        } else {
                            Toast toast = Toast.makeText(activity, msg.getTip(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, Exception e) {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        Toast toast = Toast.makeText(activity, "充值金额获取失败", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
                // Both groups share one listener so that a pick in either group clears the other.
                rdg1.setOnCheckedChangeListener(listener);
                rdg2.setOnCheckedChangeListener(listener);
                zdy_rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking custom swaps the button for the edit box, focuses it and opens
                        // the keyboard; unchecking it hides the keyboard.
                        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                        if (zdy_rdbtn.isChecked()) {
                            zdy_rdbtn.setVisibility(View.GONE);
                            etAmt.setVisibility(View.VISIBLE);
                            etAmt.requestFocus();
                            // TYPE_CLASS_PHONE brings up a numeric keypad; the text is still
                            // parsed as an integer on next step, so anything else is rejected
                            // there.
                            etAmt.setInputType(InputType.TYPE_CLASS_PHONE);
                            manager.showSoftInput(etAmt, 0);
                        } else {
                            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }
                });
                next_step_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each group's checked id is looked up; getCheckedRadioButtonId returns -1
                        // when nothing is checked and findViewById(-1) gives null, so null means
                        // no choice in that group.
                        final RadioGroup rg = findViewById(R.id.amt_rdb_grp);
                        final RadioButton rb_checked = findViewById(rg.getCheckedRadioButtonId());

                        final RadioGroup rg1 = findViewById(R.id.amt_rdb_grp1);
                        final RadioButton rb_checked1 = findViewById(rg1.getCheckedRadioButtonId());

                        // This check runs before the double-click guard, so the "choose an amount"
                        // toast appears on every tap.
                        if (rb_checked == null && rb_checked1 == null) {
                            Toast toast = Toast.makeText(activity, "请选择充值金额", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        if(DoubleClickUtils.isFastDoubleClick()){
                            return;
                        }
                        Double amt = 0.0;
                        if (rb_checked != null) {
                            //金额选择为固定金额单选按钮
                            final String str1 = rb_checked.getText().toString();
                            // Fixed buttons are labelled "<amount>元" by mHandler; the text before
                            // the last '元' is parsed, e.g. "10.50元" -> 10.5.
                            String repStr = str1.substring(0, str1.lastIndexOf('元'));
                            amt = Double.valueOf(repStr);
                        } else {
                            //金额选择为自定义金额编辑框
                            int iamt = 0;
                            try {
                                // Custom amounts must be whole yuan: "12.5" or an empty box fails
                                // to parse and shows the input-error toast.
                                iamt = Integer.parseInt(etAmt.getText().toString());
                            } catch (Exception e) {
                                Toast toast = Toast.makeText(activity, "金额输入错误，请重新输入！ ", Toast.LENGTH_LONG);
                                toast.show();
                                return;
                            }
                            // Custom amounts are accepted only from 5 to 100 inclusive, e.g. 4 and
                            // 101 are both rejected.
                            if (iamt < 5 || iamt > 100) {
                                Toast toast = Toast.makeText(activity, "自定义金额范围5~100元，请确认输入的金额 ", Toast.LENGTH_LONG);
                                toast.show();
                                return;
                            }
                            // The same text is parsed again as a double; having passed
                            // Integer.parseInt, it equals iamt.
                            amt = Double.valueOf(etAmt.getText().toString());
                        }
                        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(YlinCardRechargeAmtActivity.this, "处理中", "请稍后");
                        // Effectively final copy of the chosen amount for use inside the order
                        // callback.
                        final Double dbamt = amt;
                        // Places the order with the amount in yuan as text (20.0 -> "20.0"), the
                        // order title, the fixed "1" and "123" literals, and the card's inner
                        // number, owner, type and raw balance.
                        YulinBusinessManager.getInstance().nfcSdkOrderPlace(merchantId, phoneNo, "" + amt, "一卡通充值", "1", "123",
                                cardInfo.getCard_inner_no(), cardInfo.getCard_owner(), cardInfo.getCard_type(), cardInfo.getCard_balance(), new NanJingCardCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                                        Gson gson = new Gson();
                                        YuLinQueryRechargeOrderRespInfo msg = gson.fromJson(result, new TypeToken<YuLinQueryRechargeOrderRespInfo>() {
                                        }.getType());
                                        // On success the amount goes out in fen via pattern "#",
                                        // e.g. 20.0 -> "2000", 10.5 -> "1050"; the returned code
                                        // becomes rechargeOrderId, and the caller-named activity
                                        // is started before this screen finishes.
                                        if ("true".equals(msg.getState())) {
                                            Intent intent = new Intent();
                                            DecimalFormat decimalFormat = new DecimalFormat("#");
                                            intent.putExtra("payAmt", "" + decimalFormat.format(dbamt * 100));
                                            intent.putExtra("cardNo", cardNo);
                                            intent.putExtra("rechargeOrderId", msg.getCode());
                                            intent.setClassName(packageName, className);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // Order refused: only the server tip is shown, and the
                                            // user stays on this screen with the choice kept.
                                            Toast toast = Toast.makeText(activity, msg.getTip(), Toast.LENGTH_SHORT);
                                            toast.show();
                                        }

                                    }

                                    @Override
                                    public void onFail(int errorCode, Exception e) {
                                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                                        Toast toast = Toast.makeText(activity, "下单失败", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                });
                    }
                });

                break;
        }
    }

    /**
     * 接受服务器返回的可充值金额
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // obj is the "/"-separated amount list in fen, e.g. "1000/2000/5000" gives buttons
                // "10元", "20元" and "50元"; only the first three entries are used, and at least
                // three must be present.
                case 1:
                    String[] amts = msg.obj.toString().split("/");
                    RadioButton tenYuanRdbtn = findViewById(R.id.ten_yuan_rdbtn);
                    RadioButton twentyYuanRdbtn = findViewById(R.id.twenty_yuan_rdbtn);
                    RadioButton fiftyYuanRdbtn = findViewById(R.id.fifty_yuan_rdbtn);
                    RadioButton zdy_rdbtn = findViewById(R.id.ten_yuan_rdbtn1);
                    ImageView temp_img1 = findViewById(R.id.temp_img1);
                    ImageView temp_img2 = findViewById(R.id.temp_img2);
                    String strfmtAmt1 = transFomatAmt(amts[0]);
                    String strfmtAmt2 = transFomatAmt(amts[1]);
                    String strfmtAmt3 = transFomatAmt(amts[2]);
                    tenYuanRdbtn.setText(strfmtAmt1 + "元");
                    twentyYuanRdbtn.setText(strfmtAmt2 + "元");
                    fiftyYuanRdbtn.setText(strfmtAmt3 + "元");
                    // The amount buttons, custom option, images, next button and label become
                    // visible only here, so nothing can be chosen before the amounts arrive.
                    tenYuanRdbtn.setVisibility(View.VISIBLE);
                    twentyYuanRdbtn.setVisibility(View.VISIBLE);
                    fiftyYuanRdbtn.setVisibility(View.VISIBLE);
                    zdy_rdbtn.setVisibility(View.VISIBLE);
                    temp_img1.setVisibility(View.VISIBLE);
                    temp_img2.setVisibility(View.VISIBLE);
                    Button next_step_btn = findViewById(R.id.next_step_btn);
                    next_step_btn.setVisibility(View.VISIBLE);
                    TextView temp_txt = findViewById(R.id.txt_op_amt);
                    temp_txt.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    /**
     * Converts an amount in fen to yuan text: values ending in "00" lose the decimals, e.g. "2000"
     * -> "20.00" -> "20" and "500" -> "5", while others keep two places, e.g. "1050" -> "10.50".
     */
    private String transFomatAmt(String s) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fmtamt;
        if (s.endsWith("00")) {
            fmtamt = df.format(Double.parseDouble(s) / 100);
            fmtamt = fmtamt.substring(0, fmtamt.indexOf('.'));
        } else {
            fmtamt = df.format(Double.parseDouble(s) / 100);
        }
        return fmtamt;
    }

    /**
     * 充值金额选择单选
     */
    private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ignores the events fired by the clearCheck calls below, which arrive with checkedId
            // -1.
            if (isOprate) {
                return;
            }
            // A pick in rdg1 clears rdg2, then hides and empties the custom edit box and shows the
            // custom option again, so a typed amount does not linger next to a fixed choice.
            if (group == rdg1) {
                isOprate = true;
                rdg2.clearCheck();
                etAmt.setVisibility(View.GONE);
                etAmt.clearFocus();
                etAmt.setText("");
                zdy_rdbtn.setVisibility(View.VISIBLE);

                isOprate = false;
            } else {
                // A pick in rdg2 only clears rdg1; showing or hiding the edit box is left to
                // zdy_rdbtn's own listener.
                isOprate = true;
                rdg1.clearCheck();
                isOprate = false;
            }
        }
    };
}
