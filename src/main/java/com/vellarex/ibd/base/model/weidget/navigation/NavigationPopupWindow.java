/*
 * Bottom popup listing three map apps plus a cancel row. Each app row opens a route URI built from
 * the start and end pairs, with index 0 as latitude and index 1 as longitude, and the intent is
 * limited to that app's package. The navigation type picks the same index from each mode table, so
 * all three apps get matching travel modes. show only works when the window was built with an
 * Activity.
 */
package com.vellarex.ibd.base.model.weidget.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellarex.ibd.base.model.util.ToastUtil;

import java.util.Locale;

/**
 * 选择外部地图应用进行导航的底部弹窗。坐标为 {纬度, 经度}（高德坐标系）；
 * navigationType：0 驾车，1 公交，2 步行，3 骑行。
 */
public class NavigationPopupWindow extends PopupWindow {
    /**
     * The tables are parallel by index: index 2 gives "2", "walking" and "walk".
     */
    private static final String[] MODES_AMAP = {"0", "1", "2", "3"};
    private static final String[] MODES_BAIDU = {"driving", "transit", "walking", "riding"};
    private static final String[] MODES_TENCENT = {"drive", "bus", "walk", "bike"};

    private final Context context;

    public NavigationPopupWindow(Context context, double[] start, double[] end, String navigationType) {
        super(context);
        this.context = context;
        // Null or non-numeric text parses as 0, and numbers are clamped into 0..3, so "7" gives 3
        // and "-1" gives 0, keeping every table index in range.
        int mode = Math.max(0, Math.min(3, parseMode(navigationType)));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Locale.US keeps a dot as the decimal separator; %f prints six decimals, so 30.5 becomes
        // 30.500000.
        addItem(list, "高德地图", "com.autonavi.minimap", String.format(Locale.US,
                "amapuri://route/plan/?slat=%f&slon=%f&dlat=%f&dlon=%f&dev=0&t=%s",
                start[0], start[1], end[0], end[1], MODES_AMAP[mode]));
        addItem(list, "百度地图", "com.baidu.BaiduMap", String.format(Locale.US,
                "baidumap://map/direction?origin=%f,%f&destination=%f,%f&coord_type=gcj02&mode=%s",
                start[0], start[1], end[0], end[1], MODES_BAIDU[mode]));
        addItem(list, "腾讯地图", "com.tencent.map", String.format(Locale.US,
                "qqmap://map/routeplan?type=%s&fromcoord=%f,%f&tocoord=%f,%f",
                MODES_TENCENT[mode], start[0], start[1], end[0], end[1]));
        // With a null package and URI, this row only dismisses the popup.
        addItem(list, "取消", null, null);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * A non-Activity context has no decor view to anchor to, so nothing is shown.
     */
    public void show() {
        if (context instanceof Activity) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void addItem(LinearLayout list, String label, String pkg, String uri) {
        TextView item = new TextView(context);
        item.setText(label);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels: a density of 3.0 gives 42 px above and below the label.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(v -> {
            dismiss();
            if (uri == null) return;
            try {
                // setPackage limits the intent to that app. When the app is not installed,
                // startActivity throws and the catch shows a long toast naming the label.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg));
            } catch (Exception e) {
                ToastUtil.showLongToast(context, "未安装" + label);
            }
        });
        list.addView(item);
    }

    private static int parseMode(String navigationType) {
        try {
            return Integer.parseInt(navigationType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
