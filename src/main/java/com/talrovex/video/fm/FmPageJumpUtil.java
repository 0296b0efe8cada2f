/*
 * Static helpers that build a radio page fragment from a guid and hand it to the hosting
 * activity's startFragment. The album and audio helpers cast the given Context to BaseActivity, so
 * they throw ClassCastException for any other Context. The home page helper passes the Context
 * straight to FmHomePageFragment's companion instead.
 */
package com.talrovex.video.fm;

import android.content.Context;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fm.view.FmAlbumDetailFragment;
import com.talrovex.video.fm.view.FmAudioDetailFragment;
import com.talrovex.video.fm.view.FmHomePageFragment;

/**
 * 跳转方法工厂
 */
public class FmPageJumpUtil {

    /**
     * 跳转专栏详情
     */
    public static void gotoAlbumDetailFragment(String fmAlbumGuid, Context activity) {
        // The album fragment is registered under the class's fully qualified name, while both
        // audio helpers use the literal simple name "FmAudioDetailFragment".
        FmAlbumDetailFragment fmAlbumDetailFragment = FmAlbumDetailFragment.Companion.newInstance(fmAlbumGuid);
        ((BaseActivity) activity).startFragment(fmAlbumDetailFragment, FmAlbumDetailFragment.class.getName());
    }

    /**
     * 跳转语音栏详情
     */
    public static void gotoAudioDetailFragment(String audioGuid, Context context, String sourceId) {
        FmAudioDetailFragment fmAudioDetailFragment = FmAudioDetailFragment.newInstance(audioGuid, sourceId);
        ((BaseActivity) context).startFragment(fmAudioDetailFragment, "FmAudioDetailFragment");
    }

    /**
     * 跳转语音栏详情，并自动播放
     */
    public static void gotoAudioDetailFragmentAutoPlay(String audioGuid, Context context, String sourceId) {
        // The only difference from gotoAudioDetailFragment is the extra true argument passed to
        // newInstance.
        FmAudioDetailFragment fmAudioDetailFragment = FmAudioDetailFragment.newInstance(audioGuid, sourceId, true);
        ((BaseActivity) context).startFragment(fmAudioDetailFragment, "FmAudioDetailFragment");
    }

    /**
     * 跳转至语音电台首页
     */
    public static void gotoFmHomeFragment(Context context) {
        // Unlike the other helpers, no cast happens here; the Context and a true flag go straight
        // to the companion's startFragment.
        FmHomePageFragment.Companion.startFragment(context, true);
    }

}
