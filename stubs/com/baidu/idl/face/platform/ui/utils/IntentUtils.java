/*
 * Stand-in for the Baidu face-platform UI SDK (not served by any registry): the open liveness
 * screens, by tag, so a flow can close them together.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class IntentUtils {
    private static final Map<String, Activity> destroyActivities = new HashMap<>();

    public static void addDestroyActivity(Activity activity, String tag) {
        destroyActivities.put(tag, activity);
    }

    public static void removeDestroyActivity(String tag) {
        destroyActivities.remove(tag);
    }
}
