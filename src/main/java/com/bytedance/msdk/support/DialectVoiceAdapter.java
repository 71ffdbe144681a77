package com.bytedance.msdk.support;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnodex.ksdzb.R;

/**
 * Voice list of the speech assistant. Each row has a listen button (id 0x7f0907ea) and a use
 * button (id 0x7f0907ec) reported to the child click listener. The row of the voice in use and
 * the row last played are marked.
 */
public class DialectVoiceAdapter extends BaseQuickAdapter<WwwWWWWwwwWWWW, BaseViewHolder> {

    public static final int ID_LISTEN = 2131298282;

    public static final int ID_USE = 2131298284;

    /**
     * Voice name of the voice in use.
     */
    public String selectedVoice;

    /**
     * The voice last played.
     */
    public WwwWWWWwwwWWWW playing;

    public DialectVoiceAdapter() {
        super(R.layout.item_dialect_voice);
    }

    /**
     * Marks the voice as the one playing.
     */
    public void setPlaying(WwwWWWWwwwWWWW item) {
        playing = item;
        notifyDataSetChanged();
    }

    /**
     * Marks the voice (matched by voice name) as the one in use.
     */
    public void setInUse(WwwWWWWwwwWWWW item) {
        selectedVoice = item == null ? null : item.wwwwwwWW();
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, WwwWWWWwwwWWWW item) {
        helper.setText(R.id.tv_dialect_name, item.label);
        if (item.iconRes > 0) {
            helper.setImageResource(R.id.iv_dialect_icon, item.iconRes);
        }
        if (item.bgRes > 0) {
            helper.itemView.setBackgroundResource(item.bgRes);
        }
        helper.setText(ID_USE, TextUtils.equals(selectedVoice, item.wwwwwwWW()) ? "使用中" : "使用");
        helper.setText(ID_LISTEN, item == playing ? "播放中" : "试听");
        helper.addOnClickListener(ID_LISTEN, ID_USE);
    }
}
