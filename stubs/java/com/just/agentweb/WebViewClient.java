// Stands in for AgentWeb's WebViewClient: the platform client as it is.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
