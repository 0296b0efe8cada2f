/*
 * Builds and refreshes the header row of a tag-home list for a special column, and keeps its
 * follow state current. initTop takes a two-item list made of the column and its follower users.
 * It inflates or reuses the header at index 0 of the parent, binds it, and wires the author and
 * badge clicks. It stores the column and context that the getters, share and the subscribe
 * callbacks read later, so initTop must run first. The subscribe callbacks change the follower
 * count locally, refetch follower avatars, adjust the stored topic-feed counter and post
 * update_num_feeds.
 */
package com.talrovex.video.fragment.tag

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.bean.SpecialColumn
import com.talrovex.video.databinding.SpecialTopItemBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.service.TagService
import com.talrovex.video.presenter.mine.TagDetailPresenter
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

import org.greenrobot.eventbus.EventBus

class SpecialColumnTopLoader(private val guid: String) : AllTagFragment.TagHomeLoader {
    /**
     * Set only by initTop. While it is null, share and the subscribe callbacks do nothing and the
     * count getters throw.
     */
    private var specialColumn: SpecialColumn? = null
    private var context: Context? = null

    /**
     * Shows the avatar row, divider and count only when there are followers; INVISIBLE keeps their
     * layout space at zero. setUsers reads the context field, which initTop stores before calling
     * this.
     */
    private fun bindAvatarSet(column: SpecialColumn, userList: List<User>, topView: View) {
        val viewBinding: SpecialTopItemBinding
        viewBinding = SpecialTopItemBinding.bind(topView)
        if (column.number_of_followers == 0) {
            viewBinding.avatarSet.setVisibility(View.INVISIBLE)
            viewBinding.dividerLayout.setVisibility(View.INVISIBLE)
            viewBinding.numberOfFollow.setVisibility(View.INVISIBLE)
        } else {
            viewBinding.avatarSet.setVisibility(View.VISIBLE)
            viewBinding.dividerLayout.setVisibility(View.VISIBLE)
            viewBinding.numberOfFollow.setVisibility(View.VISIBLE)
            viewBinding.avatarSet.setUsers(userList, context)
            viewBinding.avatarSet.setClickable(false)
            val number =
                NumberFormatter.formatThousandsLong(column.number_of_followers.toLong())
            viewBinding.numberOfFollow.setText(
                number + this.context?.resources?.getString(
                    R.string.video_home_tag_follow_count
                )
            )
        }
    }

