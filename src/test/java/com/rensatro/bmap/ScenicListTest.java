/*
 * Robolectric tests for the scenic-spot list and its keyword search and paging, opening a spot in
 * a web view, address search leading to street view, and street-view error handling, all served by
 * StubServer. Every activity is opened through open, which records its controller so tearDown
 * destroys it. list opens the list screen for a tag and waits until the adapter holds the expected
 * first-page count. Replies arrive from other threads, so the helpers pump the main looper with
 * TestUtil.await or idleFor before asserting.
 */
package com.rensatro.bmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatro.bmap.ui.activity.BmapHometownListActivity;
import com.rensatro.bmap.ui.activity.BmapPoiPanoramaActivity;
import com.rensatro.bmap.ui.activity.ScenicWebViewActivity;
import com.rensatro.bmap.ui.activity.SearchAddressActivity;
import com.rensatro.bmap.ui.adapter.HometownListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import stubs.server.StubServer;
import com.xuntusanwei.daohang.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scenic list, search, opening a spot, finding a hometown, street view. */
@RunWith(RobolectricTestRunner.class)
public class ScenicListTest {
    /**
     * Controllers of every activity a test opened, destroyed afterwards so none outlive their
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup drives create, start, resume and visible, so views exist when the caller reads
        // them.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static HometownListAdapter adapter(Activity a) {
        return (HometownListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    private BmapHometownListActivity list(String tag, boolean hometown, int count) {
        // searchTag picks the data set and the screen title; isHometown switches to the hometown
        // list.
        BmapHometownListActivity a = open(BmapHometownListActivity.class, new Intent().putExtra("searchTag", tag).putExtra("isHometown", hometown));
        // count is the first page size for that tag, for example 20 for google, 4 for 720yun and 3
        // for hometown.
        TestUtil.await(() -> adapter(a).getItemCount() == count);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Pulls up for more; false when paging has stopped. */
    private static boolean loadMore(Activity a) {
        // autoLoadMore returns false once paging has stopped, which the tests use to detect the
        // last page; idleFor then gives the load a second of looper time.
        boolean started = ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return started;
    }

    private static String loaded(Activity a) {
        LinearLayout web = a.findViewById(R.id.web_layout);
        // The WebView is added to web_layout asynchronously, so the helper waits for a child
        // before reading its last loaded URL.
        TestUtil.await(() -> web.getChildCount() > 0);
        return shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void browsesByPagesWithTitlesPerTag() {
        // google holds 25 spots served 20 per page. One load-more brings the list to 25, a second
        // reports nothing more, and a refresh goes back to the first 20.
        BmapHometownListActivity a = list("google", false, 20);
        assertEquals("世界景点列表", text(a, R.id.titleText));
        assertEquals("请输入世界景点关键字", ((EditText) a.findViewById(R.id.searchInput)).getHint().toString());
        assertTrue(loadMore(a));
        TestUtil.await(() -> adapter(a).getItemCount() == 25);
        assertFalse(loadMore(a));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Refresh drops the loaded pages and fetches page one again, hence 20 rows.
        TestUtil.await(() -> adapter(a).getItemCount() == 20);
        assertEquals("VR全景列表", text(list("720yun", false, 4), R.id.titleText));
        BmapHometownListActivity h = list("hometown", true, 3);
        assertEquals("网友家乡街景列表", text(h, R.id.titleText));
        // The hometown list is a separate data set; its first row's title comes straight from the
        // stub data.
        assertEquals("我的老家", adapter(h).getData().get(0).getTitle());
    }

    @Test
    public void searchesPagesAndRestoresBrowsing() {
        BmapHometownListActivity a = list("google", false, 20);
        EditText in = a.findViewById(R.id.searchInput);
        in.setText("京");
        // The keyboard's search action and the search button both run the query. "京" matches one
        // spot, while "街景" matches 25 and pages exactly like browsing.
        in.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUtil.await(() -> adapter(a).getItemCount() == 1);
        assertEquals("东京街景", adapter(a).getData().get(0).getTitle());
        in.setText("街景");
        a.findViewById(R.id.btnSearch).performClick();
        TestUtil.await(() -> adapter(a).getItemCount() == 20);
        assertTrue(loadMore(a));
        TestUtil.await(() -> adapter(a).getItemCount() == 25);
        assertFalse(loadMore(a));
        a.findViewById(R.id.iv_clear).performClick();
        // Clearing the input brings back the browsing list at once, since the count is asserted
        // without waiting.
        assertEquals(20, adapter(a).getItemCount());
        a.findViewById(R.id.btnSearch).performClick();
        // With the input cleared, pressing search must not leave any dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipSpotAsksToPayAndFreeSpotOpens() {
        BmapHometownListActivity a = list("google", false, 20);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Row 1 is a VIP spot, so it shows the membership prompt and starts nothing. Row 0 is free
        // and starts ScenicWebViewActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("该内容为会员专享，是否开通会员？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The recorded start intent is replayed into a real activity so its title, URL and
        // JavaScript setting can be checked.
        ScenicWebViewActivity w = open(ScenicWebViewActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("巴黎街景", text(w, R.id.tv_title));
        WebView web = w.findViewById(R.id.webView);
        assertEquals("http://vr.example/g0", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void addressOpensItsStreetView() {
        SearchAddressActivity s = open(SearchAddressActivity.class, new Intent());
        EditText in = s.findViewById(R.id.etAddress);
        // Three cases in order: empty input toasts at once, an unknown address toasts once the
        // lookup returns, and a known address starts the panorama activity.
        s.findViewById(R.id.btnSearch).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        in.setText("火星基地");
        s.findViewById(R.id.btnSearch).performClick();
        TestUtil.await(() -> "未找到该地址".equals(ShadowToast.getTextOfLatestToast()));
        in.setText("浙江省杭州市西湖区");
        s.findViewById(R.id.btnSearch).performClick();
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        TestUtil.await(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent i = shadowOf(s).getNextStartedActivity();
        BmapPoiPanoramaActivity p = open(BmapPoiPanoramaActivity.class, i);
        assertEquals("浙江省杭州市西湖区", text(p, R.id.tv_title));
        // The loaded panorama URL must end with the pid the stub returned for this address.
        assertTrue(loaded(p).endsWith("&pid=pano_hangzhou"));
    }

    @Test
    public void streetViewErrorAndUrlExtra() throws Exception {
        // A loopback server on a free port that answers 500 to everything. http.proxyPort is
        // pointed at it so the street-view request gets that error and the activity shows its
        // error toast.
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bad.createContext("/", x -> x.sendResponseHeaders(500, -1));
        bad.start();
        System.setProperty("http.proxyPort", "" + bad.getAddress().getPort());
        open(BmapPoiPanoramaActivity.class, new Intent().putExtra("latitude", 30.259).putExtra("longitude", 120.148));
        TestUtil.await(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast()));
        bad.stop(0);
        // StubServer.start runs again after the failing server stops, so the next activity talks
        // to a working backend.
        StubServer.start();
        // With a url extra the activity loads that URL directly, with no coordinate lookup.
        BmapPoiPanoramaActivity p = open(BmapPoiPanoramaActivity.class, new Intent().putExtra("url", "http://vr.example/p"));
        assertEquals("http://vr.example/p", loaded(p));
    }
}
