/*
 * Keeps one AMap marker per station of a dynamic line, next to the list of those stations.
 * setStation swaps in a new list and redraws the markers, each with the station icon at zIndex 5
 * and its station as the marker object. getData returns the live list itself, not a copy.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.vellarex.customize.bus.http.bean.RealBusBeansKt;
import com.vellarex.customize.bus.http.bean.Station;
import com.vellarex.ibd.smart.model.custom.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制线路的站点标记：每个站点一个标记，标记的 object 为该站点。
 */
public class DynamicStationMarkerOverlay {
    private final MapView mapView;
    private final List<Station> data = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DynamicStationMarkerOverlay(MapView mapView) {
        this.mapView = mapView;
    }

    public List<Station> getData() {
        return data;
    }

    /** 换成新的站点，原来的标记移除 */
    public void setStation(List<Station> stations) {
        // Old markers are taken off the map before their handles are dropped; otherwise they would
        // stay drawn with no way left to remove them.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The list is refilled in place, so a list obtained earlier from getData shows the new
        // stations.
        data.clear();
        data.addAll(stations);
        for (Station station : stations) {
            Marker marker = mapView.getMap().addMarker(new MarkerOptions()
                    .position(RealBusBeansKt.getLatLng(station))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_ic_station))
                    .zIndex(5f));
            marker.setObject(station);
            markers.add(marker);
        }
    }
}
