/*
 * Hosts a bottom-tab home screen: a ViewPager of four child fragments that does not swipe, driven
 * by five tab views, where the publish tab opens a screen or a login prompt instead of a page.
 * Creating the view inflates the binding and builds the pages. It then loads a hot-search list
 * into the first page and schedules an idle-time WebView warm-up and update check. Each resume
 * re-checks the privacy-policy text and may show a consent dialog. Tab clicks, EventBus NamedText
 * events and page callbacks all act on the ViewPager, and onPageScrolled with reset repaints tab
 * icons and colours from the current item, hasInfo and the red-dot rule.
 */
package com.talrovex.video.fragment

import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.MainActivity
import com.talrovex.video.adapter.TabPagerAdapter
import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.bean.HotEntity
import com.talrovex.video.chat.fragment.CommunityFragment
import com.talrovex.video.copywritting.CopyWritingUtil
import com.talrovex.video.databinding.FragmentMainBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.mine.fragment.MineFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.search.network.SearchService
import com.talrovex.video.update.UpdateChecker
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.video.util.LinkRouter
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.video.fragment.SelectedVideoFragment
import com.talrovex.video.video.fragment.VideoTabFragment
import com.talrovex.video.video.fragment.course.TabVideoFragment
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.UsualDialogWithImgFragment
import com.solrito.skin.SkinCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainFragment : BaseNetWatchFragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    SkinCallback {

    /**
     * Assigned first in onChildCreateView; every other method reads it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentMainBinding
    /**
     * Picks the page-3 label drawable and decides whether visiting the mine tab records the
     * identity-tag preference; logout sets it back to false.
     */
    private var hasInfo: Boolean = false
    /**
     * The privacy-policy text currently being compared, either fetched from the network or read
     * from a local copy.
     */
    private var copyWriting: CopyWriting? = null
    /**
     * True when copyWriting came from the local copy; the disagree button caches copyWriting only
     * when this is false, so only fetched text is written to the cache.
     */
    private var isFromLocal: Boolean = false
    var isSplashShown = false
    /**
     * Starts empty and is replaced in setupViewPager; its order defines the page indices (0 video,
     * 1 community, 2 course, 3 mine) that onClick, onPageSelected and onPageScrolled rely on.
     */
    var fragments: List<Fragment> = ArrayList()
    /**
     * Maps each tab view id to the name sent with the tab-click analytics event; filled once in
     * setupViewPager.
     */
    private val tabName: SparseArray<String> by lazy { SparseArray() }
    /**
     * Built once, on first access, so its title and content come from whatever copyWriting held at
     * that moment; later fetches change only the version saved when the user agrees, which is read
     * at click time.
     */
    private val usualDialogFragment: UsualDialogWithImgFragment by lazy {
        UsualDialogWithImgFragment.Builder()
            .setCanDismiss(false).setContent(copyWriting?.main).setTitle(copyWriting?.title)
            .setRichText(true).setTextCenter(false).setTopImageId(R.drawable.draw_privacy_top_icon)
            .setCanDismiss(false).setSubmitButton("同意", object : UsualDialogWithImgFragment.OnClickListener {
                override fun onClick(fragment: UsualDialogWithImgFragment?) {
                    fragment?.dismiss()
                    // Saving the accepted version makes showPrivacyDialog return early on later
                    // resumes until a newer version arrives.
                    AppPreferences.getInstance().privacyPopVersion = copyWriting?.version
                }
            }).setCancelButton("不同意", object : UsualDialogWithImgFragment.OnClickListener {
                override fun onClick(fragment: UsualDialogWithImgFragment?) {
                    // The disagree handler does not dismiss the dialog, and the dialog is set not
                    // to dismiss on its own, so it stays up and only shows a toast.
                    if (!isFromLocal) {
                        CacheUtil.getInstance().put(copyWriting, "diantv_user_privacy_policy_summary")
                    }
                    ToastHelper.showShortToast("若不同意，碘视频将无法为您提供服务")
                }
            }).build()
    }
    /**
     * One list instance reused across loads; the same object is handed to the first page each
     * time, and an empty list makes onReNetConnected retry.
     */
    private val hotList: MutableList<HotEntity.HotBean> = ArrayList()

    /**
     * Consumes a pending push target stored on MainActivity, routing it once and clearing both
     * fields so a later view recreation does not route it again.
     */
    private fun handlePushIntent() {
        if (activity != null && activity is MainActivity) {
            val mainActivity = activity as MainActivity
            val type = mainActivity.pushType
            if (!TextUtils.isEmpty(type)) {
                val params = mainActivity.pushParams
                LinkRouter.route(type, params, context)
                mainActivity.pushType = ""
                mainActivity.pushParams = ""
            }
        }
    }

    private fun warmUpWebView() {
        //必须在首页显示渲染完之后创建
        if (activity == null) return
        // The idle handler runs when the main thread's message queue has no pending work, which
        // puts the work after the first frame's layout and drawing.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                if (activity != null) {
                    // The WebView instance is not kept; only its construction is needed here.
                    WebView(activity!!)
                    activity!!.window.setBackgroundDrawableResource(R.color.white)
                    UpdateChecker.checkUpdate(activity as? BaseActivity, false)
                }

                // Returning false removes this handler after its first run, so the warm-up and
                // update check happen once per call.
                return false
            }
        })

    }

    /**
     * Always ends by giving the first page a list: the server's hot entries on success, or an
     * empty list on error or when offline. It indexes fragments[0], so it must run after
     * setupViewPager.
     */
    private fun loadHotList() {
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            Api.createSearchRx(SearchService::class.java).hotList
                .subscribe(object : BaseSubscriber<Result<HotEntity>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)

                        hotList.clear()
                        if (fragments[0] as VideoTabFragment? != null) {
                            (fragments[0] as VideoTabFragment).setHotList(hotList)
                        }
                    }

                    override fun onNext(hotEntityResult: Result<HotEntity>) {
                        super.onNext(hotEntityResult)

                        hotList.clear()
                        // Clears before adding so repeated loads, for example after a reconnect,
                        // replace the list instead of appending to it.
                        hotList.addAll(hotEntityResult.resultData.hot)
                        if (fragments[0] as VideoTabFragment? != null) {
                            (fragments[0] as VideoTabFragment).setHotList(hotList)
                        }
                    }
                })
        } else {
            hotList.clear()
            if (fragments[0] as VideoTabFragment? != null) {
                (fragments[0] as VideoTabFragment).setHotList(hotList)
            }
        }
    }

    /**
     * Chooses the source of the privacy text and then runs showPrivacyDialog. A network failure
     * falls back to the local copy, so the comparison happens whether the fetch succeeds or not.
     */
    private fun loadPrivacyPolicy() {
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            CopyWritingUtil.fetchCopyWriting(
                "diantv_user_privacy_policy_summary",
                object : CopyWritingUtil.OnGetCopyWritingListener {
                    override fun onSuccess(copyWriting: CopyWriting) {
                        this@MainFragment.copyWriting = copyWriting
                        isFromLocal = false
                        showPrivacyDialog()
                    }

                    override fun onError(e: Throwable): Boolean {
                        copyWriting =
                            AppUtils.getCopyWriting(activity, "diantv_user_privacy_policy_summary")
                        isFromLocal = true
                        showPrivacyDialog()
                        // Returning true reports the error as handled by this listener.
                        return true
                    }
                })
        } else {
            //离线状态直接获取本地数据进行比对
            copyWriting = AppUtils.getCopyWriting(activity, "diantv_user_privacy_policy_summary")
            isFromLocal = true
            showPrivacyDialog()
        }
    }

    private fun createFragments(): List<Fragment> {
        val list: MutableList<Fragment> = ArrayList()
        list.add(VideoTabFragment())
        list.add(CommunityFragment())
        list.add(TabVideoFragment())
        list.add(MineFragment())
        return list
    }

    private fun setupViewPager() {
        fragments = createFragments()
        // Child fragments go through childFragmentManager so the pages belong to this fragment's
        // lifecycle.
        val adapter = TabPagerAdapter(childFragmentManager, fragments)
        //禁止viewpager滑动
        binding.viewpager.setPagingEnabled(false)
        binding.viewpager.adapter = adapter
        // With four pages, a limit of 4 keeps every page alive when switching tabs, so page state
        // is not rebuilt.
        binding.viewpager.offscreenPageLimit = 4
        binding.viewpager.currentItem = 0
        binding.viewpager.addOnPageChangeListener(this)
        binding.tabLayout.firstTabText.setOnClickListener(this)
        binding.tabLayout.secondTabText.setOnClickListener(this)
        binding.tabLayout.thirdTabText.setOnClickListener(this)
        binding.tabLayout.fourthTabText.setOnClickListener(this)
        // The container also takes clicks; its id must be a key in tabName, since onClick looks up
        // the analytics name for every clicked view.
        binding.tabLayout.container.setOnClickListener(this)
        // Five tab names against four pages: tab3 (publish) has no page, tab4 maps to page 2 and
        // tab5 to page 3.
        tabName.append(R.id.tab1, "首页")
        tabName.append(R.id.tab2, "知识社区")
        tabName.append(R.id.tab3, "发布")
        tabName.append(R.id.tab4, "课程")
        tabName.append(R.id.tab5, "我的")
    }

    /**
     * Shows the dialog when there is text and either no version has been accepted yet or the
     * text's version is newer than the accepted one. For example, accepted 1.0 and text 1.1 shows
     * it; accepted 1.1 and text 1.1 returns early.
     */
    private fun showPrivacyDialog() {
        if (copyWriting != null) {
            val copywritingVersion = copyWriting?.version
            val appVersion = AppPreferences.getInstance().privacyPopVersion
            if (!TextUtils.isEmpty(appVersion) && !AppUtils.isVersionGreater(
                    copywritingVersion,
                    appVersion
                )
            ) return
            // The isAdded check stops a second show, since onResume calls this each time the
            // fragment resumes while the dialog may already be on screen.
            if (activity != null && !usualDialogFragment.isAdded) {
                usualDialogFragment.show(activity!!.supportFragmentManager, "privacy_pop")
            }
        }
    }

    /**
     * True only when the online version is newer than both the installed version and the stored
     * jump version, as isVersionGreater judges. With online 2.1, installed 2.0 and jump 2.0 it is
     * true; setting jump to 2.1 makes it false.
     */
    private fun shouldShowRedDot(): Boolean {
        val onlineVersion = AppPreferences.getInstance().onlineVersion
        val jumpVersion = AppPreferences.getInstance().jumpVersion
        return (AppUtils.isVersionGreater(
            onlineVersion,
            AppPreferences.getInstance().appVersion
        )
                && AppUtils.isVersionGreater(onlineVersion, jumpVersion))
    }

    /**
     * Used for the last page (index 3), which sets its own status bar instead of going through
     * StatusBarUtils as loadFragmentAt does.
     */
    private fun applyLastFragmentStatusBar() {
        if (fragments.isEmpty()) return
        val fragment = fragments[fragments.size - 1]
        if (fragment is BaseFragment) {
            val baseFragment = fragment
            baseFragment.setStatusBar()
        }
    }

    private fun loadFragmentAt(position: Int) {
        if (position < 0 || position > 4) {
            return
        }
        // Casts the page to BaseFragment, so every page reached here must extend it.
        if (fragments.isNotEmpty() && fragments[position] != null) {
            StatusBarUtils.applyFragmentStatusBar(
                fragments[position] as BaseFragment, false, null
            )
            StatusBarUtils.setStatusBarIconMode(activity)
        }
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // Reuses onPageScrolled as a repaint, so the tab icons and colours are reloaded after a
        // skin change; the context check avoids a repaint while detached.
        if (context != null) onPageScrolled(binding.viewpager.currentItem, 0f, 0)

        binding.tabLayout.tabMeRedDot.visibility = if (shouldShowRedDot()) View.VISIBLE else View.GONE

    }

    protected override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        // Runs before the pager exists; routing depends only on the activity's stored push fields.
        handlePushIntent()
        // Must precede loadHotList, which reads fragments[0] and would fail on the initial empty
        // list.
        setupViewPager()
        loadHotList()
        warmUpWebView()
        binding.tabLayout.root.visibility = View.VISIBLE
        return binding.root
    }

    override fun onClick(v: View) {
        // Reads the analytics name before the switch, so every clickable view, including the
        // publish tab, is tracked.
        val name = tabName[v.id]
        AnalyticsUtil.trackEvent(context, "碘视频Tab_点击", "tab名称", name as String)
        when (v.id) {
            R.id.tab1 -> {
                // Clicking the tab of the page already shown refreshes that page instead of
                // switching; setCurrentItem with false switches without animation.
                if (binding.viewpager.currentItem == 0 && fragments.size > 1) {
                    val fragment = fragments[0]
                    if (fragment is VideoTabFragment) fragment.refresh()
                } else {
                    binding.viewpager.setCurrentItem(0, false)
                }
            }
            R.id.tab2 -> {
                if (binding.viewpager.currentItem == 1 && fragments.size > 2) {
                    val fragment = fragments[1]
                    if (fragment is CommunityFragment) fragment.refresh()
                } else binding.viewpager.setCurrentItem(1, false)
            }
            R.id.tab3 -> {
                // Publishing needs a login token; without one the login verification flow starts
                // with a publish label.
                if (AppUtils.hasLoginToken()) {
                    SelectedVideoFragment.startSelectedVideoFragment(context!!)
                } else VerifyLoginUtil.initVerify(context!!, "发布视频")
            }
            R.id.tab4 -> {
                binding.viewpager.setCurrentItem(2, false)
            }
            R.id.tab5 -> {
                binding.viewpager.setCurrentItem(3, false)
                // Records that the mine tab was opened while an update is pending and no info is
                // present.
                if (shouldShowRedDot() && !hasInfo) {
                    AppPreferences.getInstance()
                        .putBoolean2(AppPreferences.clickMineIdentityTagKey, true)
                }
                // Other subscribers receive update_views each time the mine tab is clicked, even
                // if the page is already selected.
                EventBus.getDefault().post(NamedText("update_views"))
            }
        }
    }

    @Subscribe
    fun onEventChangeName(event: NamedText) {
        // The event's url field carries a command name; unknown names fall through and are
        // ignored.
        if (event.url != null) {
            when (event.url) {
                "logout_success" -> {
                    // If the mine page is showing, the label keeps the selected drawable;
                    // otherwise it gets the unselected one.
                    if (binding.viewpager.currentItem == 3) {
                        val markDrawable = ContextCompat.getDrawable(context!!, R.drawable.draw_mine)
                        binding.tabLayout.label.setCompoundDrawablesWithIntrinsicBounds(null, markDrawable, null, null)
                    } else {
                        val markDrawable = ContextCompat.getDrawable(context!!, R.drawable.draw_mine_indent)
                        binding.tabLayout.label.setCompoundDrawablesWithIntrinsicBounds(null, markDrawable, null, null)
                    }
                    hasInfo = false
                }
                "to_home" -> {
                    binding.viewpager.currentItem = 0
                    if (fragments.size > 1) {
                        val fragment = fragments[0]
                        if (fragment is VideoTabFragment) fragment.refresh()
                    }
                }
                "to_publish_video" -> {
                    // Goes through onClick, so this path also logs the analytics event and runs
                    // the login check.
                    binding.tabLayout.thirdTabText.performClick()
                }
                "to_course" -> {
                    // Unlike the tab clicks, this one-argument overload may animate the change.
                    binding.viewpager.setCurrentItem(2)
                }
            }
        }
    }

    /**
     * This also serves as a repaint. It resets every tab, then highlights the one for page position.
     * onChangeSkin calls it with the current item. Page 2 highlights the fourth tab text, and page
     * 3 highlights the label.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Called for each scroll step and from onChangeSkin, so each call starts from the
        // all-unselected state and then marks one tab.
        reset()
        when (position) {
            0 -> {
                val drawable = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.draw_home
                )
                binding.tabLayout.firstTabText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                binding.tabLayout.firstTabText.setTextColor(ContextCompat.getColor(context!!, R.color.color_red))
            }

            1 -> {
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.draw_community)
                binding.tabLayout.secondTabText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                binding.tabLayout.secondTabText.setTextColor(ContextCompat.getColor(context!!, R.color.color_red))
            }
            2 -> {
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.draw_course)
                binding.tabLayout.fourthTabText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                binding.tabLayout.fourthTabText.setTextColor(ContextCompat.getColor(context!!, R.color.color_red))
            }
            3 -> {
                if (hasInfo) {
                    val markDrawable = ContextCompat.getDrawable(context!!, R.drawable.draw_mine)
                    binding.tabLayout.label.setCompoundDrawablesWithIntrinsicBounds(null, markDrawable, null, null)
                } else {
                    val markDrawable =
                        ContextCompat.getDrawable(context!!, R.drawable.draw_mine)
                    binding.tabLayout.label.setCompoundDrawablesWithIntrinsicBounds(null, markDrawable, null, null)
                    // On the mine page without info, a pending update records the identity-tag
                    // preference, as the tab5 click does.
                    if (shouldShowRedDot()) AppPreferences.getInstance().putBoolean2(AppPreferences.clickMineIdentityTagKey, true)
                }
                binding.tabLayout.label.setTextColor(ContextCompat.getColor(context!!, R.color.color_red))
                // Other subscribers receive a coupon event on every repaint of the mine page,
                // including skin changes.
                EventBus.getDefault().post(NamedText("coupon"))
            }
        }
    }

    override fun onPageSelected(i: Int) {
        // Leaving the first page asks subscribers to stop playback.
        if (i != 0) EventBus.getDefault().post(NamedText("stop_play"))
        // The last index goes to applyLastFragmentStatusBar and every other page to
        // loadFragmentAt; with four pages that means page 3 and pages 0 to 2.
        if (i == fragments.size - 1) applyLastFragmentStatusBar() else loadFragmentAt(i)

    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun onReNetConnected(isReconnect: Boolean) {
        // Retries after reconnecting only when no hot entries are held, which covers earlier
        // errors and offline starts.
        if (hotList.isEmpty()) loadHotList()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a newer policy version fetched while the app was in the
        // background is shown on return.
        loadPrivacyPolicy()
        setStatusBar()
    }

    /**
     * Sets all five tabs to their unselected look and updates the red dot; it does nothing without
     * a context, so calls while detached leave the tabs unchanged.
     */
    fun reset() {
        context?.let {
            val drawable = ContextCompat.getDrawable(
                it,
                R.drawable.draw_home_indent
            )
            binding.tabLayout.firstTabText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            binding.tabLayout.firstTabText.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
            val communityDrawable = ContextCompat.getDrawable(it, R.drawable.draw_community_indent)
            binding.tabLayout.secondTabText.setCompoundDrawablesWithIntrinsicBounds(null, communityDrawable, null, null)
            binding.tabLayout.secondTabText.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
            val courseDrawable = ContextCompat.getDrawable(it, R.drawable.draw_publish)
            // The publish tab is never a page, so it always keeps this look.
            binding.tabLayout.thirdTabText.setCompoundDrawablesWithIntrinsicBounds(null, courseDrawable, null, null)
            binding.tabLayout.thirdTabText.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
            val courseIndentDrawable = ContextCompat.getDrawable(it, R.drawable.draw_course_indent)
            binding.tabLayout.fourthTabText.setCompoundDrawablesWithIntrinsicBounds(null, courseIndentDrawable, null, null)
            binding.tabLayout.fourthTabText.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
            if (shouldShowRedDot()) binding.tabLayout.tabMeRedDot.visibility = View.VISIBLE else binding.tabLayout.tabMeRedDot.visibility = View.GONE
            val markDrawable = ContextCompat.getDrawable(it, R.drawable.draw_mine_indent)
            binding.tabLayout.label.setCompoundDrawablesWithIntrinsicBounds(null, markDrawable, null, null)
            binding.tabLayout.label.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
        }
    }

    override fun setStatusBar() {
        val baseActivity = activity
        if (baseActivity != null) {
            val decorView = baseActivity.window.decorView
            // Lets the content draw behind the status bar while keeping a stable layout, and asks
            // for dark status-bar icons on a light background.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
            StatusBarUtils.applyFragmentStatusBar(this, true, null)
            StatusBarUtils.setStatusBarIconMode(baseActivity)
        }
    }
}
