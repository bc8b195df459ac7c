/* Stand-in for the AMap 3D map SDK (a renderer; not served by any registry): the logo position constant the app uses. */
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
