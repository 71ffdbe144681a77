package com.bytedance.msdk.support;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.player.Music;

/**
 * Ring search results: title, singer, play count and tagline per ring, the current ring marked
 * while it plays, and the row buttons play / ring page / set ring / download / favourite.
 */
public class RingSearchAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    public boolean playing;

    public RingSearchAdapter() {
        super(R.layout.item_ring_search);
    }

    /**
     * Sets whether the player is playing and redraws the rows.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_artists, item.getArtist());
        helper.setText(R.id.tv_listen_count, item.getListenCount());
        helper.setText(R.id.tv_content, item.getAWord());
        helper.setGone(R.id.tv_new, TextUtils.equals("hot", item.getIcon()));
        helper.setText(R.id.tv_new, item.getIcon());
        boolean current = playing && item.equals(PlaybackManager.getInstance().getCurrentMusic());
        // The play button shows its selected (pause) state on the ring that is playing.
        helper.getView(R.id.iv_random).setSelected(current);
        helper.addOnClickListener(R.id.iv_random, R.id.tv_calling_ring, R.id.iv_set_ring,
                R.id.tv_download_ring, R.id.itemSearchLayout);
    }
}
