/*
 * Runs the full player screen for whatever audio the BackgroundAudioManager singleton currently
 * holds: title, cover, seek bar, play and pause, previous and next, speed label, and links to the
 * play list, a document page and the album. Playback state lives in the manager and the queue in
 * EntitiesTable; this fragment reads them, sends commands, and repaints on callbacks from one
 * registered AudioListener and on EventBus NamedText events. onChildCreateView binds views,
 * registers on the event bus and calls initView, which calls initPlayer to attach the listeners;
 * onDestroyView removes the listener before unbinding.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.view.BtAudioPlayingListPopupWindow;
import com.talrovex.video.fm.view.BtSpeedPopupWindow;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.presenter.question.AudioDetailPresenter;
import com.talrovex.video.presenter.question.AudioSpecialPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.talrovex.video.R;

public class AudioMainFragment extends BaseFragment implements OperatorView {
	@BindView(R.id.back) ImageView back;
	@BindView(R.id.share) ImageView share;
	@BindView(R.id.title) TextView title;
	@BindView(R.id.id_color_line) View idColorLine;
	@BindView(R.id.id_course_title) TextView idCourseTitle;
	@BindView(R.id.image) ImageView image;
	@BindView(R.id.exo_position) TextView exoPosition;
	@BindView(R.id.exo_progress) SeekBar exoProgress;
	@BindView(R.id.exo_duration) TextView exoDuration;
	@BindView(R.id.pre) ImageView pre;
	@BindView(R.id.play) ImageView audioPlay;
	@BindView(R.id.pause) ImageView audioPause;
	@BindView(R.id.next) ImageView next;
	@BindView(R.id.list) LinearLayout list;
	@BindView(R.id.document) LinearLayout document;
	@BindView(R.id.speed) TextView speed;

	int progress;
	long currentPosition;
	boolean isSingle = false;
	AudioInterface audio;
	List<AudioInterface> mList = new ArrayList<>();
	int position = 0;
	/**
	 * Seek bar range: a thumb value from 0 to 1000 stands for that many thousandths of the current
	 * duration.
	 */
	final int MAX_PROGRESS = 1000;
	boolean enableLoadMore = true;
	Unbinder unbinder;
	private View mView;
	private AudioSpecialPresenter mSectionAudioPresenter;
	private AudioDetailPresenter mPresenter;
	private BackgroundAudioManager.AudioListener mAudioListener;
	/**
	 * True while the user holds the seek bar thumb, so playback progress updates don't move it
	 * under the finger.
	 */
	private boolean mIsDragging = false;


	/**
	 * Only the audio is stored here; the rest of the screen is read from BackgroundAudioManager
	 * when the view is created.
	 */
	public static AudioMainFragment newInstance(AudioInterface audio) {
		AudioMainFragment audioMainFragment = new AudioMainFragment();
		audioMainFragment.audio = audio;
		return audioMainFragment;
	}

	public static AudioMainFragment newInstance(AudioInterface audio, long currentPosition) {
		AudioMainFragment audioMainFragment = new AudioMainFragment();
		audioMainFragment.audio = audio;
		audioMainFragment.currentPosition = currentPosition;
		return audioMainFragment;
	}

	public static AudioMainFragment newInstance(AudioInterface audio, long currentPosition, boolean isSingle) {
		AudioMainFragment fragment = new AudioMainFragment();
		fragment.audio = audio;
		fragment.currentPosition = currentPosition;
		fragment.isSingle = isSingle;
		return fragment;
	}

	@OnClick(R.id.back) public void back() {
		dismiss();
	}
	/**
	 * Both subscribers receive every NamedText event and filter on getUrl; "change_order"
	 * refreshes the previous and next icons for the reordered list.
	 */
	@Subscribe public void changeOrder(NamedText text) {
		Log.e("eventbus", "event type is:" + text.getUrl());
		if (text.getUrl().equals("change_order")) {
			updatePreNextState();
		}
	}
	@OnClick(R.id.speed) public void changeSpeed() {
		new BtSpeedPopupWindow(getContext()).showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Only FmAudio items carry an album, so for any other audio type a tap on the course title
	 * does nothing.
	 */
	@OnClick(R.id.id_course_title) public void gotoAlbum() {
		if (audio instanceof FmAudio) {
			FmPageJumpUtil.gotoAlbumDetailFragment(((FmAudio) audio).getFmAlbum().getGuid(), getContext());
		}
	}

	/**
	 * The destination is chosen by the type of the fragment's own audio, but the ids come from the
	 * manager's current playback. "topic" opens SectionDetailFragment, "audio_column" opens
	 * ColumnAudioManuscriptFragment with the prepared flag, and any other type opens the audio
	 * detail page. The player then dismisses itself.
	 */
	@OnClick(R.id.document) public void gotoDocument() {
		if (audio == null) {
			return;
		}
		String audioType = audio.getAudioType();
		String audioId = BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId() + "";
		if ("topic".equals(audioType)) {
			BackgroundAudioManager.PlaybackInfo currentDetailInfo = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo();
			SectionDetailFragment fragment = SectionDetailFragment.newInstance(audioId, currentDetailInfo.getCourseId() + "");
			((BaseActivity) getContext()).startFragment(fragment, "SectionDetailFragment");
		} else if ("audio_column".equals(audioType)) {
			BackgroundAudioManager.PlaybackInfo currentDetailInfo = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo();
			ColumnAudioManuscriptFragment fragment = ColumnAudioManuscriptFragment.newInstance(currentDetailInfo.isPrepared(),
					audioId, currentDetailInfo.getCourseId() + "");
			((BaseActivity) getContext()).startFragment(fragment, "ColumnAudioManuscriptFragment");
		} else {
			FmPageJumpUtil.gotoAudioDetailFragment(audioId, getContext(), "\u64ad\u653e\u5217\u8868");
		}
		dismiss();
	}

	/**
	 * Reloads the shared list on each tap so the list shown matches the current queue. The first
	 * entry's type picks the view: FM audio gets an in-place popup, anything else opens
	 * AudioListFragment with position as the selected row.
	 */
	@OnClick(R.id.list) public void gotoList() {
		mList = (List<AudioInterface>) EntitiesTable.getAudioList();
		if (mList.get(0) instanceof FmAudio) {
			new BtAudioPlayingListPopupWindow(getContext()).showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
		} else {
			AudioListFragment fragment = AudioListFragment.newInstance(position, mList);
			((BaseActivity) getContext()).startFragment(fragment, "AudioListFragment");
		}
	}

	public void initPlayer() {
		long duration = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getDuration() / 1000;
		exoDuration.setText(DateTimeUtils.formatDuration(duration));
		exoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override public void onProgressChanged(SeekBar seek, int i, boolean b) {
			}
			@Override public void onStartTrackingTouch(SeekBar seek) {
				mIsDragging = true;
			}
			// Turns the 0–1000 thumb value into a position in the duration's unit. With a duration
			// of 240000, a thumb at 250 seeks to 250 * 240000 / 1000 = 60000. Multiplying before
			// dividing matters, since 250 / 1000 alone truncates to 0 in integer arithmetic.
			@Override public void onStopTrackingTouch(SeekBar seek) {
				mIsDragging = false;
				BackgroundAudioManager.getInstance(getContext())
						.seekTo(seek.getProgress() * BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getDuration()
								/ 1000);
			}
		});
		audioPlay.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Matching position and duration labels mean playback reached the end, so it
				// rewinds to 0 before resuming; the test compares the displayed text.
				if (exoDuration.getText().equals(exoPosition.getText())) {
					BackgroundAudioManager.getInstance(getContext()).seekTo(0);
				}
				BackgroundAudioManager.getInstance(getContext()).resume();
				audioPlay.setVisibility(View.GONE);
				audioPause.setVisibility(View.VISIBLE);
			}
		});
		audioPause.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				BackgroundAudioManager.getInstance(getContext()).pause();
				audioPlay.setVisibility(View.VISIBLE);
				audioPause.setVisibility(View.GONE);
			}
		});
		pre.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Looks up the neighbour of the manager's current id in EntitiesTable and does
				// nothing when there is none. updateView repaints the screen at once for the newly
				// opened audio.
				if (EntitiesTable.hasPre(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId())) {
					AudioInterface pre = EntitiesTable.getPre(
							BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId());
					BackgroundAudioManager.getInstance(getContext()).openAudio(pre);
					updateView(pre);
				}
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (EntitiesTable.hasNext(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId())) {
					AudioInterface next = EntitiesTable.getNext(
							BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId());
					BackgroundAudioManager.getInstance(getContext()).openAudio(next);
					updateView(next);
				}
			}
		});
		// Dropping the earlier listener first keeps a repeated initPlayer call from leaving two
		// listeners on the shared manager.
		if (mAudioListener != null) {
			BackgroundAudioManager.getInstance(getContext()).removeAudioListener(mAudioListener);
		}
		mAudioListener = new BackgroundAudioManager.AudioListener() {
			@Override public void onAudioStateChange(BackgroundAudioManager.AudioState status) {

				switch (status) {
					case PLAYING:
						audioPause.setVisibility(View.VISIBLE);
						audioPlay.setVisibility(View.GONE);
						updatePreNextState();
						break;
					case STOPPED:
					case PAUSED:
						audioPause.setVisibility(View.GONE);
						audioPlay.setVisibility(View.VISIBLE);
						break;
					// While buffering, the buttons are left alone when the reported position is
					// ahead of the played progress; otherwise the play button is shown.
					case BUFFERING:
						if (BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getPosition()
								> BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getProgress()) {
							return;
						}
						audioPause.setVisibility(View.GONE);
						audioPlay.setVisibility(View.VISIBLE);
						break;
				}
			}

			// The name argument is not used; the audio is looked up by current id so the whole
			// screen, not just the title, is refreshed.
			@Override public void onGetAudioName(String audioName) {
				AudioInterface audio = EntitiesTable.findAudioById(
						BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId());
				updateView(audio);
			}

			@Override public void onGetAudioDuration(long duration) {
				exoDuration.setText(DateTimeUtils.formatDuration(duration / 1000));
			}

			// progress is scaled by the seek bar max, so 0.25 on a max of 1000 sets 250. The
			// position label rounds up: a played progress of 61200 gives 61.2 and is shown as 62.
			@Override public void onProgressChange(float progress) {
				if (!mIsDragging) {
					if (null != exoProgress) {
						exoProgress.setProgress((int) (exoProgress.getMax() * progress));
					}
					if (exoPosition != null) {
						Double seconds = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getProgress() / 1000.0;
						long currentTime = Double.valueOf(Math.ceil(seconds)).longValue();
						exoPosition.setText(DateTimeUtils.formatDuration(currentTime));
					}
				}
				// When the reported value equals 1000.0f, the next entry in the shared list, if
				// one exists, is opened in the manager.
				if (progress == 1000.0f) {
					int currentAudioId = BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId();
					if (EntitiesTable.hasNext(currentAudioId)) {
						AudioInterface next = EntitiesTable.getNext(currentAudioId);
						BackgroundAudioManager.getInstance(getContext()).openAudio(next);
					}
				}
			}
		};
		BackgroundAudioManager.getInstance(getContext()).addAudioListener(mAudioListener);
	}

	/**
	 * Fills the screen from the manager's current info and the fragment's audio; the title comes
	 * from the manager even when audio is null. The seek range is set before initPlayer attaches
	 * the listener that scales progress into it.
	 */
	@Override public void initView() {
		BackgroundAudioManager.PlaybackInfo info = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo();
		share.setVisibility(View.INVISIBLE);
		exoProgress.setProgress(0);
		exoProgress.setMax(MAX_PROGRESS);
		title.setText(BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getAudioName());
		if (audio != null) {
			GlideUtil.loadPic(this, audio.getAudioImageUrl(), image);
			idCourseTitle.setText(audio.getAudioParentTitle());
		}
		if (info.getState() == BackgroundAudioManager.AudioState.PLAYING) {
			audioPlay.setVisibility(View.GONE);
			audioPause.setVisibility(View.VISIBLE);
		} else {
			audioPlay.setVisibility(View.VISIBLE);
			audioPause.setVisibility(View.GONE);
		}
		initPlayer();
		updateSpeedText();
		updatePreNextState();
	}

	/**
	 * Views must be bound before initView touches them and before EventBus can deliver events that
	 * repaint them. A detail request goes out only for the "topic" and "audio_column" types, and
	 * onSuccess stores a returned object as the current audio.
	 */
	@Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = LayoutInflater.from(getContext())
				.inflate(R.layout.fragment_audio_main, null);
		unbinder = ButterKnife.bind(this, mView);
		EventBusUtil.register(this);
		initView();
		mPresenter = new AudioDetailPresenter();
		mPresenter.attachView(this, getContext());
		mSectionAudioPresenter = new AudioSpecialPresenter();
		mSectionAudioPresenter.attachView(this, getContext());
		BackgroundAudioManager backgroundAudioManager = BackgroundAudioManager.getInstance(getContext());
		BackgroundAudioManager.PlaybackInfo currentInfo = backgroundAudioManager.getCurrentInfo();
		String audioType = currentInfo.getAudioType();
		if ("topic".equals(audioType)) {
			mPresenter.loadAudioDetail(backgroundAudioManager.getCurrentAudioId() + "");
		} else if ("audio_column".equals(audioType)) {
			mSectionAudioPresenter.loadSectionAudioDetail(backgroundAudioManager.getCurrentInfo().getCourseId() + "",
					backgroundAudioManager.getCurrentAudioId() + "", "");
		}
		return mView;
	}

	/**
	 * Removes the listener from the shared manager before unbinding, so later playback callbacks
	 * don't reach views that unbind has nulled.
	 */
	@Override public void onDestroyView() {
		super.onDestroyView();
		if (mAudioListener != null) {
			BackgroundAudioManager.getInstance(getContext()).removeAudioListener(mAudioListener);
		}
		unbinder.unbind();
	}

	/**
	 * Casts whatever a presenter delivers to AudioInterface and replaces the current audio, which
	 * gotoAlbum and gotoDocument read.
	 */
	@Override public void onSuccess(Object object) {
		audio = (AudioInterface) object;
	}

	public void setEnableLoadMore(boolean enableLoadMore) {
		this.enableLoadMore = enableLoadMore;
	}

	/**
	 * Marks previous or next as unavailable by icon choice when EntitiesTable has no neighbour for
	 * the current id. The mapping flips with night mode: at night a missing neighbour gets the
	 * dark icon and a present one the light icon, and by day the reverse.
	 */
	public void updatePreNextState() {
		if (NightModeHelper.isNightModeEnabled()) {
			if (!EntitiesTable.hasPre(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId())) {
				pre.setImageResource(R.drawable.ic_audio_prev_dark);
			} else {
				pre.setImageResource(R.drawable.ic_audio_prev_light);
			}
			if (!EntitiesTable.hasNext(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId())) {
				next.setImageResource(R.drawable.ic_audio_next_dark);
			} else {
				next.setImageResource(R.drawable.ic_audio_next_light);
			}
		} else {
			if (!EntitiesTable.hasPre(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId())) {
				pre.setImageResource(R.drawable.ic_audio_prev_light);
			} else {
				pre.setImageResource(R.drawable.ic_audio_prev_dark);
			}
			if (!EntitiesTable.hasNext(BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId())) {
				next.setImageResource(R.drawable.ic_audio_next_light);
			} else {
				next.setImageResource(R.drawable.ic_audio_next_dark);
			}
		}
	}

	@Subscribe public void updateSpeed(NamedText text) {
		if ("audio_speed".equals(text.getUrl())) {
			updateSpeedText();
		}
	}

	/**
	 * Reads the label from AppPreferences on each call, so after an "audio_speed" event it shows
	 * the stored speed.
	 */
	public void updateSpeedText() {
		speed.setText(AppPreferences.getInstance().getPlaybackSpeedLabel());
	}

	/**
	 * A null audio leaves the screen as it is. Name and image come from the given audio, but
	 * duration, course title and play state come from the manager. The manager must already hold
	 * this audio, as the previous and next handlers ensure by calling openAudio first.
	 */
	public void updateView(AudioInterface audio) {
		if (audio == null) {
			return;
		}
		this.audio = audio;
		BackgroundAudioManager bm = BackgroundAudioManager.getInstance(getContext());
		exoProgress.setMax(MAX_PROGRESS);
		exoProgress.setProgress(0);
		title.setText(audio.getAudioName());
		GlideUtil.loadPic(this, audio.getAudioImageUrl(), image);
		exoDuration.setText(DateTimeUtils.formatDuration(
				BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getDuration() / 1000));
		idCourseTitle.setText(bm.getCurrentInfo().getCourseTitle());
		if (bm.getCurrentInfo().getState() == BackgroundAudioManager.AudioState.PLAYING) {
			audioPlay.setVisibility(View.GONE);
			audioPause.setVisibility(View.VISIBLE);
		} else {
			audioPlay.setVisibility(View.VISIBLE);
			audioPause.setVisibility(View.GONE);
		}
		updatePreNextState();
	}
}
