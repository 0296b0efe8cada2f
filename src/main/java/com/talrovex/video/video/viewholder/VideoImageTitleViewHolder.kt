/*
 * Binds a header item that shows one rounded image, sized to 16:9 at the screen width less two
 * fifteenDpPx margins, plus a title.
 */
package com.talrovex.video.video.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemTopImageTitleBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DisplayUtils

class VideoImageTitleViewHolder(private val binding: ItemTopImageTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    private val imageWidth =
        ((DisplayUtils.getScreenWidth() - DisplayUtils.fifteenDpPx * 2))//图片宽
    /**
     * The height truncates after scaling: a width of 1000 px gives 562.5, stored as 562.
     */
    private val imageHeight = (imageWidth / 16f * 9).toInt()//图片高

    /**
     * A null imageUrl is loaded as an empty string.
     */
    fun bindImageTitle(imageUrl: String?, title: String?) {
        GlideUtil.loadRoundedRectanglePic(
            context,
            imageUrl ?: "",
            binding.firstImage,
            imageWidth, imageHeight
        )
        binding.title.text = title
    }

    fun getBinding() = binding

}
