/*
 * Builds the home-screen menu grid rows from a list of MenuInfo entries. Each row shows an icon
 * chosen from the entry's image key and the entry's name as its label. Row views are inflated once
 * and then reused through a ViewHolder kept in the view's tag.
 */
package com.obrinor.tct_nfc_sdk.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrinor.tct_nfc_sdk.Entity.MenuInfo;
import com.obrinor.tct_nfc_sdk.R;

import java.util.List;

/**
 * @describe 首页menu适配器
 */
public class MainMenuAdepter extends BaseAdapter {

    Context context;
    /**
     * The adapter reads this list directly without copying it, so changes to it show up on the
     * next redraw.
     */
    List<MenuInfo> mDatas;

    public MainMenuAdepter(Context context, List<MenuInfo> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its two child views are cached in the tag; a recycled row gets
        // its cached holder back, which avoids repeated findViewById calls.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_recharge_menu, null);
            holder = new ViewHolder();
            holder.menu_img = convertView.findViewById(R.id.main_menu_img);
            holder.menu_name = convertView.findViewById(R.id.main_menu_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuInfo menuInfo = mDatas.get(position);
        // getImage() must not be null, because trim() is called on it directly; trimming lets a
        // key such as " recharge " still match.
        String imageName = menuInfo.getImage().trim();
        // Keys are matched exactly and case-sensitively against the three known names, and each
        // one selects its own drawable as the icon background.
        switch (imageName){
            case "readCard":
                Drawable drawableRight = context.getDrawable(R.drawable.nfc_icon_search_3x);
                holder.menu_img.setBackground(drawableRight);
                break;
            case "orderQuery":
                Drawable orderQuery = context.getDrawable(R.drawable.nfc_icon_order_3x);
                holder.menu_img.setBackground(orderQuery);
                break;
            case "recharge":
                Drawable recharge = context.getDrawable(R.drawable.nfc_icon_recharge_3x);
                holder.menu_img.setBackground(recharge);
                break;
        }

        holder.menu_name.setText(menuInfo.getName());

        return convertView;
    }

    class ViewHolder {
        ImageView menu_img;
        TextView menu_name;
    }
}
