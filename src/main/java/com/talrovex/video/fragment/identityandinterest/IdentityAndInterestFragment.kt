/*
 * Runs a three-step onboarding flow (identity choice, topic subscription, author following) as
 * child pages in a pager that cannot be swiped. Pages change only through the children's
 * bottom-button callbacks and the back and skip buttons, and the header texts follow the current
 * page. The from argument decides how the flow ends. For HOME a new MainFragment replaces the
 * activity's content; otherwise the activity's last fragment is dismissed.
 */
package com.talrovex.video.fragment.identityandinterest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnPageChange

import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.bean.identityandinterest.Identity
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.MainFragment
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.widget.NoScrollViewPager
import com.talrovex.video.widget.ToastHelper

import org.greenrobot.eventbus.EventBus

/*
    身份选择 兴趣选择 作者选择
 */
class IdentityAndInterestFragment : BaseFragment() {
    /**
     * Set from the "from" argument. Only HOME and MINE change behaviour; any other value or null
     * leaves back visibility untouched and makes clickJump show no dialog.
     */
    private var from: String? = null
    private val fragments = ArrayList<BaseFragment>()
    private var viewPagerAdapter: ViewpagerAdapter<BaseFragment>? = null
    /**
     * Indexed by pager position, so each of these three arrays must keep the same length and order
     * as the pages added in initFragments.
     */
    private val pageNumbers = arrayOf("1/3", "2/3", "3/3")
    private val pageTitles = arrayOf("欢迎登录碘视频，开启新时光", "总有一些话题吸引你", "6000+优秀作者正等你")
    private val pageDescriptions = arrayOf("请选择你的身份，让小钛猜猜你喜欢啥", "订阅后可以在我的订阅中看到", "关注后可以在我的关注中看到")
    /**
     * Replaced by the list object the identity page passes up, which is that child's own field, so
     * the child later clearing and refilling it changes this list too.
     */
    private var selectedIdentities = ArrayList<Identity>()
    @BindView(R.id.page_num)
    lateinit var pageNum: TextView
    @BindView(R.id.page_title)
    lateinit var pageTitle: TextView
    @BindView(R.id.page_description)
    lateinit var pageDescription: TextView
    @BindView(R.id.jump)
    lateinit var jump: TextView
    @BindView(R.id.view_pager)
    lateinit var viewPager: NoScrollViewPager
    @BindView(R.id.back)
    lateinit var back: ImageView

    /**
     * Adds pages in the order identity, tag, user. Pager positions 0, 1 and 2 depend on this
     * order, and clickPhysicalBack casts position 0 back to IdentityFragment.
     */
    private fun initFragments() {
        val identityFragment = IdentityFragment()
        identityFragment.setOnClickBottomButtonListener(object : IdentityFragment.OnClickBottomButtonListener {
            override fun onclickBottomButton(selectedIdentities: ArrayList<Identity>) {
                viewPager.currentItem = 1
                // Stored only after the identity page reports a successful save, marking the
                // identity step as done.
                AppPreferences.getInstance().putBoolean2(AppPreferences.identityTagKey, true)
                this@IdentityAndInterestFragment.selectedIdentities = selectedIdentities
            }
        })
        fragments.add(identityFragment)

        val interestFragment = InterestFragment.newInstance("tag", from)
        interestFragment.setOnClickBottomButtonListener(object : InterestFragment.OnClickBottomButtonListener {
            override fun clickTagBottom() {
                viewPager.currentItem = 2
                //通知更新订阅数量
                EventBus.getDefault().post(NamedText("update_num_feeds"))
            }

            override fun clickUserBottom() {

            }
        })
        fragments.add(interestFragment)

        val authorFragment = InterestFragment.newInstance("user", from)
        authorFragment.setOnClickBottomButtonListener(object : InterestFragment.OnClickBottomButtonListener {
            override fun clickTagBottom() {

            }

            override fun clickUserBottom() {
                // For HOME the new main screen is both installed and stored on the activity; any
                // other origin dismisses the activity's last fragment. Both paths then post the
                // refresh and show the success dialog.
                if (from == HOME) {
                    val fragment = MainFragment()
                    (activity as BaseActivity).replaceFragment(fragment)
                    (activity as BaseActivity).setMainFragment(fragment)

                } else
                //不是从首页进入时，关闭当前页，返回到上一页
                    (activity as BaseActivity).lastFragment.dismiss()

                //我的订阅和关注的信息更新
                EventBus.getDefault().post(NamedText("update_focus"))
                //关注完成之后的dialog弹窗
                IdentitySuccessDialogFragment.show((context as BaseActivity).supportFragmentManager, selectedIdentities, from)
            }
        })
        fragments.add(authorFragment)
    }

