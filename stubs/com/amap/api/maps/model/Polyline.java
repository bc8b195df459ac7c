/* Stand-in for the AMap 3D map SDK (a renderer; not served by any registry): a line on the map. */
package com.amap.api.maps.model;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
