/*
 * Shows one tag's home page: a header at the top and one tab of content for each kind that has
 * posts. A TagHomeLoader, picked by the "type" argument, loads the header data through
 * TagDetailPresenter and reports how many items of each kind exist. The presenter hands the result
 * back to onSuccess, which passes it to the loader to draw the header and then calls updateTabs.
 * updateTabs fills the titles and fragments lists in step and feeds them to the ViewPager adapter
 * and the sliding tab strip. Pull-to-refresh, onResume and the login event all call initData
 * again.
 */
package com.talrovex.video.fragment.tag

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentSpecialTagBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.TagService
import com.talrovex.video.presenter.mine.TagDetailPresenter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.library.SlidingTabStrip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 标签页面  分为全部、文章、瞬眼、视频、图集、音频
 */

class AllTagFragment : BaseFragment(), OperatorView, View.OnClickListener {


    /**
     * Set in onChildCreateView; every other method that touches views relies on it having run
     * first.
     */
    private lateinit var binding: FragmentSpecialTagBinding
    private val presenter by lazy { TagDetailPresenter() }
    /**
     * Created in onChildCreateView before any data arrives, so updateTabs only appends items to an
     * adapter that is already attached.
     */
    private var viewPagerAdapter: ViewpagerAdapter<BaseFragment>? = null
    /**
     * Kept index-aligned with fragments: titles[i] labels fragments[i], and its size is also the
     * number of tab views the page listener loops over.
     */
    val titles = ArrayList<String>()
    /**
     * Index 0 is always a TagRelatedAllDataFragment and every later entry is a
     * TagRelatedSingleDataFragment; the refresh handler casts by this order.
     */
    private val fragments = ArrayList<BaseFragment>()

    /**
     * Strategy for the header of one page type: initData starts loading, initTop draws the header
     * into the collapsing toolbar, and the getNumberOf methods decide which content tabs appear.
     */
    interface TagHomeLoader {

        fun initData(presenter: TagDetailPresenter)

        fun initTop(o: Any, mainLayout: ViewGroup, context: Context)

        fun subscribeSuccess(mainLayout: ViewGroup)

        fun cancelSubscribeSuccess(mainLayout: ViewGroup)

        // updateTabs adds a tab only when a count is greater than zero, so a negative or zero
        // count hides that kind.
        fun getNumberOfPosts(): Int

        fun getNumberOfWords(): Int

        fun getNumberOfVideos(): Int

        fun getNumberOfAtlas(): Int

        fun getNumberOfFmAudio(): Int

        fun getTitleText(): String?

        /**
         * 分享
         */
        fun share(v: View?)


        /**
         * 当前是否已关注
         */
        fun isCurrentUserFollowing(): Boolean?

