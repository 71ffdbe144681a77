/*
 * Shows the recently played rings in a vertical RecyclerView and turns taps on each row's buttons
 * into actions: set as ringtone, download, play, share, or toggle like. createPresenters builds
 * three presenters: tabTwo loads the list and hands it to showRecentlyPlayed, tabThree plays rings
 * and reports play state back through the PlayerStateListener callbacks, and tabOne toggles likes.
 * The list loads only once the view exists and the fragment is visible, and it reloads when a
 * RingLikeEvent is delivered. Setting and downloading need storage permission; the chosen action
 * is kept in actionType so the permission result can run it again. Download outcomes return
 * through the RingDownloader.Listener callbacks.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bytedance.msdk.support.LikedRingsPresenter;
import com.bytedance.msdk.support.GsonUtils;
import com.bytedance.msdk.support.RingDownloader;
import com.bytedance.msdk.support.RecentRingsAdapter;
import com.bytedance.msdk.support.RingLikeEvent;
import com.bytedance.msdk.support.RecentlyPlayedPresenter;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.RecentlyPlayedView;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.ToastHelper;
import com.bytedance.msdk.support.PlayerStateListener;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.PermissionHelper;
import com.bytedance.msdk.support.PlayerPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.components.BaseMvpActivity;
import com.components.BrowserActivity;
import com.google.gson.reflect.TypeToken;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;
import com.talnodex.ksdzb.mvp.view.dialog.SetRingDialog;
import com.talnodex.ksdzb.player.Music;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LatelyPlayFragment extends BaseMvpFragment implements RecentlyPlayedView, PlayerStateListener, RingDownloader.Listener {

    @BindView(R.id.rc_lately_list)
    public RecyclerView rcLatelyList;
    /**
     * Builds the play list and starts playback; it is created in createPresenters and must exist
     * before initListeners calls startListening on it.
     */
    public PlayerPresenter tabThree;
    public LikedRingsPresenter tabOne;
    /**
     * Loads the recent list; its result arrives in showRecentlyPlayed.
     */
    public RecentlyPlayedPresenter tabTwo;

    public RecentRingsAdapter adapter;
    /**
     * Reused across loads: showRecentlyPlayed empties and refills this same list, then gives it to
     * the adapter.
     */
    public List<RingLatelyPlayBean> ringList = new ArrayList<>();

    /**
     * Set by every row-button tap before the action runs, so handleAction and the permission
     * callback act on the last row tapped.
     */
    public RingLatelyPlayBean selectedBean;
    public RingDownloader downloader;
    /**
     * Read and write storage are requested together, and hasStoragePermissions gates both the
     * ringtone and the download path.
     */
    public String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Remembers the last requested action (1 or 2) so onRequestPermissionsResult can run it again
     * after the user grants access.
     */
    public int actionType;
    public boolean isPaused = false;
    /**
     * Becomes true in initViews; loadIfVisible checks it so a visibility change that arrives
     * before the RecyclerView exists does not trigger a load.
     */
    public boolean isViewCreated = false;

    public static LatelyPlayFragment newInstance() {
        return new LatelyPlayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void initData() {
        // Downloads go into a Bells folder under KanKan at the root of external storage; the
        // fragment is the listener, so results come back to onDownloaded and onDownloadFailed.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
        downloader = new RingDownloader(this, path);
    }

    @Override
    public void initViews(View view) {
        adapter = new RecentRingsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcLatelyList.setLayoutManager(layoutManager);
        rcLatelyList.setAdapter(adapter);
        isViewCreated = true;
        // Covers the case where setUserVisibleHint(true) arrived before the view existed, so that
        // earlier call skipped the load.
        loadIfVisible();
    }

    @Override
    public void initListeners(View view) {
        // Paired with tabThree.stopListening() in onDestroyView.
        tabThree.startListening();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is stored before the switch, so every branch and any later
                // permission retry see the same item.
                selectedBean = (RingLatelyPlayBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_apply:
                        handleAction(1);
                        break;
                    case R.id.tv_download:
                        handleAction(2);
                        break;
                    case R.id.tv_playRing:
                        playRing(selectedBean);
                        break;
                    case R.id.tv_share_memo:
                        shareRing(selectedBean);
                        break;
                    case R.id.tv_add_queue:
                        queueRing(selectedBean);
                        break;
                }
            }
        });
    }

    @Override
    public void applyFontScale(float scale) {
        super.applyFontScale(scale);
        if (adapter != null) {
            adapter.setFontScale(scale);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With the view already created, a visibility change to true loads again, so the list
        // refreshes each time the tab is shown.
        loadIfVisible();
    }

    public final void loadIfVisible() {
        // All three must hold. For example, if the hint is true but initViews has not run, nothing
        // loads yet, and initViews then loads the list itself.
        if (getUserVisibleHint() && !isPaused && isViewCreated) {
            tabTwo.loadRecentlyPlayed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked; if storage access is now held, the action stored in
        // actionType runs again.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            handleAction(actionType);
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before super.onDestroyView so player callbacks stop before the view and adapter
        // are torn down.
        tabThree.stopListening();
        super.onDestroyView();
    }

    // 1: set as ringtone, 2: download into the bells folder
    public final void handleAction(int type) {
        // Stored first so the action can be replayed after the permission request, even though it
        // only runs now if permission is already held.
        actionType = type;
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            // The file name is built from title and artist: title "Rain" and artist "Lin" give
            // "Rain-Lin.aac". Both branches use this name.
            String fileName = selectedBean.getTitle() + "-" + selectedBean.getArtist() + ".aac";
            switch (type) {
                case 1:
                    SetRingDialog.show(getActivity(), selectedBean.getPath(), fileName);
                    break;
                case 2:
                    downloader.download(selectedBean.getPath(), fileName);
                    break;
            }
        } else {
            // Request code 4008 starts the system dialog; the answer comes back to
            // onRequestPermissionsResult.
            PermissionHelper.request(this, 4008, permissions);
        }
    }

    @Override
    public void onPlayStart() {
        // The adapter change is handed to ThreadPool.runUITask so the row redraw runs as a UI
        // task, whatever thread the player calls back on.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                adapter.setPlaying(true);
            }
        });
    }

    @Override
    public void onPlayPause() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                adapter.setPlaying(false);
            }
        });
    }

    @Override
    public void showRecentlyPlayed(List<RingLatelyPlayBean> rings) {
        // A null result leaves the current rows as they are; an empty list clears them.
        if (rings != null) {
            ringList.clear();
            ringList.addAll(rings);
            adapter.setNewData(ringList);
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Each presenter is assigned to its field inside the add call, so the fields and the list
        // handed to the base class hold the same instances.
        presenters.add(tabOne = new LikedRingsPresenter(getContext()));
        presenters.add(tabTwo = new RecentlyPlayedPresenter(getContext()));
        presenters.add(tabThree = new PlayerPresenter(getContext()));
    }

    @Override
    public void onDownloaded(String file, String name) {
        ToastHelper.show("铃声下载成功");
    }

    @Override
    public void onDownloadFailed() {
        ToastHelper.show("铃声下载失败");
    }

    @Override
    public void onBufferingUpdate(int size) {
    }

    public final void playRing(RingLatelyPlayBean selected) {
        if (selected != null) {
            // The bean becomes a Music by a round trip through GsonUtils.
            Music selectedMusic = GsonUtils.fromJson(GsonUtils.toJson(selected), Music.class);
            Type type = new TypeToken<ArrayList<Music>>() {
            }
                .getType();
            // The whole adapter data becomes the play list, and selectedMusic tells the player
            // where to start, so playback can move through the recent rings.
            List<Music> playList = GsonUtils.fromJson(GsonUtils.toJson(adapter.getData()), type);
            tabThree.play(playList, selectedMusic);
            if (getActivity() instanceof BaseMvpActivity) {
                // The analytics event is sent only when the configured home page is "RingTab";
                // takeClickRingFlag is read only on that path, and its result picks between
                // "firstin" and "UnFirstin".
                if (AppConfig.getHomePage().equals("RingTab")) {
                    AnalyticsEvents.onEvent("HomePageBtn", new String[]{
                        "ifFirst", AppConfig.takeClickRingFlag() ? "firstin" : "UnFirstin",
                        "TabName", "RingTab",
                        "HomePageFunction", "Ring"});
                }
                ((BaseMvpActivity) getActivity()).showFragment(PlayDetailFragment.newInstance(), true);
            }
        } else {
            ToastHelper.show("无法播放");
        }
    }

    public final void queueRing(RingLatelyPlayBean selected) {
        Music selectedMusic = GsonUtils.fromJson(GsonUtils.toJson(selected), Music.class);
        // Toggles the like state of this ring through tabOne, then redraws the rows so the like
        // mark updates right away.
        tabOne.toggleLike(selectedMusic);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgressUpdate(int currentPage) {
    }

    @Override
    public void onTrackChanged(Music music) {
    }

    @Override
    public void onPlayEnd() {
    }

    public final void shareRing(RingLatelyPlayBean selected) {
        String url = "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=" + selected.getRingId();
        BrowserActivity.open(getActivity(), url, 0 , "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingLikeEvent(RingLikeEvent event) {
        // A like change reloads the recent list through tabTwo, and showRecentlyPlayed then
        // replaces the rows.
        tabTwo.loadRecentlyPlayed();
    }
}
