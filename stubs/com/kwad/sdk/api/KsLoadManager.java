// Stand-in for the Kuaishou ad/content SDK's KsLoadManager: hands out a placeholder content page and a
// placeholder splash ad (delivered on the main thread).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
            }
        });
    }
}
