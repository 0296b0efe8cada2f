/*
 * Shows one course's detail screen: it fetches the course by the guid passed in arguments and
 * fills the header, the bottom buy bar and two tabs from the result. The last fetched course is
 * kept in the course field, and bookmarking, buying, sharing, skin changes and pay events all read
 * or change that one object. onCreate must set guid before onChildCreateView calls
 * loadCourseDetail, and binding is inflated there before any listener or network callback touches
 * it. EventBus events drive the pay flow ("pay"), refresh after login, and the switch to the watch
 * button after a payment event.
 */
package com.talrovex.video.video.fragment.course

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.event.CountValue
import com.talrovex.video.event.EmptyModelN
import com.talrovex.video.event.IntHolder
import com.talrovex.video.event.NamedText
import com.talrovex.video.databinding.FragmentNewCourseDetailBinding
import com.talrovex.video.extensions.dpToPx
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.pay.PayHelper
import com.talrovex.video.pay.popwindow.OrderInfoPopWindow
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.textstyle.AppBarSwipeHelper
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.util.TextStyleUtil
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.CourseDetailWebViewFragment
import com.talrovex.video.video.fragment.VideoCatalogFragment
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Two AppBarLayout offset listeners cooperate: the permanent one from onChildCreateView toggles
 * pull-to-refresh and the status and title bar colours, and the replaceable one from
 * initCollectDrawable picks the bookmark icon and title visibility.
 */
class NewCourseDetailFragment : BaseNoStatusBarFragment(), View.OnClickListener {

    private lateinit var binding: FragmentNewCourseDetailBinding
    private var sourceZhuge: String? = null
    /**
     * Null until the first detail request returns; every handler that needs it wraps its work in
     * course?.let/run/apply and does nothing before then.
     */
    private var course: VideoCourse? = null
    private var viewPagerAdapter: ViewpagerAdapter<BaseFragment>? = null
    /**
     * Tab titles and fragments are rebuilt together by initTabs, so index i of one matches index i
     * of the other.
     */
    private val titles: ArrayList<String> = arrayListOf()
    private val fragments: ArrayList<BaseFragment> = arrayListOf()
    private lateinit var guid: String
    /**
     * Holds the bookmark-icon listener so the next initCollectDrawable can remove it before adding
     * a new one.
     */
    private var collectOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    @Subscribe
    fun buyEvent(event: NamedText) {
        // Only the "pay" and "login_success" values are acted on; any other url is ignored.
        when (event.url) {
            "pay" -> {
                buy()
            }
            "login_success" -> {
                // After login the course is fetched again so login-dependent fields such as is_buy
                // and the bookmark flag are redrawn.
                reloadCourseDetail()
            }
        }
    }

