// Stands in for AgentWeb (com.just.agentweb, not served): a plain WebView put into the parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final WebView webView;

    private AgentWeb(CommonBuilder b) {
        webView = new WebView(b.activity);
        b.parent.addView(webView, b.params);
        if (b.settings != null) {
            b.settings.bindAgentWebSupport(this);
        }
        if (b.client != null) {
            webView.setWebViewClient(b.client);
        }
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    /**
     * Returns the WebView itself, where AgentWeb returns an IUrlLoader wrapper, so loadUrl is
     * called straight on the view.
     */
    public WebView getUrlLoader() {
        return webView;
    }

    /**
     * Returns this object, whereas AgentWeb returns a WebCreator, so getWebCreator().getWebView()
     * still reaches the view.
     */
    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public void destroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebViewClient client;
        private AbsAgentWebSettings settings;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * Adds nothing, whereas AgentWeb's default indicator puts a progress bar above the page.
         */
        public CommonBuilder useDefaultIndicator() {
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final CommonBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(CommonBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (agentWeb == null) {
                agentWeb = new AgentWeb(builder);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
