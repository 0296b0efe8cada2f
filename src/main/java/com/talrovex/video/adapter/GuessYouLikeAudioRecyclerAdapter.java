/*
 * Fills a RecyclerView with audio items, showing each item's title and a play-state icon. Tapping
 * a row starts the newest-audio playlist from that item and opens its detail page with a fixed
 * source label. Each bind asks BackgroundAudioManager which audio is loaded and whether it is
 * playing, so the icon is correct only as of the most recent bind.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.FmPlayUtil;
import com.talrovex.video.util.ImageLoaderUtil;

import java.util.List;

public class GuessYouLikeAudioRecyclerAdapter extends RecyclerView.Adapter<GuessYouLikeAudioRecyclerAdapter.ViewHolder> {
    Context context;
    List<FmAudio> audioList;

    public GuessYouLikeAudioRecyclerAdapter(Context context, List<FmAudio> audioList) {
        this.context = context;
        this.audioList = audioList;

    }

    // shows the playing animation or the play icon for the audio currently loaded in the player
    void bindPlayingState(ViewHolder holder, final FmAudio audio) {
        // Both conditions must hold. If the current audio is paused, its row shows the plain play
        // icon just like the other rows.
        if (BackgroundAudioManager.getInstance(context).getCurrentAudioId() == audio.getAudioId()
                && BackgroundAudioManager.getInstance(context).isPlaying())
            ImageLoaderUtil.setImage(holder.icon, R.drawable.ic_playing_audio, true, context);
        else
            holder.icon.setImageResource(R.drawable.ic_player_play);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FmAudio audio = audioList.get(position);
        holder.title.setText(audio.getTitle());
        // Playback is started before the detail page opens, and both steps use the same audio.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FmPlayUtil.playNewestFmAudioList(audio, context);
                FmPageJumpUtil.gotoAudioDetailFragment(audio.getGuid(), context, "音频详情-最新音频");

            }
        });
        // The icon is set on every bind, so a recycled row drops the playing state left over from
        // an earlier item.
        bindPlayingState(holder, audio);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is given, so the root layout's own layout attributes are not applied from a
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guess_you_like_audio, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so changes the caller makes show up after a notify call.
        return audioList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