    fun clickCollect() {
        course?.run {
            // Without a user key the login check is started instead of toggling the bookmark.
            if (AppPreferences.getInstance().userUniqueKey.isNullOrEmpty()) {
                context?.let {
                    VerifyLoginUtil.initVerify(it, "")
                }
            } else {
                // The current flag decides the direction: a bookmarked course is unbookmarked and
                // vice versa; the callbacks then flip the flag.
                if (if_current_user_bookmarked) {
                    cancelBookmark(this)
                } else {
                    bookmarkCourse(this)
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later rebuilds by initTabs.
     */
    fun getTitles(): ArrayList<String> = titles

    /**
     * The listener reads if_current_user_bookmarked from the captured course object on each offset
     * change, so a flag flipped by the bookmark callbacks shows up on the next scroll.
     */
    fun initCollectDrawable(course: VideoCourse) {
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // An offset of 0 means the app bar is fully expanded: the white icon is used over
                // the cover and the title is hidden; any negative offset uses the dark icon and
                // shows the title.
                if (verticalOffset >= 0) {
                    if (!course.if_current_user_bookmarked) {
                        binding.titleBar.rightImage.setImageResource(R.drawable.ic_bookmark_white)
                    } else {
                        binding.titleBar.rightImage.setImageResource(R.drawable.ic_bookmarked_white)
                    }
                    binding.titleBar.title.visibility = View.GONE
                } else {
                    if (!course.if_current_user_bookmarked) {
                        binding.titleBar.rightImage.setImageResource(R.drawable.ic_bookmark_dark)
                    } else {
                        binding.titleBar.rightImage.setImageResource(R.drawable.ic_bookmarked_dark)
                    }
                    binding.titleBar.title.visibility = View.VISIBLE
                }
            }
        }
        // Removing the old listener first keeps only one bookmark listener bound to the most
        // recently loaded course.
        collectOffsetListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
        collectOffsetListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    fun initCourseDetail(course: VideoCourse) {
        binding.fragmentNewCourseDetailTop.title.text = course.title
        GlideUtil.loadPic(context, course.videoCoverImageStr, binding.fragmentNewCourseDetailTop.cover)
        if (course.author?.avatarString?.isNotEmpty() == true) {
            GlideUtil.loadCirclePic(context, course.author?.avatarString, binding.fragmentNewCourseDetailTop.avatar)
        } else {
            binding.fragmentNewCourseDetailTop.avatar.setImageResource(AppUtils.getAvatarResId(course.author?.user_guid))
        }
        binding.fragmentNewCourseDetailTop.author.text = course.author?.username
        binding.fragmentNewCourseDetailTop.description.text = course.author?.signature
        binding.fragmentNewCourseDetailTop.purchasedUsers.setUsers(course.purchased_users, context)
        // A shelved course shows only the total count; otherwise update/total, e.g. 3 of 10
        // programmes gives "3/10课".
        if ("shelve" == course.status) { //已经下架
            binding.fragmentNewCourseDetailTop.status.text = "已下架"
            binding.fragmentNewCourseDetailTop.number.text =
                String.format("共%d课", course.programmes_total_number)
        } else {
            binding.fragmentNewCourseDetailTop.status.text = "更新/总课数"
            binding.fragmentNewCourseDetailTop.number.text =
                String.format("%d/%d课", course.programmes_update_number, course.programmes_total_number)
        }
        // The 16dp size span covers only the formatted count plus "人", because it is set before
        // "已购买" is appended and SPAN_INCLUSIVE_EXCLUSIVE does not widen over text added at its
        // end.
        val builder = SpannableStringBuilder()
        builder.append("${NumberFormatter.formatThousands(course.number_of_purchased)}人")
        builder.setSpan(
            AbsoluteSizeSpan(dpToPx(16)),
            0,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append("已购买")
        binding.fragmentNewCourseDetailTop.numberOfFollow.text = builder

        // Bottom bar priority: already bought shows watch, then free, then a preferential price,
        // and otherwise the regular price.
        if (course.is_buy) {
            showWatchButton()
        } else {
            if (course.isFree) {
                showFreeReceiveButton()
            } else {
                if (course.is_preferential) {
                    showPreferentialPrice(course)
                } else {
                    showPaidBuyButton(course)
                }
            }
        }
    }

    private fun bookmarkCourse(course: VideoCourse) {
        context?.let {
            // The icon default mirrors the header state: swipeRefresh is enabled exactly while the
            // app bar is expanded, which is when the white icon is shown.
            var defaultResId = R.drawable.ic_bookmarked_dark
            if (binding.swipeRefresh.isEnabled) {
                defaultResId = R.drawable.ic_bookmarked_white
            }
            UsuallyServiceUtil.bookmarkWithImage(
                course.guid,
                binding.titleBar.rightImage,
                defaultResId,
                it,
                object : UsuallyServiceUtil.Callback {
                    override fun callback(errCode: Long) {
                        ToastHelper.showShortToast("收藏成功")
                        // Changes the shared course object, which the bookmark offset listener
                        // reads on its next call.
                        course.if_current_user_bookmarked = true
                    }
                })
        }

    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // Repeats the bottom-bar choice from initCourseDetail so a skin change redraws it with the
        // same priority.
        course?.apply {
            if (this.is_buy) {
                showWatchButton()
            } else {
                if (this.isFree) {
                    showFreeReceiveButton()
                } else {
                    if (this.is_preferential) {
                        showPreferentialPrice(this)
                    } else {
                        showPaidBuyButton(this)
                    }
                }
            }
        }
    }

    private fun showPaidBuyButton(course: VideoCourse) {
        binding.layoutBottomBuy.originPrice.visibility = View.GONE
        binding.layoutBottomBuy.divider.visibility = View.VISIBLE
        binding.layoutBottomBuy.price.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.visibility = View.VISIBLE
        // With a null general_price the price text keeps whatever it held before; the formatter is
        // called with 2 and the price as a double.
        course.general_price?.run {
            val price = NumberFormatter.formatDouble(2, this.toDouble())
            context?.apply {
                binding.layoutBottomBuy.price.text = String.format(
                    resources.getString(R.string.num_coin),
                    price
                )
            }
        }
        binding.layoutBottomBuy.buy.text = "立即购买"
    }

    private fun showPreferentialPrice(course: VideoCourse) {
        binding.layoutBottomBuy.originPrice.visibility = View.VISIBLE
        binding.layoutBottomBuy.divider.visibility = View.VISIBLE
        binding.layoutBottomBuy.price.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.visibility = View.VISIBLE
        // A preferential price of exactly 0f is shown as free with the claim label, e.g.
        // is_preferential true and preferential_price 0f gives "免费" and "立即领取" while the
        // struck-through original price still shows.
        if (course.preferential_price != 0f) {
            val discountPrice = NumberFormatter.formatDouble(2, course.preferential_price.toDouble())
            context?.apply {
                binding.layoutBottomBuy.price.text = String.format(
                    resources.getString(R.string.num_coin),
                    discountPrice
                )
            }
            binding.layoutBottomBuy.buy.text = "立即购买"
        } else {
            binding.layoutBottomBuy.price.text = "免费"
            binding.layoutBottomBuy.buy.text = "立即领取"
        }
        TextStyleUtil.applyStrikeThrough(binding.layoutBottomBuy.originPrice)
        // The original price text is filled only when general_price is present, though the view is
        // made visible at the top of this method either way.
        course.general_price?.let { generalPrice ->
            val originPriceStr = NumberFormatter.formatDouble(2, generalPrice.toDouble())
            context?.apply {
                binding.layoutBottomBuy.originPrice.text =
                    String.format(resources.getString(R.string.num_coin), originPriceStr)
            }
            binding.layoutBottomBuy.originPrice.visibility = View.VISIBLE
        }
    }

    /**
     * 显示 "免费领取" 按钮
     */
    private fun showFreeReceiveButton() {
        binding.layoutBottomBuy.originPrice.visibility = View.GONE
        binding.layoutBottomBuy.divider.visibility = View.VISIBLE
        binding.layoutBottomBuy.price.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.visibility = View.VISIBLE
        binding.layoutBottomBuy.price.text = "免费"
        binding.layoutBottomBuy.buy.text = "立即领取"
    }

    /**
     * 显示 "观看" 按钮
     */
    private fun showWatchButton() {
        binding.layoutBottomBuy.divider.visibility = View.GONE
        binding.layoutBottomBuy.price.visibility = View.GONE
        binding.layoutBottomBuy.originPrice.visibility = View.GONE
        binding.layoutBottomBuy.buy.visibility = View.VISIBLE
        binding.layoutBottomBuy.buy.text = "立即观看"
    }

    private fun buy() {
        // Same login gate as clickCollect: no user key starts login and stops here.
        if (AppPreferences.getInstance().getUserUniqueKey().isNullOrEmpty()) {
            context?.let {
                VerifyLoginUtil.initVerify(it, "")
            }
        } else {
            course?.apply {
                (context as BaseActivity?)?.run {
                    val payHelper = PayHelper(this)
                    val params = HashMap<String, String>()
                    params["goods_guid"] = this@apply.guid
                    params["goods_num"] = 1.toString()
                    //区分是否付费
                    if (this@apply.isFree) {
                        // Parameters must be put before payWithWallet so the wallet payment
                        // carries goods_guid and a goods_num of 1.
                        payHelper.putParams(params)
                        payHelper.payWithWallet()
                    } else {
                        val title = this@apply.title
                        // A preferential course uses preferential_price; otherwise general_price
                        // is used, and a null general_price passes a null price to the order
                        // window.
                        val price =
                            if (this@apply.is_preferential) NumberFormatter.formatDouble(
                                2,
                                this@apply.preferential_price.toDouble()
                            ) else this@apply.general_price?.run {
                                NumberFormatter.formatDouble(2, this.toDouble())
                            }
                        val orderInfoPopWindow =
                            OrderInfoPopWindow(
                                this@NewCourseDetailFragment.context,
                                title,
                                price,
                                this@apply.guid
                            )
                        // Paid courses go through the order-info popup anchored at the bottom of
                        // the root view instead of paying directly.
                        orderInfoPopWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * First load. It is the only caller of initTabs, which rebuilds titles and fragments.
     * A null resultData makes the !! below throw.
     */
    private fun loadCourseDetail() {
        val params: HashMap<String, String> = HashMap()
        params["fields"] = VideoCourse.fields
        // VideoCourse.fields is sent as the "fields" parameter so the response carries the fields
        // this screen reads.
        Api.createRX(VideoService::class.java).getCourseDetail(guid, params).subscribe(object : BaseSubscriber<Result<VideoCourse>>() {
            override fun onNext(videoCourseResult: Result<VideoCourse>?) {
                super.onNext(videoCourseResult)
                videoCourseResult?.run {
                    this@NewCourseDetailFragment.course = this.resultData
                    binding.titleBar.title.text = this@NewCourseDetailFragment.course!!.title
                    initCourseDetail(this@NewCourseDetailFragment.course!!)
                    initTabs()
                    // Bound last so the bookmark listener watches the course object just stored in
                    // the field.
                    this@NewCourseDetailFragment.initCollectDrawable(this@NewCourseDetailFragment.course!!)
                }
            }
        })
    }

    /**
     * Clearing first keeps titles and fragments paired when this runs again; titles are always
     * added, but fragments only when course is non-null.
     */
    private fun initTabs() {
        titles.clear()
        fragments.clear()
        titles.add("详情")
        titles.add("目录")
        course?.let {
            fragments.add(CourseDetailWebViewFragment.newInstance(it))
            fragments.add(VideoCatalogFragment.newInstance(it.guid))
        }
        viewPagerAdapter?.apply {
            this.addTitles(titles)
            this.addItems(fragments)
        }

        // Binds the tab indicator to the same titles list and the view pager; it needs a non-null
        // context, so the fragment must still be attached.
        IndicatorGenerator.bindWidthed(DisplayUtils.floatDpToPx(88f),
            context!!, titles, binding.magicIndicator, binding.viewPager, false,
            R.color.text_black_light, R.color.black, R.color.theme_color)

    }

    /**
     * Refresh path used by pull-to-refresh and login success; unlike loadCourseDetail it leaves
     * the existing tabs in place and only redraws the header, bottom bar and bookmark listener.
     */
    private fun reloadCourseDetail() {
        val params: HashMap<String, String> = HashMap()
        params["fields"] = VideoCourse.fields
        Api.createRX(VideoService::class.java).getCourseDetail(guid, params).subscribe(object: BaseSubscriber<Result<VideoCourse>>() {
            override fun onNext(result: Result<VideoCourse>?) {
                super.onNext(result)
                result?.run {
                    // The refresh spinner is stopped on both success and error so it never stays
                    // spinning after a response.
                    binding.swipeRefresh.isRefreshing = false
                    this@NewCourseDetailFragment.course = this.resultData
                    binding.titleBar.title.text = this@NewCourseDetailFragment.course?.title
                    this@NewCourseDetailFragment.initCourseDetail(this@NewCourseDetailFragment.course!!)
                    initCollectDrawable(this@NewCourseDetailFragment.course!!)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    private fun cancelBookmark(course: VideoCourse) {
        context?.let {
            // Same header-state icon choice as bookmarkCourse, using the unbookmarked drawables.
            var defaultResId = R.drawable.ic_bookmark_dark
            if (binding.swipeRefresh.isEnabled) {
                defaultResId = R.drawable.ic_bookmark_white
            }
            UsuallyServiceUtil.unbookmarkWithImage(
                course.guid,
                binding.titleBar.rightImage,
                defaultResId,
                it,
                object : UsuallyServiceUtil.Callback {
                    override fun callback(errCode: Long) {
                        ToastHelper.showShortToast("取消收藏")
                        course.if_current_user_bookmarked = false
                    }
                })
        }

    }

    /**
     * All four views share this fragment's onClick, which dispatches on view id.
     */
    private fun initListeners() {
        binding.titleBar.rightImage.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.layoutBottomBuy.share.setOnClickListener(this)
        binding.layoutBottomBuy.buyLayout.setOnClickListener(this)
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must exist before EventBus registration, since a delivered event may touch the
        // views.
        binding = FragmentNewCourseDetailBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)


        binding.titleBar.rightImage.visibility = View.VISIBLE
        binding.titleBar.rightImage.setImageResource(R.drawable.ic_bookmark_white)

        // The adapter is attached before loadCourseDetail so initTabs can feed it titles and
        // fragments when the response arrives.
        viewPagerAdapter = ViewpagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        // A limit of 2 keeps both tabs' fragments alive while switching between them.
        binding.viewPager.offscreenPageLimit = 2

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                // Offline, the spinner is stopped at once with a toast; online, an EmptyModelN is
                // posted before the course is fetched again.
                if (NetworkUtils.getInstance().isNetworkAvailable) {
                    EventBus.getDefault().post(EmptyModelN())
                    reloadCourseDetail()
                } else {
                    ToastHelper.showShortToast("网络不可用")
                    binding.swipeRefresh.isRefreshing = false
                }
            }


        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded, so a
                // downward drag in a collapsed header scrolls instead of refreshing.
                if (verticalOffset >= 0) {
                    //可以下拉刷新
                    binding.swipeRefresh.isEnabled = true
                    StatusBarUtils.applyFragmentStatusBar(this@NewCourseDetailFragment, true, binding.toolbar)

                    StatusBarUtils.setDarkStatusBar(activity)

                    binding.titleBar.back.setImageResource(R.drawable.ic_back_white)
                    binding.titleBar.title.setTextColor(Color.WHITE)
                    binding.titleBar.container.setBackgroundColor(Color.TRANSPARENT)

                } else {
                    //不能下拉刷新
                    binding.swipeRefresh.isEnabled = false

                    // Collapsed state: white status bar and title bar with dark back icon and
                    // black title; the expanded branch above uses a transparent bar with white
                    // content.
                    StatusBarUtils.setStatusBarColorWithAlpha(
                        activity, ContextCompat.getColor(
                            activity!!, R.color.white),
                        0)

                    StatusBarUtils.setStatusBarIconMode(activity)
                    binding.titleBar.back.setImageResource(R.drawable.ic_back_dark)
                    binding.titleBar.title.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    binding.titleBar.container.setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.white)
                    )
                }
            }
        })

        initListeners()

        // Requires guid from onCreate; the results arrive later through the subscriber.
        loadCourseDetail()

        AppBarSwipeHelper.bindSwipeRefresh(binding.appBarLayout, binding.swipeRefresh)

        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                (activity as BaseActivity).lastFragment.dismiss()
            }
            R.id.right_image -> {
                clickCollect()
            }
            // One button serves both states: not bought starts buy(), bought posts
            // "play_from_start" on EventBus.
            R.id.buy_layout -> {
                course?.let {
                    if (!it.is_buy) {
                        buy()
                    } else {
                        EventBus.getDefault().post(NamedText("play_from_start"))
                    }
                }
            }
            // The share popup is built from the course's guid, summary, title, cover image and
            // share link.
            R.id.share -> {
                course?.let {
                    val builder = BtShareLinkPopWindow.Builder()
                    builder.setShareContext(context)
                    builder.setShareId(it.guid)
                    builder.setShareDescription(it.summary)
                    builder.setShareTitle(it.title)
                    builder.setShareImageUrl(it.videoCoverImageStr)
                    builder.setShareUrl(it.share_link)
                    val btShareLinkPopWindow = builder.build()
                    btShareLinkPopWindow.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
    }

    companion object {
        /**
         * The guid is stored under the "guid" key that onCreate reads back; onCreate reads it with
         * !!, so the value must be non-null.
         */
        fun newInstance(guid: String?): NewCourseDetailFragment {
            val args = Bundle()
            args.putString("guid", guid)
            val fragment = NewCourseDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // guid is lateinit, so it stays unset if the fragment has no arguments.
            this@NewCourseDetailFragment.guid = this.getString("guid")!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view keeps events from reaching a destroyed binding.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePay(payEvent: CountValue) {
        // Only a count of 0 is handled; any other value is ignored.
        if (payEvent.count == 0) {
            showWatchButton()
            EventBus.getDefault().post(IntHolder(0))
            // 设置已购买
            this.course?.is_buy = true
            // EmptyModelN is posted only once tabs exist, i.e. after the first detail load has run
            // initTabs.
            if (fragments.size > 0) {
                EventBus.getDefault().post(EmptyModelN())
            }
        }
    }
}
