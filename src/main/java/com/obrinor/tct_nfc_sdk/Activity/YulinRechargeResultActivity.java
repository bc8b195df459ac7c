/*
 * Shows the outcome of a recharge using the extras its launcher put in. "result" and "errorDes"
 * are shown as text, and "opRet" picks the success or failure icon. The top back button and the
 * finish button both go to MainRechargeActivity with the phone, merchant and caller-target extras,
 * then close this screen.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils;

public class YulinRechargeResultActivity extends AppCompatActivity {

    ImageView mimageView;
    TextView mtextView,mtextErrorView;
    Button finishBtn;
    Intent mintent;
    /**
     * Read once in initDate; rechargeAmt and cardNo, which are also sent to this screen, are not
     * read.
     */
    String opRet,result,phoneNo,merchantId,packageName,className,errorDes;


    ImageButton backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //浸入式状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulin_recharge_result);
        initDate(this);
    }

    private void initDate(Activity activity) {
        // These lookups work only because onCreate calls setContentView before initDate.
        mtextView = (TextView) findViewById(R.id.txt_msg);
        mimageView = (ImageView) findViewById(R.id.ret_img);
        mtextErrorView = (TextView) findViewById(R.id.txt_error_des);
        finishBtn = (Button) findViewById(R.id.recharge_finish_btn);
        backBtn = (ImageButton) findViewById(R.id.top_back);

        Intent intent = getIntent();
        opRet = intent.getStringExtra("opRet");
        result = intent.getStringExtra("result");
        phoneNo = intent.getStringExtra("phoneNo");
        merchantId = intent.getStringExtra("merchantId");
        packageName = intent.getStringExtra("packageName");
        className = intent.getStringExtra("className");
        errorDes = intent.getStringExtra("errorDes");
        mtextView.setText(result);
        mtextErrorView.setText(errorDes);

        // "true" shows the success icon; "false" shows the failure icon and relabels the button as
        // a retry; any other value keeps the layout defaults. opRet must be present, since a
        // switch on a null String throws NullPointerException.
        switch (opRet) {
            case "true":
                mimageView.setImageResource(R.drawable.common_icon_success2x);
                break;
            case "false":
                mimageView.setImageResource(R.drawable.common_icon_fail2x);
                finishBtn.setText("再试一次");
                break;
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat presses so only one new main screen is started.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                mintent = new Intent(YulinRechargeResultActivity.this,MainRechargeActivity.class);
                mintent.putExtra("phoneNo",phoneNo);
                mintent.putExtra("merchantId",merchantId);
                mintent.putExtra("packageName", packageName);
                mintent.putExtra("className", className);
                startActivity(mintent);
                finish();
            }
        });
        // Same destination and extras as the back button; only the label changes with the outcome,
        // so a retry starts over from the main screen.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                mintent = new Intent(YulinRechargeResultActivity.this,MainRechargeActivity.class);
                mintent.putExtra("phoneNo",phoneNo);
                mintent.putExtra("merchantId",merchantId);
                mintent.putExtra("packageName", packageName);
                mintent.putExtra("className", className);
                startActivity(mintent);
                finish();
            }
        });
    }

}
