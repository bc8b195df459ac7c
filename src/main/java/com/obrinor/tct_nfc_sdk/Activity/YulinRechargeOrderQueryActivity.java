/*
 * Shows a paged list of recharge orders for the phone number passed in, and registers NFC
 * foreground dispatch while the screen is resumed. On each resume, if the device has an NFC
 * adapter, paging is reset and the first page is fetched through
 * YulinBusinessManager.queryRechargeOrder. The JSON result is parsed with Gson and appended to
 * orderList, which backs OrderAdepter. Scrolling to the last row fetches the next page with
 * loadData, and callbacks refresh the list through mhandler. Tapping an order opens
 * YulinRechargeProcessActivity, and back either finishes or reopens MainRechargeActivity.
 */
package com.obrinor.tct_nfc_sdk.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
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
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrinor.tct_nfc_sdk.Adapter.OrderAdepter;
import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.R;
import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils;
import com.obrinor.tct_nfc_sdk.Util.WeiboDialogUtils;
import com.obrinor.tct_nfc_sdk.Util.YulinBusinessManager;
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinQueryRechargeOrderRespInfo;
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinRechargeOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reports row taps through clickListener, which expects the tapped view's tag to hold
 * the row position as an Integer.
 */
public class YulinRechargeOrderQueryActivity extends AppCompatActivity implements OrderAdepter.MyClickListener {

    private PopupWindow popup = null;
    private Dialog mWeiboDialog;

    /**
     * The adapter is given this same list instance, so rows added here appear once
     * notifyDataSetChanged runs; replacing the list object would break that link.
     */
    private List<YuLinRechargeOrderInfo> orderList = new ArrayList<>();
    ListView orderListView;
    private OrderAdepter orderAdepter;

    /**
     * One-based page index sent with each query; it is raised before loadData and lowered again if
     * that request fails, so a later scroll asks for the same page.
     */
    private int current_page = 1;  //当前页

    /**
     * Page size sent with every query.
     */
    private int row = 5;   //每页数量

    /**
     * Set only from the first-page response, then compared with the list size to detect the end.
     * For example, with 12 orders and 5 per page, three pages are loaded, and the end is reached
     * when the last visible position is 11.
     */
    private int totalRow = 0;    //总条数


    NfcAdapter nfcAdapter;
    /**
     * When this equals "setting", back just closes the screen; any other value, null included,
     * reopens the recharge screen.
     */
    String resource;
    String phoneNo;
    String merchantId;
    String packageName;
    String className;
    private ImageButton backBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //状态栏图标字体颜色为深色
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This call replaces the flags set on the line above, so the flags in effect are
        // LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR. These window calls run before super.onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulin_recharge_order_query);
        Intent intent = getIntent();

