package com.bytedance.msdk.support;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.player.Music;

import java.util.List;

/**
 * Ring list of a column (RingFragment) with hot-word rows and feed-ad rows mixed in. Each row
 * shows one section by its item type: 1 = ring, 2 = hot words, 0 = ad slot. Ring rows show the
 * liked state, the current ring while it plays, and the buttons ring / favourite / download /
 * set / share.
 */
public class RingListAdapter extends BaseQuickAdapter<AdAwareItem, BaseViewHolder> {
    public static final float TITLE_SP = 18f;
    public static final float TEXT_SP = 14f;

    public Activity activity;
    public float fontScale = 1.0f;
    public boolean playing;
    private LikedRingsPresenter likes;

    public RingListAdapter(List<AdAwareItem> data) {
        super(R.layout.item_ring, data);
    }

    /** Sets the host activity (cover images load with it). */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Applies the font scale (0.8, 1.0 or 1.3) to the rows. */
    public void setFontScale(float scale) {
        fontScale = scale;
        notifyDataSetChanged();
    }

    /** Sets whether the player is playing and redraws the rows. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    /** A ring was liked or unliked: redraws its rows, or every row when ring is null. */
    public void onRingLikeChanged(Music ring) {
        List<AdAwareItem> data = getData();
        if (ring == null || data == null) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            Music music = data.get(i) instanceof MusicItem ? ((MusicItem) data.get(i)).getMusic() : null;
            if (music != null && TextUtils.equals(music.getRingId(), ring.getRingId())) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AdAwareItem row) {
        MusicItem item = row instanceof MusicItem ? (MusicItem) row : null;
        int type = item == null || row.isAd() ? 0 : item.getType();
        helper.setGone(R.id.ll_ring_row, type == 1);
        helper.setGone(R.id.tv_ring_hot_words, type == 2);
        helper.setGone(R.id.tv_ring_ad, type == 0);
        if (type == 2) {
            List<String> tags = item.getTags();
            TextView words = (TextView) helper.getView(R.id.tv_ring_hot_words);
            words.setText(tags == null ? "" : "热搜：" + TextUtils.join("  ", tags));
            words.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * fontScale);
            return;
        }
        if (type != 1 || item == null || item.getMusic() == null) {
            return;
        }
        Music music = item.getMusic();
        TextView name = (TextView) helper.getView(R.id.tv_ring_name);
        name.setText(music.getTitle());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SP * fontScale);
        Music current = PlaybackManager.getInstance().getCurrentMusic();
        boolean isCurrent = playing && current != null && !TextUtils.isEmpty(music.getRingId())
                && TextUtils.equals(music.getRingId(), current.getRingId());
        name.setTextColor(isCurrent ? Color.parseColor("#FF5722") : Color.parseColor("#212121"));
        helper.setGone(R.id.tv_ring_hot, TextUtils.equals("hot", music.getIcon()));
        String info = music.getArtist() == null ? "" : music.getArtist();
        if (!TextUtils.isEmpty(music.getListenCount())) {
            info = info + "  " + music.getListenCount() + "人在听";
        }
        TextView infoView = (TextView) helper.getView(R.id.tv_ring_info);
        infoView.setText(info);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * fontScale);
        TextView word = (TextView) helper.getView(R.id.tv_ring_word);
        word.setText(music.getAWord());
        word.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * fontScale);
        if (likes == null) {
            likes = new LikedRingsPresenter(mContext);
        }
        helper.setText(R.id.tv_ring_favorite, likes.getLikedRing(music.getRingId()) != null ? "♥" : "♡");
        ImageView cover = (ImageView) helper.getView(R.id.iv_ring_cover);
        if (!TextUtils.isEmpty(music.getCoverPath())) {
            Glide.with(activity != null ? activity : mContext).load(music.getCoverPath()).into(cover);
        } else {
            cover.setImageDrawable(null);
        }
        helper.addOnClickListener(R.id.rl_ring, R.id.iv_share, R.id.fl_favorite, R.id.fl_download, R.id.fl_set);
    }
}
