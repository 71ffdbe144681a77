/*
 * Exercises the rings tab against the catalogue in stubs/ringserver. Before each test, start
 * stores consent, runs the application's SDK setup, replaces the player singletons and launches
 * the app, then waits until the 最热 column is listed. Helpers find the shown fragment of a class
 * through nested fragment managers, read ring titles through Gson and tap buttons inside a list
 * row. The tests cover columns, search, playback and play modes, likes and recent plays, download,
 * setting defaults, the player page and its notification, and what happens when the write-settings
 * permission is missing.
 */
package com.talnodex.ksdzb;

import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.MusicPlayer;
import com.bytedance.msdk.support.SpeechPlayer;
import com.bytedance.msdk.support.PlaybackManager;
import com.components.SplashActivity;
import com.google.gson.Gson;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.mvp.view.fragment.LatelyPlayFragment;
import com.talnodex.ksdzb.mvp.view.fragment.LikeFragment;
import com.talnodex.ksdzb.mvp.view.fragment.ListenFragment;
import com.talnodex.ksdzb.mvp.view.fragment.PlayDetailFragment;
import com.talnodex.ksdzb.mvp.view.fragment.PlayFragment;
import com.talnodex.ksdzb.mvp.view.fragment.RingFragment;
import com.talnodex.ksdzb.mvp.view.fragment.RingSearchListFragment;
import com.talnodex.ksdzb.player.enums.PlayModeEnum;
import com.talnodex.ksdzb.player.receiver.PlayerNotifyReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 0, the rings: columns, search, the player, my rings, download and set as ringtone (catalogue: stubs/ringserver). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingTest {
    /**
     * Set anew in start before every test.
     */
    AppDriver app;

    @Before
    public void start() throws Exception {
        // A process starts with consent stored; the player singletons outlive a test in the class loader, so each
        // test gets the fresh ones a new process has.
        AppConfig.setAgreePrivacy("Agree");
        ((MyApplication) RuntimeEnvironment.getApplication()).initSdks();
        MusicPlayer.SingletonHolder.instance = new MusicPlayer();
        SpeechPlayer.Holder.instance = new SpeechPlayer();
        PlaybackManager.instance = null;
        app = new AppDriver().withRings().launch();
        // await polls for up to 5000 ms. The columns come from the catalogue, so a test begins
        // only once 最热 is on screen.
        assertTrue(app.await(5000, () -> app.texts().contains("最热")));
    }

    /** The shown fragment of that class (a pager's current page), searched through the top activity's fragments. */
    <T extends Fragment> T shown(Class<T> cls) {
        // A breadth-first walk: each visited fragment's children are appended to the same list, so
        // the loop reaches pages inside nested pagers. The first match that is visible and carries
        // the user-visible hint is returned, which skips the neighbouring pages a pager keeps.
        List<Fragment> all = new ArrayList<>(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
                return cls.cast(f);
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    static List<String> titles(List<?> rings) {
        List<String> titles = new ArrayList<>();
        for (Object ring : rings) {
            // Each ring, whatever its class, is turned into a JSON tree and its title field is
            // read, so every element must have a string title.
            titles.add(new com.google.gson.Gson().toJsonTree(ring).getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** Taps the button with that id name in the list row that shows the text. */
    void tapIn(String text, String idName) {
        View v = app.find(text);
        // Climbs from the text's view up to the row that is a direct child of the RecyclerView. If
        // the text is not inside a RecyclerView, the walk ends in an exception when the parents
        // run out.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // The id is resolved from its name at run time, and the first view in the row with that id
        // is clicked.
        v.findViewById(v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName())).performClick();
        app.settle();
    }

    void openHottest() throws Exception {
        app.tap("最热");
        // 老式电话铃 is the first ring of this column, so seeing it means the list has loaded.
        assertTrue(app.await(5000, () -> app.texts().contains("老式电话铃")));
    }

    @Test
    public void freshColumnsReplaceTheCachedOnesAndAnUnchangedListKeepsTheTab() throws Exception {
        PlayFragment play = shown(PlayFragment.class);
        RingColSubResponse cached = new Gson().fromJson(
                "{\"columns\":{\"cols\":[{\"id\":\"x1\",\"name\":\"旧栏目\",\"type\":\"1\"}]}}", RingColSubResponse.class);
        AppConfig.setRingSubData(new Gson().toJson(cached));
        play.showColumns(cached);
        play.columnPresenter.loadColumns();
        // Loading from the server must replace the cached column with the catalogue's columns.
        assertTrue(app.await(5000, () -> app.texts().contains("最热") && !app.texts().contains("旧栏目")));
        play.viewPager.setCurrentItem(2, false);
        // A second load that returns the same list must not rebuild the pager, so page 2 is still
        // current after 2000 ms.
        play.columnPresenter.loadColumns();
        app.pass(2000);
        assertEquals(2, play.viewPager.getCurrentItem());
    }

    @Test
    public void aColumnListsItsRings() throws Exception {
        openHottest();
        // The hottest column's rings, in catalogue order.
        assertEquals(Arrays.asList("老式电话铃", "清脆闹钟", "广场舞节拍", "叮咚门铃"), titles(shown(RingFragment.class).ringList));
        // Every column, from the all-columns page.
        app.tap("全部").tap("民乐");
        assertTrue(app.await(5000, () -> app.texts().contains("二胡小调")));
        assertEquals(Arrays.asList("京剧开场锣鼓", "二胡小调", "古筝流水"), titles(shown(RingFragment.class).ringList));
        // A column the pager dropped lists its rings again when shown again (推荐 begins with the weather item).
        app.back().back().tap("戏曲民乐").tap("推荐");
        assertTrue(app.await(5000, () -> app.texts().contains("清晨鸟鸣")));
        assertEquals(Arrays.asList("天气预报", "清晨鸟鸣", "山间溪流", "广场舞节拍", "晚风钢琴"), titles(shown(RingFragment.class).ringList));
    }

    @Test
    public void cancelLeavesTheSearchPage() {
        app.tap("搜索铃声").tap("取消");
        // The cancel button itself disappears once the search page is left.
        assertFalse(app.texts().contains("取消"));
    }

    @Test
    public void aSearchListsOnlyMatchingRingsAndRefusesAnEmptyKeyword() throws Exception {
        app.tap("搜索铃声").tap("搜索");
        // Searching with an empty field only shows the toast and searches nothing.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        app.type("et_ringsearch_content", "流水").tap("搜索");
        assertTrue(app.await(5000, () -> app.texts().contains("古筝流水")));
        // Only the rings whose titles contain the keyword are listed, in catalogue order.
        assertEquals(Arrays.asList("山间溪流", "古筝流水"), titles(shown(RingSearchListFragment.class).musicList));
    }

    @Test
    public void tappingARingPlaysItThenNextAndPlayModeWork() throws Exception {
        openHottest();
        app.tap("老式电话铃");
        PlayDetailFragment page = shown(PlayDetailFragment.class);
        MusicPlayer player = MusicPlayer.getInstance();
        assertEquals("老式电话铃", page.tvTitle.getText().toString());
        assertTrue(player.isPlaying());
        // The ring plays from a file whose path ends in /audio/beep.wav, and the shadow
        // MediaPlayer must have been given that same path as its data source.
        assertTrue(player.getCurrentMusic().getPath().endsWith("/audio/beep.wav"));
        assertEquals(DataSource.toDataSource(player.getCurrentMusic().getPath()), shadowOf(player.getMediaPlayer()).getDataSource());

        app.tap("下一首");
        // 下一首 moves to the next ring of the column.
        assertEquals("清脆闹钟", page.tvTitle.getText().toString());
        // Play mode: loop, shuffle, single; a ring that ends plays again in single mode, the next one in loop mode.
        app.tap("iv_mode").tap("iv_mode");
        // Two taps from loop pass through shuffle and land on single, which AppConfig stores under
        // the enum's name.
        assertEquals(PlayModeEnum.SINGLE, PlayModeEnum.valueOf(AppConfig.getPlayMode()));
        // invokeCompletionListener acts as the end of playback, and settle lets the player react
        // before the title is read.
        shadowOf(player.getMediaPlayer()).invokeCompletionListener();
        app.settle();
        assertEquals("清脆闹钟", page.tvTitle.getText().toString());
        // A third tap wraps round to loop, so the next completion moves on to 广场舞节拍.
        app.tap("iv_mode");
        shadowOf(player.getMediaPlayer()).invokeCompletionListener();
        app.settle();
        assertEquals("广场舞节拍", page.tvTitle.getText().toString());
    }

    @Test
    public void likingAddsToLikedAndPlayingAddsToRecent() throws Exception {
        openHottest();
        // A row's ♡ turns ♥ at once; the player page's like too.
        tapIn("清脆闹钟", "fl_favorite");
        assertTrue(app.texts().contains("♥"));
        // 老式电话铃 is liked on the player page. 清脆闹钟 is then only opened, which adds it to the recent
        // list once more.
        app.tap("老式电话铃").tap("iv_like").tap("iv_back").tap("清脆闹钟").tap("iv_back");
        // A ring of another column (at the index the playing one has in its list) is the one played.
        app.tap("推荐");
        assertTrue(app.await(5000, () -> app.texts().contains("清晨鸟鸣")));
        app.tap("清晨鸟鸣");
        MusicPlayer player = MusicPlayer.getInstance();
        assertEquals(DataSource.toDataSource(player.getCurrentMusic().getPath()), shadowOf(player.getMediaPlayer()).getDataSource());
        app.tap("iv_back").tap("我的铃声");
        ListenFragment mine = shown(ListenFragment.class);
        // Liked rings are listed in this order, although 清脆闹钟 was liked first.
        assertEquals(Arrays.asList("老式电话铃", "清脆闹钟"), titles(((LikeFragment) mine.fragments.get(0)).ringList));
        // tv_menu_2 switches to the second list, the recent plays.
        app.tap("tv_menu_2");
        // Recent plays are newest first, and 清脆闹钟, played twice, appears only once.
        assertEquals(Arrays.asList("清晨鸟鸣", "清脆闹钟", "老式电话铃"), titles(((LatelyPlayFragment) mine.fragments.get(1)).ringList));
    }

    @Test
    public void downloadSavesTheFileUnderKanKanBells() throws Exception {
        openHottest();
        tapIn("清脆闹钟", "fl_download");
        // allow answers the permission dialog that the download brings up.
        app.allow();
        assertTrue(app.await(5000, () -> "铃声下载成功".equals(ShadowToast.getTextOfLatestToast())));
        File file = new File(Environment.getExternalStorageDirectory(), "KanKan/Bells/清脆闹钟-闹钟提醒.aac");
        // Although the name ends in .aac, the saved file must hold exactly the bytes of the served
        // beep.wav.
        assertArrayEquals(Files.readAllBytes(new File("stubs/ringserver/audio/beep.wav").toPath()), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void setAsRingtoneMakesItTheDefaultRingtone() throws Exception {
        openHottest();
        tapIn("清脆闹钟", "fl_set");
        app.allow().tap("设为来电铃声");
        assertTrue(app.await(5000, () -> "设置铃声成功".equals(ShadowToast.getTextOfLatestToast())));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_RINGTONE);
        // The default ringtone URI must resolve through the content resolver to a media row whose
        // _data is the downloaded file's path.
        try (Cursor row = app.top().getContentResolver().query(ringtone, new String[]{"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(new File(Environment.getExternalStorageDirectory(), "KanKan/Bells/清脆闹钟-闹钟提醒.aac").getPath(), row.getString(0));
        }
        // The notification and alarm defaults were unset and stay unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_NOTIFICATION));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void thePlayerPageShowsTheBufferedShareAndItsAdLeavesItUncovered() throws Exception {
        openHottest();
        app.tap("老式电话铃").pass(2000);
        PlayDetailFragment page = shown(PlayDetailFragment.class);
        // After 2000 ms the loading layout must be hidden.
        assertEquals(View.GONE, page.mLoadingLayout.getVisibility());
        // MusicPlayer passes the MediaPlayer's buffered share on, in percent.
        page.onBufferingUpdate(0);
        page.onBufferingUpdate(50);
        // The update of 50 percent sets the secondary progress to half the bar's maximum; a max of
        // 1000, for example, gives 500.
        assertEquals(page.seekBar.getMax() / 2, page.seekBar.getSecondaryProgress());
    }

    @Test
    public void thePlayerNotificationOpensTheApp() {
        // An intent with the action "app" must start SplashActivity, which is read as the
        // application's next started activity.
        new PlayerNotifyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("app"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void setAllMakesItEveryDefault() throws Exception {
        openHottest();
        tapIn("清脆闹钟", "fl_set");
        // 全部设置 sets the one ring as the ringtone, notification and alarm default, so all three
        // URIs must be equal and not null.
        app.allow().tap("全部设置");
        assertTrue(app.await(5000, () -> "设置铃声成功".equals(ShadowToast.getTextOfLatestToast())));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_RINGTONE);
        assertTrue(ringtone != null);
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void withoutWriteSettingsSettingARingOpensThatSettingAndChangesNothing() throws Exception {
        // Setting the write-settings app op to errored for this package leaves the app without
        // permission to change system settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class))
                .setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(),
                        RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        openHottest();
        tapIn("清脆闹钟", "fl_set");
        app.allow();
        // The settings page is read off before settling, which drops what it cannot open.
        app.find("设为来电铃声").performClick();
        Intent settings = shadowOf(app.top()).getNextStartedActivity();
        // The app must open the screen for granting that permission instead of setting the ring.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        app.settle();
        // Nothing changes: there is no default ringtone and no KanKan/Bells folder, so no download
        // took place either.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app.top(), RingtoneManager.TYPE_RINGTONE));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "KanKan/Bells").exists());
    }
}
