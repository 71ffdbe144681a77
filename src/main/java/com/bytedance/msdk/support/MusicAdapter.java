/*
 * Binds Music items to item_music rows of a list. A row counts as playing only when the item
 * equals PlaybackManager's current music and the adapter-wide playing flag is set; that pair
 * drives the animated play icon, the rotating disc and its visibility. RingDownloadManager decides
 * the download icon, and the icon field decides the tag text and visibility. setPlaying flips the
 * flag and rebinds every row.
 */
package com.bytedance.msdk.support;

import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.player.Music;

public class MusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    /**
     * Change it through setPlaying, which also refreshes the rows; assigning the field directly
     * leaves bound rows stale until the next rebind.
     */
    public boolean playing;
    public MusicAdapter() {
        // Rows inflate item_music and the adapter starts with no data list.
        super(R.layout.item_music, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Music item) {
        ((RequestBuilder) Glide.with(AppContextHolder.getContext())
                .load(item.getCoverPath())
                .placeholder(R.drawable.drawable_cover_default))
                .into((ImageView) holder.getView(R.id.iv_album));
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_artists, item.getArtist());
        ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
        AnimationDrawable drawable;
        // Only the current track while playing gets the animated icon; the else branch resets the
        // icon because row views are reused and may still show an earlier animation.
        if(item.equals(PlaybackManager.getInstance().getCurrentMusic()) && playing) {
            ivPlay.setImageResource(R.drawable.play_gif);
            // The cast relies on play_gif being an AnimationDrawable resource; anything else
            // throws ClassCastException here.
            drawable = (AnimationDrawable) ivPlay.getDrawable();
            drawable.start();
        }else{
            ivPlay.clearAnimation();
            ivPlay.setImageResource(R.drawable.play_btn);
        }
        ImageView ivDownload = (ImageView) holder.getView(R.id.iv_download);
        // The default icon is set first so a reused row does not keep the success icon from
        // another item.
        ivDownload.setImageResource(R.drawable.ic_music_download);
        if (RingDownloadManager.getInstance().getDownloaded(item.getRingId()) != null) {
            ivDownload.setImageResource(R.drawable.ic_download_succeed);
        }
        // The VIP tag is hidden for type 0 items and shown for every other type.
        holder.setGone(R.id.tv_vip, item.getType()==0);
        TextView tvNew = (TextView) holder.getView(R.id.tv_new);
        int newVisibility = TextUtils.equals("2", item.getIcon()) ? View.VISIBLE : View.GONE;
        tvNew.setVisibility(newVisibility);
        // Each visibility change is also reported to VdsAgent right after it is applied.
        VdsAgent.onSetViewVisibility(tvNew, newVisibility);
        // An icon of "2" is displayed as "hot"; any other icon is shown as its own text, e.g.
        // "hot" stays "hot".
        holder.setText(R.id.tv_new, TextUtils.equals("2", item.getIcon())?"hot":item.getIcon());
        View newTag = holder.getView(R.id.tv_new);
        // This sets visibility on the same tv_new view again, and this value wins. An icon of "2"
        // or "hot" keeps the tag visible.
        int hotVisibility = TextUtils.equals("2", item.getIcon()) || TextUtils.equals("hot", item.getIcon())
                ? View.VISIBLE : View.GONE;
        newTag.setVisibility(hotVisibility);
        VdsAgent.onSetViewVisibility(newTag, hotVisibility);
        holder.setText(R.id.tv_listen_count, item.getListenCount());
        holder.setText(R.id.tv_content, item.getAWord());
        ConstraintLayout cdPlaying = (ConstraintLayout) holder.getView(R.id.cd_playing);
        // The disc needs all three: current track, type 0 and playing; a current VIP item while
        // playing still hides it.
        int playingVisibility = item.equals(PlaybackManager.getInstance().getCurrentMusic())
                && item.getType()==0 && playing? View.VISIBLE : View.GONE;
        cdPlaying.setVisibility(playingVisibility);
        VdsAgent.onSetViewVisibility(cdPlaying, playingVisibility);
        // Registers these child views so taps on them reach the adapter's child click callback
        // instead of the row click.
        holder.addOnClickListener(R.id.iv_chat_icon, R.id.iv_download,
                R.id.iv_circle, R.id.ll_praise,
                R.id.lottie_view);
        ImageView ivCircle = (ImageView) holder.getView(R.id.iv_circle);
        // Reads back the visibility just set, so rotation starts only on the visible disc and
        // reused rows stop spinning.
        if(cdPlaying.getVisibility()==View.VISIBLE){
            ivCircle.startAnimation(AnimationUtils.loadAnimation(AppContextHolder.getContext(),R.anim.rotate));
        }else{
            ivCircle.clearAnimation();
        }

    }

    /**
     * Rebinds every row because the flag affects whichever row holds the current track.
     */
    public void setPlaying(boolean status){
        playing = status;
        notifyDataSetChanged();
    }
}
