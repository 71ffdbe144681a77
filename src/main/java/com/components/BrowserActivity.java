/*
 * Opens a URL in a full-screen WebView under a back bar. start checks the caller and the URL and
 * packs URL, type and title into the intent; initViews reads them back to fill the bar and load
 * the page. The bar's back button and system back share one path that walks the web history before
 * finishing. onDestroy releases the WebView.
 */
package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.util.List;

/**
 * Shows a web page (the ring sharing/partner pages) in a WebView with a back bar. The title is the
 * one passed in, or the page's own title when none was passed.
 */
public class BrowserActivity extends BaseMvpActivity {

    /**
     * Intent extra keys written by start and read back in initViews.
     */
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public WebView webView;
    public TextView titleView;

    /**
     * Alias of start, with the same checks on activity and URL.
     */
    public static void open(Activity activity, String url, int type, String title) {
        start(activity, url, type, title);
    }

    public static void start(Activity activity, String url, int type, String title) {
        // A null activity or an empty URL launches nothing and reports nothing.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.tv_browser_title);
        findViewById(R.id.tv_browser_back).setOnClickListener(v -> onBackPressed());
        // Final so the title callback below can test it: a null or empty title leaves the bar free
        // for the page's own title.
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title);
        webView = findViewById(R.id.web_browser);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Links stay inside this page instead of opening an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A passed title always wins. Otherwise each page load's title replaces the bar
                // text, so following a link updates it too.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history before closing.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before initViews has bound the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
