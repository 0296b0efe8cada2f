/*
 * Shows the user's profile screen. With a stored user key, it fills the screen from AppPreferences
 * after a server refresh; without one, it shows placeholder values. refreshLoginState runs when
 * the view is created and again on login or logout events. It calls AccountUtil.fetchAllUserInfo,
 * whose success callback runs bindUserInfo to read the refreshed preferences into the widgets.
 * NamedText event-bus messages trigger partial refreshes. onClick maps each view id to a
 * destination screen, and most destinations first pass through openFragmentIfLoggedIn. binding
 * must be inflated in onChildCreateView before any other method touches it.
 */
package com.talrovex.video.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.chat.fragment.MyRoundTableFragment
import com.talrovex.video.databinding.FragmentMineBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.payment.fragment.ChargeMoneyFragment
import com.talrovex.video.update.UpdateChecker
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.video.fragment.MyVideoFragment
import com.talrovex.video.video.fragment.SubVideoTopicListFragment
import com.talrovex.video.video.fragment.coin.CoinFragment
import com.talrovex.video.video.fragment.indicator_style.IndicatorFragment
import com.talrovex.video.video.fragment.indicator_style.collect.CollectPage
import com.talrovex.video.video.fragment.indicator_style.like.LikePage
import com.talrovex.video.widget.popwindow.share.BtShareAppPopWindow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
class MineFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onChildCreateView; because it is lateinit, any earlier access throws
     * instead of returning null.
     */
    private lateinit var binding: FragmentMineBinding

    /**
     * Pixel size of 48dp, computed once at construction and passed as both width and height for
     * the circular avatar loads in bindUserInfo.
     */
    val avatarSize = DisplayUtils.intDpToPx(48)

    /**
     * Picks one of three formats: exactly zero becomes "0"; 1000 and above is truncated to Long,
     * so 1500.7 is formatted as 1500; anything else, including negatives, gets two decimals, so
     * 12.5 goes through formatDouble(2, 12.5).
     */
    private fun formatCount(count: Double): String {
        return when {
            count == 0.0 -> "0"
            count >= 1000 -> NumberFormatter.formatThousandsLong(count.toLong())
            else -> NumberFormatter.formatDouble(2, count)
        }
    }

    /**
     * Appends the 条 unit in both branches, so 999 gives "999条" while 1000 or more is first passed
     * through formatThousands.
     */
    private fun formatCountWithUnit(count: Int): String {
        return if (count >= 1000) {
            NumberFormatter.formatThousands(count) + "条"
        } else {
            "$count" + "条"
        }
    }

    /**
     * An empty userUniqueKey is the logged-out test. Only onSuccess is handled here, so the
     * widgets change only after a successful fetch, and a failed fetch leaves them as they were.
     */
    private fun refreshLoginState() {
        val appPreferences = AppPreferences.getInstance()
        if (!TextUtils.isEmpty(appPreferences.userUniqueKey)) {
            AccountUtil.fetchAllUserInfo(object : NetworkUtil.GetUserAllInfoListener {
                override fun onSuccess() {
                    bindUserInfo()
                }
            })
        } else {
            showPlaceholderUserInfo()
        }

        // 检查最新的版本号，显示小红点
        val onlineVersion = appPreferences.onlineVersion
        // The version row's red dot is computed here and, identically, in refreshViews and
        // onChangeSkin, so all three must change together.
        val currentVersion = DeviceUtil.getVersionName()
        val jumpVersion = appPreferences.jumpVersion
        // The row's right text always shows the installed version name, whether or not an update
        // is pending.
        binding.fourthLineView.setRightText(currentVersion)
        // Both isVersionGreater checks must pass, comparing onlineVersion with the installed
        // version and with jumpVersion. If onlineVersion equals jumpVersion, the second check
        // fails and no dot appears even when the installed version is older.
        if (AppUtils.isVersionGreater(onlineVersion, currentVersion) && AppUtils.isVersionGreater(onlineVersion, jumpVersion)) {
            //有更新并且有提醒
            binding.fourthLineView.setRedDotVisible(true)
        } else {
            //无更新不显示
            binding.fourthLineView.setRedDotVisible(false)
        }
    }

    /**
     * 已登录时，加载用户信息
     */
    private fun bindUserInfo() {
        // This runs from an asynchronous callback, so the fragment may already be detached or its
        // view destroyed. The resources accessor used below would throw when the fragment is not
        // attached.
        if (!isAdded || view == null) return
        val appPreferences = AppPreferences.getInstance() ?: return
        // With no avatar URL, a bundled drawable chosen from lastUserGuid is shown instead.
        if (TextUtils.isEmpty(appPreferences.avatar)) {
            GlideUtil.loadCirclePic(context, AppUtils.getAvatarResId(appPreferences.lastUserGuid), binding.avatarImage, avatarSize, avatarSize)
        } else {
            GlideUtil.loadCirclePic(context, appPreferences.avatar, binding.avatarImage, avatarSize, avatarSize)
        }
        binding.idUserName.text = appPreferences.lastUserName
        binding.editUserMessage.text = "编辑资料"

        // Tab mapping: third is followings, second is followers, seventh is wealth index, sixth is
        // wallet. Each is widened to Double so formatCount can apply its zero, thousands or
        // two-decimal branch.
        binding.thirdTabView.setTopText(formatCount(appPreferences.numberOfFollowings.toDouble()))
        binding.secondTabView.setTopText(formatCount(appPreferences.numberOfFollowers.toDouble()))
        binding.seventhTabView.setTopText(formatCount(appPreferences.wealthIndex.toDouble()))
        binding.sixthTabView.setTopText(formatCount(appPreferences.wallet.toDouble()))

        val videoArticleUpvotes = appPreferences.numberOfVideoArticleUpvotes
        val numberOfVideoArticlePayUpvotes = appPreferences.numberOfVideoArticlePayUpvotes
        // The likes tab shows free plus paid upvotes, so 600 and 500 give 1100, which is formatted
        // as formatThousands(1100) + "条".
        binding.fourthTabView.setBottomText(formatCountWithUnit(videoArticleUpvotes + numberOfVideoArticlePayUpvotes))

        val videoArticleBookmarks = appPreferences.numberOfVideoArticleBookmarks
        val numberOfVideoArticlePayBookmarks = appPreferences.numberOfVideoArticlePayBookmarks
        val numberOfVideoCourseBookmarks = appPreferences.numberOfVideoCourseBookmarks
        // The collect tab sums three separate bookmark counters before formatting.
        binding.firstTabView.setBottomText(formatCountWithUnit(videoArticleBookmarks + numberOfVideoArticlePayBookmarks + numberOfVideoCourseBookmarks))
        val topicTabSubtitle = appPreferences.numberOfVideoTopicFeeds
        binding.fifthTabView.setBottomText(formatCountWithUnit(topicTabSubtitle))

        // The video count is shown raw inside the sentence, without the thousands formatting used
        // for the tabs.
        val videoNumber = appPreferences.numberOfPrivateVideoAll
        binding.myVideoBottomText.text = "共${videoNumber}条视频"

        // Ongoing round tables take priority over created ones. With 2 ongoing and 5 created, only
        // the ongoing phrase is shown, and the string resource appears only when both counts are
        // zero. onClick uses the same order to choose the list filter.
        val titleRoundTable: String =
                when {
                    appPreferences.numberOfNotOverRoundTables != 0 -> {
                        "正在参与${appPreferences.numberOfNotOverRoundTables}个小圆桌"
                    }
                    appPreferences.numberOfRoundTables != 0 -> {
                        "已创建${appPreferences.numberOfRoundTables}个小圆桌"
                    }
                    else -> {
                        resources.getString(R.string.no_round_table)
                    }
                }

        binding.leftBottomText.text = titleRoundTable
    }

    /**
     * 未登陆时，展示默认用户信息
     */
    private fun showPlaceholderUserInfo() {
        // Resets every field that bindUserInfo writes, so after logout nothing from the previous
        // user stays visible. The count tabs show "-" and their bottom texts are cleared.
        binding.avatarImage.setImageResource(R.drawable.user_default_icon)
        binding.idUserName.text = resources.getString(R.string.mine_userinfo)
        binding.editUserMessage.text = resources.getString(R.string.mine_choose_edi_userinfo)

        binding.thirdTabView.setTopText("-")
        binding.secondTabView.setTopText("-")
        binding.seventhTabView.setTopText("-")
        binding.sixthTabView.setTopText("-")

        binding.fourthTabView.setBottomText("")
        binding.firstTabView.setBottomText("")
        binding.fifthTabView.setBottomText("")

        binding.myVideoBottomText.text = resources.getString(R.string.mine_video)
        binding.leftBottomText.text = resources.getString(R.string.no_round_table)
    }

    /**
     * Uses the same empty-key test as refreshLoginState. The caller has already built the
     * fragment, which is simply dropped when login verification is shown instead.
     */
    private fun openFragmentIfLoggedIn(fragment: BaseFragment) {
        val appPreferences = AppPreferences.getInstance()
        if (TextUtils.isEmpty(appPreferences.userUniqueKey)) {
            val context = this.context
            if (context != null) {
                // Login verification is skipped entirely when the fragment has no context.
                VerifyLoginUtil.initVerify(context, "我的")
            }
        } else {
            fragment.start(context)
        }
    }

    /**
     * Unlike refreshLoginState, a missing user key here does not switch to placeholders; the
     * current views stay as they are.
     */
    private fun refreshViews() {
        val appPreferences = AppPreferences.getInstance()
        // 检查最新的版本号，显示小红点
        val onlineVersion = appPreferences.onlineVersion
        val currentVersion = DeviceUtil.getVersionName()
        val jumpVersion = appPreferences.jumpVersion
        binding.fourthLineView.setRightText(currentVersion)
        if (AppUtils.isVersionGreater(onlineVersion, currentVersion) && AppUtils.isVersionGreater(onlineVersion, jumpVersion)) {
            //有更新并且有提醒
            binding.fourthLineView.setRedDotVisible(true)
        } else {
            //无更新不显示
            binding.fourthLineView.setRedDotVisible(false)
        }

        if (!TextUtils.isEmpty(appPreferences.userUniqueKey)) {
            AccountUtil.fetchAllUserInfo(object : NetworkUtil.GetUserAllInfoListener {
                override fun onSuccess() {
                    bindUserInfo()
                }
            })
        }
    }

    /**
     * Every view routes to onClick, which dispatches by resource id rather than by these binding
     * field names.
     */
    private fun initListeners() {
        binding.avatarImage.setOnClickListener(this)
        binding.idUserName.setOnClickListener(this)
        binding.editUserMessage.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
        binding.thirdTabView.setOnClickListener(this)
        binding.secondTabView.setOnClickListener(this)
        binding.seventhTabView.setOnClickListener(this)
        binding.sixthTabView.setOnClickListener(this)
        binding.fourthTabView.setOnClickListener(this)
        binding.firstTabView.setOnClickListener(this)
        binding.fifthTabView.setOnClickListener(this)
        binding.secondLayout.setOnClickListener(this)
        binding.firstLayout.setOnClickListener(this)
        binding.secondLineView.setOnClickListener(this)
        binding.thirdLineView.setOnClickListener(this)
        binding.firstLineView.setOnClickListener(this)
        binding.fourthLineView.setOnClickListener(this)
    }

    /**
     * EventBus delivers on the main thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeData(event: NamedText) {
        // The event's getUrl() value is used as a command key; any key not listed is ignored.
        when (event.getUrl()) {
            "update_views" -> {
                refreshViews()
            }
            "change_avatar_success" -> {
                //刷新用户头像
                val appPreferences = AppPreferences.getInstance()
                // This reload uses the overload without avatarSize and has no drawable fallback
                // for an empty avatar.
                GlideUtil.loadCirclePic(context, appPreferences.avatar, binding.avatarImage)
            }
            "change_username_success" -> {
                //刷新用户名称
                binding.idUserName.text = AppPreferences.getInstance().lastUserName
            }
            "login_success", "logout_success" -> {
                // Both events take the same path because refreshLoginState chooses the logged-in
                // or placeholder branch from the stored key.
                refreshLoginState()
            }
        }
    }

    /**
     * After a skin change, only the red dot is re-evaluated; the version text and user data are
     * left unchanged.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        // 检查最新的版本号，显示小红点
        val appPreferences = AppPreferences.getInstance()
        val onlineVersion = appPreferences.onlineVersion
        val currentVersion = DeviceUtil.getVersionName()
        val jumpVersion = appPreferences.jumpVersion
        if (AppUtils.isVersionGreater(onlineVersion, currentVersion) && AppUtils.isVersionGreater(onlineVersion, jumpVersion)) {
            //有更新并且有提醒
            binding.fourthLineView.setRedDotVisible(true)
        } else {
            //无更新不显示
            binding.fourthLineView.setRedDotVisible(false)
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation must come first: the event subscriber, refreshLoginState and initListeners all
        // read binding.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        // Registering before the first refresh means events posted after this point already reach
        // changeData.
        EventBusUtil.register(this)
        refreshLoginState()
        initListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setStatusBar() {
        // Applies the fragment status bar first, then sets the icon mode on the host activity.
        StatusBarUtils.applyFragmentStatusBar(this, true, null)
        StatusBarUtils.setStatusBarIconMode(activity)
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.id_user_photo, R.id.id_user_name -> {
                //个人信息
                openFragmentIfLoggedIn(UserMessageFragment())
            }
            R.id.edit_user_message -> {
                //编辑资料
                openFragmentIfLoggedIn(UserMessageFragment())
            }
            // The follow and fan entries have listeners but no action.
            R.id.focus -> {
                //关注
            }
            R.id.fans -> {
                //粉丝
            }
            // The wealth, wallet, like, collect, topic and video entries all require a stored user
            // key before opening.
            R.id.wealth -> {
                //财富指数
                openFragmentIfLoggedIn(CoinFragment.newInstance())
            }
            R.id.wallet -> {
                //余额
                openFragmentIfLoggedIn(ChargeMoneyFragment.newInstance(""))
            }
            R.id.like -> {
                //获赞
                openFragmentIfLoggedIn(IndicatorFragment.create(LikePage()))
            }
            R.id.collect -> {
                //收藏
                openFragmentIfLoggedIn(IndicatorFragment.create(CollectPage()))
            }
            R.id.subscribe -> {
                //动态
                openFragmentIfLoggedIn(SubVideoTopicListFragment())
            }
            R.id.publish_video_layout -> {
                //我的视频
                openFragmentIfLoggedIn(MyVideoFragment())
            }
            R.id.my_video_layout -> {
                //我的小圆桌
                val appPreferences = AppPreferences.getInstance()
                // Same priority as the round-table label in bindUserInfo; the final case also
                // opens the not_over list.
                when {
                    appPreferences.numberOfNotOverRoundTables != 0 -> {
                        // 没有结束的小圆桌，正在参与的
                        openFragmentIfLoggedIn(MyRoundTableFragment.newInstance("not_over"))
                        // Analytics is recorded whether or not the user is logged in, because
                        // openFragmentIfLoggedIn does not report which path it took.
                        AnalyticsUtil.trackEvent(context, "我的_我的小圆桌按钮", "列表状态", "正在参与的")
                    }
                    appPreferences.numberOfRoundTables != 0 -> {
                        // 没有正在参与的轮桌，默认筛选我创建的
                        openFragmentIfLoggedIn(MyRoundTableFragment.newInstance("created"))
                        AnalyticsUtil.trackEvent(context, "我的_我的小圆桌按钮", "列表状态", "我创建的")
                    }
                    else -> {
                        // 既没有正在参与的，也没有创建的，默认跳转到正在参与
                        openFragmentIfLoggedIn(MyRoundTableFragment.newInstance("not_over"))
                        AnalyticsUtil.trackEvent(context, "我的_我的小圆桌按钮", "列表状态", "正在参与的")
                    }
                }
            }
            // Settings, feedback and about open without the login check.
            R.id.setting_icon -> {
                //设置
                SettingFragment().start(context)
            }
            R.id.mine_suggest -> {
                //问题反馈
                MakeComplaintsFragment().start(context)
            }
            R.id.mine_about_us -> {
                //关于我们
                AboutUsFragment().start(context)
            }
            R.id.mine_update -> {
                //检查更新
                val act = activity
                // The safe cast passes null when the activity is missing or is not a BaseActivity.
                UpdateChecker.checkUpdate(act as? BaseActivity, true)
            }
            R.id.mine_share -> {
                //分享应用
                val popWindow = BtShareAppPopWindow(context)
                // The popup is anchored to the fragment's root view with zero gravity and zero
                // offsets.
                popWindow.showAtLocation(binding.root, 0, 0, 0)
            }
        }
    }

}
