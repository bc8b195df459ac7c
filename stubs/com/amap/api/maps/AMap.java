/* Stand-in for the AMap 3D map SDK (a renderer; not served by any registry): the map behind a MapView. It keeps what the app gives it
 * (markers, lines, polygons, camera, zoom limits, listeners, ui settings, my-location style, custom style)
 * and hands it back. Camera moves apply at once; the map-loaded callback is posted when set.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers, lines and polygons are only listed, never drawn. The camera changes only through
 * animateCamera and single-finger drags. The SDK also zooms and rotates by gesture and shows the
 * my-location dot, which this class does not.
 */
public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    final View view;
    boolean destroyed;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private float minZoomLevel = 3f;
    private float maxZoomLevel = 20f;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private CustomMapStyleOptions customMapStyle;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private float lastX, lastY;
    private boolean dragged;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return projection; }
    public CameraPosition getCameraPosition() { return camera; }
    public float getMinZoomLevel() { return minZoomLevel; }
    public void setMinZoomLevel(float zoom) { minZoomLevel = zoom; }
    public float getMaxZoomLevel() { return maxZoomLevel; }
    public void setMaxZoomLevel(float zoom) { maxZoomLevel = zoom; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public void setCustomMapStyle(CustomMapStyleOptions options) { customMapStyle = options; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnMapTouchListener(OnMapTouchListener listener) { mapTouchListener = listener; }
    /**
     * The listener is stored but never called, even with my-location enabled, whereas the SDK
     * reports each new fix to it while my-location is on.
     */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationChangeListener = listener; }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null && listener == mapLoadedListener) listener.onMapLoaded();
        });
    }

    /** Metres one screen pixel spans at the camera's latitude and zoom. */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * 6378137 * Math.cos(Math.toRadians(camera.target.latitude))
                / (256 * Math.pow(2, camera.zoom)));
    }

    public void animateCamera(CameraUpdate update) {
        LatLng target = update.target;
        double zoom = update.zoom;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
            double dx = Projection.worldX(b.northeast.longitude, 0) - Projection.worldX(b.southwest.longitude, 0);
            double dy = Projection.worldY(b.southwest.latitude, 0) - Projection.worldY(b.northeast.latitude, 0);
            zoom = Math.log(Math.min((view.getWidth() - 2.0 * update.padding) / dx,
                    (view.getHeight() - 2.0 * update.padding) / dy)) / Math.log(2);
            // A view not yet laid out (or smaller than the padding) keeps the current zoom.
            if (Double.isNaN(zoom) || zoom == Double.NEGATIVE_INFINITY) zoom = camera.zoom;
        }
        camera = new CameraPosition(target, (float) Math.max(minZoomLevel, Math.min(maxZoomLevel, zoom)));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (MarkerOptions option : options) {
            Marker marker = addMarker(option);
            added.add(marker);
            bounds.include(marker.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Every added marker that has not been removed is returned, including those outside the
        // view, unlike the SDK, which returns only the markers in the visible area.
        return new ArrayList<>(markers);
    }

    /** A drag pans the camera; a tap without drag clicks the last-added clickable marker within 24dp of it. */
    boolean touch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
        // Only down, move and up of the first pointer are handled, so pinch zoom, rotate, tilt and
        // double-tap, which the SDK supports, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() == lastX && event.getY() == lastY) break;
                dragged = true;
                double zoom = camera.zoom;
                camera = new CameraPosition(Projection.fromWorld(
                        Projection.worldX(camera.target.longitude, zoom) + lastX - event.getX(),
                        Projection.worldY(camera.target.latitude, zoom) + lastY - event.getY(), zoom), camera.zoom);
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged && markerClickListener != null) {
                    float slop = 24 * view.getResources().getDisplayMetrics().density;
                    for (int i = markers.size() - 1; i >= 0; i--) {
                        if (!markers.get(i).isClickable()) continue;
                        Point p = projection.toScreenLocation(markers.get(i).getPosition());
                        if (Math.hypot(p.x - event.getX(), p.y - event.getY()) <= slop) {
                            markerClickListener.onMarkerClick(markers.get(i));
                            break;
                        }
                    }
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
