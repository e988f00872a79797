/*
 * Robolectric tests for the home screen against StubServer: header login and logout, buying VIP
 * through the pay screen, cancelling the account, the content buttons and back-press handling, and
 * state after recreation. Each test gets a fresh user name and a set-up activity. click and back
 * step the drawer and main looper after acting, and submit fills and confirms the latest
 * AlertDialog. Steps that need a server reply wait with await or toast before asserting.
 */
package com.rensatro.bmap.ui.activity;

import static com.rensatro.bmap.TestUtil.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.rensatro.net.net.CacheUtils;
import com.rensatro.net.net.NetApi;
import com.xuntusanwei.daohang.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BmapHomeActivityTest {
    /**
     * nanoTime gives each test instance its own account on the stub server.
     */
    private final String name = "u" + System.nanoTime();
    private ActivityController<BmapHomeActivity> ctrl;
    private BmapHomeActivity home;

    @Before
    public void setUp() {
        StubServer.start();
        ctrl = Robolectric.buildActivity(BmapHomeActivity.class).setup();
        home = ctrl.get();
    }

    private View v(int id) {
        return home.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here. */
    private void idle() {
        // 50 steps of 20 ms give the drawer about one second of animation and queued work.
        for (int i = 0; i < 50; i++) {
            v(R.id.drawerLayout).computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private int icon(int id) {
        // Compares the resource id the drawable came from, so icon checks do not depend on pixels.
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    private static void toast(String text) {
        await(() -> text.equals(getTextOfLatestToast()));
    }

    private String started() {
        return shadowOf(home).getNextStartedActivity().getComponent().getShortClassName();
    }

    private AlertDialog submit(String user, String pwd) {
        // Always acts on the latest dialog. A null user or pwd leaves that field alone, so the
        // same helper confirms plain dialogs that have no fields.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (user != null) {
            ((EditText) d.findViewById(R.id.etName)).setText(user);
        }
        if (pwd != null) {
            ((EditText) d.findViewById(R.id.etPassword)).setText(pwd);
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return d;
    }

    private void login() {
        AlertDialog d = submit(name, "pw");
        // The dialog closes only on a successful login, so waiting for it to hide waits for the
        // server reply.
        await(() -> !d.isShowing());
    }

    @Test
    public void headerLoginAndExit() {
        click(R.id.llHeadContainer);
        // An empty password keeps the dialog open and toasts the missing-fields message.
        assertTrue(submit(name, "").isShowing());
        assertEquals("请输入用户名和密码", getTextOfLatestToast());
        login();
        assertEquals(name, ((TextView) v(R.id.tvName)).getText().toString());
        assertEquals(R.mipmap.ic_head, icon(R.id.ivHead));
        click(R.id.llSettingExit);
        submit(null, null);
        assertEquals("已退出登录状态", getTextOfLatestToast());
        assertEquals(View.GONE, v(R.id.llSettingExit).getVisibility());
    }

    @Test
    public void buyVip() {
        click(R.id.ivBuyVip);
        // While logged out, the buy tap first shows a confirm dialog that leads to the login
        // dialog; after login the pay screen is started.
        submit(null, null);
        login();
        assertTrue(started().endsWith("BmapPayVipActivity"));
        // Robolectric only records the start intent, so the pay screen is built separately here.
        BmapPayVipActivity pay = Robolectric.setupActivity(BmapPayVipActivity.class);
        pay.findViewById(R.id.tvVipAgreement).performClick();
        assertEquals(4, shadowOf(pay).getNextStartedActivity().getIntExtra("type", 0));
        pay.findViewById(R.id.btPay).performClick();
        // Paying before the stub marks the order paid toasts that it is unpaid; after markPaid the
        // same button succeeds and finishes.
        toast("订单未支付");
        StubServer.markPaid(StubServer.lastOrderNo());
        pay.findViewById(R.id.btPay).performClick();
        await(pay::isFinishing);
        assertEquals("开通会员成功", getTextOfLatestToast());
        // pause then resume lets the home screen refresh the VIP badge.
        ctrl.pause().resume();
        assertEquals(R.mipmap.ic_vip_vip, icon(R.id.tvVipType));
        click(R.id.ivBuyVip);
        // Once the user is VIP, the buy tap only toasts and opens nothing.
        assertEquals("尊敬的用户，您当前已是会员!", getTextOfLatestToast());
    }

    @Test
    public void cancelAccount() {
        click(R.id.llHeadContainer);
        login();
        click(R.id.llSettingLogout);
        submit(null, null);
        // The first confirm leads to the password dialog. A wrong password keeps that dialog open
        // and the user still logged in.
        AlertDialog d = submit(null, "bad");
        toast("密码错误");
        assertTrue(d.isShowing() && CacheUtils.isLogin());
        submit(null, "pw");
        toast("注销成功");
        assertEquals(View.GONE, v(R.id.llSettingLogout).getVisibility());
        // After cancellation the name is free, so logging in with a new password succeeds.
        assertTrue(NetApi.login(name, "new").isSuccess());
    }

    @Test
    public void contentAndBack() {
        String s = "";
        for (int id : new int[]{R.id.btChina, R.id.btWorld, R.id.btVr, R.id.btHometown}) {
            click(id);
            Intent it = shadowOf(home).getNextStartedActivity();
            s += it.getStringExtra("searchTag") + it.getBooleanExtra("isHometown", false) + ",";
        }
        // China, world and VR send their tags with isHometown false; the hometown button sends
        // isHometown true and adds no tag text.
        assertEquals("chinafalse,googlefalse,720yunfalse,true,", s);
        click(R.id.btLive);
        click(R.id.btMagnetic);
        // getNextStartedActivity returns the most recent start first, so the Magnetic intent comes
        // out before the Live one.
        assertTrue(started().endsWith("MagneticActivity") && started().endsWith("LiveActivity"));
        click(R.id.btMap);
        Fragment map = home.getSupportFragmentManager().findFragmentByTag("BaiduMapFragment");
        assertTrue(map.isVisible());
        // Back first hides the map fragment, then closes an open drawer, and only then asks for a
        // second press to exit.
        back();
        assertFalse(map.isVisible());
        click(R.id.btMenu);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        back();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        back();
        assertEquals("再按一次返回退出", getTextOfLatestToast());
        // Shifting the stored time back 1600 ms puts the next press outside the double-press
        // window, so it prompts again instead of finishing. The quick press after that finishes.
        home.lastBackPressTime -= 1600;
        back();
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedKeepsOneListAndMap() {
        click(R.id.btMap);
        // recreate rebuilds the activity from saved state. The restored manager must hold exactly
        // two fragments, so start-up adds no second list or map.
        home = ctrl.recreate().get();
        idle();
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
        back();
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("BaiduMapFragment").isVisible());
    }

    private void back() {
        home.onBackPressed();
        idle();
    }
}
