// Stand-in for the Pangle (TT) ad SDK's TTNativeExpressAd: render() builds a plain placeholder View and
// reports render success; it reports shown when the view is attached to a window and closed
// (AdInteractionListener.onAdDismiss) when tapped or destroyed. It is a browser-type ad (no app download).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onClickRetry();
    }

    /** TTAdConstant.INTERACTION_TYPE_BROWSER. */
    static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private ExpressVideoAdListener videoAdListener;
    private boolean canInterruptVideoPlay = true;
    private View view;
    private boolean closed;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /**
     * Always reports the browser type here, while the SDK returns the loaded ad's own type, which
     * can be an app download.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /**
     * The download and video listeners and the interrupt flag are only stored and never called
     * here, while the SDK reports downloads and playback through them.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public void render() {
        if (context == null) {
            if (interactionListener != null) interactionListener.onRenderFail(null, "no context", 106);
            return;
        }
        TextView placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setText("广告（占位） " + adSlot.getCodeId());
        placeholder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) interactionListener.onAdShow(v, INTERACTION_TYPE_BROWSER);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // A tap reports a click and then dismisses and removes the placeholder, while the SDK's
        // ads open their landing page rather than closing.
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) interactionListener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
                close();
            }
        });
        view = placeholder;
        if (interactionListener != null) {
            interactionListener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(),
                    adSlot.getExpressViewAcceptedHeight());
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (interactionListener instanceof AdInteractionListener) {
            ((AdInteractionListener) interactionListener).onAdDismiss();
        }
    }

    public void destroy() {
        close();
        view = null;
    }
}
