// Stand-in for AgentWeb (com.just.agentweb): its WebViewClient; like the platform one it keeps links inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
