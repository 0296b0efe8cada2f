/*
 * Builds and refreshes the header row of a tag-home list for a plain tag. initTop takes a Tag and
 * inflates or reuses the header at index 0 of the parent. It shows the tag image or a one-letter
 * placeholder, the name, description and follower count, and a subscribe button styled by follow
 * state. It stores the tag and context that the getters, share and the subscribe callbacks read
 * later. Those callbacks flip the follow flag, restyle the button and update the count text in
 * place. They then adjust the stored topic-feed counter and post update_num_feeds and
 * refresh_interested.
 */
package com.talrovex.video.fragment.tag

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talrovex.video.R
import com.talrovex.video.bean.Tag
import com.talrovex.video.databinding.BtListTagItemTopBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.presenter.mine.TagDetailPresenter
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

import org.greenrobot.eventbus.EventBus

class TagTopLoader(private val guid: String) : AllTagFragment.TagHomeLoader {
    private var tag: Tag? = null
    private var context: Context? = null
    /**
     * Ignores anything that is not a Tag. parent must already have a child at index 0, whose id
     * decides between reusing it and inflating a new header there.
     */
    override fun initTop(any: Any, parent: ViewGroup, context: Context) {
        if (any is Tag) {
            val tag = any
            this.tag = tag
            this.context = context
            val topView = parent.getChildAt(0)
            val viewBinding: BtListTagItemTopBinding
            val view: View
            if (topView.getId() != R.id.bt_list_tag_item_top) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.bt_list_tag_item_top, parent, false)
                parent.addView(view, 0)
            } else {
                view = parent.getChildAt(0)
            }
            viewBinding = BtListTagItemTopBinding.bind(view)
            // With no image URL, the placeholder shows the first character of the tag name, so
            // "Music" shows "M".
            if (TextUtils.isEmpty(tag.getTagImageUrlStr())) {
                viewBinding.idPhoto.setVisibility(View.GONE)
                viewBinding.idPhotoText.setVisibility(View.VISIBLE)
                val showTag = tag.getTag()[0].toString()
                viewBinding.idPhotoText.setText(showTag)
            } else {
                viewBinding.idPhoto.setVisibility(View.VISIBLE)
                // A corner radius of 200, together with the circle load, renders the image round.
                viewBinding.idPhoto.setCornerRadius(200.toFloat())
                GlideUtil.loadCirclePic(
                    context,
                    tag.getTagImageUrlStr(),
                    viewBinding.idPhoto
                )
                viewBinding.idPhotoText.setVisibility(View.GONE)
            }
            viewBinding.idName.setText(tag.getTag())
            viewBinding.idDes.setText(tag.getDescription())
            viewBinding.idNumFocus.text = formatFollowerCount(tag.getNumberOfFollowers())
            updateSubscribeButton(viewBinding.idSubscription, tag.isCurrentUserFollowing())
            viewBinding.idSubscription.setOnClickListener {
                clickSubscribe(context, guid, parent)
            }
        }
    }

    override fun isCurrentUserFollowing(): Boolean? {
        return tag?.isCurrentUserFollowing()
    }

    /**
     * These getters use !! and throw if initTop has not yet stored a tag.
     */
    override fun getNumberOfVideos(): Int {
        return tag!!.getNumberOfVideos()
    }

    override fun getNumberOfAtlas(): Int {
        return tag!!.getNumberOfAtlas()
    }

    override fun getNumberOfPosts(): Int {
        return tag!!.getNumberOfPosts()
    }

    override fun getNumberOfWords(): Int {
        return tag!!.getNumberOfWords()
    }

    override fun getNumberOfFmAudio(): Int {
        return tag!!.getNumberOfFmAudio()
    }

    /**
     * Returns the formatted count followed by the follow-count string resource, using the context
     * stored by initTop.
     */
    private fun formatFollowerCount(number: Int): String {
        return NumberFormatter.formatThousandsLong(number.toLong()) + context?.resources?.getString(R.string.video_home_tag_follow_count)
    }

    /**
     * Following shows the bt_home_sub_item_title text on the unsubscribe background; not following
     * shows bt_tag_collect on the subscribe background. It needs the context stored by initTop,
     * because the color lookup uses !!.
     */
    private fun updateSubscribeButton(textView: TextView, isFollow: Boolean) {
        if (isFollow) {
            val subscribe = context?.resources?.getString(R.string.bt_home_sub_item_title)
            textView.text = subscribe
            textView.setBackgroundResource(R.drawable.bt_tag_home_unsubscribe_bg)
            textView.setTextColor(
                ContextCompat.getColor(context!!, R.color.bt_1C5274)
            )
        } else {
            val subscribe = context?.resources?.getString(R.string.bt_tag_collect)
            textView.text = subscribe
            textView.setBackgroundResource(R.drawable.bt_tag_home_subscribe_bg)
            textView.setTextColor(
                ContextCompat.getColor(context!!, R.color.va_373F46)
            )
        }
    }

    /**
     * The flag is set before the button is restyled, because updateSubscribeButton is passed the
     * tag's flag rather than a literal; the count is then raised and redrawn. Views are looked up
     * again under parent's child 0, so the header must still sit there.
     */
    override fun subscribeSuccess(parent: ViewGroup) {
        if (tag != null) {
            tag!!.setIsCurrentUserFollowing(true)
            val textView = parent.getChildAt(0).findViewById<TextView>(R.id.id_subscription)
            updateSubscribeButton(textView, tag!!.isCurrentUserFollowing())
            tag!!.setNumberOfFollowers(tag!!.getNumberOfFollowers() + 1)
            val countView =
                parent.getChildAt(0).findViewById<TextView>(R.id.id_num_focus)
            countView.text = formatFollowerCount(tag!!.getNumberOfFollowers())
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() + 1)
            EventBus
                .getDefault()
                .post(NamedText("update_num_feeds"))
            EventBus
                .getDefault()
                .post(NamedText("refresh_interested"))
        }
    }

    /**
     * Mirrors subscribeSuccess with the count lowered by one. The topic-feed counter is clamped,
     * so a stored 0 or less is written back as 0.
     */
    override fun cancelSubscribeSuccess(parent: ViewGroup) {
        if (tag != null) {
            tag!!.setIsCurrentUserFollowing(false)
            val textView = parent.getChildAt(0).findViewById<TextView>(R.id.id_subscription)
            updateSubscribeButton(textView, tag!!.isCurrentUserFollowing())
            tag!!.setNumberOfFollowers(tag!!.getNumberOfFollowers() - 1)
            val countView =
                parent.getChildAt(0).findViewById<TextView>(R.id.id_num_focus)
            countView.text = formatFollowerCount(tag!!.getNumberOfFollowers())
            if (AppPreferences.getInstance().getNumberOfVideoTopicFeeds() > 0) {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1)
            } else {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0)
            }
            EventBus.getDefault().post(NamedText("update_num_feeds"))
            EventBus.getDefault().post(NamedText("refresh_interested"))
        }
    }

    /**
     * Returns the same literal for every tag, unlike the column loader, which returns the column
     * title.
     */
    override fun getTitleText(): String? {
        return "话题"
    }

    /**
     * Asks the presenter for the tag, with images sized 70dp square and formatted by
     * DisplayUtils.formatSizeString.
     */
    override fun initData(presenter: TagDetailPresenter) {
        val size = DisplayUtils.floatDpToPx(70.toFloat())
        val imageSize = DisplayUtils.formatSizeString(size, size)
        presenter.loadTagInfo(guid, imageSize)
    }

    /**
     * Does nothing until initTop has stored a tag. Otherwise it shares the tag's name,
     * description, image and link in a popup at 0,0 of the given view's window.
     */
    override fun share(view: View?) {
        if (tag != null) {
            val builder = BtShareLinkPopWindow.Builder()
            builder.setShareContext(context!!)
            builder.setShareTitle(tag!!.getTag())
            builder.setShareDescription(tag!!.getDescription())
            builder.setShareImageUrl(tag!!.getTagImageUrlStr())
            builder.setShareUrl(tag!!.getShareLink())
            builder.setShareId(tag!!.getTagGuid().toString() + "")
            val popWindow = builder.build()
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
