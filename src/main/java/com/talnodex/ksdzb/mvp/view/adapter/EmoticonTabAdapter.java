/*
 * Binds a row of emoticon tabs and keeps their selected flags in step with a ViewPager. When a
 * page is selected, selectTab marks only the tab at that index and rebinds every row. convert then
 * colours each title and shows the indicator view only on the selected tab.
 */
package com.talnodex.ksdzb.mvp.view.adapter;

import android.support.v4.view.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bytedance.msdk.support.EmoticonTab;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EmoticonTabAdapter extends BaseQuickAdapter<EmoticonTab, BaseViewHolder> implements ViewPager.OnPageChangeListener {
  public EmoticonTabAdapter() {
    super(2131492924);
  }

  /**
   * A pos outside 0..size-1 leaves no tab selected; a null or empty list is ignored.
   */
  public void selectTab(int pos) {
    List<EmoticonTab> data = getData();
    if (data == null || data.isEmpty()) return;
    for (int i = 0; i < data.size(); i++) {
      data.get(i).selected = i == pos;
    }
    // A full refresh is used because both the old and the new selected rows change.
    notifyDataSetChanged();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    selectTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void convert(BaseViewHolder helper, EmoticonTab item) {
    helper.setText(2131298280, item.title);
    helper.setTextColor(2131298280, mContext.getResources().getColor(item.selected ?  2131099776 : 2131099775));
    helper.setVisible(2131298320, item.selected);
  }
}
