/*
 * Listener passed to AdResultFragment. When that fragment closes, it carries out the navigation
 * stored in its AdResultTask: action 4 opens HotListActivity, action 5 selects the task's menu,
 * and any other action does nothing.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import com.components.HotListActivity;

/**
 * 广告加载后，页面的返回回调
 */
public class AdResultCallback implements AdResultFragment.ResultListener {
    public final AdResultTask task;

    public AdResultCallback(AdResultTask task) {
        this.task = task;
    }

    @Override
    public void onShow() {}

    @Override
    public void onClose() {
        switch (task.action) {
            case 4:  // 点击搜索
                HotListActivity.startActivity();
                break;
            case 5:  // 点击分类
                task.fragment.selectMenu(task.menuId);
                break;
        }
    }
}
