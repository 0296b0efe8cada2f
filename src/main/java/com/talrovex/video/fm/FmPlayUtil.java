/*
 * Starts radio playback by first writing the play context into the global static fields of
 * AudioSource: sort order, source type, auto-play flag, and album, tag or user. Then it stores the
 * tapped audio in EntitiesTable, asks AudioListLoader for the first page keyed by that audio's id,
 * and opens the audio through the BackgroundAudioManager singleton. Because AudioSource is shared
 * static state, each call overwrites what the previous one set, and fields a method does not touch
 * keep their old values. playFmAudioWithPause only pauses, resumes or stops playback; it leaves
 * starting a new track to the caller's PlayFunctionListener.
 */
package com.talrovex.video.fm;

import android.content.Context;

import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.AudioListLoader;
import com.talrovex.video.audioservice.AudioSource;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.course.EntitiesTable;

public class FmPlayUtil {

    /**
     * 最新列表使用的专辑 id
     */
    public static final int NEWEST_SPECIAL_GUID = -1;

    /**
     * 播放单一音频（该音频不在任何公共的播放列表中）
     */
    public static void playSingleFmAudio(AudioInterface fmAudio, Context context) {
        // The flags are set before the early return below, so even re-tapping the current audio
        // leaves the source as "single" with auto-play off.
        AudioSource.ascending = false;
        AudioSource.setAutoPlay(false);
        AudioSource.setSourceType("single");
        // If the audio is already the current one, it is not reopened, so playback is not
        // restarted.
        if (BackgroundAudioManager.getInstance(context).getCurrentAudioId() == fmAudio.getAudioId()) {
            return;
        }
        EntitiesTable.setSingleAudio(fmAudio);
        BackgroundAudioManager.getInstance(context).openAudio(fmAudio);
    }

    /**
     * 对于 bookmark 播放列表，需要做以下处理：
     * <p>
     * 标记播放列表的来源是收藏
     * 设置自动播放的标识
     * 设置降序升序的提示，对于收藏只有降序
     * 将该单一音频设置到对应的数据层中
     * 缓存播放源的第一页
     */
    public static void playBookmarkFmAudioList(AudioInterface fmAudio, Context context) {
        AudioSource.ascending = false;
        AudioSource.setSourceType("bookmark");
        AudioSource.setAutoPlay(true);
        EntitiesTable.setSingleAudio(fmAudio);
        // The first page is requested for the tapped audio's id after the audio is placed in
        // EntitiesTable and before it is opened.
        AudioListLoader.getInstance().loadFirstPage(context, fmAudio.getAudioId());
        BackgroundAudioManager.getInstance(context).openAudio(fmAudio);
    }

    /**
     * 标记播放列表的来源是专栏
     * 设置自动播放的标识
     * 设置降序的提示
     * 将该单一音频设置到对应的数据层中
     * 缓存播放源的第一页
     */
    public static void playAlbumFmAudioList(AudioInterface fmAudio, Context context) {
        AudioSource.ascending = false;
        AudioSource.setSourceType("special");
        // The album id is taken from the audio's parent, so the list being loaded is the album
        // that contains this audio.
        AudioSource.setAlbumId(fmAudio.getAudioParentId());
        AudioSource.setAutoPlay(true);
        EntitiesTable.setSingleAudio(fmAudio);
        AudioListLoader.getInstance().loadFirstPage(context, fmAudio.getAudioId());
        BackgroundAudioManager.getInstance(context).openAudio(fmAudio);
    }

    /**
     * 标记播放列表的来源是最新
     * 设置自动播放的标识
     * 设置降序升序的提示，对于最新只有降序
     * 将该单一音频设置到对应的数据层中
     * 缓存播放源的第一页
     */
    public static void playNewestFmAudioList(AudioInterface fmAudio, Context context) {
        AudioSource.setSourceType("newest");
        AudioSource.ascending = false;
        AudioSource.setAutoPlay(true);
        EntitiesTable.setSingleAudio(fmAudio);
        AudioListLoader.getInstance().loadFirstPage(context, fmAudio.getAudioId());
        BackgroundAudioManager.getInstance(context).openAudio(fmAudio);
    }

