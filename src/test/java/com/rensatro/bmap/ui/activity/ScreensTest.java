/*
 * Robolectric tests that drive the splash, agreement pages, share, about and feedback screens
 * through their buttons and check the results on Robolectric shadows: the intents an activity
 * started, a WebView's loaded URL and JavaScript interface, and the latest toast. next() takes
 * started intents off a queue, so each test reads them in the order its clicks started them. The
 * feedback part starts StubServer first so that the opinion screen's request reaches its
 * in-process backend, and then reads what that backend received.
 */
package com.rensatro.bmap.ui.activity;

import static com.rensatro.bmap.TestUtil.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.*;

import com.baidu.mapapi.SDKInitializer;
import com.xuntusanwei.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so a second call yields
     * the intent started after it, or null once none are left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Uses up one started intent. It is true only when the activity is closing itself and that
     * intent targets BmapHomeActivity.
     */
    private static boolean home(Activity a) {
        return a.isFinishing() && next(a).getComponent().getClassName().equals(BmapHomeActivity.class.getName());
    }

    @Test
    public void consentOnceThenStraightHome() {
        SplashActivity a = Robolectric.setupActivity(SplashActivity.class);
        a.findViewById(R.id.btDisagree).performClick();
        // Disagreeing closes the splash. The new splash below still shows its agreement links, so
        // that refusal was not stored as consent.
        assertTrue(a.isFinishing());
        a = Robolectric.setupActivity(SplashActivity.class);
        a.findViewById(R.id.tvAgreement).performClick();
        a.findViewById(R.id.tvPrivacy).performClick();
        // The agreement link was clicked first, so its intent comes off the queue first and
        // carries type 2. The privacy link's intent follows with type 1.
        assertEquals(2, next(a).getIntExtra("type", 0));
        assertEquals(1, next(a).getIntExtra("type", 0));
        a.findViewById(R.id.btAgree).performClick();
        assertTrue(SDKInitializer.isInitialized());
        // The && runs left to right. The second splash is built only after the first has gone
        // home, and it must go home at once because the consent was kept.
        assertTrue(home(a) && home(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void privacyPages() throws Exception {
        // Each entry is a type digit followed by the expected title and then the expected URL. The
        // two web pages get q appended.
        String q = ".html?n=街景地图&gs=placeholder-company&qq=10000", f = "file:///android_asset/user_agreement";
        String[] pages = {"1用户协议" + f + ".html", "2隐私政策http://privacy.example/earthdq" + q,
                "4会员服务协议http://privacy.example/vip_agreement" + q, "3用户协议和隐私政策" + f + "_and_privacy.html"};
        for (String p : pages) {
            // The leading digit becomes the type. For example '4' - '0' gives 4, the membership
            // agreement.
            Intent i = new Intent().putExtra("type", p.charAt(0) - '0');
            PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class, i).setup().get();
            WebView web = a.findViewById(R.id.webView);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals(p.substring(1), ((TextView) a.findViewById(R.id.tvTitle)).getText() + url);
            if (url.startsWith("file")) {
                a.getAssets().open(url.substring(22)).close();
            }
            // Every page, local or remote, must register the bridge under this name with the same
            // name, company and QQ values that q passes to the remote pages.
            PrivacyPolicyActivity.AppInfoBridge b = (PrivacyPolicyActivity.AppInfoBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
            assertEquals("街景地图placeholder-company10000", b.getAppName() + b.getCompany() + b.getKefuQQ());
        }
    }

    @Test
    public void shareAboutFeedback() {
        ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
        share.findViewById(R.id.btShare).performClick();
        Intent chooser = next(share), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + "街景地图", chooser.getAction() + send.getAction() + send.getStringExtra(Intent.EXTRA_TEXT));
        BmapAboutActivity about = Robolectric.setupActivity(BmapAboutActivity.class);
        assertEquals("街景地图\n版本 1.0", ((TextView) about.findViewById(R.id.tvAbout)).getText().toString());

        StubServer.start();
        BmapOpinionActivity o = Robolectric.setupActivity(BmapOpinionActivity.class);
        o.findViewById(R.id.btSubmit).performClick();
        // Submitting an empty form only shows this toast.
        assertEquals("请输入反馈内容", getTextOfLatestToast());
        // feedbacks() keeps everything received in this JVM, so the nanoTime suffix makes sure the
        // check below finds this run's text.
        String text = "反馈" + System.nanoTime();
        ((EditText) o.findViewById(R.id.etContent)).setText(text);
        o.findViewById(R.id.btSubmit).performClick();
        // The success toast is read only after await has seen the activity finishing.
        await(o::isFinishing);
        assertEquals("提交成功", getTextOfLatestToast());
        assertTrue(StubServer.feedbacks().contains(text));
    }
}
