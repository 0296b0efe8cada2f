/*
 * Shows local videos as selectable thumbnail tiles with a duration label and a selection frame,
 * and keeps at most one video switched on through clicks. Each holder loads its thumbnail straight
 * from the content resolver and hands the bitmap to Glide for display. A click first checks the
 * video's length, then flips its isSelected flag, clears the tile remembered in selectedPosition
 * and informs the single registered listener. Selection changes are redrawn through a string
 * payload, so only the frame drawable is rebound and the thumbnail is not loaded again.
 */
package com.talrovex.video.video.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talrovex.video.R
import com.talrovex.video.databinding.ItemSelectedVideoBinding
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.bean.LocalVideo
import com.talrovex.video.widget.ToastHelper

class SelectedVideoAdapter(val videos: List<LocalVideo>) :
    RecyclerView.Adapter<SelectedVideoAdapter.SelectedVideoViewHolder>() {
    /**
     * Width and height of one square thumbnail in pixels, sized for four tiles across: screen
     * width minus two 15 dp margins and three 3 dp gaps, divided by 4. For example, with a 1080 px
     * screen, fifteenDpPx of 45 and 3 dp of 9 px, this gives (1080 - 90 - 27) / 4 = 240.75, which
     * is truncated to 240 when loading.
     */
    private val thumbSize = (DisplayUtils.getScreenWidth() - DisplayUtils.fifteenDpPx * 2 - DisplayUtils.floatDpToPx(
        3f
    ) * 3) / 4f
    /**
     * Index of the tile most recently switched on by a click, or NO_POSITION before the first
     * accepted click; it is not reset when that same tile is clicked off again.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun addOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: SelectedVideoViewHolder, position: Int) {
        holder.bind(videos[position])
    }

    /**
     * When a partial update arrives with a payload, only the selection frame is rebound; an empty
     * payload list falls back to a full bind, including the thumbnail load.
     */
    override fun onBindViewHolder(
        holder: SelectedVideoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is inspected, and any value other than
            // PAYLOAD_SELECTED_STATUS leaves the holder unchanged.
            val payload = payloads[0]
            if (payload is String && PAYLOAD_SELECTED_STATUS == payload) {
                holder.bindSelectedStatus(videos[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedVideoViewHolder {
        val binding = ItemSelectedVideoBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        val holder = SelectedVideoViewHolder(binding)
        // The listener is attached once per holder and reads bindingAdapterPosition at click time,
        // so it follows the item the holder shows at that moment.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val localVideo = videos[position]
            // Durations under 15 or over 1800 are rejected with a toast naming the allowed range,
            // and selection and the listener are left untouched; 15 and 1800 themselves are
            // accepted.
            if (localVideo.videoDuration < 15 || localVideo.videoDuration > 1800) {
                ToastHelper.showLongToast("请选择15秒-30分钟的视频")
                return@setOnClickListener
            }
            localVideo.isSelected = !localVideo.isSelected
            notifyItemChanged(position, PAYLOAD_SELECTED_STATUS)
            // Clicking a different tile clears the earlier one, so only one tile stays selected
            // through clicks.
            if (selectedPosition != position) {
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    // The rebind only runs on a later layout pass, so the flag cleared just below
                    // is already false when the old tile redraws its frame.
                    notifyItemChanged(selectedPosition, PAYLOAD_SELECTED_STATUS)
                    videos[selectedPosition].isSelected = false
                }
                selectedPosition = position
            }
            // Called after every accepted click, whether the tile was switched on or off.
            itemClickListener?.onItemClick()
        }
        return holder
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    inner class SelectedVideoViewHolder(private val binding: ItemSelectedVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the thumbnail synchronously on the calling thread and then sets the duration text
         * and selection frame.
         */
        fun bind(localVideo: LocalVideo) {
            //获取视频缩略图
            val context = DeviceUtil.getApplication().applicationContext
            val contentResolver = context.contentResolver
            try {
                val bitmap: Bitmap
                // From Android Q on, the thumbnail comes from the video's content Uri at the
                // computed tile size; older versions look it up by media id as a MINI_KIND bitmap
                // decoded in RGB_565.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bitmap = contentResolver.loadThumbnail(
                        localVideo.videoUri,
                        Size(thumbSize.toInt(), thumbSize.toInt()), null
                    )
                } else {
                    val options = BitmapFactory.Options()
                    options.inDither = false
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                        contentResolver, localVideo.videoId,
                        MediaStore.Video.Thumbnails.MINI_KIND, options
                    )
                }
                Glide.with(binding.root.context).load(bitmap)
                    .listener(ThumbnailRecycleListener(bitmap)).into(
                        binding.playView
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed load clears the view, so a recycled holder does not go on showing the
                // previous video's thumbnail.
                Glide.with(binding.root.context).clear(binding.playView)
            }
            binding.videoDuration.text = DateTimeUtils.formatDuration(localVideo.videoDuration)
            binding.thumbView.setImageResource(if (localVideo.isSelected) R.drawable.shape_green_slecte_video_cover else R.drawable.shape_video_cover)
        }

        fun bindSelectedStatus(localVideo: LocalVideo) {
            binding.thumbView.setImageResource(if (localVideo.isSelected) R.drawable.shape_green_slecte_video_cover else R.drawable.shape_video_cover)
        }

        /**
         * Holds the bitmap that was handed to Glide; both callbacks return false, so Glide itself
         * places the result or handles the failure.
         */
        private inner class ThumbnailRecycleListener(private val bitmap: Bitmap) :
            RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The source bitmap is not recycled here, as the drawable may still draw it.
                // Returning false lets Glide set the result on the target.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }
    }

    companion object {
        /**
         * Payload that marks an update as a change of selection frame only.
         */
        private const val PAYLOAD_SELECTED_STATUS = "selectedStatus"
    }
}
