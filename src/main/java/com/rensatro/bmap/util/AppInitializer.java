/*
 * Starts the consent-gated parts of the app: the Baidu SDK, Umeng with its key and channel read
 * from manifest metadata, and a download of the backend config.
 */
package com.rensatro.bmap.util;

import android.content.Context;

import com.rensatro.bmap.MyApplication;
import com.rensatro.net.net.NetApi;
import com.rensatro.net.net.util.PublicUtil;
import com.rensatro.net.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

public class AppInitializer {

    /** Once the privacy policy is agreed to, starts what waits for it. */
    public static void init(Context c) {
        // Before consent this returns at once, so early calls do nothing.
        if (!(boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            return;
        }
        // The application context must be MyApplication, or the cast throws.
        MyApplication app = (MyApplication) c.getApplicationContext();
        app.initBaiduSdk();
        UMConfigure.init(app, PublicUtil.metadata(app, "UMENG_APPKEY"), PublicUtil.metadata(app, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Runs on its own thread because NetApi calls block; the config is stored in CacheUtils.
        new Thread(NetApi::loadConfig).start();
    }
}