    /**
     * Refetches subscribers with only the avatar field at 25dp, using the constructor's guid. It
     * rebinds the avatar row of the header at index 0 of viewGroup when the reply arrives.
     */
    private fun loadSubscribers(column: SpecialColumn, viewGroup: ViewGroup) {
        val field: MutableMap<String, String> =
            HashMap(2)
        field["fields"] = "avatar"
        val floatSize = DisplayUtils.floatDpToPx(25F)
        // Builds a one-element array string with the pixel size printed as-is on both sides of an
        // underscore; a size of 75.0 gives ["75.0_75.0"].
        field["avatar_size"] = "[" + "\"" + floatSize + "_" + floatSize + "\"" + "]"
        Api.createRX(TagService::class.java).getTagSubscribers(guid, field)
            .subscribe(object : BaseSubscriber<ResultList<User>?>() {
                // On failure the row is still rebound, with no users, so its visibility and count
                // follow the column's current follower count.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val userList: List<User> = ArrayList()
                    val topView = viewGroup.getChildAt(0)
                    bindAvatarSet(column, userList, topView)
                }

                override fun onNext(list: ResultList<User>?) {
                    super.onNext(list)
                    val topView = viewGroup.getChildAt(0)
                    bindAvatarSet(column, list?.resultData as List<User>, topView)
                }
            })
    }

    /**
     * Ignores anything that is not a List. parent must already hold a child at index 0, because
     * that child's id is read directly.
     */
    override fun initTop(any: Any, parent: ViewGroup, context: Context) {
        if (any is List<*>) {
            val specialTop: List<*> = any as List<Any>
            val topView = parent.getChildAt(0)
            val view: View
            val binding: SpecialTopItemBinding
            // Reuses child 0 when it carries the header id; otherwise it inflates a header and
            // inserts it at index 0, so repeated calls do not stack headers.
            if (topView.getId() != R.id.all_tag_special_top) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.special_top_item, parent, false)
                parent.addView(view, 0)
            } else {
                view = parent.getChildAt(0)
            }
            binding = SpecialTopItemBinding.bind(view)
            // Cover height is screen width times 11/25 in integer math; a 1080px-wide screen gives
            // 11880 / 25 = 475px.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.getScreenWidth() * 11 / 25
            )
            binding.idImgFrame.setLayoutParams(layoutParams)
            // Expects the column at position 0 and its follower users at position 1; any other
            // layout fails these casts.
            val column: SpecialColumn = specialTop.get(0) as SpecialColumn
            val userList = specialTop.get(1) as List<User>
            specialColumn = column
            this.context = context
            if (!TextUtils.isEmpty(column.columnCoverImageUrl)) GlideUtil.loadPic(
                context,
                column.columnCoverImageUrl,
                binding.logoImage
            )
            binding.title.text = column.column_title
            binding.description.text = column.column_summary
            // Without a first author, the avatar and host views keep whatever a reused header
            // showed. With one, the avatar is a 35dp circle, with a resource picked from the
            // author's guid as fallback.
            if (column.firstAuthor != null) {
                val size = DisplayUtils.floatDpToPx(35f)
                if (!TextUtils.isEmpty(column.firstAuthor.avatarString)) GlideUtil.loadCirclePic(
                    context,
                    column.firstAuthor.avatarString,
                    binding.avatarImage,
                    size,
                    size
                ) else binding.avatarImage.setImageResource(
                    AppUtils.getAvatarResId(
                        column.firstAuthor.user_guid
                    )
                )
                binding.host.text = column.firstAuthor.username
            }
            bindAvatarSet(column, userList, view)
            // One listener serves both the host name and the avatar, so either one opens the same
            // author page.
            val clickListener =
                AuthorClickListener(column, this, context, binding, userList, view, parent)
            binding.host.setOnClickListener(clickListener)
            binding.avatarImage.setOnClickListener(clickListener)
            if (column.is_current_user_following()) {
                binding.badgeImage.setImageResource(R.drawable.bt_special_detail_sub)
            } else {
                binding.badgeImage.setImageResource(R.drawable.bt_special_detail_unsub)
            }
            var finalView: View
            finalView = view
            // Badge taps go to clickSubscribe with the loader's guid and the parent; the badge
            // image set above reflects follow state only as of this bind.
            binding.badgeImage.setOnClickListener {
                clickSubscribe(context, guid, parent)
            }
        }
    }

    override fun isCurrentUserFollowing(): Boolean? {
        return specialColumn?.is_current_user_following()
    }

    /**
     * These count getters use !! and throw if called before initTop has stored a column.
     */
    override fun getNumberOfVideos(): Int {
        return specialColumn!!.numberOfVideos
    }

    override fun getNumberOfAtlas(): Int {
        return specialColumn!!.numberOfAtlas
    }

    override fun getNumberOfPosts(): Int {
        return specialColumn!!.number_of_posts
    }

    override fun getNumberOfWords(): Int {
        return specialColumn!!.numberOfWords
    }

    override fun getNumberOfFmAudio(): Int {
        return specialColumn!!.numberOfFmAudio
    }

    override fun getTitleText(): String? {
        return specialColumn?.column_title
    }

    override fun initData(presenter: TagDetailPresenter) {
        presenter.loadSpecialColumn(guid)
    }

    /**
     * Does nothing until initTop has stored a column, and it also needs the stored context. The
     * popup is placed at offset 0,0 with no gravity in the given view's window.
     */
    override fun share(view: View?) {
        if (specialColumn != null) {
            val builder = BtShareLinkPopWindow.Builder()
            builder.setShareContext(context!!)
            builder.setShareTitle(specialColumn!!.column_title)
            builder.setShareDescription(specialColumn!!.column_summary)
            builder.setShareImageUrl(specialColumn!!.columnCoverImageUrl)
            builder.setShareUrl(specialColumn!!.shareLink)
            builder.setShareId(specialColumn!!.column_guid.toString() + "")
            val popWindow = builder.build()
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * Updates the local column first, because loadSubscribers rebinds the avatar row from this
     * same object; going from 0 to 1 follower makes the row visible again. The topic-feed counter
     * rises by one with no upper bound.
     */
    override fun subscribeSuccess(parent: ViewGroup) {
        if (specialColumn != null) {
            specialColumn!!.setIs_current_user_following(true)
            specialColumn!!.number_of_followers = specialColumn!!.number_of_followers + 1
            val v = parent.getChildAt(0)
            v.findViewById<ImageView>(R.id.follow)
                .setImageResource(R.drawable.bt_special_detail_sub)
            loadSubscribers(specialColumn!!, parent)
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() + 1)
            EventBus
                .getDefault()
                .post(NamedText("update_num_feeds"))
        }
    }

    /**
     * Mirrors subscribeSuccess, but the topic-feed counter never drops below zero: 3 becomes 2,
     * while a stored 0 or less is written back as 0.
     */
    override fun cancelSubscribeSuccess(parent: ViewGroup) {
        if (specialColumn != null) {
            specialColumn!!.setIs_current_user_following(false)
            specialColumn!!.number_of_followers = specialColumn!!.number_of_followers - 1
            val v = parent.getChildAt(0)
            v.findViewById<ImageView>(R.id.follow)
                .setImageResource(R.drawable.bt_special_detail_unsub)
            loadSubscribers(specialColumn!!, parent)
            if (AppPreferences.getInstance().getNumberOfVideoTopicFeeds() > 0) {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1)
            } else {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0)
            }
            EventBus.getDefault().post(NamedText("update_num_feeds"))
        }
    }
}
