/*
 * Shows a user's profile page for the guid passed in the arguments. On view creation the fragment
 * registers on EventBus and asks UserCenterPresenter for the user, which comes back through
 * onSuccess. bindUserInfo then fills the header and builds one tab per non-zero content count
 * before wiring the ViewPager and tab strip. App-bar offset changes switch the toolbar between its
 * expanded and collapsed styling and enable pull-to-refresh only when fully expanded. Follow and
 * unfollow requests update the button, the follower count, the stored following count and other
 * screens via EventBus, and EventBus events coming in can rename, re-avatar, re-describe or toggle
 * follow.
 */
package com.talrovex.video.fragment.mine.author

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentAuthorNewBinding
import com.talrovex.video.event.MessageHolder
import com.talrovex.video.event.NamedText
import com.talrovex.video.fm.view.AuthorFmAudioFragment
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.fragment.mine.FocusFragment
import com.talrovex.video.fragment.mine.author.old.AuthorAtlasFragment
import com.talrovex.video.fragment.mine.author.old.AuthorVideoFragment
import com.talrovex.video.fragment.nightmode.NightModeHelper
import com.talrovex.video.mine.fragment.UserMessageFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.service.MineService
import com.talrovex.video.presenter.mine.UserCenterPresenter
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.library.SlidingTabStrip
import com.talrovex.video.widget.popwindow.ReportPopWindow
import com.talrovex.video.widget.popwindow.share.BtShareAuthorPopWindow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OperatorView so the presenter can hand results to onSuccess, and View.OnClickListener
 * so every header control is handled in the single onClick below.
 */
class AuthorFragment : BaseNoStatusBarFragment(), OperatorView, View.OnClickListener {
    private lateinit var binding: FragmentAuthorNewBinding
    private var sourceZhuge: String? = null
    /*页面标签*/
    private var toPage: String? = null
    /**
     * Required: onCreate reads it with !!, so a fragment created without a "guid" argument throws
     * there.
     */
    private lateinit var guid: String     /*这里是user的guid*/
    /**
     * Tab labels, kept index-aligned with fragments; both lists are appended together in
     * bindUserInfo and then handed to the adapter in initSlidingTab.
     */
    val titles: ArrayList<String> = ArrayList()
    private val fragments = ArrayList<BaseFragment>()
    /**
     * Created in initSlidingTab, once the tab lists have been filled.
     */
    private var viewPagerAdapter: ViewpagerAdapter<BaseFragment>? = null

    private var type: String? = null
    /**
     * 0 means the description has not been measured yet. Each bindDescription call resets it, so
     * the new text is measured again.
     */
    private var lineCount: Int = 0
    private var user: User? = null

    /**
     * Built on first use, which is the attachView call in initView.
     */
    private val presenter by lazy { UserCenterPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guid = arguments?.getString("guid")!!
        // Optional; initSlidingTab uses it as a substring to pick the starting tab.
        toPage = arguments?.getString("toPage")
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentAuthorNewBinding.inflate(inflater, container, false)

        // Paired with the unregister in onDestroyView, so subscriptions live exactly as long as
        // this view.
        EventBus.getDefault().register(this)

        // initView attaches this fragment to the presenter, and that happens before loadUserInfo
        // is requested below.
        initView()
        initListeners()

        //加载用户信息
        presenter.loadUserInfo(guid)

        // The tab layout's first child is the SlidingTabStrip holding the tab views;
        // setSlidingTabSelected relies on the same structure.
        binding.tabLayout.setStyle(0)
        binding.tabLayout.setCustomTabView(R.layout.item_tab_textview, R.id.text)
        (binding.tabLayout.getChildAt(0) as SlidingTabStrip).setSelectedDrawable(R.drawable.ic_round_tab)
        binding.tabLayout.setAverage(true)


        // Child tabs are only told to refresh when at least one tab exists; the spinner is cleared
        // immediately in both branches rather than waiting on any reload.
        binding.swipeRefresh.setOnRefreshListener {
            if (NetworkUtils.getInstance().isNetworkAvailable) {
                if (fragments.size > 0) {
                    EventBus.getDefault().post(AuthorRefreshEvent())
                }
                binding.swipeRefresh.isRefreshing = false

            } else {
                ToastHelper.showShortToast("网络不可用")
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // verticalOffset is 0 when the app bar is fully expanded and negative while collapsing, so
        // for example an offset of -120 disables pull-to-refresh.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.swipeRefresh.isEnabled = (verticalOffset >= 0)
        })

        initListeners()
        return binding.root
    }

