package com.iab.omid.library.startapp.publisher;

import android.webkit.WebView;

/**
 * Stand-in for the measurement SDK's web view ad session: it registers the view that it measures.
 */
public class a {
    public WebView webView;

    public void a(WebView webView) {
        this.webView = webView;
    }
}
