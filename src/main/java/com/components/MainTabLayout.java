/*
 * Builds and runs a bottom tab bar of four or five text tabs, each label drawing an icon above its
 * text. After inflation, onFinishInflate chooses the four-tab or five-tab arrangement from
 * wWWwWwWwwWwWW.WwwWWwWW(). In the five-tab case, configureTabs then shapes the bar from the
 * string TabStrategy.getTabConfig() returns, and the saved font scale is applied at the end. A
 * click goes through onClick, which asks the TabSelectListener and calls selectTab only when the
 * listener returns true; selectTab moves the selected icon from the old position to the new one.
 * tabLabels, normalIcons, selectedIcons and countLabels are parallel arrays indexed by tab
 * position, and selectedIndex names the highlighted slot.
 */
package com.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.TabStrategy;
import com.bytedance.msdk.support.PlaybackManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MainTabLayout extends LinearLayout implements View.OnClickListener {
    /**
     * When true, selectTab toggles the left/right badge images together with tab 0; when false, it
     * toggles the mid/far pair together with tab 2 instead.
     */
    public boolean altIconMode;
    /**
     * Tab text views by position, 4 or 5 long depending on the branch taken in onFinishInflate;
     * setTextScale resizes every entry.
     */
    public TextView[] tabLabels;

    public ConstraintLayout layoutFirstAlt;
    public ImageView badgeImageLeft;
    public ImageView badgeImageRight;

    public ConstraintLayout layoutSecond;
    public ImageView badgeImageMid;
    public ImageView badgeImageFar;

    public ConstraintLayout layoutThird;

    public ConstraintLayout layoutFourth;


    /**
     * Count badge views by tab position. Each configuration fills only one slot and leaves the
     * rest null; selectTab and setBadgeCount skip null slots.
     */
    public TextView[] countLabels;
    /**
     * Decides whether a click may move the selection; while it is null, clicks never change the
     * selected tab.
     */
    public TabSelectListener tabListener;

    /**
     * Rebuilt by each configuration; any index passed to selectTab must be valid in both icon
     * arrays and in tabLabels.
     */
    public Drawable[] normalIcons;
    public Drawable[] selectedIcons;


    /**
     * Starts at the field default 0, which matches tab 0 being given its selected icon during
     * setup.
     */
    public int selectedIndex;

    /**
     * The shorter constructors pass a null attribute set and a zero default style attribute down
     * the chain; no child lookups happen here, because children exist only once inflation
     * finishes.
     */
    public MainTabLayout(Context context) {
        this(context,null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // All findViewById lookups happen in this method, since child views are attached only
        // after inflation completes.
        super.onFinishInflate();
        // Four-tab arrangement: labels, icons and click targets cover positions 0 to 3, and tab_4
        // and tab_5 are hidden below.
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            tabLabels = new TextView[4];
            //tabLabel（文字）
            tabLabels[0] = findViewById(R.id.tv_tab_1);
            tabLabels[1] = findViewById(R.id.tv_tab_2);
            tabLabels[2] = findViewById(R.id.tv_tab_3);
            tabLabels[3] = findViewById(R.id.tv_tab_4);
            //tabLayout
            layoutFourth = findViewById(R.id.norm_layout_fourth);
            layoutFirstAlt = findViewById(R.id.deep_layout_first);
            //底部的小红标
            badgeImageLeft = findViewById(R.id.iv_badge_left);
            badgeImageRight = findViewById(R.id.iv_badge_right);

            layoutThird = findViewById(R.id.deep_layout_third);
            layoutSecond = findViewById(R.id.deep_layout_second);
            badgeImageMid = findViewById(R.id.iv_badge_mid);
            badgeImageFar = findViewById(R.id.iv_badge_far);
            // Set so that selectTab ties the left/right badge images to tab 0.
            altIconMode = true;
            Resources res = getResources();
            //普通的图片数组
            normalIcons = new Drawable[4];
            normalIcons[0] = res.getDrawable(R.drawable.ico_half_main_chat_voice_off);
            normalIcons[1] = res.getDrawable(R.drawable.ico_half_main_pet_off);
            normalIcons[2] = res.getDrawable(R.drawable.ico_main_function_off);
            normalIcons[3] = res.getDrawable(R.drawable.ic_main_mine_off);
            //选中的图片数组
            selectedIcons = new Drawable[4];
            selectedIcons[0] = res.getDrawable(R.drawable.ico_half_main_chat_voice_on);
            selectedIcons[1] = res.getDrawable(R.drawable.ico_half_main_pet_on);
            selectedIcons[2] = res.getDrawable(R.drawable.ico_main_function_on);
            selectedIcons[3] = res.getDrawable(R.drawable.ic_main_mine_on);
            //角标的位置
            countLabels = new TextView[6];
            countLabels[3] = findViewById(R.id.tv_tab_4_m_badge);
            //文字
            tabLabels[0].setText("铃声");
            setTopDrawable(tabLabels[0], selectedIcons[0]);
            tabLabels[1].setText("养生");
            setTopDrawable(tabLabels[1], normalIcons[1]);
            tabLabels[2].setText("多功能");
            setTopDrawable(tabLabels[2], normalIcons[2]);
            tabLabels[3].setText("个人页");
            setTopDrawable(tabLabels[3], normalIcons[3]);

            // The third and fourth click targets are the text views txt_tab_3 and txt_tab_4, which
            // onClick maps to positions 2 and 3.
            findViewById(R.id.tab_1).setOnClickListener(this);
            findViewById(R.id.tab_2).setOnClickListener(this);
            findViewById(R.id.txt_tab_3).setOnClickListener(this);
            findViewById(R.id.txt_tab_4).setOnClickListener(this);
            View tab4 = findViewById(R.id.tab_4);
            // Each visibility change is also passed to VdsAgent so the hidden state is reported.
            tab4.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tab4, View.GONE);
            View tab5 = findViewById(R.id.tab_5);
            tab5.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tab5, View.GONE);
        } else {
            // Five-tab arrangement: labels for positions 0 to 4, with icons, texts and badges left
            // to configureTabs.
            tabLabels = new TextView[5];
            //tabLabel（文字）
            tabLabels[0] = findViewById(R.id.tv_tab_1);
            tabLabels[1] = findViewById(R.id.tv_tab_2);
            tabLabels[2] = findViewById(R.id.tv_tab_3);
            tabLabels[3] = findViewById(R.id.tv_tab_4);
            tabLabels[4] = findViewById(R.id.tv_tab_5);
            //tabLayout
            layoutFourth = findViewById(R.id.norm_layout_fourth);
            layoutFirstAlt = findViewById(R.id.deep_layout_first);
            //底部的小红标
            badgeImageLeft = findViewById(R.id.iv_badge_left);
            badgeImageRight = findViewById(R.id.iv_badge_right);

            layoutThird = findViewById(R.id.deep_layout_third);
            layoutSecond = findViewById(R.id.deep_layout_second);
            badgeImageMid = findViewById(R.id.iv_badge_mid);
            badgeImageFar = findViewById(R.id.iv_badge_far);

            // Must run after the layout and badge views above are found, because configureTabs
            // changes their visibility; it also creates the icon arrays and countLabels that
            // selectTab reads.
            this.configureTabs(TabStrategy.getTabConfig());

            findViewById(R.id.tab_1).setOnClickListener(this);
            findViewById(R.id.tab_2).setOnClickListener(this);
            findViewById(R.id.txt_tab_3).setOnClickListener(this);
            findViewById(R.id.txt_tab_4).setOnClickListener(this);
            // Only this arrangement wires tab_4, which onClick maps to position 4.
            findViewById(R.id.tab_4).setOnClickListener(this);
            View tab5 = findViewById(R.id.tab_5);
            tab5.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tab5, View.GONE);
        }
        // selectedIndex is already 0, so this returns at once; the starting look comes from the
        // setTopDrawable calls made earlier.
        selectTab(0);//选中
        // Wraps the stored size from AppConfig.getFtSize() in FontSizeChangedEvent and hands its
        // level to setTextScale, which resizes every label.
        FontSizeChangedEvent settings = new FontSizeChangedEvent(AppConfig.getFtSize());
        setTextScale(settings.level);
    }
    /**
     * Moves the highlight, for example from 0 to 2: tab 0 gets normalIcons[0], tab 2 gets
     * selectedIcons[2], any count badge on tab 2 is hidden, and then the badge image pair is
     * updated. The index must be in range for tabLabels and both icon arrays.
     */
    public void selectTab(int index) {
        // Reselecting the current tab changes nothing, so its count badge stays visible.
        if (selectedIndex == index) return;
        setTopDrawable(tabLabels[selectedIndex], normalIcons[selectedIndex]);//被选择按钮显示未选中图标
        setTopDrawable(tabLabels[index], selectedIcons[index]);//要选择按钮变为选中图标
        // Opening a tab clears its count badge; the slot is null for tabs that have no badge view.
        if (countLabels[index] != null) {
            TextView countLabel = countLabels[index];
            countLabel.setVisibility(View.GONE);//隐藏角标
            VdsAgent.onSetViewVisibility(countLabel, View.GONE);
        }
        // Only the pair chosen by altIconMode is toggled; the other pair keeps whatever visibility
        // it already had.
        if (!altIconMode) {
            if (index == 2) {
                badgeImageMid.setVisibility(View.VISIBLE);
                badgeImageFar.setVisibility(View.VISIBLE);
            } else {
                badgeImageMid.setVisibility(View.GONE);
                badgeImageFar.setVisibility(View.GONE);
            }
        } else {
            if (index == 0) {
                badgeImageLeft.setVisibility(View.VISIBLE);
                badgeImageRight.setVisibility(View.VISIBLE);
            } else {
                badgeImageLeft.setVisibility(View.GONE);
                badgeImageRight.setVisibility(View.GONE);
            }
        }
        // Updated last, because the un-highlight step above has to use the previous index.
        selectedIndex = index;
    }





    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the view id is mapped to a tab position.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tab_1:
                // For tabs 0 and 2, clicking the already-selected tab still reaches the listener
                // while isAccessible() is true. selectTab then returns early, so only the
                // listener's own work happens.
                if (selectedIndex == 0 && !this.isAccessible()) return;
                // The selection moves only when a listener is set and returns true for this
                // position.
                if (tabListener != null) {
                    if (tabListener.onTabSelect(0)) {
                        selectTab(0);
                    }
                }
                break;
            case R.id.tab_2:
                // For tabs 1, 3 and 4, clicking the tab that is already selected is ignored
                // outright.
                if (selectedIndex == 1) return;
                if (tabListener != null) {
                    if (tabListener.onTabSelect(1)) {
                        selectTab(1);
                    }
                }
                break;
            case R.id.txt_tab_3:
                if (selectedIndex == 2 && !this.isAccessible()) return;
                if (tabListener != null) {
                    if (tabListener.onTabSelect(2)) {
                        selectTab(2);
                    }
                }
                break;
            // The txt_tab_4 view maps to position 3, not 4.
            case R.id.txt_tab_4:
                if (selectedIndex == 3) return;
                if (tabListener != null) {
                    if (tabListener.onTabSelect(3)) {
                        selectTab(3);
                    }
                }
                break;
            // The tab_4 view maps to position 4 and is wired only in the five-tab arrangement.
            case R.id.tab_4:
                if (selectedIndex == 4) return;
                if (tabListener != null) {
                    if (tabListener.onTabSelect(4)) {
                        selectTab(4);
                    }
                }
                break;
            case R.id.tab_5:
                if (selectedIndex == 5) return;
                if (tabListener != null) {
                    if (tabListener.onTabSelect(5)) {
                        selectTab(5);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setMainTabLayoutListener(final TabSelectListener listener) {
        // Replaces any earlier listener; passing null stops clicks from changing the selection.
        tabListener = listener;
    }
    public final boolean isAccessible(){
        // True while the PlaybackManager singleton reports that it is playing, or that it is
        // preparing or paused.
        return PlaybackManager.getInstance().isPlaying() ||
                PlaybackManager.getInstance().isPreparingOrPaused();
    }
    /**
     * Return true to let the bar move the highlight to the position; return false to keep the
     * current tab.
     */
    public interface TabSelectListener {
        boolean onTabSelect(int position);
    }

    public void setBadgeCount(final int tabPosition, final int count) {
        // Positions outside countLabels are ignored, and so are slots with no badge view.
        if (tabPosition < 0 || tabPosition >= countLabels.length) return;
        TextView countLabel = countLabels[tabPosition];
        if (countLabel != null) {
            // The count is shown as plain decimal text with no cap, so 0 shows "0" and 120 shows
            // "120". selectTab hides the badge again when that tab is chosen.
            countLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(countLabel, View.VISIBLE);
            countLabel.setText(String.valueOf(count));
        }
    }

    public void setTextScale(final int index) {
        // Level 0 gives 14 × 0.8 = 11.2sp, level 1 gives 14sp and level 2 gives 14 × 1.3 = 18.2sp;
        // any other level keeps scale 1, that is 14sp.
        float scale = 1;
        switch (index) {
            case 0:
                scale = 0.8f;
                break;
            case 1:
                scale = 1;
                break;
            case 2:
                scale = 1.3f;
                break;
        }
        for (int i = 0; i < tabLabels.length; i++) {
            tabLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);
        }
    }
    //设置文字上方的图片
    public final void setTopDrawable(TextView tabLabel, Drawable drawable) {
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its intrinsic size first. The drawable must be non-null.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tabLabel.setCompoundDrawables(null, drawable, null, null);
    }

    public final void configureTabs(final String config) {
        // Picks one branch by substring match, tested in order, so a config that holds both "放大镜"
        // and "广场舞" takes the first branch. Each branch rebuilds both five-entry icon arrays and a
        // five-slot countLabels, and fills one badge slot. In every branch but the second,
        // tabLabels[2] keeps the text and icon it got from the layout.
        Resources res = getResources();
        // Hides layoutThird and shows layoutSecond. The badge view sits on position 3, and
        // position 0 starts selected.
        if (config.contains("放大镜") || config.contains("表情包")) {
            normalIcons = new Drawable[5];
            normalIcons[0] = res.getDrawable(R.drawable.ico_main_zoom_off);
            normalIcons[1] = res.getDrawable(R.drawable.ico_main_look_off);
            normalIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            normalIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_off);
            normalIcons[4] = res.getDrawable(R.drawable.ic_main_mine_off);

            selectedIcons = new Drawable[5];
            selectedIcons[0] = res.getDrawable(R.drawable.ico_main_zoom_on);
            selectedIcons[1] = res.getDrawable(R.drawable.ico_main_look_on);
            selectedIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            selectedIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_on);
            selectedIcons[4] = res.getDrawable(R.drawable.ic_main_mine_on);

            countLabels = new TextView[5];
            countLabels[3] = findViewById(R.id.tv_tab_4_m_badge);

            tabLabels[0].setText("放大镜");
            setTopDrawable(tabLabels[0], selectedIcons[0]);
            tabLabels[1].setText("看天下");
            setTopDrawable(tabLabels[1], normalIcons[1]);
            tabLabels[3].setText("广场舞");
            setTopDrawable(tabLabels[3], normalIcons[3]);
            tabLabels[4].setText("个人页");
            setTopDrawable(tabLabels[4], normalIcons[4]);

            layoutThird.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutThird, View.GONE);
            layoutSecond.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutSecond, View.VISIBLE);
        } else if (config.contains("铃声") || config.contains("老歌")) {
            // Sets altIconMode and shows the left/right badge images now, because tab 0 starts
            // selected. In this branch tabLabels[0] keeps its layout text and icon, and
            // layoutFourth is swapped for layoutFirstAlt.
            altIconMode = true;
            badgeImageLeft.setVisibility(View.VISIBLE);
            badgeImageRight.setVisibility(View.VISIBLE);
            normalIcons = new Drawable[5];
            normalIcons[0] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            normalIcons[1] = res.getDrawable(R.drawable.ico_main_zoom_off);
            normalIcons[2] = res.getDrawable(R.drawable.ico_main_look_off);
            normalIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_off);
            normalIcons[4] = res.getDrawable(R.drawable.ic_main_mine_off);

            selectedIcons = new Drawable[5];
            selectedIcons[0] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            selectedIcons[1] = res.getDrawable(R.drawable.ico_main_zoom_on);
            selectedIcons[2] = res.getDrawable(R.drawable.ico_main_look_on);
            selectedIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_on);
            selectedIcons[4] = res.getDrawable(R.drawable.ic_main_mine_on);

            countLabels = new TextView[5];
            countLabels[3] = findViewById(R.id.tv_tab_4_m_badge);

            tabLabels[1].setText("放大镜");
            setTopDrawable(tabLabels[1], normalIcons[1]);
            tabLabels[2].setText("看天下");
            setTopDrawable(tabLabels[2], normalIcons[2]);
            tabLabels[3].setText("广场舞");
            setTopDrawable(tabLabels[3], normalIcons[3]);
            tabLabels[4].setText("个人页");
            setTopDrawable(tabLabels[4], normalIcons[4]);

            layoutFourth.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutFourth, View.GONE);
            layoutFirstAlt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutFirstAlt, View.VISIBLE);
        } else if (config.contains("广场舞")) {
            normalIcons = new Drawable[5];
            normalIcons[0] = res.getDrawable(R.drawable.ico_half_main_square_off);
            normalIcons[1] = res.getDrawable(R.drawable.ico_main_look_off);
            normalIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            normalIcons[3] = res.getDrawable(R.drawable.ico_main_zoom_off);
            normalIcons[4] = res.getDrawable(R.drawable.ic_main_mine_off);

            selectedIcons = new Drawable[5];
            selectedIcons[0] = res.getDrawable(R.drawable.ico_half_main_square_on);
            selectedIcons[1] = res.getDrawable(R.drawable.ico_main_look_on);
            selectedIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            selectedIcons[3] = res.getDrawable(R.drawable.ico_main_zoom_on);
            selectedIcons[4] = res.getDrawable(R.drawable.ic_main_mine_on);

            countLabels = new TextView[5];
            countLabels[0] = findViewById(R.id.tv_tab_1_badge);

            tabLabels[0].setText("广场舞");
            setTopDrawable(tabLabels[0], selectedIcons[0]);
            tabLabels[1].setText("看天下");
            setTopDrawable(tabLabels[1], normalIcons[1]);
            tabLabels[3].setText("放大镜");
            setTopDrawable(tabLabels[3], normalIcons[3]);
            tabLabels[4].setText("个人页");
            setTopDrawable(tabLabels[4], normalIcons[4]);

            layoutThird.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutThird, View.GONE);
            layoutSecond.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutSecond, View.VISIBLE);
        } else if (config.contains("放大字体")) {
            normalIcons = new Drawable[5];
            normalIcons[0] = res.getDrawable(R.drawable.ico_main_look_off);
            normalIcons[1] = res.getDrawable(R.drawable.ico_main_zoom_off);
            normalIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            normalIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_off);
            normalIcons[4] = res.getDrawable(R.drawable.ic_main_mine_off);

            selectedIcons = new Drawable[5];
            selectedIcons[0] = res.getDrawable(R.drawable.ico_main_look_on);
            selectedIcons[1] = res.getDrawable(R.drawable.ico_main_zoom_on);
            selectedIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            selectedIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_on);
            selectedIcons[4] = res.getDrawable(R.drawable.ic_main_mine_on);

            countLabels = new TextView[5];
            countLabels[3] = findViewById(R.id.tv_tab_4_m_badge);

            tabLabels[0].setText("看天下");
            setTopDrawable(tabLabels[0], selectedIcons[0]);
            tabLabels[1].setText("放大镜");
            setTopDrawable(tabLabels[1], normalIcons[1]);
            tabLabels[3].setText("广场舞");
            setTopDrawable(tabLabels[3], normalIcons[3]);
            tabLabels[4].setText("个人页");
            setTopDrawable(tabLabels[4], normalIcons[4]);

            layoutThird.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutThird, View.GONE);
            layoutSecond.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutSecond, View.VISIBLE);
        } else {
            normalIcons = new Drawable[5];
            normalIcons[0] = res.getDrawable(R.drawable.ico_main_look_off);
            normalIcons[1] = res.getDrawable(R.drawable.ico_main_zoom_off);
            normalIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            normalIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_off);
            normalIcons[4] = res.getDrawable(R.drawable.ic_main_mine_off);

            selectedIcons = new Drawable[5];
            selectedIcons[0] = res.getDrawable(R.drawable.ico_main_look_on);
            selectedIcons[1] = res.getDrawable(R.drawable.ico_main_zoom_on);
            selectedIcons[2] = res.getDrawable(R.drawable.ico_half_main_discovery_off);
            selectedIcons[3] = res.getDrawable(R.drawable.ico_half_main_square_on);
            selectedIcons[4] = res.getDrawable(R.drawable.ic_main_mine_on);

            countLabels = new TextView[5];
            countLabels[3] = findViewById(R.id.tv_tab_4_m_badge);

            tabLabels[0].setText("看天下");
            setTopDrawable(tabLabels[0], selectedIcons[0]);
            tabLabels[1].setText("放大镜");
            setTopDrawable(tabLabels[1], normalIcons[1]);
            tabLabels[3].setText("广场舞");
            setTopDrawable(tabLabels[3], normalIcons[3]);
            tabLabels[4].setText("个人页");
            setTopDrawable(tabLabels[4], normalIcons[4]);

            layoutThird.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutThird, View.GONE);
            layoutSecond.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutSecond, View.VISIBLE);
        }
    }
}
