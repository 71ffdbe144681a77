/*
 * Embeds a Kuaishou content feed and reports viewing stats. initViews builds a scene from the
 * content position id, loads a KsContentPage, attaches page and video listeners, then places the
 * page's own fragment into a container of the host activity. Every listener callback writes a log
 * line, and page entry also reports an impression. Video start logs a play count tagged with the
 * static function entrance. playStartTime records when viewing began and is reported as whole
 * seconds and reset when the fragment becomes invisible.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bytedance.msdk.support.SdkIds;
import com.bytedance.msdk.support.StatReporter;
import com.bytedance.msdk.support.AppLog;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.talnodex.base.framework.BaseMvpFragment;

import java.util.List;

public class ContentAllianceFragment extends BaseMvpFragment {
    public KsContentPage contentPage;
    /**
     * Static, so it is shared by every instance. Callers set it before showing the feed; it is
     * null until then and is read by the play-count and play-time events.
     */
    public static String functionEntrance;
    /**
     * Zero means no timing is running. Start and resume only set it while it is zero, so a later
     * resume does not restart a running timer.
     */
    public long playStartTime;

    public static void setFunctionEntrance(String entrance) {
        functionEntrance = entrance;
    }

    public static String getFunctionEntrance() {
        return functionEntrance;
    }

    @Override
    public int getLayoutId() {
        return 2131492987;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View view) {
        loadContentPage2();
    }

    /**
     * Listeners are attached before the page fragment is added, so they are in place when the page
     * first starts.
     */
    public final void loadContentPage2() {
        KsScene scene = new KsScene.Builder(SdkIds.kuaishouContentPosId).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        setupPageListeners();
        showContentFragment();
    }

    public final void setupPageListeners() {
        contentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "页面Enter");
                onPageEventLogged(item, "Enter");
                // An impression is reported on every page entry, not once per fragment.
                StatReporter.getInstance().reportImpression("ksVideo", "ks_content", "-1", 0, "", "", 0.0);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "页面Leave");
                onPageEventLogged(item, "Leave");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "页面Pause");
                onPageEventLogged(item, "Pause");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "页面Resume");
                onPageEventLogged(item, "Resume");
            }
        });
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "视频PlayCompleted");
                reportEvent("PlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
                AppLog.info("ContentPage", "position: " + item.position + "视频PlayError");
                reportEvent("PlayError");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "视频PlayPaused");
                reportEvent("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "视频PlayResume");
                reportEvent("PlayResume");
                // Also begins timing on resume, so viewing that restarts after a reset without a
                // fresh start event is still measured.
                if (playStartTime == 0) {
                    playStartTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem item) {
                AppLog.info("ContentPage", "position: " + item.position + "视频PlayStart");
                reportEvent("PlayStart");
                // Counts each play start, whether or not timing is already running.
                AnalyticsEvents.onEvent("VideoPlayNum", new String[]{"FunctionEntrance", getFunctionEntrance()});
                if (playStartTime == 0) {
                    playStartTime = System.currentTimeMillis();
                }
            }
        });
    }

    // Video events are currently not reported anywhere.
    public final void reportEvent(String event) {
    }

    // Page events are currently not logged anywhere.
    public final void onPageEventLogged(KsContentPage.ContentItem item, String event) {
    }

    public final void showContentFragment() {
        // The page fragment goes through the activity's fragment manager, so it replaces whatever
        // that activity container holds rather than living under this fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = contentPage.getFragment();
        FragmentTransaction replaced = transaction.replace(2131296807, fragment);
        // The analytics agent receives the same container id, fragment and resulting transaction
        // as the replace call.
        VdsAgent.onFragmentTransactionReplace(transaction, 2131296807, fragment, replaced);
        // State loss is allowed so the commit does not throw if the activity has already saved its
        // state.
        replaced.commitAllowingStateLoss();
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.info("ContentPage", "visible: " + isVisibleToUser);
        // Playing time is reported only on the switch to hidden; a visible hint with no running
        // timer does nothing.
        if (!isVisibleToUser && playStartTime > 0) {
            // 当Fragment不可见并且之前有开始播放时间，说明可能切换了Tab或者页面，结束计时
            long playDuration = (System.currentTimeMillis() - playStartTime) / 1000; // 播放时长转换为秒
            // For example a start at 10 000 ms and a hide at 12 500 ms reports "2", since the
            // division truncates.
            AnalyticsEvents.onEvent("VideoPlayTime", new String[]{"FunctionEntrance", functionEntrance,
                    "VideoPlayTime", String.valueOf(playDuration)});
            playStartTime = 0; // 重置播放开始时间
        }
    }

}
