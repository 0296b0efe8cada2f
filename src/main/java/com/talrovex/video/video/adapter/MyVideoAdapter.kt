/*
 * Lists videos plus a trailing progress footer, and gives each video row's icon an action chosen
 * by the video's status. A published video opens a share popup; a refused one asks for
 * confirmation and then sends a delete status change to the server. On a successful reply the
 * video is removed from the shared mutable list and the adapter is notified; when it was the last
 * video, OnDeleteListener.deleteLastData is called.
 */
package com.talrovex.video.video.adapter

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemMyVideoBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.video.viewholder.MyVideoViewHolder
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

class MyVideoAdapter(val videos: MutableList<Video>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerViewUtil: RecyclerViewUtil? = null
    private var onDeleteListener: OnDeleteListener? = null

    override fun getItemCount(): Int {
        // An empty list shows no footer; 4 videos give 5 rows, with the footer at position 4.
        return if (videos.isEmpty()) videos.size else videos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == videos.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyVideoViewHolder) {
            holder.bind(videos, videos[position])
        } else {
            recyclerViewUtil?.run {
                val progressBarHolder = holder as ProgressBarViewHolder
                progressBarHolder.setLoadingState(isNoMoreData())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val itemBinding = ItemMyVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val holder = MyVideoViewHolder(itemBinding)
            // The listener is set once per created holder and reads the position at click time, so
            // a recycled holder acts on the video it currently shows.
            holder.getBinding().icon.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // NO_POSITION comes back while the row is being removed or not yet laid out, and
                // the click is then ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val video = videos[position]
                // Any other status does nothing on click.
                if ("published"==video.status) {
                    // 分享
                    BtShareLinkPopWindow.Builder().apply {
                        setShareContext(parent.context)
                        setShareTitle(video.title)
                        setShareDescription(video.main)
                        setShareImageUrl(video.bannerUrl)
                        setShareUrl(video.share_link)
                    }.build().showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
                } else if("refuse"==video.status){
                    // 删除
                    AlertDialog.Builder(parent.context)
                        .setTitle("确认删除该视频？")
                        .setPositiveButton("确定") { di, _ ->
                            di?.dismiss()
                            // The captured video object, not its position, is passed on, so
                            // removal still finds it if rows shift while the dialog is open.
                            removeVideo(video)
                        }.setNegativeButton("取消", DismissClickListener).create().show()
                }
            }
            return holder
        }
        val bar = ProgressBarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgressBarViewHolder(bar.root)
    }

    fun setOnDeleteListener(listener: OnDeleteListener) {
        this.onDeleteListener = listener
    }

    fun setRecyclerViewUtil(util: RecyclerViewUtil?) {
        this.recyclerViewUtil = util
    }

    private fun removeVideo(video: Video) {
        // A video without a guid is skipped: no request, no toast, no removal.
        video.guid?.run {
            Api.createRX(VideoService::class.java).editVideoStatus(this, "delete")
                .subscribe(object : BaseSubscriber<Result<Any>>() {
                    override fun onNext(result: Result<Any>) {
                        super.onNext(result)
                        ToastHelper.showLongToast("删除成功")
                        // With more than one video, only that row is removed; deleting the third
                        // of 5 videos gives index 2 and notifyItemRemoved(2).
                        if (videos.size > 1) {
                            // position must be taken before the item leaves the list
                            val index = videos.indexOf(video)
                            videos.remove(video)
                            notifyItemRemoved(index)
                        } else {
                            videos.remove(video)
                            notifyDataSetChanged()
                            onDeleteListener?.deleteLastData()
                        }
                    }
                })
        }
    }

    interface OnDeleteListener {
        fun deleteLastData()
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        /**
         * Yields Unit when the dialog is null, to match the Unit return type.
         */
        override fun onClick(di: DialogInterface?, i: Int) = di?.dismiss() ?: Unit
    }
}
