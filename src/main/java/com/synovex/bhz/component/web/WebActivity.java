/*
 * Activity that hosts a WebView with JavaScript enabled. initView looks up and configures the
 * WebView, initData loads the "url" extra, and page titles go to the top bar. The top bar's back
 * button steps back through the page history and finishes the activity only when no history is
 * left.
 */
package com.synovex.bhz.component.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;

/**
 * 网页：打开 extra "url" 的页面，标题栏显示网页标题
 */
public class WebActivity extends BaseActivity {

    private WebView web_wv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        web_wv = findViewById(R.id.web_wv);
        web_wv.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        web_wv.setWebViewClient(new WebViewClient());
        web_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                baseTopBar.setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initView having already assigned web_wv.
        web_wv.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void topBarOnLeftClick() {
        if (web_wv.canGoBack()) {
            web_wv.goBack();
        } else {
            finish();
        }
    }
}
