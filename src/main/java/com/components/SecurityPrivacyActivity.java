/*
 * Shows the privacy policy bundled in the app's assets inside a WebView, with a back button that
 * closes the screen. The static startActivity builds the launching intent from any context. Its
 * flags allow a launch from a non-activity context and reuse an instance already on top. The
 * status bar uses dark icons drawn over a dedicated status-bar view.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.R;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity, and SINGLE_TOP
        // stops a second copy from stacking when this screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        WebView webView = findViewById(R.id.web_view);

        String url = "file:///android_asset/privacy.html";
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);

        // Link handling defers to the default WebViewClient, which returns false so that links
        // load inside this WebView rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // UTF-8 becomes the fallback encoding for pages that declare none.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void initPresenters(List<BasePresenter> activePresenters) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }
}
