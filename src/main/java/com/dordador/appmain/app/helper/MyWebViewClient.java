/*
 * Keeps every link inside this WebView by loading it here and reporting the URL as handled, so the
 * system never hands it to another app.
 */
package com.dordador.appmain.app.helper;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages whose certificate could not be verified
        handler.cancel();
    }
}
