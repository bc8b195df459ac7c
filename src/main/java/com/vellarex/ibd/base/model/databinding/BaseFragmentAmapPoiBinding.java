/*
 * Binds the map point layout: a generic flag view, a marker image, a PermissionEntryView, a map
 * view and three text views, all under a LinearLayout root. Callers use inflate without a parent,
 * inflate with a parent and an attach flag, or bind on an existing view. Every path ends in bind,
 * which must find all seven children before a binding exists. Each field is final and refers to
 * the view found at bind time, so the binding never switches to a different tree.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;

/**
 * ViewBinding for base_fragment_amap_poi.xml.
 */
public final class BaseFragmentAmapPoiBinding implements ViewBinding {

    /**
     * Exposed through getRoot as the concrete LinearLayout, which is the type bind casts the root
     * to.
     */
    private final LinearLayout rootView;
    public final View flag;
    public final ImageView marker;
    public final PermissionEntryView permissionEntryLocation;
    public final MapView poiMap;
    public final TextView poiMapPoiInfoAddTv;
    public final TextView poiMapPoiInfoCommitTv;
    public final TextView poiMapPoiInfoNameTv;

    private BaseFragmentAmapPoiBinding(
            @NonNull LinearLayout rootView,
            @NonNull View flag,
            @NonNull ImageView marker,
            @NonNull PermissionEntryView permissionEntryLocation,
            @NonNull MapView poiMap,
            @NonNull TextView poiMapPoiInfoAddTv,
            @NonNull TextView poiMapPoiInfoCommitTv,
            @NonNull TextView poiMapPoiInfoNameTv) {
        this.rootView = rootView;
        this.flag = flag;
        this.marker = marker;
        this.permissionEntryLocation = permissionEntryLocation;
        this.poiMap = poiMap;
        this.poiMapPoiInfoAddTv = poiMapPoiInfoAddTv;
        this.poiMapPoiInfoCommitTv = poiMapPoiInfoCommitTv;
        this.poiMapPoiInfoNameTv = poiMapPoiInfoNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static BaseFragmentAmapPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentAmapPoiBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here because an attaching inflate returns the parent, not the new
        // root, and bind needs the new root. The parent is still passed so the root gets suitable
        // layout params, and addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.base_fragment_amap_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in the order flag, marker, permission_entry_location, poiMap, then the add, commit
     * and name texts. The nesting stops at the first null, so only the first missing id in that
     * order is reported even if several are absent.
     */
    @NonNull
    public static BaseFragmentAmapPoiBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if flag and marker are found but
        // permission_entry_location is not, id is still R.id.permission_entry_location when
        // control reaches the throw.
        int id;
        id = R.id.flag;
        View flag = ViewBindings.findChildViewById(rootView, id);
        if (flag != null) {
            id = R.id.marker;
            ImageView marker = ViewBindings.findChildViewById(rootView, id);
            if (marker != null) {
                id = R.id.permission_entry_location;
                PermissionEntryView permissionEntryLocation = ViewBindings.findChildViewById(rootView, id);
                if (permissionEntryLocation != null) {
                    id = R.id.poiMap;
                    // The generic lookup is assigned straight to MapView, so a view of another
                    // type with this id fails with a ClassCastException at this assignment.
                    MapView poiMap = ViewBindings.findChildViewById(rootView, id);
                    if (poiMap != null) {
                        id = R.id.poi_map_poiInfo_add_tv;
                        TextView poiMapPoiInfoAddTv = ViewBindings.findChildViewById(rootView, id);
                        if (poiMapPoiInfoAddTv != null) {
                            id = R.id.poi_map_poiInfo_commit_tv;
                            TextView poiMapPoiInfoCommitTv = ViewBindings.findChildViewById(rootView, id);
                            if (poiMapPoiInfoCommitTv != null) {
                                id = R.id.poi_map_poiInfo_name_tv;
                                TextView poiMapPoiInfoNameTv = ViewBindings.findChildViewById(rootView, id);
                                if (poiMapPoiInfoNameTv != null) {
                                    // The root must be a LinearLayout, or this cast throws a
                                    // ClassCastException.
                                    return new BaseFragmentAmapPoiBinding((LinearLayout) rootView,
                                            flag, marker, permissionEntryLocation, poiMap, poiMapPoiInfoAddTv,
                                            poiMapPoiInfoCommitTv, poiMapPoiInfoNameTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name makes the error name the exact missing id, not just its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
