// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd: its fragment shows a plain placeholder, reports shown
// when it resumes and closed after three seconds, or skipped when tapped.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    static final long SHOW_MILLIS = 3000L;

    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        fragment.posId = scene.getPosId();
        return fragment;
    }

    public static class SplashFragment extends Fragment {
        SplashScreenAdInteractionListener listener;
        long posId;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean shown;
        private boolean finished;
        private final Runnable end = new Runnable() {
            @Override
            public void run() {
                finish(false);
            }
        };

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(20);
            text.setText("开屏广告（占位） " + posId + "\n点击跳过");
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere counts as a skip, and onAdClicked, onAdShowError and the
                    // download-tips callbacks are never called, unlike the Kuaishou splash, where
                    // tapping the ad itself reports a click.
                    finish(true);
                }
            });
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!shown) {
                shown = true;
                if (listener != null) listener.onAdShowStart();
                handler.postDelayed(end, SHOW_MILLIS);
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(end);
            super.onDestroy();
        }

        void finish(boolean skipped) {
            if (finished) {
                return;
            }
            finished = true;
            handler.removeCallbacks(end);
            if (listener == null) {
                return;
            }
            if (skipped) {
                listener.onSkippedAd();
            } else {
                listener.onAdShowEnd();
            }
        }
    }
}
