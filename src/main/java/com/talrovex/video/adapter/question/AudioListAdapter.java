/*
 * Shows a playlist in a RecyclerView and highlights one row: either the row the user last tapped,
 * or the row whose audio id matches what the background audio manager is playing. Tapping a row
 * opens that audio through the manager, redraws the list and dismisses the activity's last
 * fragment. A manager listener is set up when holders are created. On playback state changes it
 * switches back from tapped-row highlighting to playing-row highlighting. An attach-state listener
 * ties that registration to the list being on screen.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter {
    private List<AudioInterface> audioList=new ArrayList<>();
    private int selectedPosition;//展示的位置
    /**
     * When true, highlighting follows selectedPosition, and when false it follows the current
     * audio id; taps set it and playback state changes clear it.
     */
    boolean isManualSelect=false;
    Context context;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Scans in order for the first item whose id, passed through Integer.valueOf, equals the
     * manager's current id. With ids 5, 9, 12 and a current id of 9 it returns 1; with no match or
     * an empty list it returns 0.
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
     * Keeps the given list itself and makes no notify call, so callers must refresh the adapter
     * afterwards.
     */
    public void setAudioList(List<AudioInterface> playList) {
        this.audioList = playList;
    }
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder newHolder= (ViewHolder) holder;
        final AudioInterface audio=audioList.get(position);
        // Column and topic items show their parent title in the course line, while other items
        // repeat the audio name there.
        if ("audio_column".equals(audio.getAudioType())||"topic".equals(audio.getAudioType())) {//专栏只展示gudio_parent_title
            newHolder.mCourseTitle.setText(audio.getAudioParentTitle());
        } else {
            newHolder.mCourseTitle.setText(audio.getAudioName());
        }
        newHolder.mTime.setText(DateTimeUtils.formatDuration(audio.getAudioDuration()));
        newHolder.mSectionTitle.setText(audio.getAudioName());

        Log.e("AudioListAdapter","AudioListAdapter:"+BackgroundAudioManager.getInstance(context).getCurrentAudioId());
        Log.e("AudioListAdapter","AudioListAdapter:"+audio.getAudioId());
        Log.e("AudioListAdapter","是不是一样的id:"+(BackgroundAudioManager.getInstance(context).getCurrentAudioId()==Integer.valueOf(audio.getAudioId())));
        //手动点击后按点击的位置高亮，否则按正在播放的音频高亮
        if (isManualSelect) {
            // Both branches set an image because a recycled holder may still show the other one.
            if (selectedPosition == position) {
                newHolder.mImg.setImageResource(R.drawable.ic_audio_item_selected);
            } else {
                newHolder.mImg.setImageResource(R.drawable.ic_audio_item_normal);
            }
        } else {
            if(Integer.valueOf(audio.getAudioId())==BackgroundAudioManager.getInstance(context).getCurrentAudioId()){
                newHolder.mImg.setImageResource(R.drawable.ic_audio_item_selected);
            } else{
                newHolder.mImg.setImageResource(R.drawable.ic_audio_item_normal);
            }
        }

        // The listener captures this bind's position. A tap marks that row as manually selected,
        // opens its audio, and redraws every row so the old highlight clears. It then dismisses
        // the last fragment, which requires context to be a BaseActivity.
        newHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isManualSelect=true;
                selectedPosition=position;
                BackgroundAudioManager.getInstance(context).openAudio(audio);
                notifyDataSetChanged();
                ((BaseActivity)context).getLastFragment().dismiss();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_list, parent, false);
        // Each new holder replaces the adapter's single listener, unregistering the previous one
        // first so this field holds only the latest registration.
        if(audioListener!=null){
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener);
        }
        audioListener=new BackgroundAudioManager.AudioListener() {
            @Override
            public void onAudioStateChange(final BackgroundAudioManager.AudioState state) {
                // Playing, paused and buffering states drop the manual selection and point
                // selectedPosition at the playing row; other states change nothing, and no redraw
                // is triggered here.
                switch (state) {
                    case PLAYING:
                    case PAUSED:
                    case BUFFERING:
                        isManualSelect=false;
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        // Once removed, the attach-state listener receives no later window detach, so its detach
        // handling is invoked directly here.
        attachStateListener.onViewDetachedFromWindow(recyclerView);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mImg)
        ImageView mImg;
        @BindView(R.id.mSectionTitle)
        TextView mSectionTitle;
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.mCourseTitle)
        TextView mCourseTitle;
        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }
    }
}
