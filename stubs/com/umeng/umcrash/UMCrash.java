/* Stand-in for the Umeng crash/APM SDK (not served by any registry): the called static records nothing; no network. */
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    public static void initConfig(Bundle config) {
    }
}
