/*
 * Shows a three-item menu, opens the page for the chosen item, then closes itself. onCreate sets
 * the window up for a transparent status bar and calls initDate, which reads the four caller
 * extras, wires the back button and fills the list. A tap maps the item's image key to a target.
 * orderQuery opens the order list, while readCard and recharge both open YulinCardRechargeActivity
 * with the key passed as opType.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrinor.tct_nfc_sdk.Adapter.MainMenuAdepter;
import com.obrinor.tct_nfc_sdk.Entity.MenuInfo;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一卡通首页：贴卡查询、贴卡充值、充值订单。调用方的phoneNo、merchantId、packageName、className原样传给下一页
 */
public class MainRechargeActivity extends AppCompatActivity {

    ImageButton back_btn;
    ListView menuListView;
    String phoneNo;
    String merchantId;
    String packageName;
    String className;
    List<MenuInfo> menuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置状态栏透明
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed for setStatusBarColor to take effect, because the window must draw the bar
        // background itself.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recharge);

        // initDate does all the setup. Its activity argument is this page, used as the Intent
        // context inside the listener, where this would refer to the listener.
        initDate(this);
    }

    private void initDate(Activity activity) {
        Intent intent = getIntent();
        // Any extra the caller left out is stored as null and forwarded as null.
        phoneNo = intent.getStringExtra("phoneNo");
        merchantId = intent.getStringExtra("merchantId");
        packageName = intent.getStringExtra("packageName");
        className = intent.getStringExtra("className");

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first MenuInfo argument is the key the click handler checks, so it must match the
        // strings compared there.
        menuList.add(new MenuInfo("readCard", "贴卡查询"));
        menuList.add(new MenuInfo("recharge", "贴卡充值"));
        menuList.add(new MenuInfo("orderQuery", "充值订单"));
        menuListView = findViewById(R.id.main_menu_list);
        menuListView.setAdapter(new MainMenuAdepter(this, menuList));
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops taps that DoubleClickUtils reports as too soon after the last one, so one
                // tap opens one page.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // 查询和充值先贴卡读卡，opType决定读卡后的页面；订单查询直接打开订单列表
                String image = menuList.get(position).getImage();
                Intent mIntent;
                // Any key other than orderQuery goes to the card page. For example, tapping
                // readCard sends opType readCard.
                if ("orderQuery".equals(image)) {
                    mIntent = new Intent(activity, YulinRechargeOrderQueryActivity.class);
                } else {
                    mIntent = new Intent(activity, YulinCardRechargeActivity.class);
                    mIntent.putExtra("opType", image);
                }
                mIntent.putExtra("phoneNo", phoneNo);
                mIntent.putExtra("merchantId", merchantId);
                mIntent.putExtra("packageName", packageName);
                mIntent.putExtra("className", className);
                startActivity(mIntent);
                // Finishing removes the menu from the back stack, so going back from the next page
                // does not return here.
                finish();
            }
        });
    }
}
