/*
 * Shows one legal text page in a WebView, chosen by the "type" extra that start sets. initView
 * enables JavaScript and storage and registers an AppInfoBridge under the name DuanZiObject, so
 * page scripts can read the app name, company name and support QQ number. It then loads either a
 * bundled asset page or a remote page whose query string carries those same three values. The
 * title bar text is set to match the chosen page.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.rensatro.bmap.databinding.ActivityPrivacyPolicyBinding;
import com.rensatro.bmap.ui.view.LollipopFixedWebView;
import com.rensatro.net.net.util.PublicUtil;
import com.xuntusanwei.daohang.R;

public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {
    /**
     * Defaults to 1, the user agreement, when there is no intent or no "type" extra.
     */
    private int pageType = 1;

    public static void start(Context context,int pageType) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_policy;
    }

    private void setTitleText(String text){
        mBinding.tvTitle.setText(text);
    }

    @Override
    public void initView() {
        if (getIntent()!=null){
            pageType = getIntent().getIntExtra("type",1);
        }
        //WebView加载web资源
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // The bridge is added before any loadUrl call so that the loaded page's scripts can reach
        // DuanZiObject.
        webView.addJavascriptInterface(new AppInfoBridge(this, PublicUtil.getAppName(this),PublicUtil.metadata(this,"COMPANY_NAME"),PublicUtil.metadata(this,"KEFU_QQ")), "DuanZiObject");
        android.webkit.WebSettings settings = webView.getSettings();
        //启用javaScript支持，默认关闭
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //设置webview是否支持数据库功能
        settings.setDatabaseEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        //移除WebView内置的JS接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        //根据页面类型设置标题并加载对应页面
        if (pageType == 1) {
            setTitleText("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }else if (pageType == 2){
            setTitleText("隐私政策");
            // The app name, company and QQ metadata are formatted into the query string as n, gs
            // and qq, in that order.
            webView.loadUrl(String.format("http://privacy.example/earthdq.html?n=%s&gs=%s&qq=%s",PublicUtil.getAppName(this),PublicUtil.metadata(this,"COMPANY_NAME"),PublicUtil.metadata(this,"KEFU_QQ")));
        }else if (pageType == 4) {
            setTitleText("会员服务协议");
            webView.loadUrl(String.format("http://privacy.example/vip_agreement.html?n=%s&gs=%s&qq=%s",PublicUtil.getAppName(this),PublicUtil.metadata(this,"COMPANY_NAME"),PublicUtil.metadata(this,"KEFU_QQ")));
        }else {
            setTitleText("用户协议和隐私政策");
            webView.loadUrl("file:///android_asset/user_agreement_and_privacy.html");
        }
    }

    public static class AppInfoBridge {
        private String appName;
        private String kefuQq;
        private String company;

        /**
         * The context argument is not kept; the argument order is name, company, then QQ, matching
         * the call in initView.
         */
        public AppInfoBridge(Context context, String name, String company, String kefuQq) {
            this.appName = name;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }
}