        // Extras that are absent stay null and are forwarded unchanged to the next screen.
        phoneNo = intent.getStringExtra("phoneNo");
        resource = intent.getStringExtra("resource");
        merchantId = intent.getStringExtra("merchantId");
        packageName = intent.getStringExtra("packageName");
        className = intent.getStringExtra("className");

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that follows too soon after the first, so two navigations
                // are not started.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if ("setting".equals(resource)) {
                    finish();
                } else {
                    // Only phoneNo, merchantId, packageName and className are forwarded, not
                    // resource, and this screen finishes so it leaves the back stack.
                    Intent intent = new Intent(YulinRechargeOrderQueryActivity.this, MainRechargeActivity.class);
                    intent.putExtra("phoneNo", phoneNo);
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("packageName", packageName);
                    intent.putExtra("className", className);
                    YulinRechargeOrderQueryActivity.this.startActivity(intent);
                    YulinRechargeOrderQueryActivity.this.finish();
                }
            }
        });


    }


    @Override
    public void clickListener(View v) {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // The tag is unboxed to int and used as the adapter index of the tapped order.
        int position = (int) v.getTag();
        YuLinRechargeOrderInfo info = (YuLinRechargeOrderInfo) orderAdepter.getItem(position);
        System.out.println(info.getRecharge_date() + " " + info.getRecharge_time());
        // The chosen order's pay order number, amount, card, phone and id go to the process
        // screen, along with the merchant context; this screen then finishes.
        Intent intent = new Intent(this, YulinRechargeProcessActivity.class);
        intent.putExtra("payOrderNo", info.getPay_order_no());
        intent.putExtra("phoneNo", info.getPhone_no());
        intent.putExtra("rechargeAmt", info.getRecharge_amt());
        intent.putExtra("cardNo", info.getCard_no());

        intent.putExtra("merchantId", merchantId);
        intent.putExtra("packageName", packageName);
        intent.putExtra("className", className);
        intent.putExtra("rechargeOrderId", info.getId());
        startActivity(intent);
        this.finish();

    }

    /**
     * Fetches the page already stored in current_page and appends its rows after those already
     * loaded.
     */
    private void loadData() {

        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(YulinRechargeOrderQueryActivity.this, "查询中", "请稍后");
        YulinBusinessManager nanjingBusiness = YulinBusinessManager.getInstance();

        nanjingBusiness.queryRechargeOrder(phoneNo, current_page, row, new NanJingCardCallback() {
            @Override
            public void onSuccess(String response) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                Gson gson = new Gson();
                YuLinQueryRechargeOrderRespInfo orderRespInfo = gson.fromJson(response,
                        new TypeToken<YuLinQueryRechargeOrderRespInfo>() {
                        }.getType());

                // An empty page adds nothing and sends no message, so the adapter is not refreshed
                // and current_page stays advanced.
                orderList.addAll(orderRespInfo.getList());

                Message message = new Message();
                message.obj = orderList;
                if (orderRespInfo.getList().size() > 0) {
                    mhandler.sendMessage(message);
                }

            }

            @Override
            public void onFail(int errorCode, Exception ex) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // Rolls back the increment made by the scroll listener, so the next scroll to the
                // bottom retries the same page.
                current_page = current_page - 1;

            }
        });

    }

    /**
     * This Handler is created during field initialisation, so it binds to the looper of the thread
     * that builds the activity. The adapter is refreshed there, and message.obj is not read.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            orderAdepter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability; FLAG_MUTABLE lets the NFC
        // service add tag extras when it delivers the intent to this same activity class in
        // single-top mode.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }

        // Matches the three NFC discovery actions; techList narrows which tag technologies are
        // matched for the tech-discovered action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // On a device without an NFC adapter, dispatch is skipped, and checkNfcSupport below shows
        // the no-NFC dialog.
        if (nfcAdapter != null) {
            //处理该intent的intent过滤器列表
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{filter}, this.techList);
        }

        // checkNfcEnable returns true in both branches, so orders load even while the prompt to
        // turn NFC on is showing; only a missing adapter stops the load.
        if (checkNfcSupport(this) && checkNfcEnable(this)) {
            onNfcSupportResume();
        }
    }

    //NFC可用时加载订单列表
    public void onNfcSupportResume() {
        //设置onscroll listener
        orderListView = findViewById(R.id.order_list);

        // Each resume empties the list so the query below refills it instead of appending to rows
        // from an earlier resume; current_page goes back to the first page.
        orderList.clear();
        current_page = 1;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new footer is inflated on each resume, but the count check below adds a footer to the
        // ListView at most once.
        View footer = inflater.inflate(R.layout.item_order_footer, null, false);

        orderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                switch (state) {
                    case SCROLL_STATE_IDLE: {
                        int lastVisiblePosition = orderListView.getLastVisiblePosition();
                        // Example: with 10 rows loaded and totalRow 12, the last visible position
                        // is 9, which is not 11, so page 3 is requested. With 12 rows, position 11
                        // equals totalRow - 1, so the "no more data" toast is shown.
                        if (lastVisiblePosition == orderList.size() - 1 && lastVisiblePosition != totalRow - 1) {
                            current_page = current_page + 1;
                            loadData();
                        } else if (lastVisiblePosition == orderList.size() - 1 && lastVisiblePosition == totalRow - 1) {
                            Toast.makeText(YulinRechargeOrderQueryActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            if (orderListView.getFooterViewsCount() == 0) {
                                orderListView.addFooterView(footer);
                            }
                        }
                    }
                    break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });

        // A new adapter is bound on every resume, wrapping the same cleared orderList.
        orderAdepter = new OrderAdepter(this, orderList, this);
        orderListView.setAdapter(orderAdepter);
        //加载充值订单列表
        YulinBusinessManager nanjingBusiness = YulinBusinessManager.getInstance();
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(YulinRechargeOrderQueryActivity.this, "查询中", "请稍后");
        nanjingBusiness.queryRechargeOrder(phoneNo, current_page, row, new NanJingCardCallback() {
            @Override
            public void onSuccess(String response) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                Gson gson = new Gson();
                YuLinQueryRechargeOrderRespInfo orderRespInfo = gson.fromJson(response,
                        new TypeToken<YuLinQueryRechargeOrderRespInfo>() {
                        }.getType());
                orderList.addAll(orderRespInfo.getList());
                // The total order count is read from the response's code field and parsed as an
                // int.
                totalRow = Integer.parseInt(orderRespInfo.getCode());

                Message message = new Message();
                message.obj = orderList;
                // Unlike loadData, the refresh is sent even for an empty first page, so a cleared
                // list is redrawn as empty.
                mhandler.sendMessage(message);

            }

            @Override
            public void onFail(int errorCode, Exception ex) {
                // On failure the list stays empty, and totalRow keeps whatever value an earlier
                // resume left in it.
                WeiboDialogUtils.closeDialog(mWeiboDialog);
            }
        });

    }

    /**
     * 判断当前手机是否具有NFC功能，无则提示并关闭页面
     *
     * @return true：拥有NFC功能  false：不具备NFC功能
     */
    public boolean checkNfcSupport(Context context) {
        // Without an adapter, the method returns false whether or not the dialog is shown; the
        // dialog's only button closes the screen.
        if (!isSupportNfc()) {
            if (deviceWithoutNfc()) {
                //当前手机不支持NFC功能
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("该手机没有NFC功能，无法进行NFC充值！");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        YulinRechargeOrderQueryActivity.this.finish();
                    }
                });
                builder.show();
                return false;
            }
            return false;
        }
        return true;
    }


    /**
     * 判断NFC功能开关是否开启，否则提示是否跳转系统设置界面开启
     */
    private boolean checkNfcEnable(Context context) {
        // The prompt appears only when NFC is switched off; "go enable" opens the system NFC
        // settings, and returning here runs onResume again with fresh checks.
        if (!isNfcOpen() && deviceWithoutNfc()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("手机的NFC功能未开启，是否去开启？");
            builder.setCancelable(false);
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openNfc();
                }
            });
            builder.setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    YulinRechargeOrderQueryActivity.this.finish();
                }
            });
            builder.show();
            return true;
        }
        return true;
    }


    /**
     * 是否弹出NFC相关提示，默认为true
     */
    protected boolean deviceWithoutNfc() {
        // Hook that subclasses may override to suppress the NFC dialogs; here it always allows
        // them.
        return true;
    }

    /**
     * 当前手机是否含有NFC硬件
     */
    public boolean isSupportNfc() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            return true;
        }
        return false;
    }

    /**
     * 当前手机是否开启了NFC功能
     */
    public boolean isNfcOpen() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            return false;
        }
        // Reads the current state of the system NFC switch on each call.
        return nfcAdapter.isEnabled();
    }

    /**
     * 手机去开启NFC功能
     */
    public void openNfc() {
        // Opens the system NFC settings page only when an adapter exists.
        if (isSupportNfc()) {
            Intent setNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
            startActivity(setNfc);
        }
    }

    // 前台分发拦截的标签类型
    private final String[][] techList = new String[][]{{NfcA.class.getName()},
            {NfcB.class.getName()},
            {NfcF.class.getName()},
            {NfcV.class.getName()},
            {IsoDep.class.getName()},
    };
}
