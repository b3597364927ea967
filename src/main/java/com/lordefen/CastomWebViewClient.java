/*
 * Makes every link or redirect that the page follows load in this same WebView, instead of
 * offering it to another app.
 */
package com.lordefen;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links that the page opens inside the same WebView, so that back returns to the page
 * before.
 */
public class CastomWebViewClient extends WebViewClient {

    /**
     * The answer never depends on the request or the view, so every URL scheme and every redirect
     * is handled the same way.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // false lets this WebView load the link instead of handing it to another app
        return false;
    }
}
