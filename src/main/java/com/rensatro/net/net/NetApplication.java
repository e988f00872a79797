package com.rensatro.net.net;

import android.app.Application;

/** Base application of the network module; the app sets it up through CacheUtils.init. */
public class NetApplication extends Application {
}
