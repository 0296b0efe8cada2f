/*
 * A floating bar that shows the audio held by the shared BackgroundAudioManager: its title,
 * duration, cover image and progress, plus a play, pause or buffering control. init inflates the
 * card, binds its views and fills them from the manager's current info. It then registers a
 * service listener and an audio listener that keep the bar in step with later changes, and
 * detaching from the window removes both. The bar hides when the service stops, shows only when a
 * connected audio URL exists, and slides in whenever a new audio name arrives. Tapping the card
 * opens a word screen or an audio screen, depending on the type of the current entry.
 */
package com.talrovex.video.widget;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.fragment.ShunYanFragment;
import com.talrovex.video.fragment.question.AudioMainFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AudioPlayerAttacher;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.solrito.cardview.CardView;

public class AudioPlayer4 extends LinearLayout {

    @BindView(R.id.audio_close)
    ImageView audioClose;
    @BindView(R.id.audio_image)
    ImageView audioImage;
    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.audio_time)
    TextView audioTime;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    /**
     * Set only by the two-argument constructor; onScrollDelta reads its height.
     */
    View anchor;
    /**
     * The inflated layout that holds every bound view; init adds it as this bar's child.
     */
    CardView card;


    @BindView(R.id.loading)
    MyMKLoader mkLoader;

    @BindView(R.id.bottomAudioPlayer)
    CardView bottomAudioPlayer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The singleton that init caches for reading the current info; the other methods fetch the
     * same instance through getInstance.
     */
    BackgroundAudioManager manager;


    // The scroll listener is created but never registered anywhere.
    {
        new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getVisibility() == VISIBLE && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AudioPlayerAttacher.dispatchScroll(card, dx, dy);
                }
            }
        };
    }

    /**
     * Held so that a repeat registration or a detach can remove the exact instance that was added
     * before.
     */
    BackgroundAudioManager.ServiceListener serviceListener;
    BackgroundAudioManager.AudioListener audioListener;

    public AudioPlayer4(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayer4(Context context, final View anchor) {
        super(context);
        this.anchor = anchor;
        init(context);
    }


    /**
     * The old listener is removed first, so calling this twice leaves one audio listener per bar
     * and does not double every update.
     */
    public void addAudioListener() {
        if (audioListener != null) {
            BackgroundAudioManager.getInstance(getContext()).removeAudioListener(audioListener);
        }
        audioListener = new BackgroundAudioManager.AudioListener() {
            @Override
            public void onGetAudioName(String name) {
                setVisibility(VISIBLE);
                audioTitle.setText(name);
                slideIn();
            }

            @Override
            public void onGetAudioDuration(long duration) {
                // The duration arrives in milliseconds and is formatted as whole seconds; 125000
                // becomes 125 before formatting.
                audioTime.setText(DateTimeUtils.formatDuration(duration / 1000));
            }

            @Override
            public void onAudioStateChange(BackgroundAudioManager.AudioState audioState) {
                // Any state other than STOPPED or IDLE makes the bar visible and reloads the
                // cover, preferring the drawable resource id when it is nonzero and falling back
                // to the image URL.
                if (audioState != BackgroundAudioManager.AudioState.STOPPED && audioState != BackgroundAudioManager.AudioState.IDLE) {
                    setVisibility(VISIBLE);
                    if (manager.getCurrentInfo().getImageRes() != 0) {
                        GlideUtil.loadPic(getContext(), manager.getCurrentInfo().getImageRes(), audioImage);
                    } else {
                        GlideUtil.loadPic(getContext(), manager.getCurrentInfo().getImageUrl(), audioImage);
                    }
                }

                // Each handled state shows exactly one of the loader, the play icon and the pause
                // icon; a state with no case here, such as IDLE, leaves the controls as they were.
                switch (audioState) {
                    case PLAYING:
                        mkLoader.setVisibility(GONE);
                        audioPlay.setVisibility(GONE);
                        audioPause.setVisibility(VISIBLE);
                        break;
                    case PAUSED:
                        mkLoader.setVisibility(GONE);
                        audioPlay.setVisibility(VISIBLE);
                        audioPause.setVisibility(GONE);
                        break;
                    case STOPPED:
                        mkLoader.setVisibility(GONE);
                        audioPlay.setVisibility(VISIBLE);
                        audioPause.setVisibility(GONE);
                        // The manager itself opens the next entry once; every bar on the stack
                        // hears this state.
                        break;
                    case BUFFERING:
                        mkLoader.setVisibility(VISIBLE);
                        audioPlay.setVisibility(GONE);
                        audioPause.setVisibility(GONE);
                        break;
                }
            }

            @Override
            public void onProgressChange(float progress) {
                // The fraction is scaled and truncated, so 0.375 becomes 37.
                progressBar.setProgress((int) (progress * 100));

            }
        };
        BackgroundAudioManager.getInstance(getContext()).addAudioListener(audioListener);

    }


    /**
     * As with the audio listener, the old instance is removed first so only one service listener
     * stays registered.
     */
    public void addServiceListener() {
        if (serviceListener != null) {
            BackgroundAudioManager.getInstance(getContext()).removeServiceListener(serviceListener);
        }
        serviceListener = new BackgroundAudioManager.ServiceListener() {
            @Override
            public void onStopService() {
                setVisibility(View.GONE);
            }
        };

        BackgroundAudioManager.getInstance(getContext()).addServiceListener(serviceListener);
    }


    /**
     * Deltas from -10 to 10 do nothing, which filters out small jitters. A delta of 15 enables the
     * attacher and animates with 0 and the anchor's height. A delta of -15 disables it and
     * animates from minus the bar's height to 0.
     */
    public void onScrollDelta(int delta) {
        if (delta > 10) {
            AudioPlayerAttacher.enabled = true;
            AnimatorHelper.translateViewYSlow(this, 0, anchor.getHeight());
        } else if (delta < -10) {
            AudioPlayerAttacher.enabled = false;
            AnimatorHelper.translateViewYSlow(this, -getHeight(), 0);
        }
    }

    public AudioPlayer4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayer4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @OnClick(R.id.audio_close)
    public void close() {
        // The bar does not hide itself here; it goes away only when the service listener reports a
        // stop.
        BackgroundAudioManager.getInstance(getContext()).stop();
        BackgroundAudioManager.getInstance(getContext()).release();
    }

    public void init(final Context context) {
        // Inflated without a parent, so the card gets explicit full-width, wrap-height params
        // before it is added at the end of init.
        card = (CardView) LayoutInflater.from(context).inflate(R.layout.view_audio_player4, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        card.setLayoutParams(params);
        // The bounds are the screen width plus 8 dp by 50 dp; on a 1080-pixel screen at density 3,
        // that is 1104 by 150 pixels.
        card.getBackground().setBounds(0, 0, DisplayUtils.getScreenWidth() + DisplayUtils.intDpToPxViaApp(context, 8), DisplayUtils.intDpToPxViaApp(context, 50));
        // Binding targets the card, so every bound id must live inside the card's layout, or the
        // bind throws here.
        ButterKnife.bind(this, card);
        setTag("AudioPlayer");
        BackgroundAudioManager managerl = BackgroundAudioManager.getInstance(context);
        this.manager = managerl;
        // The initial values come from the manager's current info, so the bar is filled in before
        // any listener callback arrives.
        audioTitle.setText(manager.getCurrentInfo().getAudioName());

        audioTime.setText(DateTimeUtils.formatDuration(manager.getCurrentInfo().getDuration() / 1000));
        if (manager.getCurrentInfo().getImageRes() != 0) {
            GlideUtil.loadPic(context, manager.getCurrentInfo().getImageRes(), audioImage);
        } else {
            GlideUtil.loadPic(context, manager.getCurrentInfo().getImageUrl(), audioImage);
        }
        if (manager.getCurrentInfo().getState() == BackgroundAudioManager.AudioState.PLAYING) {
            audioPause.setVisibility(VISIBLE);
            audioPlay.setVisibility(GONE);
        } else {
            audioPause.setVisibility(GONE);
            audioPlay.setVisibility(VISIBLE);
        }

        // The manager and the bound views are set before any setVisibility call below, since
        // onVisibilityChanged reads both.
        addServiceListener();
        addAudioListener();
        // The bar starts visible only when the manager is connected and its current info has a
        // nonempty audio URL.
        if (BackgroundAudioManager.getInstance(context).isConnected() && !TextUtils.isEmpty(BackgroundAudioManager.getInstance(context).getCurrentInfo().getAudioUrl())) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId();
                // A Word entry launches the word screen; any other entry is wrapped in an
                // AudioMainFragment and started through the host, so the context must be a
                // BaseActivity or the cast throws.
                if (EntitiesTable.findAudioById(id) instanceof Word) {
                    ShunYanFragment.Companion.launch(getContext(), true, null);
                } else {
                    AudioMainFragment audioMainFragment = AudioMainFragment.newInstance(EntitiesTable.findAudioById(id));
                    ((BaseActivity) getContext()).startFragment(audioMainFragment, "AudioMainFragment");
                }
            }
        });


        // Added last, after its views are filled and the listeners are attached.
        addView(card);
    }


    @OnClick(R.id.audio_play)
    public void play() {
        BackgroundAudioManager.getInstance(getContext()).resume();
    }

    @OnClick(R.id.audio_pause)
    public void pause() {
        BackgroundAudioManager.getInstance(getContext()).pause();
    }

    /**
     * Enables the attacher and animates from minus the bar's own height to 0, the same motion
     * onScrollDelta uses for a large negative delta.
     */
    public void slideIn() {
        AudioPlayerAttacher.enabled = true;
        AnimatorHelper.translateViewYSlow(this, -getHeight(), 0);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in init; without it, the singleton manager would keep
        // references to a detached bar.
        BackgroundAudioManager.getInstance(getContext()).removeServiceListener(serviceListener);
        BackgroundAudioManager.getInstance(getContext()).removeAudioListener(audioListener);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time the bar becomes visible, the title and duration are reread from the manager,
        // because they may have changed while it was hidden.
        if (visibility == VISIBLE) {
            audioTitle.setText(manager.getCurrentInfo().getAudioName());
            audioTime.setText(DateTimeUtils.formatDuration(manager.getCurrentInfo().getDuration() / 1000));
            Log.e("audio", "onVisibilityChanged:VISIBLE");
        }
    }
}
