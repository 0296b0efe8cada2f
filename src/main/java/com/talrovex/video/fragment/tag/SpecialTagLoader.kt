/*
 * Builds and refreshes the header of a tag page for one special tag, identified by the
 * constructor's guid, as one loader for AllTagFragment. initData asks the presenter to load that
 * tag. initTop takes a TagSpecial, caches it with the context, and binds it to a header kept as
 * the parent's first child. The subscribe callbacks update the cached follower count and that
 * header in place. share and the count getters read the cached tag, so they need a successful
 * initTop first.
 */
package com.talrovex.video.fragment.tag

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talrovex.video.R
import com.talrovex.video.bean.TagSpecial
import com.talrovex.video.databinding.FragmentSpecialTagTopBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.presenter.mine.TagDetailPresenter
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.widget.popwindow.share.BtNewShareLinkImagePopWindow

class SpecialTagLoader(private val guid: String) : AllTagFragment.TagHomeLoader {
    /**
     * Stays null until initTop receives a TagSpecial; the count getters dereference it with !!, so
     * calling them earlier throws.
     */
    private var specialTag: TagSpecial? = null
    private var context: Context? = null
    override fun getTitleText(): String {
        return "专题"
    }

    /**
     * Returns null rather than false while no tag is loaded, so callers can tell "unknown" apart
     * from "not following".
     */
    override fun isCurrentUserFollowing(): Boolean? {
        return if (specialTag != null) specialTag?.isCurrentUserFollowing else null
    }

    /**
     * Any argument that is not a TagSpecial is ignored, leaving the cached tag and the header
     * unchanged.
     */
    override fun initTop(any: Any, parent: ViewGroup, context: Context) {
        if (any is TagSpecial) {
            specialTag = any
            this.context = context
            var topView: View
            // Reuse the header if it was already added on a previous call
            if (parent.getChildAt(0).id != R.id.header) {
                // Inflating without attaching and then inserting at index 0 keeps the header as
                // the first child, which the subscribe callbacks rely on when they look views up.
                topView = LayoutInflater.from(context).inflate(R.layout.fragment_special_tag_top, parent, false)
                parent.addView(topView, 0)
            } else {
                topView = parent.getChildAt(0)
            }
            // Binding works the same on a new or reused header, so repeated calls rewrite one
            // header instead of stacking new ones.
            val binding: FragmentSpecialTagTopBinding = FragmentSpecialTagTopBinding.bind(topView)
            val avatar = any.getTagSpecialBackgroundImageUrl()
            // With no image URL, no load is made, so a reused header keeps its earlier background.
            if (avatar != null) {
                GlideUtil.loadPic(context, avatar, binding.specialTopBackground)
            }
            binding.specialTopTitle.text = any.tag
            // TextUtils.isEmpty is true for both null and "", and the description view is hidden
            // in either case.
            if (TextUtils.isEmpty(any.description)) {
                binding.specialTopDescription.visibility = View.GONE
            } else {
                binding.specialTopDescription.visibility = View.VISIBLE
                binding.specialTopDescription.text = any.description
            }
            binding.numberOfFocus.text = NumberFormatter.formatThousandsLong(any.numberOfFollowers.toLong())
            if (any.isCurrentUserFollowing) {
                binding.subscribe.setImageResource(R.drawable.plus_on)
            } else {
                binding.subscribe.setImageResource(R.drawable.plus_off)
            }
            // The listeners are set again on every call and capture this call's context and
            // parent.
            binding.subscribe.setOnClickListener { view: View? -> clickSubscribe(context, guid, parent) }
            binding.share.setOnClickListener { view: View? -> share(parent) }
        }
    }

    override fun initData(presenter: TagDetailPresenter) {
        // The request uses the constructor's guid and the fixed width DisplayUtils.sizeString330.
        val itemWidth = DisplayUtils.sizeString330
        presenter.loadTagSpecialInfo(guid, itemWidth)
    }

    override fun clickSubscribe(context: Context?, guid: String, parent: ViewGroup) {
        super.clickSubscribe(context, guid, parent)
    }

    override fun subscribeSuccess(parent: ViewGroup) {
        if (specialTag != null) {
            specialTag?.isCurrentUserFollowing = true
            var count: Int
            // A negative stored count is treated as 0 before the increment, so -3 becomes 1 and 41
            // becomes 42.
            count = if (specialTag?.numberOfFollowers ?: 0 < 0) {
                0
            } else {
                specialTag?.numberOfFollowers ?: 0
            }
            count += 1
            specialTag?.numberOfFollowers = count
            (parent.getChildAt(0).findViewById<View>(R.id.number_of_focus) as TextView).text = NumberFormatter.formatThousandsLong(count.toLong())
            (parent.getChildAt(0).findViewById<View>(R.id.subscribe) as ImageView).setImageResource(R.drawable.plus_on)
        }
    }

    override fun cancelSubscribeSuccess(parent: ViewGroup) {
        if (specialTag != null) {
            specialTag?.isCurrentUserFollowing = false
            var cur: Int
            // The decrement is clamped at zero, so a stored 0 stays 0 and 12 becomes 11.
            cur = (specialTag?.numberOfFollowers ?: 0) - 1
            if (cur < 0) {
                cur = 0
            }
            specialTag?.numberOfFollowers = cur
            (parent.getChildAt(0).findViewById<View>(R.id.number_of_focus) as TextView).text = NumberFormatter.formatThousandsLong(cur.toLong())
            (parent.getChildAt(0).findViewById<View>(R.id.subscribe) as ImageView).setImageResource(R.drawable.plus_off)
        }
    }

    /**
     * Does nothing until a tag is cached; context is set in the same initTop branch as specialTag,
     * so it is non-null whenever the tag is.
     */
    override fun share(container: View?) {
        val tag = specialTag
        if (tag != null) {
            BtNewShareLinkImagePopWindow(tag, context!!).showAtBottom(container)
        }
    }

    override fun getNumberOfWords(): Int {
        return specialTag!!.numberOfWords
    }

    override fun getNumberOfAtlas(): Int {
        return specialTag!!.numberOfAtlas
    }

    override fun getNumberOfVideos(): Int {
        return specialTag!!.numberOfVideos
    }

    override fun getNumberOfFmAudio(): Int {
        return specialTag!!.numberOfFmAudio
    }

    override fun getNumberOfPosts(): Int {
        return specialTag!!.numberOfPosts
    }


}
