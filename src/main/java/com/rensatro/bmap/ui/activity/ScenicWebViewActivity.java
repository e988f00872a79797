/*
 * Opens a scenic spot's page: start passes the spot as a serializable extra, and initView reads it
 * back to set the title and load the spot's URL in a web view that is destroyed with the screen.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rensatro.net.net.common.vo.ScenicSpotVO;
import com.xuntusanwei.daohang.R;

/**
 * The spot's title and its page in a web view.
 */
public class ScenicWebViewActivity extends BaseActivity<ViewDataBinding> {
    private WebView webView;

    /**
     * The extra key "vo" must match the key read in initView.
     */
    public static void start(Context context, ScenicSpotVO vo) {
        context.startActivity(new Intent(context, ScenicWebViewActivity.class).putExtra("vo", vo));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scenic_webview;
    }

    @Override
    public void initView() {
        // Read with the same "vo" key that start uses.
        ScenicSpotVO vo = (ScenicSpotVO) getIntent().getSerializableExtra("vo");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(vo.getTitle());
        webView = findViewById(R.id.webView);
        // JavaScript and DOM storage are both enabled before loading, since the page is loaded
        // only after the settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this web view instead of
        // going to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(vo.getUrl());
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs the base class cleanup.
        webView.destroy();
        super.onDestroy();
    }
}
