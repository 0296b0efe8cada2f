/*
 * Plays one LocalVideo passed in through the fragment arguments, showing its first frame as the
 * thumbnail and starting playback at once. start is the entry point: it stores the video in a
 * Bundle under "localVideo" and asks BaseActivity to show the fragment. onChildCreateView reads it
 * back under the same key. onPause and onResume pause and resume the player, onDestroy releases
 * players through GSYVideoManager, and the back button clears the player callbacks before
 * dismissing.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentPreviewVideoBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.video.bean.LocalVideo

class PreviewVideoFragment : BaseFragment() {
    private lateinit var binding: FragmentPreviewVideoBinding
    private lateinit var localVideo: LocalVideo

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?,
                        savedInstanceState: Bundle?): View {
        binding = FragmentPreviewVideoBinding.inflate(inflater, container, false)
        // The cast throws if arguments are missing or hold no LocalVideo under this key, so create
        // the fragment through start.
        localVideo = arguments?.getSerializable("localVideo") as LocalVideo
        val imageView = ImageView(context).apply {
            this.scaleType = ImageView.ScaleType.FIT_CENTER
            // The thumbnail is decoded from the same uri that is handed to the player below.
            this.setImageBitmap(BitmapUtils.getVideoFirstFrame(this@PreviewVideoFragment.context, localVideo.videoUri))
        }
        binding.videoPlayer.thumbImageView = imageView
        binding.videoPlayer.setUp(localVideo.videoUri.toString(), true, "")
        binding.videoPlayer.backButton.visibility = View.VISIBLE
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        
        // 自动播放
        binding.videoPlayer.startPlayLogic()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release goes to the shared GSYVideoManager, not to this fragment's player view.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }
    fun onBackPressed() {
        // The callbacks are cleared before dismissing, so the player stops reporting events once
        // the screen is gone.
        binding.videoPlayer.setVideoAllCallBack(null)
        (activity as BaseActivity?)?.lastFragment?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun start(activity: BaseActivity?, localVideo: LocalVideo) {
            val fragment = PreviewVideoFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("localVideo", localVideo)
                }
            }
            activity?.startFragment(fragment, PreviewVideoFragment::class.java.name)
        }
    }

    
}
