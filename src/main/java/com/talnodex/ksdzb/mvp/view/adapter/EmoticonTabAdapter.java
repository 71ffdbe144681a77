package com.talnodex.ksdzb.mvp.view.adapter;

import android.support.v4.view.ViewPager;

import com.bytedance.msdk.support.WWWWWWwwWwwwW;
import com.bytedance.msdk.support.WwWwWwwWwWWwWw;
import com.bytedance.msdk.support.wwwwwwwwwWwww;

import java.util.List;

public class EmoticonTabAdapter extends wwwwwwwwwWwww<WwWwWwwWwWWwWw, WWWWWWwwWwwwW> implements ViewPager.OnPageChangeListener {
  public EmoticonTabAdapter() {
    super(2131492924);
  }

  /**
   * Marks exactly the item at pos as selected and clears every other item. A pos outside the list
   * clears all of them. A null or empty list returns without refreshing.
   */
  public void selectTab(int pos) {
    List<WwWwWwwWwWWwWw> data = wWwWwwWw();
    if (data == null || data.isEmpty()) return;
    for (int i = 0; i < data.size(); i++) {
      data.get(i).wwwwwwWW = i == pos;
    }
    notifyDataSetChanged();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the highlighted tab in step with the page the ViewPager settles on.
    selectTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void wWwWwwWw(WWWWWWwwWwwwW helper, WwWwWwwWwWWwWw item) {
    helper.wWwWwwWw(2131298280, item.wWwWwwWw);
    helper.WWWWWwWw(2131298280, wwwWWwwW.getResources().getColor(item.wwwwwwWW ?  2131099776 : 2131099775));
    helper.WWwWwWWw(2131298320, item.wwwwwwWW);
  }
}
