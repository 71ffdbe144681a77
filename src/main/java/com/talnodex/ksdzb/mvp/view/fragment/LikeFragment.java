/*
 * Shows the user's liked rings in a vertical RecyclerView and dispatches row-button taps to
 * set-as-ringtone, download, play, share, or unlike actions. tabOne both loads the liked list into
 * onLikedRingsLoaded and toggles likes, while tabTwo plays rings and sends play state back through
 * the PlayerStateListener callbacks. The list loads only when the view exists and the fragment is
 * visible, and it reloads when a RingLikeEvent is delivered, so an unlike removes the row through
 * a fresh load. Storage permission gates setting and downloading, and actionType lets the
 * permission result run the chosen action again.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bytedance.msdk.support.LikedRingsPresenter;
import com.bytedance.msdk.support.LikedRingsAdapter;
import com.bytedance.msdk.support.GsonUtils;
import com.bytedance.msdk.support.RingDownloader;
import com.bytedance.msdk.support.LikedRingsView;
import com.bytedance.msdk.support.RingLikeEvent;
import com.bytedance.msdk.support.AppConfig;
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
import com.talnodex.ksdzb.bean.response.RingLikeBean;
import com.talnodex.ksdzb.mvp.view.dialog.SetRingDialog;
import com.talnodex.ksdzb.player.Music;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LikeFragment extends BaseMvpFragment implements LikedRingsView, PlayerStateListener, RingDownloader.Listener {

    @BindView(R.id.rc_lately_list)
    public RecyclerView rcLike;
    /**
     * Used for both loading the liked list and toggling a like, so one presenter both changes and
     * rereads the same data.
     */
    public LikedRingsPresenter tabOne;
    /**
     * Started at the end of initListeners and paired with tabTwo.stopListening() in onDestroyView.
     */
    public PlayerPresenter tabTwo;

    public LikedRingsAdapter adapter;
    /**
     * Emptied and refilled in place on every load before it is passed to the adapter.
     */
    public List<RingLikeBean> ringList = new ArrayList<>();

    /**
     * The row last tapped; handleAction, and any replay after a permission grant, read it.
     */
    public RingLikeBean selectedBean;
    public RingDownloader downloader;
    public String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Holds 1 or 2 from the last handleAction call, so a granted permission can finish the action
     * the user asked for.
     */
    public int actionType;

    public boolean isPaused = false;
    /**
     * Set in initViews; until then loadIfVisible does nothing, because the adapter does not exist
     * yet.
     */
    public boolean isViewCreated = false;

    public static LikeFragment newInstance() {
        return new LikeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void initData() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
        // Downloads land in the Bells folder under KanKan on external storage, with this fragment
        // as the listener for success and failure.
        downloader = new RingDownloader(this, path);
    }

    @Override
    public void initViews(View view) {
        adapter = new LikedRingsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcLike.setLayoutManager(layoutManager);
        rcLike.setAdapter(adapter);
        isViewCreated = true;
        // Loads at once if the fragment is already visible, because the earlier visibility call
        // skipped the load while the view was missing.
        loadIfVisible();
    }

    @Override
    public void initListeners(View view) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter passed to the callback, at the tapped
                // position.
                selectedBean = (RingLikeBean) adapter.getItem(position);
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
        tabTwo.startListening();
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
        // Each time the tab becomes visible after its view exists, the liked list is loaded again.
        loadIfVisible();
    }

    public final void loadIfVisible() {
        if (getUserVisibleHint() && !isPaused && isViewCreated) {
            tabOne.loadLikedRings();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result is handled here; the saved action runs again only if storage
        // access is now held.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            handleAction(actionType);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops player callbacks before the base class tears down the view.
        tabTwo.stopListening();
        super.onDestroyView();
    }

    // 1: set as ringtone, 2: download into the bells folder
    public final void handleAction(int type) {
        // Saved before the permission check so the permission callback can repeat this same
        // action.
        actionType = type;
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            // The name joins title, artist and the suffix, for example "Rain" and "Lin" give
            // "Rain-Lin.aac".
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
            // Asks for both storage permissions with request code 4008.
            PermissionHelper.request(this, 4008, permissions);
        }
    }

    @Override
    public void onPlayStart() {
        // Posted through ThreadPool.runUITask so the play-state redraw runs as a UI task, not on
        // the player's calling thread.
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
    public void onLikedRingsLoaded(List<RingLikeBean> rings) {
        // A null load keeps the shown rows; a non-null list, even an empty one, replaces them.
        if (rings != null) {
            ringList.clear();
            ringList.addAll(rings);
            adapter.setNewData(ringList);
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Two presenters are registered here, and this order fixes tabOne and tabTwo for the rest
        // of the fragment.
        presenters.add(tabOne = new LikedRingsPresenter(getContext()));
        presenters.add(tabTwo = new PlayerPresenter(getContext()));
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

    public final void playRing(RingLikeBean selected) {
        if (selected != null) {
            // A JSON round trip converts the bean into a Music, carrying across the fields whose
            // names match.
            Music selectedMusic = GsonUtils.fromJson(GsonUtils.toJson(selected), Music.class);
            Type type = new TypeToken<ArrayList<Music>>() {
            }
                .getType();
            // Every liked row becomes part of the play list, with the tapped ring as the starting
            // track.
            List<Music> playList = GsonUtils.fromJson(GsonUtils.toJson(adapter.getData()), type);
            tabTwo.play(playList, selectedMusic);
            if (getActivity() instanceof BaseMvpActivity) {
                // The analytics event goes out only when the configured home page is "RingTab";
                // otherwise the ring plays without it.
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

    public final void queueRing(RingLikeBean selected) {
        // selected must be non-null; nothing here checks it. The like event reloads the list.
        Music selectedMusic = GsonUtils.fromJson(GsonUtils.toJson(selected), Music.class);
        tabOne.toggleLike(selectedMusic);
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

    public final void shareRing(RingLikeBean selected) {
        // The ring id is appended as the query value, and the page opens in BrowserActivity.
        String url = "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=" + selected.getRingId();
        BrowserActivity.open(getActivity(), url, 0 , "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingLikeEvent(RingLikeEvent event) {
        // Reloads the liked list so a ring unliked anywhere leaves this list on the next load.
        tabOne.loadLikedRings();
    }
}
