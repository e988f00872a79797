/*
 * Thin wrapper that hands a screen's ad container and activity to the ad SDK's banner loader.
 */
package com.rensatro.bmap.ui.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yingyongduoduo.ad.config.AdManager;

/**
 * Puts the ad SDK's banner into a screen's ad container.
 */
public class AdBannerHelper {
    public static void loadBanner(ViewGroup container, Activity activity) {
        AdManager.loadBanner(container, activity);
    }

    /**
     * A LinearLayout is a ViewGroup, so this takes the same path as loadBanner.
     */
    public static void showBanner(LinearLayout container, Activity activity) {
        loadBanner(container, activity);
    }
}
