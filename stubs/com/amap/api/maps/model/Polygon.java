/* Stand-in for the AMap 3D map SDK (a renderer; not served by any registry): an area on the map. */
package com.amap.api.maps.model;

import java.util.List;

public class Polygon {
    private final List<Polygon> owner;
    private final PolygonOptions options;

    public Polygon(List<Polygon> owner, PolygonOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.points; }

    public void remove() {
        owner.remove(this);
    }
}
