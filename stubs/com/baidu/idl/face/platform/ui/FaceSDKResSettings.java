/*
 * Stand-in for the Baidu face-platform UI SDK (not served by any registry): maps the SDK's tip
 * sounds and texts to resources; this stand-in plays and shows none of its own.
 */
package com.baidu.idl.face.platform.ui;

public class FaceSDKResSettings {
    public static void initializeResId() {
    }
}