    @OnClick
    fun clickBack() {
        clickPhysicalBack()
    }

    @OnClick
    fun clickJump() {
        // HOME and MINE take the same path: close the activity's last fragment and show the
        // success dialog. For any other origin, skipping does neither.
        when (from) {
            HOME -> {
                (activity as BaseActivity?)?.lastFragment?.dismiss()
                IdentitySuccessDialogFragment.show((context as BaseActivity).supportFragmentManager, selectedIdentities, from)
            }
            MINE -> {
                (activity as BaseActivity?)?.lastFragment?.dismiss()
                IdentitySuccessDialogFragment.show((context as BaseActivity).supportFragmentManager, selectedIdentities, from)
            }
        }
        if (viewPager.currentItem == 2)
            //通知更新订阅数量
            EventBus.getDefault().post(NamedText("update_num_feeds"))
    }

    //返回按钮
    fun clickPhysicalBack() {
        // Steps back one page. Only on page 0 does back leave the flow.
        val position = viewPager.currentItem
        if (position != 0)
            viewPager.currentItem = position - 1
        else {
            if (from == HOME) {
                // Position is 0 here, and the offscreen limit of 2 keeps all three pages alive, so
                // this is the same IdentityFragment whose checks the user sees.
                val identityFragment = fragments[position] as IdentityFragment
                selectedIdentities = identityFragment.getSelectedIdentities()
                // Leaving from HOME needs at least one checked identity. With one or more, the
                // flow ends through clickJump's HOME branch; with none, a toast is shown and the
                // page stays.
                if (selectedIdentities.size > 0) {
                    clickJump()
                    //认证为不再弹出选择identity
                    AppPreferences.getInstance().putBoolean2(AppPreferences.identityTagKey, true)
                } else {
                    ToastHelper.showShortToast("请至少选择一个身份")
                }
            } else {
                (activity as BaseActivity).lastFragment.dismiss()
                // From other origins the screen closes even with nothing chosen. The dialog
                // appears only if identities were passed up earlier by the identity page.
                if (selectedIdentities.isNotEmpty())
                    IdentitySuccessDialogFragment.show((context as BaseActivity).supportFragmentManager, selectedIdentities, from)
            }
        }
    }


    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_idanditr, container, false)
        ButterKnife.bind(this, rootView)
        from = arguments?.getString("from")

        from?.run {
            when (this) {
                MINE -> back.visibility = View.VISIBLE
                HOME -> back.visibility = View.INVISIBLE
            }
        }

        initFragments()
        viewPagerAdapter = ViewpagerAdapter(childFragmentManager)
        viewPagerAdapter?.run {
            addItems(fragments)
        }
        viewPager.adapter = viewPagerAdapter
        //设置页数的缓存
        viewPager.offscreenPageLimit = 2
        //设置viewPager不可滑动
        viewPager.setPagingEnabled(false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBar()
    }

    @OnPageChange
    fun pageSelected(position: Int) {
        // Header texts are looked up by position, so position must stay within 0 to 2.
        pageNum.text = pageNumbers[position]
        pageTitle.text = pageTitles[position]
        pageDescription.text = pageDescriptions[position]
        // On the first page, skip is hidden and back shows only for MINE, matching
        // onChildCreateView. Later pages always show both.
        if (position == 0) {
            jump.visibility = View.INVISIBLE
            from?.run {
                when (this) {
                    MINE -> back.visibility = View.VISIBLE
                    HOME -> back.visibility = View.INVISIBLE
                }
            }
        } else {
            jump.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(activity, back)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val HOME = "home"
        const val MINE = "mine"

        fun newInstance(from: String): IdentityAndInterestFragment {
            val fragment = IdentityAndInterestFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }
}
