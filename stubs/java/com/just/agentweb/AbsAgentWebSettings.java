// Stands in for AgentWeb's AbsAgentWebSettings: gives the subclass the WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /**
     * Only keeps the settings, unlike AgentWeb, which also applies its default web settings here.
     */
    public void toSetting(WebView webView) {
        webSettings = webView.getSettings();
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
