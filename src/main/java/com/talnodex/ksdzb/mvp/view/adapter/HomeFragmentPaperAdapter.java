/*
 * Feeds a ViewPager its pages from a caller-supplied list of fragments, by index.
 */
package com.talnodex.ksdzb.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeFragmentPaperAdapter extends FragmentStatePagerAdapter {
  /**
   * The list is held by reference, so the count and pages follow whatever the list holds at call
   * time.
   */
  public List<Fragment> fragments;
  public HomeFragmentPaperAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
}
