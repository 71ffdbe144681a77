package com.bytedance.msdk.support;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingLikeBean;
import com.talnodex.ksdzb.player.Music;

/**
 * Liked rings: title, singer and tagline per ring in the user's font scale, the current ring
 * marked while it plays, and the row buttons apply / download / play / share / add to queue
 * (same row layout as the recently played list).
 */
public class LikedRingsAdapter extends BaseQuickAdapter<RingLikeBean, BaseViewHolder> {
    public static final float TITLE_SP = 18f;
    public static final float TEXT_SP = 14f;

    public boolean playing;
    public float fontScale = 1.0f;

    public LikedRingsAdapter() {
        super(R.layout.item_ring_lately);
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

    @Override
    protected void convert(BaseViewHolder helper, RingLikeBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_artists, item.getArtist());
        helper.setText(R.id.tv_content, item.getAWord());
        ((TextView) helper.getView(R.id.tv_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SP * fontScale);
        ((TextView) helper.getView(R.id.tv_artists)).setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * fontScale);
        ((TextView) helper.getView(R.id.tv_content)).setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * fontScale);
        Music current = PlaybackManager.getInstance().getCurrentMusic();
        boolean isCurrent = playing && current != null && !TextUtils.isEmpty(item.getRingId())
                && TextUtils.equals(item.getRingId(), current.getRingId());
        helper.setText(R.id.tv_playRing, isCurrent ? "暂停" : "播放");
        helper.addOnClickListener(R.id.tv_apply, R.id.tv_download, R.id.tv_playRing,
                R.id.tv_share_memo, R.id.tv_add_queue);
    }
}
