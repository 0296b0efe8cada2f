/*
 * Lists audio items with title, duration, time since publishing and play count. One row is marked
 * with a theme-colored title and a playing or paused icon. The marked row is the last tapped row
 * while a manual selection is active, and otherwise the row whose id matches the background audio
 * manager's current audio. Tapping opens the audio, redraws the list and dismisses the popup
 * window if one was set. A manager listener created with the holders resets the manual selection
 * on playback state changes, and an attach-state listener ties it to the list being on screen.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.view.BtAudioPlayingListPopupWindow;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.ImageLoaderUtil;
import com.talrovex.video.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class AudioListNewAdapter extends RecyclerView.Adapter<AudioListNewAdapter.ViewHolder> {
    private List<AudioInterface> audioList = new ArrayList<>();
    private int selectedPosition;//展示的位置
    /**
     * Optional; when set, a row tap dismisses it.
     */
    BtAudioPlayingListPopupWindow popupWindow;
    boolean isManualSelect = false;
    Context context;

    public AudioListNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the index of the first item whose id equals the manager's current id. For example,
     * ids 4, 8 with a current id of 8 give 1. It returns 0 when nothing matches or the list is
     * empty.
     */
    public int getPlayingPosition() {
        int currentAudioId = BackgroundAudioManager.getInstance(context).getCurrentAudioId();
        for (int i = 0; i < audioList.size(); i++) {
            if (currentAudioId == Integer.valueOf(audioList.get(i).getAudioId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Every row reports the single type AUDIO, so the type check in onBindViewHolder always
     * passes.
     */
    @Override
    public int getItemViewType(int position) {
        return AUDIO;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (getItemViewType(position) == AUDIO) {

            final AudioInterface audio = audioList.get(position);
            // Items that are neither FmAudio nor the question Audio type keep 0 for both values,
            // shown as a zero publish time and zero plays.
            long timePublished = 0;
            int playNumber = 0;
            if (audio instanceof FmAudio) {
                timePublished = ((FmAudio) audio).getTime_published();
                playNumber = ((FmAudio) audio).getNumber_of_plays();
            } else if (audio instanceof com.talrovex.video.bean.question.Audio) {
                timePublished = ((com.talrovex.video.bean.question.Audio) audio).getTime_published();
                playNumber = ((com.talrovex.video.bean.question.Audio) audio).getPlay_num();
            }
            holder.mSectionTitle.setText(audio.getAudioName());
            holder.mDuration.setText(DateTimeUtils.formatDuration(audio.getAudioDuration()));
            // The publish time is multiplied by 1000 before formatting, so a stored 90 is passed
            // on as 90000 milliseconds.
            holder.mTimeOfUpdate.setText(DateTimeUtils.formatRelativeTime(timePublished * 1000));
            holder.mNumberOfListen.setText(NumberFormatter.formatThousands(playNumber));

            //手动点击后按点击的位置高亮，否则按正在播放的音频高亮
            if (isManualSelect) {
                if (selectedPosition == position) {
                    // The playing icon appears only while the manager reports playing; otherwise
                    // the selected row gets the paused icon.
                    if(BackgroundAudioManager.getInstance(context).isPlaying()){
                        ImageLoaderUtil.setImage(holder.mImg, R.drawable.ic_audio_list_playing, true,context);
                    }else {
                        holder.mImg.setImageResource(R.drawable.ic_audio_list_paused);
                    }
                    // Title color is set in every branch because recycled holders keep the color
                    // of the row they last showed.
                    holder.mSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                } else {
                    holder.mImg.setImageResource(R.drawable.ic_audio_list_paused);
                    holder.mSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            } else {
                if (audio.getAudioId() == BackgroundAudioManager.getInstance(context).getCurrentAudioId()) {
                    if(BackgroundAudioManager.getInstance(context).isPlaying()){
                        ImageLoaderUtil.setImage(holder.mImg, R.drawable.ic_audio_list_playing, true,context);
                    }else {
                        holder.mImg.setImageResource(R.drawable.ic_audio_list_paused);
                    }
                    holder.mSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                } else {
                    holder.mImg.setImageResource(R.drawable.ic_audio_list_paused);
                    holder.mSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            // The click captures this bind's position. It marks the row as manually selected,
            // opens its audio, and redraws all rows so the icon and color move to the new row. It
            // closes the popup if one was given.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isManualSelect = true;
                    selectedPosition = position;
                    BackgroundAudioManager.getInstance(context).openAudio(audio);
                    notifyDataSetChanged();
                    if(popupWindow!=null) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_list_new, parent, false);
        // Each call unregisters the listener made by the previous call before registering a new
        // one, so the field always names the latest registration.
        if (audioListener != null) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener);
        }
        audioListener = new BackgroundAudioManager.AudioListener() {
            @Override
            public void onAudioStateChange(final BackgroundAudioManager.AudioState state) {
                // Playing, paused and buffering states end the manual selection and point
                // selectedPosition at the playing row; the adapter is not redrawn here.
                switch (state) {
                    case PLAYING:
                    case PAUSED:
                    case BUFFERING:
                        isManualSelect = false;
                        selectedPosition = getPlayingPosition();
                        break;
                }
            }

            @Override
            public void onProgressChange(float ratio) {

            }

            @Override
            public void onGetAudioName(String audioName) {

            }

            @Override
            public void onGetAudioDuration(long audioDuration) {

            }
        };
        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);
        return new ViewHolder(view);
    }

    BackgroundAudioManager.AudioListener audioListener;

    // Keeps the manager registration only while the list is on screen.
    private final View.OnAttachStateChangeListener attachStateListener = new BackgroundAudioManager.ListenerWhileAttached() {
        @Override
        protected BackgroundAudioManager.AudioListener listener() {
            return audioListener;
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        // After removal the attach-state listener gets no later detach callback, so its detach
        // handling is invoked directly.
        attachStateListener.onViewDetachedFromWindow(recyclerView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mImg)
        ImageView mImg;
        @BindView(R.id.mSectionTitle)
        TextView mSectionTitle;
        @BindView(R.id.mDuration)
        TextView mDuration;
        @BindView(R.id.mTimeOfUpdate)
        TextView mTimeOfUpdate;
        @BindView(R.id.mNumberOfListen)
        TextView mNumberOfListen;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    private final static int AUDIO = 1;

    /**
     * Keeps the given list itself and makes no notify call.
     */
    public void setAudioList(List<AudioInterface> playList) {
        this.audioList = playList;
    }

    public void setPopupWindow(BtAudioPlayingListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Only affects binding while isManualSelect is true.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
