/*
 * Serves the health tip lists of three tabs from a fixed in-code table, with no network or
 * storage. Each getTips call copies one tab's title and text pairs into fresh beans in a new list,
 * so a caller may change what it gets without touching the table or other callers.
 */
package com.bytedance.msdk.support;

import android.app.Activity;

import com.talnodex.ksdzb.bean.HealthInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Health-care presenter: the built-in health tips of each tab (0 articles, 1 video tips,
 * 2 picture tips).
 */
public class HealthTipsPresenter extends BasePresenter<HealthCareView> {

    /**
     * Indexed as [tab][tip][0 title, 1 text]; tab 0 has four tips, tabs 1 and 2 have three each.
     * The order here is the display order and fixes each tip's id.
     */
    public static final String[][][] TIPS = {
            {
                    {"早晨一杯温开水", "清晨起床后空腹喝一杯200毫升左右的温开水，可以补充夜间流失的水分，帮助肠胃蠕动，稀释血液。水温以不烫嘴为宜，不要一次喝得太急。"},
                    {"饭后不宜马上躺下", "吃完饭立刻躺下容易引起胃酸反流和消化不良。饭后可以先坐一会儿或慢慢散步十几分钟，再休息。"},
                    {"冬季注意保暖双脚", "脚部离心脏远，血液循环较差。天冷时穿保暖的鞋袜，睡前用温水泡脚十五分钟，有助于促进血液循环、改善睡眠。"},
                    {"少盐饮食护血压", "每天食盐摄入量最好不超过5克。少吃咸菜、腊肉等腌制食品，做菜时可以用醋、葱姜等调味，减少用盐。"}
            },
            {
                    {"每天十分钟手指操", "双手交替握拳、张开，再逐个弯曲手指，每组做二十次。经常活动手指可以锻炼手部灵活性，对大脑也有好处。"},
                    {"简单的颈部放松", "坐直身体，头部缓慢向左、向右转动，再前后点头，每个动作保持几秒。动作要慢，头晕时立即停止。"},
                    {"散步的正确姿势", "散步时抬头挺胸，双臂自然摆动，步子不要太大。每次三十分钟左右，以微微出汗为宜。"}
            },
            {
                    {"常见的护心食物", "燕麦、深海鱼、坚果、豆制品和新鲜蔬果都有助于保护心血管。注意清淡饮食，少油少盐。"},
                    {"睡眠的好习惯", "每天固定时间睡觉和起床，午睡不超过半小时。睡前少喝浓茶和咖啡，卧室保持安静、温度适宜。"},
                    {"防跌倒小常识", "家中地面保持干燥，过道不堆放杂物，卫生间加装扶手。起床时先坐一会儿再站起来，避免头晕摔倒。"}
            }
    };

    public HealthTipsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The tips of the tab; an unknown tab gives an empty list.
     */
    public List<HealthInfoBean> getTips(int tab) {
        List<HealthInfoBean> list = new ArrayList<>();
        // Both bounds are checked so a negative or too-large tab never indexes past the table.
        if (tab < 0 || tab >= TIPS.length) {
            return list;
        }
        for (int i = 0; i < TIPS[tab].length; i++) {
            HealthInfoBean bean = new HealthInfoBean();
            // Id is tab times 100 plus position, so tab 2's second tip gets 201; ids stay distinct
            // only while a tab holds fewer than 100 tips.
            bean.setId(tab * 100 + i);
            bean.setHealthType(tab);
            bean.setTitle(TIPS[tab][i][0]);
            bean.setContent(TIPS[tab][i][1]);
            list.add(bean);
        }
        return list;
    }
}
