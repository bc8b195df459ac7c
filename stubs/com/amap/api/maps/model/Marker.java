/* Stand-in for the AMap 3D map SDK (a renderer; not served by any registry): a marker on the map, holding its position and the object the app attaches to it. */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private final MarkerOptions options;
    private Object object;
    private String title;
    private String snippet;
    private boolean clickable = true;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng position) { options.position = position; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public float getRotateAngle() { return options.rotateAngle; }
    public void setRotateAngle(float rotateAngle) { options.rotateAngle = rotateAngle; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }

    public void remove() {
        owner.remove(this);
    }
}
