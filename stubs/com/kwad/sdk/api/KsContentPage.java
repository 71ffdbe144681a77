// Stand-in for the Kuaishou content SDK's KsContentPage: instead of the video feed, its fragment shows a plain
// placeholder text and reports one page/video item entering, pausing, resuming and leaving with the fragment.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class KsContentPage {
    public static class ContentItem {
        public String id;
        public int position;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    private final KsScene scene;
    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage(KsScene scene) {
        this.scene = scene;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        PageFragment fragment = new PageFragment();
        fragment.page = this;
        return fragment;
    }

    public static class PageFragment extends Fragment {
        KsContentPage page;
        private final ContentItem item = new ContentItem();
        private boolean entered;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(20);
            text.setText("快手短视频内容（占位）" + (page != null ? " " + page.scene.getPosId() : ""));
            item.id = page != null ? String.valueOf(page.scene.getPosId()) : "";
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) {
                return;
            }
            // One item, with position left at 0, stands for the whole fragment, and
            // onVideoPlayCompleted and onVideoPlayError are never called, whereas the Kuaishou
            // feed reports each video the user moves to.
            if (!entered) {
                entered = true;
                if (page.pageListener != null) page.pageListener.onPageEnter(item);
                if (page.videoListener != null) page.videoListener.onVideoPlayStart(item);
            } else {
                if (page.pageListener != null) page.pageListener.onPageResume(item);
                if (page.videoListener != null) page.videoListener.onVideoPlayResume(item);
            }
        }

        @Override
        public void onPause() {
            if (page != null) {
                if (page.videoListener != null) page.videoListener.onVideoPlayPaused(item);
                if (page.pageListener != null) page.pageListener.onPagePause(item);
            }
            super.onPause();
        }

        @Override
        public void onDestroy() {
            // Leaving is reported only when the fragment is destroyed, not when the user moves on
            // to another item as in the Kuaishou feed.
            if (page != null && entered && page.pageListener != null) {
                page.pageListener.onPageLeave(item);
            }
            super.onDestroy();
        }
    }
}
