/* Stand-in for the AMap 3D map SDK (a renderer; not served by any registry): the privacy calls are no-ops. */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
