// Stands in for the Baidu map SDK's initializer (SDK not served here): it only remembers that it ran.
package com.baidu.mapapi;

import android.app.ActivityThread;
import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType;

    /**
     * Only stores the application context, whereas the Baidu SDK also starts its map engine here.
     */
    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static void setCoordType(CoordType t) {
        coordType = t;
    }

    /** True once initialize ran for the running application. */
    public static boolean isInitialized() {
        return context != null && context == ActivityThread.currentApplication();
    }
}
