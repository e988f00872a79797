/*
 * Application subclass that, on creation, stores itself and a fresh PoiBean in static fields. It
 * then initialises caching, app helpers, analytics pre-init (only while the privacy flag reads
 * false), ads and a StrictMode VM policy. initBaiduSdk is not called from onCreate; it initialises
 * the map SDK and selects BD09LL coordinates.
 */
package com.rensatro.bmap;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.rensatro.bmap.bean.PoiBean;
import com.rensatro.bmap.util.AppInitializer;
import com.rensatro.net.net.CacheUtils;
import com.rensatro.net.net.NetApplication;
import com.rensatro.net.net.util.PublicUtil;
import com.rensatro.net.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.config.AdManager;

public class MyApplication extends NetApplication {

    public static PoiBean poiBean;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded by the startup code.
        MultiDex.install(this);
    }

    private static MyApplication instance;

    public static MyApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    public void initBaiduSdk() {
        try {
            //初始化百度
            // 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // If initialising with the application context throws, this retries with the
            // Application itself. The coordinate type is set after whichever call succeeds.
            SDKInitializer.initialize(this);
        }
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate, so getInstance is non-null for the rest of startup.
        instance = this;
        poiBean = new PoiBean();
        //初始化缓存模块
        CacheUtils.init(this);
        AppInitializer.init(this);

        boolean read = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!read) {
            //尚未同意隐私政策时，预初始化友盟统计
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }
        //初始化广告
        AdManager.init(this);
        //解决uri暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}
