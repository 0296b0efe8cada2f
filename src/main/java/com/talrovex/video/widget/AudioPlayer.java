/*
 * Bottom bar that mirrors the shared BackgroundAudioManager. initView inflates the card, fills in
 * the title, duration, artwork and play/pause icons from the current info, wires the scroll,
 * service and audio listeners, and then picks the initial visibility. Audio state callbacks swap
 * between the loader, play and pause icons, and on STOPPED they open the next entry from
 * EntitiesTable; a service stop hides the bar. Scrolling of the bound view is forwarded to
 * AudioPlayerAttacher, and animateByScroll slides the bar out or back in. Listeners are removed in
 * onDetachedFromWindow, so an instance keeps receiving callbacks until it is detached.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.fragment.question.AudioMainFragment;
import com.talrovex.video.listener.SharedOnScrollListener;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AudioPlayerAttacher;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.solrito.cardview.CardView;
import com.talrovex.video.fragment.ShunYanFragment;

/**
 * 底部音频播放条，随绑定视图的滚动显示或隐藏。
 */

public class AudioPlayer extends LinearLayout {
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.mkLoader)
    MyMKLoader mkLoader;
    @BindView(R.id.audio_image)
    ImageView audioImage;
    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.audio_time)
    TextView audioTime;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.bottom_audio_player)
    CardView bottomAudioPlayer;

    @BindView(R.id.audio_close)
    ImageView audioClose;

    /**
     * View whose scrolling drives the bar. Only the two-argument constructor sets it, so with the
     * other constructors bindScrollListener attaches nothing and the downward case in
     * animateByScroll cannot read its height.
     */
    View boundView;
    /**
     * Watched only when boundView is a CoordinatorLayout and this is a RecyclerView. This class
     * never assigns it, so it must be set from outside and bindScrollListener called again for the
     * child to be watched.
     */
    View recyclerChild;


    /**
     * Inflated card holding every bound child view; it is this layout's only child, and scroll
     * dispatch and the name-arrival animation act on it rather than on this layout.
     */
    CardView audioCard;
    /**
     * Cached in initView; the state callbacks and onVisibilityChanged read the current info
     * through it.
     */
    BackgroundAudioManager audioManager;
    /**
     * Kept so that re-registering or detaching can remove this exact listener instance.
     */
    BackgroundAudioManager.AudioListener audioListener;
    BackgroundAudioManager.ServiceListener serviceListener;


    public AudioPlayer(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Sets boundView before initView runs, so the bindScrollListener call inside initView can see
     * it.
     */
    public AudioPlayer(Context context, View boundView) {
        super(context);
        this.boundView = boundView;
        initView(context);
    }

    public AudioPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SharedOnScrollListener sharedScrollListener = new SharedOnScrollListener() {
        @Override
        public void onScroll(View view, int dx, int dy) {
            // Posting defers the animation to the view's message queue, so it runs on the UI
            // thread after the current scroll callback has returned.
            view.post(new Runnable() {
                @Override
                public void run() {
                    animateByScroll(dy);
                }
            });
        }
    };

    public RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Forwards only while the bar is visible and the user is actively dragging, so flings
            // continuing after the finger lifts are not passed on.
            if (getVisibility() == VISIBLE && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                AudioPlayerAttacher.dispatchScroll(audioCard, dx, dy);
            }
        }
    };

    public void registerAudioListener() {
        // Removing the previous listener first means repeated calls leave one registration rather
        // than stacking duplicates.
        if (audioListener != null) {
            BackgroundAudioManager.getInstance(getContext()).removeAudioListener(audioListener);
        }
        audioListener = new BackgroundAudioManager.AudioListener() {
            @Override
            public void onAudioStateChange(BackgroundAudioManager.AudioState state) {

                // Every state except STOPPED and IDLE shows the bar and refreshes the artwork. A
                // nonzero image resource id takes priority; otherwise the image URL is loaded.
                if (state != BackgroundAudioManager.AudioState.STOPPED && state != BackgroundAudioManager.AudioState.IDLE) {
                    setVisibility(VISIBLE);
                    if (audioManager.getCurrentInfo().getImageRes() != 0){
                        GlideUtil.loadPic(getContext(), audioManager.getCurrentInfo().getImageRes(), audioImage);
                    }else{
                        GlideUtil.loadPic(getContext(), audioManager.getCurrentInfo().getImageUrl(), audioImage);
                    }
                }

                switch (state) {
                    case BUFFERING:
                        mkLoader.setVisibility(VISIBLE);
                        audioPlay.setVisibility(GONE);
                        audioPause.setVisibility(GONE);
                        break;
                    case PLAYING:
                        mkLoader.setVisibility(GONE);
                        audioPlay.setVisibility(GONE);
                        audioPause.setVisibility(VISIBLE);
                        break;
                    case PAUSED:
                        mkLoader.setVisibility(GONE);
                        audioPause.setVisibility(GONE);
                        audioPlay.setVisibility(VISIBLE);
                        break;
                    case STOPPED:
                        mkLoader.setVisibility(GONE);
                        audioPause.setVisibility(GONE);
                        audioPlay.setVisibility(VISIBLE);
                        // Opens the next entry after the current id only while the manager is
                        // bound, chaining playback; when it is unbound, the bar just shows the
                        // play icon.
                        if (BackgroundAudioManager.getInstance(getContext()).isBound()){
                            AudioInterface next = EntitiesTable.getNext(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId());
                            BackgroundAudioManager.getInstance(getContext()).openAudio(next);
                            invalidate();
                        }
                        break;
                }
            }

            @Override
            public void onGetAudioDuration(long ms) {
                // Duration arrives in milliseconds and formatDuration is given seconds, so 185000
                // ms is passed as 185, with integer division dropping any remainder.
                audioTime.setText(DateTimeUtils.formatDuration(ms / 1000));
            }

            @Override
            public void onGetAudioName(String name) {
                setVisibility(VISIBLE);
                audioTitle.setText(name);
                AnimatorHelper.translateViewYSlow(audioCard,0.0f,0.0f);
            }

            @Override
            public void onProgressChange(float progress) {
                // Progress arrives as a fraction and is scaled by 100 with truncation, so 0.456
                // sets 45.
                progressBar.setProgress((int) (progress * 100));
            }
        };
        BackgroundAudioManager.getInstance(getContext()).addAudioListener(audioListener);
    }

    public void registerServiceListener() {

        // Uses the same replace-then-add pattern as registerAudioListener; the only reaction to a
        // service stop is hiding the bar.
        if (serviceListener != null) {
            BackgroundAudioManager.getInstance(getContext()).removeServiceListener(serviceListener);
        }

        serviceListener = new BackgroundAudioManager.ServiceListener() {
            @Override
            public void onStopService() {
                setVisibility(GONE);
            }
        };
        BackgroundAudioManager.getInstance(getContext()).addServiceListener(serviceListener);
    }

    /**
     * 根据绑定视图的类型注册滚动监听。
     */
    public void bindScrollListener() {
        if (boundView != null) {
            if (boundView instanceof RecyclerView) {
                ((RecyclerView) boundView).addOnScrollListener(recyclerScrollListener);
            } else {
                // OnScrollChangeListener needs API 23, so below that a non-RecyclerView bound view
                // gets no scroll handling. setOnScrollChangeListener replaces any listener already
                // set on that view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View.OnScrollChangeListener scrollChangeListener = new OnScrollChangeListener() {

                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            Log.e("audioPlayer", "onScrollChanged");
                            if (getVisibility() == VISIBLE) {
                                Log.e("audioPlayer", "scrollY");
                                // Deltas are new minus old, so moving scrollY from 260 to 300
                                // dispatches dy 40.
                                AudioPlayerAttacher.dispatchScroll(audioCard, scrollX - oldScrollX, scrollY - oldScrollY);
                            }
                        }
                    };

                    // Both branches set the same listener on boundView; the CoordinatorLayout
                    // branch also attaches it to recyclerChild.
                    if (boundView instanceof CoordinatorLayout) {
                        boundView.setOnScrollChangeListener(scrollChangeListener);
                        if (recyclerChild != null && recyclerChild instanceof RecyclerView) {
                            recyclerChild.setOnScrollChangeListener(scrollChangeListener);
                        }
                    } else {
                        boundView.setOnScrollChangeListener(scrollChangeListener);
                    }
                }
            }
        }
    }

    public void initView(Context context) {

        // Inflated without a parent, so the root's layout params are not applied; explicit
        // MATCH_PARENT by WRAP_CONTENT params are set right after.
        audioCard = (CardView) LayoutInflater.from(context).inflate(R.layout.view_audio_player, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        audioCard.setLayoutParams(params);
        // Sizes the card background to the screen width plus 8dp, by 50dp high.
        audioCard.getBackground().setBounds(0, 0, DisplayUtils.getScreenWidth() + DisplayUtils.intDpToPxViaApp(context, 8), DisplayUtils.intDpToPxViaApp(context, 50));
        // Binds the fields and @OnClick handlers to the card's views with this as the target;
        // every later line that touches a bound view depends on it.
        ButterKnife.bind(this, audioCard);

        setTag("AudioPlayer");

        audioManager = BackgroundAudioManager.getInstance(context);
        audioTitle.setText(audioManager.getCurrentInfo().getAudioName());
        audioTime.setText(DateTimeUtils.formatDuration(audioManager.getCurrentInfo().getDuration() / 1000));
        if (audioManager.getCurrentInfo().getImageRes() != 0){
            GlideUtil.loadPic(context, audioManager.getCurrentInfo().getImageRes(), audioImage);
        }else{
            GlideUtil.loadPic(context, audioManager.getCurrentInfo().getImageUrl(), audioImage);
        }

        if (audioManager.getCurrentInfo().getState() == BackgroundAudioManager.AudioState.PLAYING) {
            audioPause.setVisibility(VISIBLE);
            audioPlay.setVisibility(GONE);
        } else {
            audioPause.setVisibility(GONE);
            audioPlay.setVisibility(VISIBLE);
        }

        // Listeners are wired only after the views are filled, so early callbacks find populated
        // fields.
        bindScrollListener();
        registerServiceListener();
        registerAudioListener();

        // Starts visible only when the manager is connected and the current info has a non-empty
        // audio URL; otherwise it stays GONE until a callback shows it.
        if (BackgroundAudioManager.getInstance(context).isConnected() && !TextUtils.isEmpty(BackgroundAudioManager.getInstance(context).getCurrentInfo().getAudioUrl())) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        audioCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int audioId = BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId();

                // An entry that resolves to a Word launches ShunYanFragment. Any other entry opens
                // AudioMainFragment through the host, which requires the context to be a
                // BaseActivity because of the cast.
                if ((EntitiesTable.findAudioById(audioId)) instanceof Word) {
                    ShunYanFragment.Companion.launch(getContext(),true,null);
                } else {
                    AudioMainFragment audioMainFragment = AudioMainFragment.newInstance(EntitiesTable.findAudioById(audioId));
                    ((BaseActivity) getContext()).startFragment(audioMainFragment,"AudioMainFragment");
                }
            }
        });
        addView(audioCard);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters both listeners so the shared manager stops calling into a removed view.
        AudioPlayerAttacher.detachPlayer(this);
        BackgroundAudioManager.getInstance(getContext()).removeServiceListener(serviceListener);
        BackgroundAudioManager.getInstance(getContext()).removeAudioListener(audioListener);
    }

    // 根据滚动方向隐藏或显示播放条
    public void animateByScroll(int dy) {

        // A 10px dead zone ignores small moves. dy 11 marks the attacher enabled and slides the
        // bar from 0 down to boundView's height. dy -11 disables it and slides the bar from minus
        // its own height back to 0. Values from -10 to 10 do nothing.
        if (dy > 10) {
            //down
            AudioPlayerAttacher.enabled = true;
            AnimatorHelper.translateViewYSlow(AudioPlayer.this, 0.0f, boundView.getHeight());

        } else if (dy < -10) {
            //up
            AudioPlayerAttacher.enabled = false;
            AnimatorHelper.translateViewYSlow(AudioPlayer.this, -getHeight(), 0.0f);
        }
    }

    @OnClick(R.id.audio_close)
    public void close() {
        // Stops and then releases the shared manager; this method does not change the bar's
        // visibility itself.
        BackgroundAudioManager.getInstance(getContext()).stop();
        BackgroundAudioManager.getInstance(getContext()).release();
    }

    @OnClick(R.id.audio_pause)
    public void pause() {
        BackgroundAudioManager.getInstance(getContext()).pause();
    }

    @OnClick(R.id.audio_play)
    public void play() {
        BackgroundAudioManager.getInstance(getContext()).resume();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Refreshes the title and duration whenever the bar becomes visible, because the current
        // audio may have changed while it was hidden. It also runs when changedView is an
        // ancestor.
        if (visibility == VISIBLE) {
            audioTitle.setText(audioManager.getCurrentInfo().getAudioName());
            audioTime.setText(DateTimeUtils.formatDuration(audioManager.getCurrentInfo().getDuration() / 1000));
            Log.e("audio", "onVisibilityChanged:VISIBLE");
        }
    }
}