        fun clickSubscribe(context: Context?, guid: String, parent: ViewGroup) {
            //用户没有登录时先登录
            if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
                // With no stored user key, the user is sent to log in and no follow request is
                // made.
                if (context != null) {
                    VerifyLoginUtil.initVerify(context, "感兴趣")
                }
            } else {
                // A null result means the follow state is unknown, and the tap then does nothing.
                val isCurrentUserFollowing: Boolean? = isCurrentUserFollowing()
                isCurrentUserFollowing?.let {
                    //当前已订阅取消订阅
                    if (it) {
                        // An empty body is sent; the guid in the call picks the tag.
                        val body = HashMap<String, String>(1)
                        Api.createRX(TagService::class.java).cancelGuidTagFollow(guid, body).subscribe(
                                object : BaseSubscriber<Result<Any>>() {
                                    override fun onNext(result: Result<Any>) {
                                        super.onNext(result)
                                        // The loader updates its own header views inside the
                                        // parent it was given.
                                        cancelSubscribeSuccess(parent)
                                    }

                                }
                        )
                    } else {
                        val body = HashMap<String, String>(1)
                        Api.createRX(TagService::class.java).tagGuidFollow(guid, body).subscribe(
                                object : BaseSubscriber<Result<Any>>() {
                                    override fun onNext(result: Result<Any>) {
                                        super.onNext(result)
                                        subscribeSuccess(parent)
                                    }
                                }
                        )
                    }
                }
            }
        }
    }

    // 按类型创建对应的标签页加载器
    object LoaderFactory {
        /**
         * Any type other than TAG or SPECIAL_TAG, SPECIAL_COLUMN included, gets a
         * SpecialColumnTopLoader.
         */
        fun createLoader(type: String, guid: String): TagHomeLoader {
            when (type) {
                TAG -> return TagTopLoader(guid)
                SPECIAL_TAG -> return SpecialTagLoader(guid)
                else -> return SpecialColumnTopLoader(guid)
            }

        }
    }

    /**
     * The parameter is not read; the tab set comes only from the loader's counts, read after
     * initTop has run.
     */
    private fun updateTabs(o: Any?) {


        val numberOfPosts: Int = tagHomeLoader.getNumberOfPosts()

        val numberOfWords: Int = tagHomeLoader.getNumberOfWords()

        val numberOfVideos: Int = tagHomeLoader.getNumberOfVideos()

        val numberOfAtlas: Int = tagHomeLoader.getNumberOfAtlas()

        val numberOfFmAudio: Int = tagHomeLoader.getNumberOfFmAudio()

        // Tabs are built only once. Later reloads from refresh, onResume or login update the
        // header but never add or remove tabs, even if the counts change.
        if (titles.isEmpty()) {

            titles.add("全部")
            fragments.add(TagRelatedAllDataFragment.newInstance(guid, type))

            if (numberOfPosts > 0) {
                titles.add("文章")
                fragments.add(TagRelatedSingleDataFragment.newInstance(guid, "post", type))
            }

            if (numberOfWords > 0) {
                titles.add("瞬眼")
                fragments.add(TagRelatedSingleDataFragment.newInstance(guid, "word", type))
            }

            if (numberOfVideos > 0) {
                titles.add("视频")
                fragments.add(TagRelatedSingleDataFragment.newInstance(guid, "video_article", type))
            }

            if (numberOfAtlas > 0) {
                titles.add("图集")
                fragments.add(TagRelatedSingleDataFragment.newInstance(guid, "atlas", type))
            }

            if (numberOfFmAudio > 0) {
                titles.add("音频")
                fragments.add(TagRelatedSingleDataFragment.newInstance(guid, "fm_audios", type))
            }


            // When exactly one kind has items, its tab is dropped and only 全部 remains. For
            // example, posts=3 and every other count 0 gives ["全部","文章"], size 2, which becomes
            // ["全部"].
            if (titles.size == 2) { //只有全部一个标签
                fragments.removeAt(1)
                titles.removeAt(1)
            }

            viewPagerAdapter?.addTitles(titles)
            viewPagerAdapter?.addItems(fragments)

            // The strip is shown only with two or more tabs, i.e. 全部 plus at least two kinds, and
            // the tabs share its width evenly.
            if (titles.size != 1) {
                binding.slidingTabLayout.visibility = View.VISIBLE
                binding.slidingTabLayout.setAverageNumber(titles.size)
                binding.slidingTabLayout.notifyDataSetChanged()
                initTabSelected()
            } else {
                binding.slidingTabLayout.visibility = View.GONE
            }

        }
    }

    /**
     * The next three fields come from the arguments that newInstance puts in the Bundle.
     */
    private lateinit var guid: String
    private lateinit var type: String
    private lateinit var sourceZhuge: String
    private lateinit var tagHomeLoader: TagHomeLoader

    /**
     * The order matters: the binding, the arguments and the loader must all be ready before the
     * listeners can fire and before onResume calls initData.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSpecialTagBinding.inflate(inflater, container, false)
        val root = binding.root
        // Matched by unregister in onDestroyView, so the fragment gets events only while its view
        // exists.
        EventBus.getDefault().register(this)
        // Each key must be present; a missing one makes !! throw while the view is being created.
        arguments?.apply {
            guid = getString("guid")!!
            sourceZhuge = getString("sourceZhuge")!!
            type = getString("type")!!
        }

        tagHomeLoader = LoaderFactory.createLoader(type, guid)

        binding.titleBar.rightImage.visibility = View.VISIBLE
        binding.titleBar.rightImage.setImageResource(R.drawable.selector_share_album_detail)

        viewPagerAdapter = ViewpagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        // Keeps up to three pages on each side of the current one alive, which covers most of the
        // six possible tabs without recreating them.
        binding.viewPager.setOffscreenPageLimit(3)

        // Attaching makes this fragment the OperatorView that receives onSuccess.
        presenter.attachView(this, context)

        // A refresh reloads the header and also the list in the visible tab. The spinner is
        // stopped in onSuccess or, when offline, right here.
        binding.swipeRefresh.setOnRefreshListener {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                tagHomeLoader.initData(presenter)

                // Before the first onSuccess the fragments list is empty, so only the header
                // reloads.
                if (fragments.size > 0) {
                    if (binding.viewPager.currentItem == 0) {
                        (fragments[0] as TagRelatedAllDataFragment).refresh()
                    } else {
                        (fragments[binding.viewPager.currentItem] as TagRelatedSingleDataFragment).refresh()
                    }
                }
            } else {
                ToastHelper.showShortToast("网络不可用")
                binding.swipeRefresh.isRefreshing = false
            }
        }


        // Pull-to-refresh is allowed only when verticalOffset >= 0, i.e. with the app bar fully
        // expanded, so a swipe down inside a collapsed header scrolls it instead.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.swipeRefresh.isEnabled = verticalOffset >= 0
        })
        initSlidingTab()

        initListeners()

        return root

    }

    private fun initListeners() {
        binding.titleBar.rightImage.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
    }

    /**
     * Sets up the strip: style 0, a custom tab layout whose label has id text, an indicator
     * drawable and equal tab widths. It then binds the strip to the ViewPager.
     */
    private fun initSlidingTab() {
        binding.slidingTabLayout.setStyle(0)

        binding.slidingTabLayout.setCustomTabView(R.layout.tab_colum, R.id.text)

        // The strip's first child is the SlidingTabStrip that holds one LinearLayout per tab, with
        // the TextView label as that layout's first child.
        val slidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip
        slidingTabStrip.setSelectedDrawable(R.drawable.ic_column_indicator)

        binding.slidingTabLayout.setAverage(true)

        binding.slidingTabLayout.setViewPager(binding.viewPager)

        binding.slidingTabLayout.setOnPageChangeListener(object:ViewPager.SimpleOnPageChangeListener(){
            // Makes the selected tab's label bold in tab_text_title and turns every other label
            // back to normal weight in color_666666.
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                //选中加粗并高亮
                var slidingTabStrip: SlidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip
                val view: LinearLayout = slidingTabStrip.getChildAt(i) as LinearLayout
                val tv: TextView = view.getChildAt(0) as TextView
                tv.setTypeface(null, Typeface.BOLD)
                val selectedStrip: SlidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip
                val selectedView: LinearLayout = selectedStrip.getChildAt(i) as LinearLayout
                val selectedTv: TextView = selectedView.getChildAt(0) as TextView
                selectedTv.setTextColor(ContextCompat.getColor(context!!, R.color.tab_text_title))
                //其余标签取消加粗
                for (j in 0 until titles.size) {
                    if (i != j) {

                        var slidingTabStrip: SlidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip
                        val view1: LinearLayout = slidingTabStrip.getChildAt(j) as LinearLayout
                        val textView1: TextView = view1.getChildAt(0) as TextView
                        textView1.setTypeface(null, Typeface.NORMAL)
                        var slidingTabStrip2: SlidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip
                        val view2: LinearLayout = slidingTabStrip2.getChildAt(j) as LinearLayout
                        val textView2: TextView = view2.getChildAt(0) as TextView
                        textView2.setTextColor(ContextCompat.getColor(context!!, R.color.color_666666))
                    }
                }

            }
        })
    }


    /**
     * Scrolls the strip to the current page and then styles the first tab (全部) as selected, since
     * onPageSelected does not fire for the page shown at the start.
     */
    private fun initTabSelected() {
        binding.slidingTabLayout.scrollToTab(binding.viewPager.currentItem, 0)

        val slidingTabStrip: SlidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip

        val view: LinearLayout = slidingTabStrip.getChildAt(0) as LinearLayout
        val tv: TextView = view.getChildAt(0) as TextView
        tv.setTypeface(null, Typeface.BOLD)

        // The colour lookup needs a Context, so only the bold style is applied while the fragment
        // is detached.
        if (context != null) {
            var slidingTabStrip: SlidingTabStrip = binding.slidingTabLayout.getChildAt(0) as SlidingTabStrip
            val view: LinearLayout = slidingTabStrip.getChildAt(0) as LinearLayout
            val tv: TextView = view.getChildAt(0) as TextView

            tv.setTextColor(ContextCompat.getColor(context!!, R.color.tab_text_title))
        }

    }

    override fun initView() {

    }

    /**
     * Handles the clicks set up in initListeners: share and back.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.right_image -> {
                // The loader receives the fragment's root view to share from.
                tagHomeLoader.share(getView())
            }

            R.id.back -> {
                (activity as BaseActivity).getLastFragment().dismiss()
            }


        }

    }

    /**
     * Only EventBus is released here; the presenter stays attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The values of type that LoaderFactory switches on.
     */
    companion object {

        const val TAG = "tag"
        const val SPECIAL_TAG = "specialTag"
        const val SPECIAL_COLUMN = "specialColumn"

        /**
         * All three arguments are stored as strings, and onChildCreateView requires each of them.
         */
        fun newInstance(guid: String, sourceZhuge: String, type: String): AllTagFragment {

            val fragment = AllTagFragment()
            val bundle = Bundle()
            bundle.putString("guid", guid)
            bundle.putString("sourceZhuge", sourceZhuge)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reloads the header on every resume when online, so the data is fresh after returning from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            tagHomeLoader.initData(presenter)
        } else {
            ToastHelper.showShortToast("网络不可用")

        }

    }

    /**
     * A null result is ignored, which leaves the spinner running and the tabs unbuilt.
     */
    override fun onSuccess(o: Any?) {
        if (o != null) {
            context?.apply {
                tagHomeLoader.initTop(o, binding.collapsingToolbarLayout, this)
            }

            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            // Called on every success; the titles.isEmpty() guard lets only the first call build
            // the tabs.
            updateTabs(o)
        }

    }

    /**
     * After a successful login the header reloads, so the follow state reflects the signed-in
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(event: NamedText) {
        when (event.url) {
            "login_success" -> {
                tagHomeLoader.initData(presenter)
            }
            else -> {
            }
        }
    }

}
