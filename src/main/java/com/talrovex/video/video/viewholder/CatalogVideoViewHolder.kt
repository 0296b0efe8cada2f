/*
 * Renders one entry of a video catalog and picks its icon, title and tap action from the video's
 * purchase and trial state. bind passes the video and its list to setData, which stores them in
 * the lateinit fields that the click listeners read later. setData then hands off to
 * bindPurchased, bindTrial or a locked branch. Purchased and trial taps open a VideoFlipFragment
 * positioned on this video, either in this list or in VideoCatalogFragment's list. A locked tap
 * only posts a "pay" event.
 */
package com.talrovex.video.video.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.fragment.VideoCatalogFragment
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.widget.CenteredImageSpan
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.imageResource

class CatalogVideoViewHolder(private val binding: ItemSingleVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context?
    lateinit var list: List<Video>
    /**
     * Both fields are assigned only in setData. Calling bindPurchased or bindTrial before a bind
     * with non-null arguments throws UninitializedPropertyAccessException.
     */
    lateinit var video: Video

    init {
        context = binding.root.context
        // The cover box is fixed at 80 dp high with a 16:9 width. Integer division truncates, so a
        // height of 160 px gives 2560 / 9 = 284 px.
        val height = DisplayUtils.floatDpToPx(80f)
        val width = height * 16 / 9
        val params = ConstraintLayout.LayoutParams(width, height)
        binding.videoCoverLayout.layoutParams = params
    }

    private fun setData(video: Video?, list: List<Video>?) {
        // A null video leaves the row untouched. A null list stores the video but skips every view
        // update.
        if (video == null) return
        this.video = video
        if (list == null) return
        this.list = list

        binding.price.visibility = View.GONE
        binding.author.visibility = View.GONE

        val cover = video.bannerUrl
        // No load starts for a null cover, so the image view keeps its current content.
        if (cover != null) {
            GlideUtil.loadRoundedRectanglePic(
                context,
                cover,
                binding.secondImage
            )
        }
        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
        // is_buy is checked first, so a bought trial video gets the purchased layout.
        when {
            video.is_buy -> bindPurchased()
            video.isTrail() -> bindTrial()
            else -> {
                binding.button.imageResource = R.drawable.ic_play_02_paused
                binding.title.text = video.title
                binding.root.setOnClickListener {
                    EventBus.getDefault().post(NamedText("pay"))
                }
            }
        }
    }

    fun bind(list: List<Video>, video: Video) {
        setData(video, list)
    }

    /**
     * Returns the first index whose guid occurs as a substring of the video's guid, or -1 if there
     * is none. A null guid on either side throws.
     */
    fun findIndex(list: List<Video>, video: Video): Int {
        list.forEachIndexed { i, item ->
            if (video.guid!!.contains(item.guid!!)) return i
        }
        return -1
    }

    fun bindPurchased() {
        binding.button.imageResource = R.drawable.ic_streaming_02_playing
        binding.title.text = video.title
        binding.root.setOnClickListener {
            val fragment = VideoFlipFragment
                .getInstance(list,
                    list.indexOf(video),
                    10)
            (context as BaseActivity?)?.startFragment(fragment,
                fragment.javaClass.name)
        }
    }

    fun bindTrial() {
        binding.button.imageResource = R.drawable.ic_streaming_02_playing
        // Three spaces are appended, and the first two carry the trial icon span. The third space
        // separates the icon from the title appended after it.
        val builder = SpannableStringBuilder()
        builder.append("   ")
        builder.setSpan(
            CenteredImageSpan(context,
                R.drawable.ic_trial),
            0,
            2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(video.title)
        binding.title.text = builder
        binding.root.setOnClickListener {
            // a bought trial video plays within this list, otherwise within the catalog's list
            if (video.is_buy) {
                val fragment = VideoFlipFragment
                    .getInstance(list,
                        list.indexOf(video),
                        9)
                (context as BaseActivity?)?.startFragment(fragment,
                    fragment.javaClass.name)
            } else {
                // The index comes from findIndex's guid match rather than indexOf, so the catalog
                // list need not hold this exact object.
                val fragment = VideoFlipFragment
                    .getInstance(VideoCatalogFragment.getVideoList(),
                        findIndex(VideoCatalogFragment.getVideoList(),
                            video),
                        10)
                (context as BaseActivity?)?.startFragment(fragment,
                    fragment.javaClass.name)
            }
        }
    }

}
