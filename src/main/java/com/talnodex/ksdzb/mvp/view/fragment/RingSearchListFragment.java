/*
 * Shows ringtone search results for a keyword and lets the user play, set, download, share or like
 * each result. A keyword passed in the arguments starts a delayed automatic search in initData,
 * and later searches come from the search button. Both paths append the word to a JSON history
 * list kept in shared preferences and posted on EventBus. RingSearchPresenter delivers results to
 * onSearchResultsLoaded, which normalises each Music and refills the adapter. Set and download go
 * through performAction, which remembers the requested action so it can be retried after the
 * permission result, while PlayerPresenter callbacks switch the adapter's playing flag.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.tts.tools.SharedPreferencesUtils;
import com.bytedance.msdk.support.RingSearchView;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.LikedRingsPresenter;
import com.bytedance.msdk.support.RingSearchAdapter;
import com.bytedance.msdk.support.RingDownloader;
import com.bytedance.msdk.support.SearchHistoryEvent;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.RingLikeEvent;
import com.bytedance.msdk.support.StringListTypeToken;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.ToastHelper;
import com.bytedance.msdk.support.PlayerStateListener;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.RingSearchPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.ListenCountFormatter;
import com.bytedance.msdk.support.PermissionHelper;
import com.bytedance.msdk.support.PlayerPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.components.BrowserActivity;
import com.google.gson.Gson;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingSearchHotWordBean;
import com.talnodex.ksdzb.bean.response.RingSearchListBean;
import com.talnodex.ksdzb.mvp.view.dialog.SetRingDialog;
import com.talnodex.ksdzb.player.Music;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

// 铃声搜索列表页面
public class RingSearchListFragment extends BaseMvpFragment implements RingSearchView, PlayerStateListener, RingDownloader.Listener {
    /**
     * The keyword is stored under the "keyword" argument key, which initData reads back; a null or
     * empty keyword opens the page without searching.
     */
    public static RingSearchListFragment createWithKeyword(String keyword) {
        RingSearchListFragment fragment = new RingSearchListFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_ringsearch_content)
    public EditText etRingsearchContent;
    @BindView(R.id.iv_ringsearch_clear)
    public ImageView ivRingsearchClear;
    @BindView(R.id.rl_ringsearch_list)
    public RecyclerView rlRingsearchList;

    public RingSearchAdapter adapter;
    /**
     * Storage permissions requested by performAction when PermissionHelper reports them missing.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * musicList is the list shown in the adapter and also the queue handed to the player in
     * playMusic.
     */
    public List<Music> musicList = new ArrayList<>();
    /**
     * Loaded from and saved back to the HISTORYWORD preference as JSON; Gson returns null when
     * nothing is stored, and saveSearchWord replaces a null list with an empty one.
     */
    public List<String> historyWords = new ArrayList<>();
    /**
     * gson is created only inside the delayed task in initData, so saveSearchWord must not run
     * before that task has run.
     */
    public Gson gson;
    public String historyJson;
    /**
     * keyword holds the last searched word and is written into each result's album when results
     * arrive.
     */
    public String keyword;
    public PlayerPresenter playController;
    public RingDownloader downloader;
    /**
     * selectedMusic is set on every item child click and read by performAction, openRingPage and
     * toggleFavorite.
     */
    public Music selectedMusic;
    /**
     * pendingAction keeps 1 (set ring) or 2 (download) so onRequestPermissionsResult can repeat
     * it.
     */
    public int pendingAction;
    public RingSearchPresenter searchPresenter;

    public LikedRingsPresenter ringManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ringsearchlist;
    }

    /**
     * Set by playMusic just before the play detail page is shown; the next initData call clears it
     * and returns early, so coming back from that page keeps the current results instead of
     * searching again.
     */
    public boolean returnFromDetail;
    @Override
    public void initData() {
        if (returnFromDetail) {
            returnFromDetail = false;
            return;
        }
        // The setup runs later on the UI thread through runUITask with 500L, so it checks isAdded
        // first and does nothing if the fragment was detached in the meantime.
        ThreadPool.runUITask(() -> {
            if (!isAdded()) {
                return;
            }
            gson = new Gson();
            String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
            downloader = new RingDownloader(this, downloadPath);
            historyJson = SharedPreferencesUtils.getString(getContext(), "HISTORYWORD");
            // StringListTypeToken supplies the List<String> type that the stored JSON is parsed
            // into.
            historyWords = gson.fromJson(historyJson, new StringListTypeToken(this).getType());
            keyword = getArguments().getString("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                etRingsearchContent.setText(keyword);
                saveSearchWord(keyword);
                searchPresenter.search(keyword);
            }
        }, 500L);
    }

    @Override
    public void onDestroyView() {
        // Pairs with startListening in initListeners, so player callbacks stop once the views are
        // gone.
        playController.stopListening();
        super.onDestroyView();
    }

    @Override
    public void initViews(View rootView) {
        adapter = new RingSearchAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        rlRingsearchList.setLayoutManager(layoutManager);
        rlRingsearchList.setAdapter(adapter);
        // playController is read here, so createPresenters must already have run; if a track is
        // already playing, the adapter is put into the playing state right away.
        if (playController.isPlaying()){
            onPlayStart();
        }
    }

    @Override
    public void onPlayStart() {
        // The adapter change is posted through ThreadPool.runUITask. onPlayPause below does the same
        // with false.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                adapter.setPlaying(true);
            }
        });
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Each presenter is kept in a field and added to the list; playController has to exist
        // before initViews and initListeners use it.
        searchPresenter = new RingSearchPresenter(getContext());
        presenters.add(searchPresenter);
        ringManager = new LikedRingsPresenter(getContext());
        presenters.add(ringManager);
        playController = new PlayerPresenter(getContext());
        presenters.add(playController);
    }

    @Override
    public void initListeners(View rootView) {
        // adapter is created in initViews, so this method needs initViews to have run first.
        playController.startListening();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item becomes selectedMusic before dispatch, because the actions below
                // read it from the field rather than taking it as an argument.
                selectedMusic = (Music) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_random:
                        playMusic(selectedMusic);
                        break;
                    case R.id.tv_calling_ring:
                        openRingPage(selectedMusic);
                        break;
                    case R.id.iv_set_ring:
                        performAction(1); // 设置铃声
                        break;
                    case R.id.tv_download_ring:
                        performAction(2); // 下载铃声
                        break;
                    case R.id.itemSearchLayout:
                        toggleFavorite();
                        break;
                }
            }
        });
        etRingsearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the old text here; afterTextChanged shows the clear icon again if the new
                // text is non-empty, so the icon follows whether the field holds text.
                if (TextUtils.isEmpty(s) && ivRingsearchClear.getVisibility() == View.VISIBLE) {
                    ivRingsearchClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (ivRingsearchClear.getVisibility() == View.GONE) {
                        ivRingsearchClear.setVisibility(View.VISIBLE);
                    }
                } else if (ivRingsearchClear.getVisibility() == View.VISIBLE) {
                    ivRingsearchClear.setVisibility(View.GONE);
                }
            }
        });
        rlRingsearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including the start of a drag, hides the soft
                // keyboard.
                hideKeyboard();
            }
        });
    }

    @OnClick({R.id.tv_ringsearch_cancel, R.id.tv_ringsearch_clear, R.id.iv_ringsearch_clear,
            R.id.tv_ringsearch_work})
    public void OnClick(View v) {
        // The keyboard is hidden for each of the four buttons before dispatch.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_ringsearch_cancel:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_ringsearch_clear:
                popBackStack();
                break;
            case R.id.iv_ringsearch_clear:
                etRingsearchContent.setText("");
                ivRingsearchClear.setVisibility(View.GONE);
                break;
            case R.id.tv_ringsearch_work:
                // The text is trimmed before checking and searching, so "  rain " searches for
                // "rain" and an all-space entry only shows the prompt.
                if (etRingsearchContent.getText().toString().trim().length() > 0) {
                    this.keyword = etRingsearchContent.getText().toString().trim();
                    saveSearchWord(this.keyword);
                    searchPresenter.search(etRingsearchContent.getText().toString().trim());
                } else {
                    ToastHelper.show("请输入关键词");
                }
                break;

        }
    }

    /**
     * Every call appends the word, so repeating a search adds a duplicate entry; the whole list is
     * serialised again, stored under HISTORYWORD and posted as a SearchHistoryEvent carrying the
     * same JSON.
     */
    public final void saveSearchWord(String keyword) {
        if (historyWords == null) {
            historyWords = new ArrayList<>();
        }
        historyWords.add(keyword);
        String json = gson.toJson(historyWords);
        SharedPreferencesUtils.putString(AppContextHolder.getContext(), "HISTORYWORD", json);
        EventBus.getDefault().post(new SearchHistoryEvent(json));
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm.isActive(etRingsearchContent)) {
            imm.hideSoftInputFromWindow(etRingsearchContent.getWindowToken(), 0);
        }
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
    public void onError(Throwable exception) {
        // Any error reported to this view shows the same not-found toast.
        ToastUtils.show("歌曲搜索不到");
    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onSearchResultsLoaded(RingSearchListBean bean) {
        // A null bean or a null ring list shows the not-found toast and empties the adapter
        // through setNewData(null).
        if (bean != null && bean.getRingTones() != null) {
            musicList.clear();
            List<Music> list = bean.getRingTones();
            for (Music music : list) {
                // Each track takes the current keyword as its album and gets its listen count
                // reformatted, and an icon code of "2" or "3" becomes "hot" while any other code
                // becomes empty.
                music.setAlbum(keyword);
                music.setListenCount(ListenCountFormatter.format(music.getListenCount()));
                music.setIcon(TextUtils.equals("2", music.getIcon()) || TextUtils.equals("3", music.getIcon()) ? "hot" : "");
            }
            // musicList is cleared and refilled in place and then handed to the adapter.
            musicList.addAll(list);
            adapter.setNewData(musicList);
        } else {
            ToastUtils.show("歌曲搜索不到");
            adapter.setNewData((List) null);
        }
    }

    @Override
    public void onHotWordsLoaded(RingSearchHotWordBean bean) {

    }

    @Override
    public void onTrackChanged(Music music) {

    }

    /**
     * Action 1 opens the set-ring dialog and 2 downloads the file; other values do nothing. Both
     * use the name title-artist.aac, so title "Rain" and artist "Ann" give "Rain-Ann.aac". Without
     * storage permission, permissions are requested with code 4008 and the action waits in
     * pendingAction.
     */
    public final void performAction(int action) {
        pendingAction = action;
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            final String fileName = selectedMusic.getTitle() + "-" + selectedMusic.getArtist() + ".aac";
            switch (action) {
                case 1:
                    SetRingDialog.show(getActivity(), selectedMusic.getPath(), fileName);
                    break;
                case 2:
                    downloader.download(selectedMusic.getPath(), fileName);
                    break;
            }
        } else {
            PermissionHelper.request(this, 4008, permissions);
        }
    }

    public final void playMusic(Music music) {
        if (music == null) {
            ToastHelper.show("无法播放");
            return;
        }
        // The whole result list is passed as the queue, starting at the tapped track.
        playController.play(musicList, music);
        // The extra call with key-value pairs runs only when AppConfig.getHomePage() equals
        // "RingTab". ifFirst is "firstin" or "UnFirstin" depending on wwWwWWwww().
        if (AppConfig.getHomePage().equals("RingTab")) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst",AppConfig.takeClickRingFlag()?"firstin":"UnFirstin","TabName", "RingTab"
                    ,"HomePageFunction","Ring"});
        }
        // returnFromDetail is set before switching pages, so initData skips the reload when this
        // page is shown again.
        returnFromDetail = true;
        showFragment(PlayDetailFragment.newInstance(),true);
    }

    public final void openRingPage(Music music) {
        // The page address is built by appending the ring id as the wno query value.
        String shareUrl = "https://iring.diyring.cc/friend/YOUR_APP_ID?wno=" + music.getRingId();
        BrowserActivity.open(getActivity(), shareUrl, 0, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and grant results are not inspected; the stored action is retried only
        // if storage permissions are now held, otherwise nothing happens.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            performAction(pendingAction);
        }
    }

    @Override
    public void onDownloaded(String fileName, String path) {
        ToastHelper.show("铃声下载成功");
    }

    @Override
    public void onBufferingUpdate(int progress) {
    }

    @Override
    public void onDownloadFailed() {
        ToastHelper.show("铃声下载失败");
    }

    @Override
    public void onProgressUpdate(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingLikeEvent(RingLikeEvent event) {
        adapter.notifyDataSetChanged();
    }

    public final void toggleFavorite() {
        // Toggles the like of the last tapped track and then redraws the list.
        ringManager.toggleLike(selectedMusic);
        adapter.notifyDataSetChanged();
    }
}
