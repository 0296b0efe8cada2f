/*
 * Shows the detail page for one paid video course identified by a guid, loads it from
 * VideoService, and lets the user bookmark, buy, watch or share it. onCreate reads the guid from
 * the arguments set by newInstance, and onChildCreateView inflates the binding, registers for
 * EventBus events, wires app bar and click listeners and starts the first loadVideoDetail. Each
 * successful load caches the Video in video, fills the header and bottom bar through
 * initCourseDetail and rebinds the bookmark icon listener, and login and payment events trigger a
 * reload. The app bar offset drives shared state: the expanded state enables pull-to-refresh and a
 * light title bar, and collect and cancelCollect read swipeRefresh.isEnabled to pick icons that
 * match that state.
 */
package com.talrovex.video.video.fragment.course

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.event.CountValue
import com.talrovex.video.event.RefreshEvent
import com.talrovex.video.event.IntHolder
import com.talrovex.video.event.NamedText
import com.talrovex.video.databinding.FragmentSingleVideoDetailBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.pay.popwindow.OrderInfoPopWindow
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.textstyle.AppBarSwipeHelper
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SingleVideoCourseFragment : BaseNoStatusBarFragment(), View.OnClickListener {
    /**
     * Set only from the arguments in onCreate, so the fragment must be built with newInstance
     * before loadVideoDetail reads it.
     */
    private lateinit var guid: String

    private lateinit var binding: FragmentSingleVideoDetailBinding

    /**
     * Last successfully loaded course, null until the first load succeeds; the error handlers use
     * it to decide whether to replace the page, and click handlers and onChangeSkin do nothing
     * while it is null.
     */
    private var video: Video? = null

    /**
     * Kept so initCollectDrawable can remove the listener from the previous load before adding a
     * new one; without it each reload would add another listener.
     */
    private var collectOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            guid = "${getString("guid")}"
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSingleVideoDetailBinding.inflate(inflater, container, false)

        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBusUtil.register(this)

        // 右上角的收藏按钮
        binding.titleBar.rightImage.visibility = View.VISIBLE
        // 修改右上角的收藏按钮
        binding.titleBar.rightImage.setImageResource(R.drawable.video_bt_bookmark_white_icon)

        // 下拉刷新框
        binding.swipeRefresh.apply {
            // Posting RefreshEvent before reloading lets other subscribers refresh together with
            // this page; when offline no request is sent, so the spinner is stopped at once.
            setOnRefreshListener {
                if (NetworkUtils.getInstance().isNetworkAvailable) {
                    EventBus.getDefault().post(RefreshEvent())
                    loadVideoDetail()
                } else {
                    ToastHelper.showShortToast("网络不可用")
                    isRefreshing = false
                }
            }
        }

        // An offset of 0 means the app bar is fully expanded, and any scroll makes it negative.
        // Pull-to-refresh is allowed only in the expanded state, where the title bar is
        // transparent over the banner with a white back button and title; the collapsed state
        // switches to a white bar with a dark title. activity!! and context!! require the fragment
        // to be attached when the callback fires.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset >= 0) {
                    binding.swipeRefresh.isEnabled = true
                    StatusBarUtils.applyFragmentStatusBar(this@SingleVideoCourseFragment, true, binding.toolbar)
                    StatusBarUtils.setDarkStatusBar(activity)
                    binding.titleBar.backButton.setImageResource(R.drawable.back)
                    binding.titleBar.title.setTextColor(Color.WHITE)
                    binding.titleBar.titleBarBackground.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    binding.swipeRefresh.isEnabled = false
                    StatusBarUtils.setStatusBarColorWithAlpha(activity, ContextCompat.getColor(activity!!, R.color.white), 0)
                    StatusBarUtils.setStatusBarIconMode(activity)
                    binding.titleBar.backButton.setImageResource(R.drawable.back_black)
                    binding.titleBar.title.setTextColor(ContextCompat.getColor(activity!!, R.color.text_color_dark))
                    binding.titleBar.titleBarBackground.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                }
            }

        })

        initListeners()

        loadVideoDetail()

        AppBarSwipeHelper.bindSwipeRefresh(binding.appBarLayout, binding.swipeRefresh)

        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLoginStatus(event: NamedText) {
        // A successful login reloads the page so that per-user fields such as is_buy and
        // if_current_user_bookmarked are fetched again.
        if ("login_success" == event.url) {
            loadVideoDetail()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePay(payEvent: CountValue) {
        // Only a CountValue with count 0 reloads the course and then posts IntHolder(1) to other
        // subscribers; any other count is ignored.
        if (payEvent.count == 0) {
            loadVideoDetail()
            EventBus.getDefault().post(IntHolder(1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun loadVideoDetail() {
        val params = HashMap<String, String>()
        // Semicolon-separated names of the fields requested for the Video; it includes the values
        // this fragment branches on, such as is_buy, is_free_trial, general_price,
        // if_current_user_bookmarked, purchased_users and share_link.
        params["fields"] = "main;authors;number_of_upvotes;number_of_reads;number_of_shares;number_of_bookmarks;number_of_comments;number_of_plays;number_of_purchased;if_current_user_bookmarked;if_current_user_voted;banner;duration;video_id;video_link;share_link;video_brand;link_url;link_title;timing_publish_time;video_tag;time_created;status;first_frame_image;is_homeList_bigImage;is_free_trial;general_price;video_course;is_buy;purchased_users;is_play"
        Api.createRX(VideoService::class.java).getVideoDetail(guid, params)
                .subscribe(object : BaseSubscriber<Result<Video>>() {
                    override fun onNext(videoResult: Result<Video>?) {
                        super.onNext(videoResult)
                        videoResult?.let {
                            binding.swipeRefresh.isRefreshing = false
                            video = videoResult.resultData
                            binding.titleBar.title.text = video?.title
                            initCourseDetail(video!!)
                            // Each load replaces the listener with one bound to the Video just loaded. It reads
                            // the bookmark flag on every offset change, so a toggle made in
                            // collect or cancelCollect shows after the next scroll.
                            initCollectDrawable(video!!)
                            // Showing content and restoring the light status bar here undoes the
                            // empty page that an earlier failed load may have shown.
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                            StatusBarUtils.applyFragmentStatusBar(this@SingleVideoCourseFragment, true, binding.toolbar)
                            StatusBarUtils.setDarkStatusBar(activity)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        binding.swipeRefresh.isRefreshing = false
                        // A failed reload after an earlier success leaves the last loaded content
                        // on screen. Only when nothing has loaded yet is the page replaced by the
                        // empty layout, and the status bar is then fitted to its back view instead
                        // of the toolbar.
                        if (this@SingleVideoCourseFragment.video == null) {
                            binding.contentLayout.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.emptyLayout.showNoContent()
                            StatusBarUtils.applyFragmentStatusBar(this@SingleVideoCourseFragment, true, binding.emptyLayout.getNoContentBack())
                            StatusBarUtils.setStatusBarColorWithAlpha(activity, ContextCompat.getColor(activity!!, R.color.white), 0)
                            StatusBarUtils.setStatusBarIconMode(activity)
                        }
                    }

                    // Returns true after showing its own network error page when nothing has
                    // loaded; otherwise the spinner is stopped and the result is left to
                    // BaseSubscriber's default.
                    override fun onNetError(): Boolean {
                        binding.swipeRefresh.isRefreshing = false
                        return if (this@SingleVideoCourseFragment.video == null) {
                            binding.contentLayout.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.emptyLayout.showNetError()
                            StatusBarUtils.applyFragmentStatusBar(this@SingleVideoCourseFragment, true, binding.emptyLayout.getNoContentBack())
                            StatusBarUtils.setStatusBarIconMode(activity)
                            true
                        } else {
                            super.onNetError()
                        }
                    }

                })
    }

    /**
     * Every view registered here goes to onClick, which dispatches by view id.
     */
    private fun initListeners() {
        binding.titleBar.rightImage.setOnClickListener(this)
        binding.emptyLayout.getNoContentBack().setOnClickListener(this)
        binding.titleBar.backButton.setOnClickListener(this)

        binding.layoutBottomBuy.buyButtonLayout.setOnClickListener(this)
        binding.layoutBottomBuy.priceLayout.setOnClickListener(this)
        binding.fragmentNewCourseDetailTop.buyIcon.setOnClickListener(this)
    }

    /**
     * The bookmark flag flips only inside the success callbacks of collect and cancelCollect, so
     * this choice follows the last change the server confirmed.
     */
    fun clickCollect(video: Video) {
        if (video.if_current_user_bookmarked) {
            cancelCollect(video)
        } else {
            collect(video)
        }
    }

    fun collect(video: Video) {
        context?.let {
            // swipeRefresh.isEnabled is true exactly when the app bar offset listener last saw the
            // bar expanded, so it stands in for that state. Expanded gets
            // btn_bookmark_icon_selected and collapsed gets btn_bookmark_icon_selector, the same
            // pair initCollectDrawable uses for a bookmarked video.
            val iconRes = if (binding.swipeRefresh.isEnabled) {
                R.drawable.btn_bookmark_icon_selected
            } else {
                R.drawable.btn_bookmark_icon_selector
            }
            UsuallyServiceUtil.bookmarkWithImage(video.guid!!, binding.titleBar.rightImage, iconRes, it, object : UsuallyServiceUtil.Callback {
                override fun callback(count: Long) {
                    ToastHelper.showShortToast("收藏成功")
                    video.if_current_user_bookmarked = true
                }
            })
        }
    }

    private fun cancelCollect(video: Video) {
        context?.let {
            // Makes the same expanded-or-collapsed choice as collect, giving the unbookmarked
            // icons video_bt_bookmark_white_icon and bt_bookmark_black_icon that
            // initCollectDrawable also uses.
            val iconRes = if (binding.swipeRefresh.isEnabled) {
                R.drawable.video_bt_bookmark_white_icon
            } else {
                R.drawable.bt_bookmark_black_icon
            }
            UsuallyServiceUtil.unbookmarkWithImage(video.guid!!, binding.titleBar.rightImage, iconRes, it, object : UsuallyServiceUtil.Callback {
                override fun callback(count: Long) {
                    ToastHelper.showShortToast("取消收藏")
                    video.if_current_user_bookmarked = false
                }
            })
        }
    }

    fun initCollectDrawable(video: Video) {
        // Removing the previous listener keeps exactly one bookmark listener on the app bar across
        // reloads; the new one captures the Video passed in, not the field.
        collectOffsetListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset >= 0) {
                    if (!video.if_current_user_bookmarked) {
                        binding.titleBar.rightImage.setImageResource(R.drawable.video_bt_bookmark_white_icon)
                    } else {
                        binding.titleBar.rightImage.setImageResource(R.drawable.btn_bookmark_icon_selected)
                    }
                    // The header shows the course title while expanded, so the title bar text is
                    // hidden then and shown once the bar collapses.
                    binding.titleBar.title.visibility = View.GONE
                } else {
                    if (!video.if_current_user_bookmarked) {
                        binding.titleBar.rightImage.setImageResource(R.drawable.bt_bookmark_black_icon)
                    } else {
                        binding.titleBar.rightImage.setImageResource(R.drawable.btn_bookmark_icon_selector)
                    }
                    binding.titleBar.title.visibility = View.VISIBLE
                }
            }

        }
        collectOffsetListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    fun initCourseDetail(video: Video) {
        // top
        binding.fragmentNewCourseDetailTop.title.text = video.title
        // A missing banner URL is passed as an empty string.
        GlideUtil.loadPic(context, video.bannerUrl ?: "", binding.fragmentNewCourseDetailTop.cover)
        // Three avatar cases: no author gives a fixed default icon, an author without avatarString
        // gives a resource chosen from user_guid, and otherwise the avatar is loaded as a 36dp
        // circle.
        if (video.author == null) {
            binding.fragmentNewCourseDetailTop.avatar.setImageResource(R.drawable.main_home_tmt_avatar_icon)
        } else if (video.author != null) {
            if (TextUtils.isEmpty(video.author?.avatarString)) {
                binding.fragmentNewCourseDetailTop.avatar.setImageResource(AppUtils.getAvatarResId(video.author?.user_guid))
            } else {
                GlideUtil.loadCirclePic(context, video.author?.avatarString, binding.fragmentNewCourseDetailTop.avatar, DisplayUtils.intDpToPx(36), DisplayUtils.intDpToPx(36))
            }
        }

        binding.fragmentNewCourseDetailTop.author.text = video.author?.username

        binding.fragmentNewCourseDetailTop.description.text = video.author?.signature

        binding.fragmentNewCourseDetailTop.purchasedUsers.setUsers(video.purchased_users, context)

        val builder = SpannableStringBuilder()
        builder.append(video.number_of_purchased?.let { NumberFormatter.formatThousands(it.toInt()) } + "人")
        // The span ends one character before the end, so only the formatted count is drawn at
        // 16dp, while the trailing "人" and the later "已购买" keep the view's size. For a count text
        // of 5 characters the builder holds 6, and the span covers indices 0 to 5 exclusive.
        builder.setSpan(AbsoluteSizeSpan(16, true), 0, builder.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("已购买")
        binding.fragmentNewCourseDetailTop.numberOfFollow.text = builder

        binding.detail.text = video.main
        // Runs after layout so the measured height is known. When the description is shorter than
        // the screen, clearing scrollFlags stops the collapsing toolbar from scrolling, so the bar
        // stays expanded and pull-to-refresh stays enabled.
        binding.detail.post {
            if (binding.detail.height < DisplayUtils.getScreenHeight()) {
                val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = 0
                binding.collapsingToolbarLayout.layoutParams = params
            }
        }

        // Precedence is bought, then free, then priced; the comparisons with true treat a null
        // value as false.
        binding.layoutBottomBuy.originPrice.visibility = View.GONE
        if (video.is_buy == true) {
            showWatchButton()
        } else if (video.isFree() == true) {
            showFreeButton()
        } else {
            showPriceAndBuyButton(video)
        }
        if (video.is_buy == true) {
            binding.fragmentNewCourseDetailTop.buyIcon.setImageResource(R.drawable.ic_coincheck)
        } else {
            binding.fragmentNewCourseDetailTop.buyIcon.setImageResource(R.drawable.detail_shopping)
        }
    }

    /**
     * Clicks other than back do nothing until video has loaded.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back, R.id.no_content_back -> {
                // Back from either the title bar or the empty page dismisses the activity's last
                // fragment, which requires the host to be a BaseActivity.
                val fragment = (activity as BaseActivity).getLastFragment()
                fragment.dismiss()
            }
            // A bought course opens VideoFlipFragment for playback; otherwise the purchase flow in
            // buy starts.
            R.id.buy_button_layout, R.id.price_layout -> video?.let {
                if (it.is_buy == true) {
                    VideoFlipFragment.getInstance(it).start(context)
                } else {
                    buy()
                }
            }
            R.id.right_image -> video?.let {
                clickCollect(it)
            }
            R.id.share_img -> video?.let {
                val builder = BtShareLinkPopWindow.Builder()
                builder.setShareContext(context)
                builder.setShareId(it.guid)
                builder.setShareDescription(it.main)
                builder.setShareTitle(it.title)
                builder.setShareImageUrl(it.bannerUrl)
                builder.setShareUrl(it.share_link)
                val pw = builder.build()
                pw.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    private fun buy() {
        // An empty user key means nobody is logged in, so login verification starts instead of an
        // order.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            context?.let {
                VerifyLoginUtil.initVerify(it, "")
            }
        } else {
            (context as BaseActivity?)?.let {
                // Inside run, title, general_price and guid resolve to the Video's own properties,
                // so the order uses the Video's guid rather than the fragment's guid field.
                video?.run {
                    val pw = OrderInfoPopWindow(it, title, NumberFormatter.formatDouble(2, general_price), guid)
                    pw.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                }

            }
        }
    }

    private fun showPriceAndBuyButton(video: Video) {
        // A price of exactly 0.0 shows "免费" even when isFree() was false; any other price is
        // formatted with 2 as the first argument into the num_coin string.
        if (video.general_price != 0.0) {
            val price = NumberFormatter.formatDouble(2, video.general_price)
            context?.run {
                binding.layoutBottomBuy.price.text = String.format(this.resources.getString(R.string.num_coin), price)
            }
        } else {
            binding.layoutBottomBuy.price.text = "免费"
        }
        binding.layoutBottomBuy.divider.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.text = "立即购买"
    }

    /**
     * In the free state the price reads "免费" and the button reads "立即领取", and every bottom bar
     * view is made visible except the original price.
     */
    private fun showFreeButton() {
        binding.layoutBottomBuy.originPrice.visibility = View.GONE
        binding.layoutBottomBuy.divider.visibility = View.VISIBLE

        binding.layoutBottomBuy.price.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.visibility = View.VISIBLE

        binding.layoutBottomBuy.price.text = "免费"

        binding.layoutBottomBuy.buy.text = "立即领取"

    }

    /**
     * In the bought state the price, original price and divider are hidden, leaving only the watch
     * label.
     */
    private fun showWatchButton() {
        binding.layoutBottomBuy.divider.visibility = View.GONE

        binding.layoutBottomBuy.price.visibility = View.GONE
        binding.layoutBottomBuy.originPrice.visibility = View.GONE

        binding.layoutBottomBuy.buy.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.text = "立即观看"
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // Repeats the bottom bar and buy icon choice of initCourseDetail from the cached video, so
        // they are redrawn after a skin change; before the first load nothing is done.
        video?.let {
            if (it.is_buy == true) {
                showWatchButton()
            } else if (it.isFree() == true) {
                showFreeButton()
            } else {
                showPriceAndBuyButton(it)
            }
            if (it.is_buy == true) {
                binding.fragmentNewCourseDetailTop.buyIcon.setImageResource(R.drawable.ic_coincheck)
            } else {
                binding.fragmentNewCourseDetailTop.buyIcon.setImageResource(R.drawable.detail_shopping)
            }
        }

    }

    companion object {
        /**
         * Stores guid under the key that onCreate reads; a null guid is stored as it is.
         */
        fun newInstance(guid: String?): SingleVideoCourseFragment {
            val params = Bundle()
            params.putString("guid", guid)
            val fragment = SingleVideoCourseFragment()
            fragment.arguments = params
            return fragment
        }
    }

}
