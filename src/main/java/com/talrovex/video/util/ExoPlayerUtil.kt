/*
 * Caches one muted progressive-media ExoPlayer per URL and moves it between player views.
 * getInstance returns the cached wrapper for a URL, or creates and stores a new one. attachPlayer
 * builds and prepares the player on first use, then rebinds it to the given view's surface.
 * release frees the player but leaves the wrapper in the cache, so a later attachPlayer builds a
 * new player for the same URL.
 */
package com.talrovex.video.util

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.talrovex.video.widget.MyPlayerView
import java.util.HashMap

class ExoPlayerUtil private constructor(url: String) {

    private val videoUri = Uri.parse(url)

    private var player: SimpleExoPlayer? = null

    fun getPlayer(): SimpleExoPlayer? {
        return player
    }

    fun pause() {
        player?.setPlayWhenReady(false)
    }

    fun play() {
        player?.setPlayWhenReady(true)
    }

    fun attachPlayer(context: Context, playView: MyPlayerView) {

        // The player is built only once; later calls skip this block and only rebind, so the
        // source and track selector stay as first set up.
        if (player == null) {
            val trackSelection = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(trackSelection)
            player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
            
            val factory = DefaultHttpDataSourceFactory(Util
                            .getUserAgent(context, DeviceUtil.getAppName(context)))
                    
            val extractorFactory = DefaultDataSourceFactory(context, factory)
            
            val videoSource = ProgressiveMediaSource.Factory(extractorFactory)
                    .createMediaSource(videoUri)
            player?.prepare(videoSource)
            player?.setVolume(0f)
        }

        // The previous surface is cleared before the new view's SurfaceView is set, so the player
        // leaves the old view when it moves to another one.
        player?.clearVideoSurface()
        player?.setVideoSurfaceView(playView.getVideoSurfaceView() as SurfaceView)
        player?.seekTo(player?.currentPosition!!.inc())
        playView.setPlayer(player)
    }

    fun release() {
        player?.release()
        // Clearing the field makes the next attachPlayer build and prepare a fresh player.
        player = null
    }

    companion object : SingletonHolder<ExoPlayerUtil, String>(::ExoPlayerUtil) {
        
        /**
         * One wrapper per URL; this object only adds entries and never removes them.
         */
        private var instances: MutableMap<String, ExoPlayerUtil> = HashMap()

        override fun getInstance(url: String): ExoPlayerUtil {
            // getOrElse creates a wrapper only for an unseen URL, and the also block stores it, so
            // repeated calls with one URL return the same wrapper.
            return getInstances().getOrElse(url) {
                ExoPlayerUtil(url).also {
                    instances[url] = it
                }
            }
            
        }

        fun getInstances(): Map<String, ExoPlayerUtil> {
            return instances
        }
    }

}
