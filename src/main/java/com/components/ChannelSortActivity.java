/*
 * Screen that lists news channels in two three-column grids: one for recently used or recommended
 * channels and one for the rest. initViews asks the presenter for both lists, and the presenter
 * answers through showUsedChannels and showOtherChannels, each of which builds a fresh adapter.
 * Tapping a channel stamps it with the current time, reports it to the presenter as used, and adds
 * a NewsDetailFragment for it on the back stack. Closing the screen posts a SecondPageClosedEvent
 * on the default EventBus.
 */
package com.components;

import android.support.design.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.ChannelSortView;
import com.bytedance.msdk.support.ItemClickSupport;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.SecondPageClosedEvent;
import com.bytedance.msdk.support.ChannelGridAdapter;
import com.bytedance.msdk.support.ChannelSortPresenter;
import com.bytedance.msdk.support.NewsChannel;
import com.bytedance.msdk.support.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.mvp.view.fragment.NewsDetailFragment;

import java.text.ParseException;
import java.util.List;

public class ChannelSortActivity extends BaseMvpActivity implements ChannelSortView {

    @BindView(2131298280)
    public TextView mTvTitle;

    @BindView(2131298285)
    public TextView mTvUsedHistory;  //最近使用  推荐使用

    @BindView(2131297943)
    public RecyclerView mRecyclerHistory;

    @BindView(2131297944)
    public RecyclerView mRecyclerMore;

    /**
     * Created in initPresenters, which the base onCreate runs before initViews, so initViews can
     * use it.
     */
    public ChannelSortPresenter presenter;

    /**
     * Both adapters stay null until the presenter delivers the matching list.
     */
    public ChannelGridAdapter historyAdapter;
    public ChannelGridAdapter moreAdapter;

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public void initViews() {
        // This must come before any showFragment call, because the base class adds fragments into
        // this container.
        setContainerId(R.id.container);
        mTvTitle.setText("全部");
        presenter.loadUsedChannels();
        presenter.loadOtherChannels();
        GridLayoutManager historyManager = new GridLayoutManager(this, 3);
        GridLayoutManager moreManager = new GridLayoutManager(this, 3);
        mRecyclerHistory.setLayoutManager(historyManager);
        mRecyclerMore.setLayoutManager(moreManager);

        ItemClickSupport.addTo(mRecyclerHistory).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, View view, int position, long id) throws ParseException {
                // The adapter stays null until the presenter delivers the list through showUsedChannels,
                // so taps before that do nothing.
                if (historyAdapter != null) {
                    // The tapped position indexes the adapter's current item list directly.
                    NewsChannel columnItem = historyAdapter.getItems().get(position);
                    columnItem.setTime(System.currentTimeMillis());
                    presenter.markUsed(columnItem);

                    NewsDetailFragment newsDetailFragment = NewsDetailFragment.
                            newInstance(columnItem.getChannelId(), 2, false, true);

                    // The fragment goes on the back stack, so the base class passes the next back
                    // press to it first.
                    showFragment(newsDetailFragment, true);
                }
            }
        });
        ItemClickSupport.addTo(mRecyclerMore).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, View view, int position, long id) throws ParseException {
                // The adapter stays null until showOtherChannels has delivered the list.
                if (moreAdapter != null) {
                    NewsChannel columnItem = moreAdapter.getItems().get(position);
                    columnItem.setTime(System.currentTimeMillis());
                    presenter.markUsed(columnItem);

                    NewsDetailFragment newsDetailFragment = NewsDetailFragment.
                            newInstance(columnItem.getChannelId(), 2, false, true);

                    showFragment(newsDetailFragment, true);
                }
            }
        });
    }

    @Override
    public void initPresenters(List<BasePresenter> callbacks) {
        // The base class attaches this presenter to the view right after this method returns.
        presenter = new ChannelSortPresenter(this);
        callbacks.add(presenter);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .statusBarView(2131298071)
                .init();  //必须调用方可应用以上所配置的参数
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy, while this activity is still registered and its presenter
        // still attached.
        EventBus.getDefault().post(new SecondPageClosedEvent());
        super.onDestroy();
    }

    @Override
    public void showUsedChannels(List<NewsChannel> items, boolean isRecommendHistory) {
        // The flag selects the label shown above the first grid.
        mTvUsedHistory.setText(isRecommendHistory ? "推荐使用" : "最近使用");
        historyAdapter = new ChannelGridAdapter(this, items, false);
        mRecyclerHistory.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOtherChannels(List<NewsChannel> items) {
        moreAdapter = new ChannelGridAdapter(this, items, true);
        mRecyclerMore.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    @OnClick(2131296690)
    public void onFinishClick() {
        finish();
    }
}