    /**
     * Every control routes to onClick, which tells them apart by view id.
     */
    private fun initListeners() {
        binding.backImage.setOnClickListener(this)
        binding.shareImage.setOnClickListener(this)
        binding.more.setOnClickListener(this)
        binding.userInfo.idTabFocus.setOnClickListener(this)
        binding.userInfo.idTabEditor.setOnClickListener(this)
        binding.userInfo.tabView1.setOnClickListener(this)
        binding.userInfo.tabView2.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Only warns; nothing is reloaded when the network comes back.
        if (!NetworkUtils.getInstance().isNetworkAvailable) {
            ToastHelper.showShortToast("网络不可用")
        }

    }

    override fun initView() {
        //当当前作者主页为自己时，属于"个人主页"而非昨者个人页"
        if (guid == AppPreferences.getInstance().lastUserGuid) {
            binding.title.text = resources.getString(R.string.my_profile)
            binding.more.visibility = View.GONE
        } else {
            binding.title.text = resources.getString(R.string.author_profile)
            binding.more.visibility = View.VISIBLE
        }
        setupAppBarListener()
        presenter.attachView(this, activity)
    }

    private fun setupAppBarListener() {
        // i >= 0 means fully expanded: white icons, transparent header and no divider over the
        // cover. Any collapse switches to a colored header, dark icons and the divider line. In
        // night mode the share icon keeps whatever image it had.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (i >= 0) {
                //appbar展开
                binding.swipeRefresh.isEnabled = true
                StatusBarUtils.applyFragmentStatusBar(this@AuthorFragment, true, binding.toolbar)
                StatusBarUtils.setDarkStatusBar(activity)
                binding.backImage.setImageResource(R.drawable.ic_author_back)
                binding.title.setTextColor(Color.WHITE)
                binding.shareImage.setImageResource(R.drawable.ic_share_white)
                binding.headerLayout.setBackgroundColor(Color.TRANSPARENT)
                binding.authorIdLine.visibility = View.GONE
            } else {
                binding.swipeRefresh.isEnabled = false
                // activity!! throws if the offset changes while the fragment is detached.
                val color = ContextCompat.getColor(activity!!, R.color.guide_log_title)
                StatusBarUtils.setStatusBarColorWithAlpha(activity, color, 0)
                StatusBarUtils.setStatusBarIconMode(activity)
                binding.backImage.setImageResource(R.drawable.ic_back)
                binding.title.setTextColor(ContextCompat.getColor(activity!!, R.color.default_material_black))
                if (!NightModeHelper.isNightModeEnabled()) {
                    /*非夜间模式下*/
                    binding.shareImage.setImageResource(R.drawable.ic_share_black)
                }
                binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.guide_log_title))
                binding.authorIdLine.visibility = View.VISIBLE
            }
        })
    }

    private fun initSlidingTab() {
        // The adapter is given the lists as they are at this moment, so this must run after
        // bindUserInfo has appended all tabs.
        viewPagerAdapter = ViewpagerAdapter(childFragmentManager)
        viewPagerAdapter!!.addTitles(titles)
        viewPagerAdapter!!.addItems(fragments)
        binding.viewPager.adapter = viewPagerAdapter
        // Keeps up to three pages on each side of the current one alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setViewPager(binding.viewPager)
        // Re-styles the tab labels whenever the selected page changes, whether by swipe or by
        // tapping a tab.
        binding.tabLayout.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setSlidingTabSelected(position)
            }
        })

        // Without toPage the first tab is highlighted. With toPage, every title containing it
        // becomes current, so the last match wins. For example, toPage "视频" with titles ["12\n文章",
        // "3\n视频"] selects index 1. With no titles at all, nothing is highlighted.
        if (null == toPage) {
            if (titles.isNotEmpty()) setSlidingTabSelected(0)
        } else {
            for (i in titles.indices) {
                if (titles[i].contains(toPage!!)) {
                    binding.viewPager.currentItem = i
                }
            }
            if (titles.isNotEmpty()) setSlidingTabSelected(binding.viewPager.currentItem)
        }

    }

    /**
     * i must be a valid tab index. Each tab is a LinearLayout whose first child is the TextView
     * from item_tab_textview. The selected label becomes bold black and every other label normal
     * weight in no_selected_color.
     */
    fun setSlidingTabSelected(i: Int) {
        val view = (binding.tabLayout.getChildAt(0) as SlidingTabStrip).getChildAt(i) as LinearLayout
        val tv = view.getChildAt(0) as TextView
        tv.setTypeface(null, Typeface.BOLD)
        tv.setTextColor(ContextCompat.getColor(context!!, R.color.default_material_black))
        for (j in titles.indices) {
            if (i != j) {
                val otherView = (binding.tabLayout.getChildAt(0) as SlidingTabStrip).getChildAt(j) as LinearLayout
                val otherTv = otherView.getChildAt(0) as TextView
                otherTv.setTypeface(null, Typeface.NORMAL)
                otherTv.setTextColor(ContextCompat.getColor(context!!, R.color.no_selected_color))
            }
        }
    }

    fun setSourceZhuge(sourceZhuge: String) {
        this.sourceZhuge = sourceZhuge
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tab_view1 -> if (user != null) {
                // Does nothing until user info has loaded.
                val fragment = FocusFragment.newInstance(FocusFragment.FOCUS, user!!.user_guid, "作者个人页关注列表")
                (context as BaseActivity).startFragment(fragment, FocusFragment::class.java.name)
            }
            // Opens the follower list; like the following list above, it waits for user info.
            R.id.tab_view2 -> if (user != null) {
                val fragment = FocusFragment.newInstance(FocusFragment.FANS, user!!.user_guid, "作者个人页粉丝列表")
                (context as BaseActivity).startFragment(fragment, FocusFragment::class.java.name)
            }
            R.id.author_right_image -> share()
            // Closes the profile by dismissing the activity's last shown fragment.
            R.id.author_back -> (activity as BaseActivity).lastFragment.dismiss()
            R.id.more -> {
                // The report popup needs both a context and loaded user info; it is anchored below
                // the "more" button.
                if (null != context && null != user) {
                    val popupWindow = ReportPopWindow(context!!, user!!)
                    popupWindow.showAsDropDown(binding.more)
                }

            }
            // toggleFocus itself checks for loaded user info and a login token.
            R.id.id_tab_focus -> {
                toggleFocus()
            }
            // The edit button is only made visible on one's own profile (see bindUserInfo); it
            // opens the message-editing page.
            R.id.id_tab_editor -> {
                if (user != null) {
                    (context as BaseActivity).startFragment(UserMessageFragment(), UserMessageFragment::class.java.name)
                }
            }

        }
    }

    /**
     * The host depends on the stored debugMode flag; both URLs end with the author's guid.
     */
    private fun share() {
        var shareUrl: String? = null
        val debugMode = AppPreferences.getInstance().debugMode
        Log.e("TAG", "share/user/" + guid)
        if (debugMode) {
            shareUrl = "http://t2.staging.example/user/" + guid
        } else {
            shareUrl = "http://www.site.example/user/" + guid
        }
        val select = BtShareAuthorPopWindow(context, user, shareUrl)
        select.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
    }


    /**
     * Any result other than a User is ignored.
     */
    override fun onSuccess(result: Any?) {
        if (result is User) {
            this.user = result
            bindUserInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        if (user !== null) {
            val topBinding = binding.userInfo
            //HEAD部分
            //头像空值判断
            if (TextUtils.isEmpty(user!!.avatarString)) {
                topBinding.avatarView2.setImageResource(AppUtils.getAvatarResId(user!!.user_guid))
            } else {
                GlideUtil.loadCirclePic(context, user!!.avatarString, binding.userInfo.avatarView2)
            }
            topBinding.authorName.text = user!!.username

            //判断认证类型
            if (TextUtils.isEmpty(user!!.type_of_verification)) {
                topBinding.idAddV.visibility = View.GONE
            } else {
                topBinding.idAddV.visibility = View.VISIBLE
                when(user!!.type_of_verification){
                    "inside" -> topBinding.idAddV.setImageResource(R.drawable.ic_badge1)
                    "outside" -> topBinding.idAddV.setImageResource(R.drawable.ic_v)
                }
            }
            /*Pro会员icon判断*/
            topBinding.isPro.visibility = if (user!!.isPro()) View.VISIBLE else View.GONE
            /*关注按钮判断*/
            val isSelf = user!!.user_guid == AppPreferences.getInstance().lastUserGuid
            // Own profile: follow button hidden and edit button shown; another author's profile:
            // the reverse.
            topBinding.idTabFocus.visibility = if (isSelf) View.GONE else View.VISIBLE
            // The background marks the following state; focus and cancelFocus swap between these
            // same two drawables.
            topBinding.idTabFocus.setBackgroundResource(if (user!!.is_current_user_following) R.drawable.shape_dark_stroke_white_bg else R.drawable.shape_red_stroke_white_bg)
            topBinding.idTabEditor.visibility = if (isSelf) View.VISIBLE else View.GONE
            //简介
            if (null != user!!.signature) {
                bindDescription(user!!.signature)
            }
            // The counts shown below still read from the loaded user, even when the number row is
            // hidden.
            topBinding.idNumLine.visibility = if (isSelf) View.GONE else View.VISIBLE
            topBinding.tabView1.setBottomText(NumberFormatter.formatCount(user!!.number_of_followings))
            topBinding.tabView2.setBottomText(NumberFormatter.formatCount(user!!.number_of_followers))

            // One tab per non-zero count, always in the order posts, videos, atlases, audios,
            // timelines. Each title is the count, a newline and a label, so 12 posts gives
            // "12\n文章". Zero counts are skipped, so a tab's index depends on which counts the user
            // has.
            if (user!!.number_of_posts != 0) {
                titles.add(user!!.number_of_posts.toString() + "\n文章")
                fragments.add(AuthorArticleFragment.newInstance(user?.user_guid))
            }
            if (user!!.number_of_videos != 0) {
                titles.add(user!!.number_of_videos.toString() + "\n视频")
                fragments.add(AuthorVideoFragment.newInstance(user!!.user_guid, false))
            }
            if (user!!.number_of_atlases != 0) {
                titles.add(user!!.number_of_atlases.toString() + "\n图集")
                fragments.add(AuthorAtlasFragment.newInstance(user!!.user_guid, false))
            }
            if (user!!.number_of_fm_audios != 0) {
                titles.add(user!!.number_of_fm_audios.toString() + "\n音频")
                fragments.add(AuthorFmAudioFragment.newInstance(user!!.user_guid))
            }
            if (user!!.number_of_timelines != 0) {
                titles.add(user!!.number_of_timelines.toString() + "\n动态")
                fragments.add(AuthorDynamicFragment.create(user!!.user_guid))
            }
            // Spreads the strip evenly over exactly as many tabs as were added.
            binding.tabLayout.setAverageNumber(titles.size)
            initSlidingTab()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindDescription(description: String) {
        val topBinding = binding.userInfo
        if (TextUtils.isEmpty(description)) {
            topBinding.authorDescription.text = context?.resources?.getString(R.string.default_user_description)
            topBinding.showMore.visibility = View.GONE
        } else {
            topBinding.authorDescription.text = description
            topBinding.authorDescriptionWrap.text = description
        }

        //处理简介，超出显示两行
        lineCount = 0
        // The line count is only known after layout, so it is read just before the next draw. The
        // listener removes itself so it handles one draw. Text longer than two lines is clamped to
        // two with the "more" control shown; for example, 5 lines shows 2. Otherwise the exact
        // count is kept. Returning true lets the draw proceed.
        topBinding.authorDescription.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (topBinding.authorDescription.viewTreeObserver.isAlive) {
                    topBinding.authorDescription.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Measured once per bindDescription call, on the first draw after it.
                if (lineCount == 0)
                    lineCount = topBinding.authorDescription.lineCount
                if (lineCount > 2) {
                    topBinding.authorDescription.setLines(2)
                    topBinding.showMore.visibility = View.VISIBLE
                } else {
                    topBinding.authorDescription.setLines(lineCount)
                    topBinding.showMore.visibility = View.GONE
                }
                return true
            }
        })
        // Swaps between the collapsed and full views, switching the label and the up/down arrows.
        // If neither view is visible, the tap does nothing.
        topBinding.showMore.setOnClickListener(View.OnClickListener {
            when {
                topBinding.authorDescription.visibility == View.VISIBLE -> {
                    topBinding.authorDescription.visibility = View.GONE
                    topBinding.authorDescriptionWrap.visibility = View.VISIBLE
                    topBinding.tvMore.text = "收起"
                    topBinding.shrinkUp.visibility = View.VISIBLE
                    topBinding.spread.visibility = View.GONE
                }
                topBinding.authorDescriptionWrap.visibility == View.VISIBLE -> {
                    topBinding.authorDescription.visibility = View.VISIBLE
                    topBinding.authorDescriptionWrap.visibility = View.GONE
                    topBinding.tvMore.text = "展开"
                    topBinding.shrinkUp.visibility = View.GONE
                    topBinding.spread.visibility = View.VISIBLE
                }
            }
        })

    }

    /**
     * 关注/取消关注作者
     */
    private fun toggleFocus() {
        // Does nothing before user info loads; without a login token it starts login verification
        // instead of sending a request.
        if (user != null) {
            if (AppUtils.hasLoginToken()) {
                if (user!!.is_current_user_following) {
                    cancelFocus(user!!)
                } else {
                    focus(user!!)
                }
            } else {
                context?.let { VerifyLoginUtil.initVerify(it, "") }
            }
        }
    }

    /**
     * 取消关注
     */
    private fun cancelFocus(user: User) {
        // On success the button reverts to the unfollowed style and the flag is cleared. The
        // follower count drops by one but not below 0, so 0 stays 0. The stored count of people
        // the current user follows is decremented with the same floor. Two events then tell other
        // screens to refresh their follow data.
        Api.createRX(MineService::class.java).unfocusUser(user.user_guid).subscribe(object : BaseSubscriber<Result<Any>>() {
            override fun onNext(t: Result<Any>) {
                super.onNext(t)
                binding.userInfo.idTabFocus.setBackgroundResource(R.drawable.shape_red_stroke_white_bg)
                user.is_current_user_following = false
                var followeds = user.number_of_followers - 1
                if (followeds < 0)
                    followeds = 0
                AppPreferences.getInstance().setNumberOfFollowings(maxOf(AppPreferences.getInstance().numberOfFollowings - 1, 0))
                user.number_of_followers = followeds
                binding.userInfo.tabView2.setBottomText(NumberFormatter.formatCount(followeds))
                EventBus.getDefault().post(NamedText("update_focus"))
                EventBus.getDefault().post(NamedText("refresh_interested"))
            }
        })
    }

    /**
     * 添加关注
     */
    private fun focus(user: User) {
        // Mirror of cancelFocus. The follower count rises by one and is floored at 1, since the
        // current user now follows; for example, 0 becomes 1. The stored following count goes up
        // by one.
        Api.createRX(MineService::class.java).focusUser(user.user_guid).subscribe(object : BaseSubscriber<Result<Any>>() {
            override fun onNext(t: Result<Any>) {
                super.onNext(t)
                binding.userInfo.idTabFocus.setBackgroundResource(R.drawable.shape_dark_stroke_white_bg)
                user.is_current_user_following = true
                var followeds = user.number_of_followers + 1
                if (followeds < 1)
                    followeds = 1
                AppPreferences.getInstance().setNumberOfFollowings(AppPreferences.getInstance().numberOfFollowings + 1)
                user.number_of_followers = followeds
                binding.userInfo.tabView2.setBottomText(NumberFormatter.formatCount(followeds))
                EventBus.getDefault().post(NamedText("update_focus"))
                EventBus.getDefault().post(NamedText("refresh_interested"))

            }
        })
    }

    /**
     * Uses EventBus's default delivery on the posting thread. The event's url field carries the
     * name. A signature change re-runs bindDescription, which measures the new text again.
     */
    @Subscribe
    fun changeSuccess(event: NamedText) {
        when (event.url) {
            "change_username_success" -> binding.userInfo.authorName.text = AppPreferences.getInstance().lastUserName
            "change_avatar_success" -> GlideUtil.loadCirclePic(context, AppPreferences.getInstance().avatar, binding.userInfo.avatarView2)
            "change_sig_success" -> bindDescription(AppPreferences.getInstance().signature)
        }
    }


    /**
     * Delivered on the main thread; a "focus" message acts exactly like tapping the follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMoreEvent(event: MessageHolder) {
        when (event.message) {
            "focus" -> toggleFocus()
        }
    }

    companion object {

        /**
         * guid must not be null: a null guid is stored as null and makes onCreate's !! throw.
         */
        fun newInstance(guid: String?): AuthorFragment {
            val fragment = AuthorFragment()
            val bundle = Bundle()
            bundle.putString("guid", guid)
            fragment.arguments = bundle
            return fragment
        }

        /*guid of whom to whom ; page to which page*/
        fun newInstanceToPage(guid: String?, toPage: String): AuthorFragment {
            val fragment = AuthorFragment()
            val bundle = Bundle()
            bundle.putString("guid", guid)
            bundle.putString("toPage", toPage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
