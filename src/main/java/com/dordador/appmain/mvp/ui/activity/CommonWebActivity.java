/*
 * Shows a web page in a WebView, taking the URL from the "helpUrl" intent extra and the title from
 * the "title" extra. All setup happens in initData. The client, background and settings are
 * applied before loadUrl, so the first load already runs with JavaScript on and file access
 * decided for that URL.
 */
package com.dordador.appmain.mvp.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.helper.MyWebViewClient;

public class CommonWebActivity extends BaseSupportActivity {

    @BindView(R.id.wv_web)
    WebView wv_web;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Transparent WebView background, so whatever sits behind the page shows through.
        mImmersionBar.titleBar(R.id.top_layout).keyboardEnable(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        String helpUrl = getIntent().getStringExtra("helpUrl");
        setTitle(getIntent().getStringExtra("title"));
        wv_web.setWebViewClient(new MyWebViewClient());
        wv_web.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        wv_web.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        WebSettings webSettings = wv_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(URLUtil.isFileUrl(helpUrl)); // 本地文件页面允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices keep the WebView's default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv_web.loadUrl(helpUrl);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_demo;
    }


    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
