// Stands in for the ad SDK (not served here): shows no ad.
package com.yingyongduoduo.ad.config;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {

    public static void init(Context context) {
    }

    /** Adds nothing to the container. */
    public static void loadBanner(ViewGroup container, Activity activity) {
    }
}
