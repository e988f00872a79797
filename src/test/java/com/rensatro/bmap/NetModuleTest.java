/*
 * Robolectric tests for start-up and the networking layer against StubServer. Map SDK
 * initialization waits for the stored privacy flag. MAP_VR access follows a login plus a paid
 * order. A request to an unreachable host still posts its event. SharePreferenceUtils.put only
 * works here if the application's start-up already called SharePreferenceUtils.init.
 */
package com.rensatro.bmap;

import static org.junit.Assert.*;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.bmap.network.NetworkManager;
import com.rensatro.net.net.CacheUtils;
import com.rensatro.net.net.NetApi;
import com.rensatro.net.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

import static com.rensatro.net.net.constants.FeatureEnum.MAP_VR;

@RunWith(RobolectricTestRunner.class)
public class NetModuleTest {
    /**
     * volatile because the EventBus subscriber may run on a network thread while the test thread
     * polls this field.
     */
    private volatile StreetMessageEvent got;

    @Test
    public void startsBeforeAndAfterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertFalse(SDKInitializer.isInitialized());
        // Sets the privacy flag, then reruns onCreate so start-up takes the branch that
        // initializes the SDK.
        SharePreferenceUtils.put("isReadPrivacy", true);
        app.onCreate();
        assertTrue(SDKInitializer.isInitialized());
    }

    @Test
    public void vipOnlyAfterPaid() {
        StubServer.start();
        assertFalse(CacheUtils.canUse(MAP_VR));
        // The unique name keeps this account apart from accounts other runs or tests made on the
        // stub server.
        String name = "u" + System.nanoTime();
        assertTrue(NetApi.login(name, "pw").isSuccess());
        assertFalse(NetApi.login(name, "bad").isSuccess());
        String no = NetApi.createOrder().getData().getOrderNo();
        assertFalse(NetApi.queryOrder(no).getData().isPaid());
        assertFalse(CacheUtils.canUse(MAP_VR));
        // Payment is marked on the stub side only; queryOrder then reports paid and canUse flips
        // without logging in again.
        StubServer.markPaid(no);
        assertTrue(NetApi.queryOrder(no).getData().isPaid());
        assertTrue(CacheUtils.canUse(MAP_VR));
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.canUse(MAP_VR));
    }

    @Test
    public void failedRequestStillPosts() throws Exception {
        StubServer.start();
        EventBus.getDefault().register(this);
        // The host cannot be reached, so the request fails and its event must still be posted with
        // success false.
        NetworkManager.getInstance().request("http://nowhere.example/", new StreetMessageEvent.GeocodeMessageEvent());
        // Polls up to 100 × 50 ms = 5 s. If the subscriber never fires, got stays null and the
        // assertion below throws NullPointerException.
        for (int i = 0; i < 100 && got == null; i++) Thread.sleep(50);
        EventBus.getDefault().unregister(this);
        assertFalse(got.success);
    }

    @Subscribe
    public void on(StreetMessageEvent.GeocodeMessageEvent e) {
        got = e;
    }
}
