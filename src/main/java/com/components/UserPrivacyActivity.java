/*
 * Shows a bundled HTML page from the app's assets in a WebView, under an immersive status bar,
 * with a back button that closes the screen. The base activity drives the setup through
 * getLayoutId, initPresenters, initViews and initImmersionBar. This screen registers no
 * presenters. Other code opens it through the static startActivity helper.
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

public class UserPrivacyActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initViews() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the analytics agent before the activity finishes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/user_agreement.html");
        // The WebView loads the page itself, and the same URL is passed to VdsAgent so the load is
        // tracked.
        VdsAgent.loadUrl(webView, "file:///android_asset/user_agreement.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets this WebView load clicked links itself.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Pages that do not declare a charset are decoded as UTF-8.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        // NEW_TASK allows a non-activity Context to start the screen. SINGLE_TOP reuses an
        // instance that is already on top instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
