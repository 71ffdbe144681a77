/*
 * Lists hot words in a RecyclerView. createPresenters obtains the HotWordPresenter, initViews
 * attaches the adapter and initData asks the presenter to load. The presenter's onHotWordsReady
 * callback then turns its results into indexed items for the adapter.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bytedance.msdk.support.HotWordListAdapter;
import com.bytedance.msdk.support.HotWordItem;
import com.bytedance.msdk.support.HotWordPresenter;
import com.bytedance.msdk.support.HotWordsView;
import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;

import java.util.ArrayList;
import java.util.List;

public class HotWordsFragment extends BaseMvpFragment implements HotWordsView {
  @BindView(R.id.rv_hot_words)
  public RecyclerView rvHotWords;

  public HotWordListAdapter adapter;

  /**
   * Obtained in createPresenters, which has to run before initData uses it.
   */
  public HotWordPresenter cpuDataLoader;

  public static HotWordsFragment newInstance() {
    return new HotWordsFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_hot_words;
  }

  @Override
  public void initData() {
    cpuDataLoader.loadHotWords();
  }

  @Override
  public void initViews(View parent) {
    rvHotWords.setLayoutManager(new LinearLayoutManager(getContext()));
    rvHotWords.setAdapter(adapter = new HotWordListAdapter());
  }

  @Override
  public void initListeners(View parent) {

  }

  @Override
  public void onHotWordsReady() {
    List<IBasicCPUData> cpuDataList = cpuDataLoader.getHotWords();
    // An empty result returns early and leaves whatever the adapter already shows.
    if (cpuDataList.isEmpty()) {
      return;
    }
    List<HotWordItem> newData = new ArrayList<>();
    for (int i = 0; i < cpuDataList.size(); i++) {
      // Each item carries its position in the presenter's list, so the first result becomes item
      // 0.
      newData.add(new HotWordItem(i, cpuDataList.get(i)));
    }
    // initViews must have created the adapter before the presenter reports results.
    adapter.setItems(newData);
  }

  @Override
  public void createPresenters(List<BasePresenter> presenters) {
    cpuDataLoader = HotWordPresenter.get();
    presenters.add(cpuDataLoader);
  }
}
