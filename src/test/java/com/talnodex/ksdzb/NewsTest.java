/*
 * Drives the news and video pages through AppDriver. launch stores consent and starts the app, and
 * push puts a fragment on the main activity and lets 3000 ms of app time pass. Further helpers
 * find the news page and its pager pages, and close the two ads and the result page that a news
 * action brings up. The tests check paging within a channel, the kept order of recently used
 * channels, hot words, the video content page, the loading dialog's timeout and the older news
 * page. They also check pages started on their own, where FlowAds records the flow-ad events
 * posted on EventBus.
 */
package com.talnodex.ksdzb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.FlowAdShownEvent;
import com.bytedance.msdk.support.NewsChannel;
import com.components.ChannelSortActivity;
import com.components.HotListActivity;
import com.components.MainActivity;
import com.components.Nasa;
import com.components.NewsFragment;
import com.components.SearchActivity;
import com.components.VideoFlowFragment;
import com.kwad.sdk.api.KsContentPage;
import com.talnodex.ksdzb.mvp.view.fragment.ContentAllianceFragment;
import com.talnodex.ksdzb.mvp.view.fragment.NewsDetailFragment;
import com.talnodex.ksdzb.mvp.view.fragment.NewsMainFragment;
import com.talnodex.ksdzb.mvp.view.fragment.SquareDanceFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The news feed, channels, hot words and the short-video page. No tab set holds NewsMainFragment or
 * ContentAllianceFragment, so they are started directly on the main screen with MainActivity.pushFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static AppDriver launch() {
        // Consent is stored first so every test starts the app past its consent step.
        AppConfig.setAgreePrivacy("Agree");
        return new AppDriver().launch();
    }

    static AppDriver push(AppDriver app, Fragment fragment) {
        ((MainActivity) app.top()).pushFragment(fragment, true);
        // pass(3000) gives the loads started by the push time to finish before the caller asserts
        // anything.
        return app.pass(3000);
    }

    static NewsMainFragment news(AppDriver app) {
        // Only the main activity's top-level fragments are searched, not child fragments, and the
        // first NewsMainFragment found wins.
        for (Fragment f : ((MainActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsMainFragment) {
                return (NewsMainFragment) f;
            }
        }
        throw new AssertionError("no news page");
    }

    static NewsDetailFragment page(NewsMainFragment news, int index) {
        // The adapter's getItem result is cast directly, so index must name a NewsDetailFragment
        // page.
        return (NewsDetailFragment) ((FragmentStatePagerAdapter) news.mViewpagerNews.getAdapter()).getItem(index);
    }

    /** Closes the two ads a news action shows, then the ad result page (back). */
    static AppDriver throughAds(AppDriver app) {
        // Each tap acts on whatever screen is on top at that moment, so both ads must close before
        // back leaves the result page.
        return app.tap("关闭").tap("关闭").back();
    }

    static List<String> names(List<NewsChannel> channels) {
        List<String> names = new ArrayList<>();
        for (NewsChannel channel : channels) {
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void aChannelListsItsItemsAndLoadsTheNextPage() {
        AppDriver app = push(launch(), new NewsMainFragment());
        NewsDetailFragment page = page(news(app), 0);
        // The first pager page must show channel 1022 and begin with six items, the first of which
        // is on screen.
        assertEquals(1022, page.currentChannel);
        assertEquals(6, page.adItems.size());
        assertTrue(app.texts().contains(page.adItems.get(0).getTitle()));

        // Scrolled to the end, the list asks for the next page and appends it.
        page.rvNews.scrollBy(0, 5000);
        // The 1000 ms pass lets the next-page request finish. The count goes from 6 to 12 only if
        // the second page was appended rather than swapped in.
        app.pass(1000);
        assertEquals(12, page.adItems.size());
        page.rvNews.scrollBy(0, 300);
        app.settle();
        int last = page.layoutManager.findLastCompletelyVisibleItemPosition();  // row 0 is the header
        // Because position 0 is the header, list position last shows item last - 1, so last > 6
        // proves that an item from the second page is fully visible.
        assertTrue(last > 6);
        assertTrue(app.texts().contains(page.adItems.get(last - 1).getTitle()));
    }

    @Test
    public void choosingAndReorderingChannelsIsKept() {
        AppDriver app = push(launch(), new NewsMainFragment());
        // imageView5 reaches the channel sort screen only after the ads in front of it are closed.
        throughAds(app.tap("imageView5"));
        ChannelSortActivity channels = (ChannelSortActivity) app.top();
        // Before any channel has been chosen, the history heading reads 推荐使用.
        assertEquals("推荐使用", channels.mTvUsedHistory.getText().toString());
        app.tap("本地");
        assertTrue(app.texts().contains("公园菊花展开幕，持续至十月底"));
        // The first back leaves the 本地 page and 推荐 is then chosen. Two more backs close that page
        // and the sort screen, which must be destroyed so the next visit builds it anew.
        app.back().tap("推荐").back().back();
        assertTrue(channels.isDestroyed());

        throughAds(app.tap("imageView5"));
        channels = (ChannelSortActivity) app.top();
        // On the second visit the heading changes to 最近使用, and the history holds the chosen
        // channels in the order they were picked.
        assertEquals("最近使用", channels.mTvUsedHistory.getText().toString());
        assertEquals(Arrays.asList("推荐", "本地"), names(channels.historyAdapter.getItems()));
        // A channel that is in the history is no longer offered in the other list.
        assertFalse(names(channels.moreAdapter.getItems()).contains("本地"));
        app.tap("本地").back().back();

        throughAds(app.tap("imageView5"));
        channels = (ChannelSortActivity) app.top();
        // Choosing 本地 again moves it to the front, so the order becomes 本地 and then 推荐.
        assertEquals(Arrays.asList("本地", "推荐"), names(channels.historyAdapter.getItems()));
    }

    @Test
    public void hotWordsListAndOpen() {
        AppDriver app = push(launch(), new NewsMainFragment());
        // iv_weather leads to the hot list only once the ads are closed.
        throughAds(app.tap("iv_weather"));
        assertTrue(app.top() instanceof HotListActivity);
        assertTrue(app.texts().containsAll(Arrays.asList("1. 秋季养生", "2. 社区食堂", "3. 手机大字")));
        app.tap("2. 社区食堂");
        // The tapped hot word must open this URL, checked on the first intent recorded in
        // app.opened.
        assertEquals("https://cpu.baidu.com/stub/1022/2", app.opened.get(0).getDataString());
    }

    @Test
    public void theVideoPageLoadsItsContentPage() {
        ContentAllianceFragment video = new ContentAllianceFragment();
        AppDriver app = push(launch(), video);
        // The content page is looked up by a raw resource id in the main activity's fragment
        // manager, not through the video fragment.
        Fragment content = ((MainActivity) app.top()).getSupportFragmentManager().findFragmentById(2131296807);
        assertTrue(content instanceof KsContentPage.PageFragment);
        assertTrue(content.getView().isShown());
        // playStartTime above zero shows that a play interval is open, and hiding the fragment
        // must reset it to 0.
        assertTrue(video.playStartTime > 0);
        // Leaving the page reports the play time and starts a new interval next time.
        video.setUserVisibleHint(false);
        assertEquals(0, video.playStartTime);
    }

    @Test
    public void aChannelWithoutContentStopsLoading() {
        AppDriver app = push(launch(), new NewsMainFragment());
        throughAds(app.tap("imageView5"));
        // 野史 is chosen on the sort screen, and the channel page is then found in R.id.container of
        // that screen's own fragment manager.
        app.tap("野史");
        app.pass(1000);
        NewsDetailFragment page = (NewsDetailFragment) ((ChannelSortActivity) app.top()).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertEquals(2003, page.currentChannel);
        assertTrue(page.adItems.isEmpty());
        // An empty channel must end with no items and with the refresh spinner off, rather than
        // loading without end.
        assertFalse(page.mSwipeRefresh.isRefreshing());
    }

    @Test
    public void theLoadingScreenClosesItselfWhenTheAdNeverEnds() {
        AppDriver app = push(launch(), new NewsMainFragment());
        MainActivity main = (MainActivity) app.top();
        NewsMainFragment news = news(app);
        app.tap("iv_weather");
        // The ad is the app's full-screen ad activity, the loading screen under it.
        assertTrue(app.top() instanceof Nasa && news.loadingDialog.isAdded());
        // Here the ads are left open. 15000 ms of app time with the ad never closed must let the
        // dialog remove itself, so no fragment tagged NewsLoadingDialog remains.
        app.pass(15000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NewsLoadingDialog"));
    }

    @Test
    public void theOlderNewsPageSwitchesChannels() {
        NewsFragment older = new NewsFragment();
        AppDriver app = push(launch(), older);
        // Each row's text is its title and its source line joined by a newline.
        assertTrue(app.texts().contains("秋季养生：老年人早晚散步要注意保暖\n健康时报  2024-09-20 08:00:00"));
        app.tap("健康");
        // Tapping the 健康 tab must make channel 1043 the type adapter's selection.
        assertEquals(1043, older.typeAdapter.selected.getChannelId());
        assertTrue(app.texts().contains("体检报告这几项要留意\n健康时报  2024-09-20 09:00:00"));
        // The new channel's list replaces the old one.
        assertEquals(1, older.containerNews.getChildCount());
        assertFalse(app.texts().contains("秋季养生：老年人早晚散步要注意保暖\n健康时报  2024-09-20 08:00:00"));
    }

    /**
     * Collects every FlowAdShownEvent posted on the default EventBus while it is registered;
     * onShown is public because EventBus requires that of subscriber methods.
     */
    public static class FlowAds {
        final List<FlowAdShownEvent> shown = new ArrayList<>();

        @Subscribe
        public void onShown(FlowAdShownEvent event) {
            shown.add(event);
        }
    }

    @Test
    public void theOtherPagesWorkWhenStartedDirectly() {
        AppDriver app = launch();
        // SearchActivity started with no extras must still list the hot words.
        app.start(SearchActivity.class, new Intent(app.top(), SearchActivity.class));
        assertTrue(app.texts().containsAll(Arrays.asList("1. 秋季养生", "2. 社区食堂", "3. 手机大字")));
        app.back();

        SquareDanceFragment dance = new SquareDanceFragment();
        // The dance page is given the arguments that NewsDetailFragment.newInstance builds, so it
        // reads them under the same keys.
        dance.setArguments(NewsDetailFragment.newInstance(2011, 2, false, true).getArguments());
        push(app, dance);
        assertTrue(app.texts().containsAll(Arrays.asList("老歌", dance.adItems.get(0).getTitle())));

        FlowAds flowAds = new FlowAds();
        // Registration covers only the push and the visibility change, so only events from this
        // page are counted.
        EventBus.getDefault().register(flowAds);
        VideoFlowFragment flow = new VideoFlowFragment();
        Bundle args = new Bundle();
        args.putInt("ex_pos", 3);
        args.putString("ex_ad_key", "play_list_flow_ad");
        flow.setArguments(args);
        push(app, flow);
        // The visible hint is set explicitly after the push. By then exactly one event must carry
        // the ad key from the arguments.
        flow.setUserVisibleHint(true);
        EventBus.getDefault().unregister(flowAds);
        assertEquals(1, flowAds.shown.size());
        assertEquals("play_list_flow_ad", flowAds.shown.get(0).adKey);
    }
}