    /**
     * 播放最新音频列表
     *
     * @param resetAlbumId 是否将 album id 重置
     */
    public static void playNewestFmAudioList(FmAudio fmAudio, Context context, Boolean resetAlbumId) {
        AudioSource.ascending = false;
        AudioSource.setAutoPlay(true);
        // resetAlbumId is a boxed Boolean, so passing null throws NullPointerException here on
        // unboxing.
        if (resetAlbumId) {
            // The -1 sentinel marks the newest list rather than a real album.
            AudioSource.setAlbumId(NEWEST_SPECIAL_GUID);
        }
        // This resolves to the AudioInterface overload, which sets the source type to "newest" and
        // does the store, load and open steps.
        playNewestFmAudioList(fmAudio, context);
    }

    /**
     * For the same audio, a playing track is paused and a paused one is resumed. For a different
     * audio, any playing or paused track is stopped. In both start paths onPlayFunction runs and
     * audioListener is registered, but this method never opens the audio itself.
     */
    public static void playFmAudioWithPause(FmAudio newFmAudio, int currentAudioId,
                                            Context context,
                                            BackgroundAudioManager.AudioListener audioListener,
                                            String sourceTitle,
                                            PlayFunctionListener playFunctionListener) {
        AudioSource.ascending = false;
        AudioSource.setSourceTitle(sourceTitle);
        // For the same audio, a playing track gets pause() and a paused one is resumed.
        if (newFmAudio.getAudioId() == currentAudioId) {
            if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                BackgroundAudioManager.getInstance(context).pause();
            } else if (BackgroundAudioManager.getInstance(context).isPaused()) {
                BackgroundAudioManager.getInstance(context).resume();
            } else {
                // If the audio is the current one but neither playing nor paused, it is stopped
                // and then started again through the listener, the same as a new audio.
                BackgroundAudioManager.getInstance(context).stop();
                if (null != playFunctionListener) {
                    playFunctionListener.onPlayFunction();
                }
                // The hasAudioListener check keeps repeated taps from registering the same
                // listener more than once.
                if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                    BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);
                }
            }
        } else {
            // Stop is only issued when something is actually playing or paused; an idle manager is
            // left alone.
            if (BackgroundAudioManager.getInstance(context).isPlaying()
                    || BackgroundAudioManager.getInstance(context).isPaused()) {
                BackgroundAudioManager.getInstance(context).stop();
            }
            if (null != playFunctionListener) {
                playFunctionListener.onPlayFunction();
            }
            if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);
            }
        }
    }

    /**
     * 播放标签下的音频列表
     */
    public static void playTagFmAudioList(String tagName, AudioInterface fmAudio, Context context) {
        AudioSource.setSourceType("tag");
        // tagName is a public static field assigned directly; ascending is not reset here, so it
        // keeps whatever the previous call set.
        AudioSource.tagName = tagName;
        AudioSource.setAutoPlay(true);
        EntitiesTable.setSingleAudio(fmAudio);
        AudioListLoader.getInstance().loadFirstPage(context, fmAudio.getAudioId());
        BackgroundAudioManager.getInstance(context).openAudio(fmAudio);
    }

    /**
     * 播放用户发布的音频列表
     */
    public static void playUserFmAudioList(String userId, AudioInterface fmAudio, Context context) {
        AudioSource.setSourceType("user");
        // userId is assigned directly like tagName, and ascending is likewise left unchanged from
        // the previous call.
        AudioSource.userId = userId;
        AudioSource.setAutoPlay(true);
        EntitiesTable.setSingleAudio(fmAudio);
        AudioListLoader.getInstance().loadFirstPage(context, fmAudio.getAudioId());
        BackgroundAudioManager.getInstance(context).openAudio(fmAudio);
    }

    /**
     * 开始播放新音频前的回调
     */
    public interface PlayFunctionListener {
        /**
         * Runs after any stop and before the listener is registered; callers use it to begin
         * playing the new audio.
         */
        void onPlayFunction();
    }
}
