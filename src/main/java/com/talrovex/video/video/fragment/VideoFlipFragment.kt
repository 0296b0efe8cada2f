/*
 * Hosts a vertical video pager for a list handed in through one of the static factories, which
 * fill the instance's list and start position and write a companion-level source type. When the
 * view is created, a VideoListLoader is built from that list, the context and the type, and
 * published in the companion so VideoHomeFragment can reach it through getLoader to load more. The
 * pager adapter gets the same list and start position. Playback in the shared GSYVideoManager
 * follows the lifecycle: paused on pause or hide, resumed only when this or an author fragment is
 * topmost, and all videos released on destroy.
 */
package com.talrovex.video.video.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.FragmentVideoFlipBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.video.adapter.MainViewPagerAdapter
import com.talrovex.video.video.network.loadmore.VideoListLoader
import com.talrovex.video.widget.ToastHelper

class VideoFlipFragment : BaseNoStatusBarFragment() {

    /**
     * Valid only after onChildCreateView has inflated it.
     */
    lateinit var binding: FragmentVideoFlipBinding
    /**
     * Index handed to the pager adapter as the starting video; 0 for the single-video factories.
     */
    private var currentPlayingPosition = 0
    /**
     * The same list instance is given to both the loader and the adapter in onChildCreateView.
     */
    private var videoList: MutableList<Video> = mutableListOf()
    /**
     * Loader created by this instance; compared with the shared loader on destroy so only this
     * instance's own loader is cleared.
     */
    private var ownLoader: VideoListLoader? = null

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoFlipBinding.inflate(inflater,container,false)
        val mContext = context
        if (mContext != null){
            // Passes the list size as the third argument, e.g. 1 for getInstance(singleVideo);
            // sourceType is whatever the most recent factory call set, since it lives in the
            // companion.
            loader = VideoListLoader(videoList, mContext, videoList.size, sourceType)
            ownLoader = loader
        } else {
            // Without a context no loader is published, so getLoader returns null and callers' ?.
            // calls do nothing.
            loader = null
        }
        // Background audio is paused only if it is currently playing.
        val backgroundAudioManager = BackgroundAudioManager.getInstance(context)
        if (backgroundAudioManager.isPlaying){
            BackgroundAudioManager.getInstance(context).pause()
        }
        activity?.let {
            val adapter = MainViewPagerAdapter(it)
            adapter.setPosition(currentPlayingPosition)
            adapter.setVideos(videoList)
            binding.viewPager.adapter = adapter
            // The user cannot swipe between pages in this pager.
            binding.viewPager.isUserInputEnabled = false
            // When read access is missing, both read and write storage are requested with request
            // code 153.
            if (ContextCompat.checkSelfPermission(it, android.Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(it, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE),153)
            }
        }
        // The tip overlay shows only once: the flag is written true immediately, so every later
        // view hides gifLayout at once.
        val hasShowTips =  AppPreferences.getInstance().getBooleanValue("has_show_video_tips")
        if (!hasShowTips){
            // The close icon is set only while the tip is showing; tapping the overlay hides it.
            ImageLoaderUtil.setImage(binding.backButton,R.drawable.icon_video_close,true,context)
            binding.gifLayout.setOnClickListener {
                binding.gifLayout.visibility = View.GONE
            }
            AppPreferences.getInstance().putBoolean2("has_show_video_tips",true)
        }else{
            binding.gifLayout.visibility = View.GONE
        }
        // Warns with a short toast when the connection is mobile data.
        if (NetworkUtils.getInstance().isMobileConnected){
            ToastHelper.showShortToast("当前为非Wi-Fi环境，请注意流量消耗")
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        // Identity check: if a newer VideoFlipFragment has already replaced the shared loader,
        // that newer loader is left in place.
        if (loader === ownLoader) {
            loader = null
        }
        ownLoader = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When hidden, forces portrait unless the orientation is already portrait; a missing
        // context also counts as not portrait.
        if (hidden){
            val screenHeight = context?.resources?.configuration
            if (screenHeight?.orientation != Configuration.ORIENTATION_PORTRAIT) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // Calls this class's own onPause/onResume, so GSYVideoManager follows visibility and the
        // super lifecycle methods run as well.
        if (hidden) {
            onPause()
        }else{
            onResume()
        }
    }

    override fun onPause() {
        GSYVideoManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Requires the context to be a BaseActivity; playback resumes only when the topmost
        // fragment is a VideoFlipFragment or an AuthorFragment.
        if ((context as BaseActivity).getLastFragment() is VideoFlipFragment || (context as BaseActivity).getLastFragment() is AuthorFragment) {
            GSYVideoManager.onResume()
        }
        super.onResume()
    }

    companion object {
        // Loader shared with VideoHomeFragment for loading more videos
        private var loader: VideoListLoader? = null
        /**
         * Returns null before any view is created, after the owning instance is destroyed, or when
         * no context was available.
         */
        fun getLoader(): VideoListLoader? {
            return loader
        }

        /**
         * Shared by all instances: each factory overwrites it, and it is read later when the view
         * is created.
         */
        private var sourceType = 0

        @JvmStatic
        fun getInstance(singleVideo: Video): VideoFlipFragment {
            val fragment = VideoFlipFragment()
            fragment.videoList = mutableListOf(singleVideo)
            fragment.currentPlayingPosition = 0
            // Single-video entry: one item at position 0 with source type 65536.
            setType(65536)
            return fragment
        }

        /**
         * List factories copy the given videos into the fragment's own list, so later changes to
         * the caller's list do not reach it.
         */
        @JvmStatic
        fun getInstance(list: List<Video>, currentPosition: Int, type: Int): VideoFlipFragment {
            val fragment = VideoFlipFragment()
            fragment.videoList.addAll(list)
            fragment.currentPlayingPosition = currentPosition
            setType(type)
            return fragment
        }

        /**
         * Same as the three-argument version, but logs the type first.
         */
        @JvmStatic
        fun getInstance(context: Context, list: List<Video>, currentPosition: Int, type: Int): VideoFlipFragment {
            val fragment = VideoFlipFragment()
            fragment.videoList.addAll(list)
            fragment.currentPlayingPosition = currentPosition
            AppLogger.error("VideoListLoader", "getInstance type is:$type")
            setType(type)
            return fragment
        }


        /**
         * Copies the list, starts at the given position and sets type 16777216.
         */
        @JvmStatic
        fun getListAndRecommendInstance(list: List<Video>, position: Int): VideoFlipFragment {
            val fragment = VideoFlipFragment()
            fragment.videoList.addAll(list)
            fragment.currentPlayingPosition = position
            setType(16777216)
            return fragment
        }

        /**
         * One item at position 0 with type 1048576.
         */
        @JvmStatic
        fun getSingleAndRecommendInstance(singleVideo: Video): VideoFlipFragment {
            val fragment = VideoFlipFragment()
            fragment.videoList = mutableListOf(singleVideo)
            fragment.currentPlayingPosition = 0
            setType(1048576)
            return fragment
        }

        /**
         * Affects only loaders created afterward in onChildCreateView.
         */
        fun setType(type: Int) {
            sourceType = type
        }
    }

}
