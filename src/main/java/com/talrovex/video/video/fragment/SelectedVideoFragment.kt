/*
 * Lets the user pick one video from the device's media store and continue to the upload screen
 * with it. getData runs LocalVideoLoader on an io thread. The loader queries the external video
 * collection, newest modified first, and emits the whole list at once. On the main thread that
 * list is appended to videoList, which the adapter also uses, and the grid is refreshed. Item
 * clicks recolor the title bar's right text by whether anything is selected, and a click on that
 * text hands the first selected video to UploadVideoInfoFragment. binding must be inflated before
 * getData, updateRightTextColor or initListeners touch it.
 */
package com.talrovex.video.video.fragment

import android.content.Context
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentSelectedVideoBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.ClipboardUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.video.adapter.SelectedVideoAdapter
import com.talrovex.video.video.bean.LocalVideo
import com.talrovex.video.widget.GridSpacingItemDecoration
import com.talrovex.video.widget.ToastHelper
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SelectedVideoFragment : BaseFragment() {
    /**
     * The same list object is given to the adapter. It is only appended to in onNext on the main
     * thread, and the selection checks scan it.
     */
    private val videoList = mutableListOf<LocalVideo>()
    private val videoAdapter: SelectedVideoAdapter by lazy { SelectedVideoAdapter(videoList) }
    private lateinit var binding: FragmentSelectedVideoBinding
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSelectedVideoBinding.inflate(inflater, container, false)
        // Four columns, matching the span count passed to GridSpacingItemDecoration below, so the
        // two must change together.
        binding.videoRecycler.layoutManager = GridLayoutManager(context, 4)
        videoAdapter.addOnItemClickListener( object : SelectedVideoAdapter.OnItemClickListener {
            override fun onItemClick() {
                // The active color is used once at least one video is selected, and grey
                // otherwise. The label's color therefore matches whether its click handler will
                // open the next screen.
                val colorRes = if (hasSelectedVideo()) R.color.c_001F75 else R.color.c_8A9099
                updateRightTextColor(colorRes)
            }
        })
        binding.videoRecycler.adapter = videoAdapter
        binding.videoRecycler.addItemDecoration(
            GridSpacingItemDecoration(4, DisplayUtils.twoDpPx, false)
        )
        binding.titleBar.title.text = context?.resources?.getString(R.string.local_album)
        binding.titleBar.idRightText.text = context?.resources?.getString(R.string.next)
        binding.titleBar.idRightText.visibility = View.VISIBLE
        binding.titleBar.idRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // Starts grey because videoList is still empty here, so nothing can be selected yet.
        updateRightTextColor(R.color.c_8A9099)
        getData()
        initListeners()
        return binding.root
    }

    /**
     * Returns at the first selected entry. An empty list gives false.
     */
    private fun hasSelectedVideo(): Boolean {
        videoList.forEach {
            if (it.isSelected) return true
        }
        return false
    }


    /**
     * Does nothing while the fragment has no context. Otherwise it sets the color directly and
     * also registers it with the host's skin updater under "textColor". This requires the host
     * context to be a BaseActivity, because the cast is unchecked.
     */
    private fun updateRightTextColor(colorRes: Int) {
        context?.let {
            binding.titleBar.idRightText.setTextColor(
                ContextCompat.getColor(
                    it, colorRes
                )
            )


            (it as BaseActivity).updateSkinItem(binding.titleBar.idRightText, "textColor", colorRes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getData() {
        // The dialog is shown before the query starts and dismissed from onCompleted or onError.
        val dialog = LoadingDialogUtil.show(context)
        // The query runs on an io thread. Results are observed on the main thread, so videoList
        // and the adapter are only touched there.
        Observable.create(LocalVideoLoader.instance).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<List<LocalVideo>>() {
                override fun onCompleted() {
                    videoAdapter.notifyDataSetChanged()
                    dialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    dialog.dismiss()
                }

                // The loader emits exactly one list and never signals completion itself, so the
                // refresh and dialog dismissal are triggered from here.
                override fun onNext(t: List<LocalVideo>) {
                    videoList.addAll(t)
                    onCompleted()
                }
            })
    }

    // 从媒体库查询本地视频,按修改时间倒序
    private class LocalVideoLoader : Observable.OnSubscribe<List<LocalVideo>> {
        /**
         * One stateless loader instance is reused for every subscription.
         */
        companion object {
            val instance = LocalVideoLoader()
        }

        override fun call(subscriber: Subscriber<in List<LocalVideo>>) {
            // Only the id and duration are read. The URL is built from the id, and the other
            // LocalVideo values are passed as null and false.
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION
            )
            val sortedBy = MediaStore.Video.Media.DATE_MODIFIED + " desc"

            // Uses the application's context, so the query does not depend on the fragment still
            // being attached.
            val cursor = DeviceUtil.getApplication().applicationContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortedBy
            )
            try {
                cursor?.use { cursor ->
                    val idPosition = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val durationPosition =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                    val list = mutableListOf<LocalVideo>()
                    while (cursor.moveToNext()) {
                        val videoId = cursor.getLong(idPosition)// 获取视频的ID
                        // Integer division truncates, for example 2999 ms becomes 2 seconds.
                        val videoDuration =
                            (cursor.getInt(durationPosition) / 1000)// 单位是毫秒,原始数据除以1000才是秒
                        val videoUrl = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoId
                        )// 根据ID获取对应的视频的URL地址
                        list.add(
                            LocalVideo(
                                videoUrl,
                                videoDuration,
                                null,
                                videoId,
                                false
                            )
                        )
                    }
                    // The whole list is emitted at once. An empty media store gives an empty list,
                    // and a null cursor also emits an empty list.
                    subscriber.onNext(list)
                } ?: subscriber.onNext(emptyList<LocalVideo>())
            } catch (e: Exception) {
                // A failed query is only logged. No list and no error reach the subscriber.
                println("cursor is exception " + e.message)
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
    }

    private fun initListeners() {
        binding.titleBar.backButton.setOnClickListener {
            // Back is ignored when the host is not a BaseActivity.
            val baseActivity = activity as? BaseActivity ?: return@setOnClickListener
            baseActivity.getLastFragment()?.dismiss()
        }
        // A long press copies a fixed upload link and shows a confirmation toast. Returning true
        // consumes the event.
        binding.titleText.setOnLongClickListener {
            ClipboardUtils.copyToClipboard(
                context,
                "https://www.videoportal.example/video/upload"
            )
            ToastHelper.showShortToast("链接已复制")
            true
        }
        binding.titleBar.idRightText.setOnClickListener {
            if (hasSelectedVideo()) {
                // With several videos selected, only the first in list order (the most recently
                // modified) is passed on. first cannot throw here because of the check above.
                val selectedVideo = videoList.first { it.isSelected }
                UploadVideoInfoFragment.launch(context, selectedVideo)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startSelectedVideoFragment(context: Context) {
            val fragment = SelectedVideoFragment()
            // Silently does nothing when the given context is not a BaseActivity.
            context.run { (this as? BaseActivity)?.startFragment(fragment) }
        }
    }
}
