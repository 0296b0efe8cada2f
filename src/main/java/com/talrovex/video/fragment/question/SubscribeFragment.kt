/*
 * Shows the signed-in user's subscribed questions in a paged, pull-to-refresh list, or a login
 * prompt when no user key is stored. onChildCreateView reads the title-bar flag, registers for
 * EventBus events and calls initView, which wires the presenter, adapter and paging helper and
 * starts the first load. Each load passes the current offset to the presenter, and results come
 * back through onSuccess. onSuccess fills mList and advances offset. A refresh or a login event
 * starts a load again, and onDestroyView unregisters from EventBus.
 */
package com.talrovex.video.fragment.question

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.question.BoughtAllAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNeedLoginNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.presenter.question.QuestionCoursePresenter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.decoration.BoughtOrSubscribeDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscribeFragment : BaseFragment(),OperatorView, LoadFunction {


    /**
     * Stored in the arguments under "hasTitlebar" so it can be read back in onChildCreateView.
     */
    private var mHasTitlebar: Boolean = false
    private lateinit var binding: FragmentSwiperefreshNeedLoginNoContentBinding

    private var mRecyclerViewUtil: RecyclerViewUtil?=null
    /**
     * Count of items already loaded. It is sent as the paging start, and the value 0 tells
     * onSuccess to replace the list instead of appending to it.
     */
    private var offset = 0

    private val mCourseImageSize = DisplayUtils.formatSizeString(DisplayUtils.floatDpToPx(120f), DisplayUtils.floatDpToPx(72f))

    /**
     * A 100dp square size string built from context while the fields are initialised.
     */
    private val mCourseCoverImageSize = DisplayUtils.formatSizeString(DisplayUtils.dpToPxViaApp(context, 100f), DisplayUtils.dpToPxViaApp(context, 100f))

    private val mPresenter by lazy { QuestionCoursePresenter() }

    private val mAdapter by lazy { BoughtAllAdapter() }
    private val mList = mutableListOf<Any>()

    private val decoration by lazy { BoughtOrSubscribeDecoration() }

    companion object {
        @JvmStatic
        fun newInstance(hasTitlebar: Boolean) = SubscribeFragment().apply {
            arguments = Bundle()
            if (hasTitlebar)
                setHasTitlebar(hasTitlebar)
        }
    }

    fun getMHasTitlebar(): Boolean {
        return mHasTitlebar
    }

    fun setHasTitlebar(hasTitlebar:Boolean){
        this.mHasTitlebar = hasTitlebar
        arguments?.putBoolean("hasTitlebar", hasTitlebar)
    }

    override fun setStatusBar() {
        if (mHasTitlebar)
        {
            super.setStatusBar()
        }
    }

    /**
     * Unlike setHasTitlebar, this does not touch the arguments, so a stored "hasTitlebar" value
     * overrides it when the view is created.
     */
    fun setMHasTitlebar(mHasTitlebar: Boolean) {
        this.mHasTitlebar = mHasTitlebar
    }


    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A stored argument wins. Without arguments or the key, the current field value is kept.
        mHasTitlebar = arguments?.getBoolean("hasTitlebar", mHasTitlebar) ?: mHasTitlebar
        binding = FragmentSwiperefreshNeedLoginNoContentBinding.inflate(inflater, container,false)
        // Paired with the unregister in onDestroyView.
        EventBusUtil.register(this)
        initView()
        return binding.root
    }

    override fun initView(){
        if (mHasTitlebar){
            binding.titleBar.titleBar.visibility = View.VISIBLE
            binding.titleBar.backButton.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    (context as BaseActivity).lastFragment.dismiss()
                }
            })
            binding.titleBar.title.text = resources.getString(R.string.tab_subscribe)
        }else{
            binding.titleBar.titleBar.visibility = View.GONE
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.setHasFixedSize(true)
        mPresenter.attachView(this, context)
        // Hands mList to the adapter. onSuccess later changes mList in place and then calls
        // notifyDataSetChanged.
        mAdapter.setItems(mList, true)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.addItemDecoration(decoration)
        mRecyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        binding.idRecyclerTopLine.visibility = View.VISIBLE

        binding.swipeRefresh.setOnRefreshListener {
            // Resetting offset makes the next onSuccess clear the old items before adding the new
            // page.
            offset = 0
            mRecyclerViewUtil!!.reset()
            mPresenter.loadSubscribedQuestions(offset, mCourseImageSize, mCourseCoverImageSize)
        }

        // 是否登陆：没登录显示登录界面，登陆增加刷新界面
        if (!TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.idUnloginLayout.visibility = View.GONE
            binding.idNoContentLinear.visibility = View.GONE
            mPresenter.loadSubscribedQuestions(offset, mCourseImageSize, mCourseCoverImageSize)
        } else {
            binding.swipeRefresh.visibility = View.GONE
            binding.idUnloginLayout.visibility = View.VISIBLE
            binding.idNoContentLinear.visibility = View.GONE
        }
        // The empty-title view starts login verification, whose success comes back as the
        // "login_success" event.
        binding.emptyTitle.setOnClickListener {
            VerifyLoginUtil.initVerify(context!!, "")
        }

    }

    override fun loadMore() {
        // Continues from the current offset, which onSuccess has already advanced past the loaded
        // items.
        mPresenter.loadSubscribedQuestions(offset, mCourseImageSize, mCourseCoverImageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChangeState(namedText: NamedText){
        // Only a NamedText whose url is "login_success" reloads. The load uses the current offset,
        // so at 0 it replaces the list.
        if ("login_success" == namedText.url) {
            mPresenter.loadSubscribedQuestions(offset, mCourseImageSize, mCourseCoverImageSize)
            if (binding.swipeRefresh.visibility == View.GONE){
                binding.swipeRefresh.visibility = View.VISIBLE
                binding.idUnloginLayout.visibility = View.GONE
                binding.idNoContentLinear.visibility = View.GONE
            }
        }
    }

    override fun onSuccess(result: Any) {
        // Results that are not a List are ignored, so the refresh spinner and loading state stay
        // as they are.
        if (result is List<*>) {
            val list = result as List<Any>
            if (offset == 0)
                mList.clear()
            mList.addAll(list)
            if (binding.swipeRefresh.isRefreshing)
                binding.swipeRefresh.isRefreshing = false
            // An empty result on the first page shows the no-content view. An empty later page
            // leaves the shown items in place.
            if (mList.size == 0) {
                binding.idNoContentLinear.visibility = View.VISIBLE
                binding.idAddContent.visibility = View.GONE
                binding.idNoContentText.text = resources.getString(R.string.course_certificate_subscribe_course_intent)
                binding.swipeRefresh.visibility = View.GONE
            } else {
                binding.idNoContentLinear.visibility = View.GONE
                binding.swipeRefresh.visibility = View.VISIBLE
                // For example, a first page of 10 sets offset to 10, and a next page of 4 sets it
                // to 14.
                offset += list.size
                mAdapter.notifyDataSetChanged()
                decoration.setItems(mList)
                // A page shorter than 10 counts as the last one. In the example, the batch of 4
                // stops further load-more calls.
                if (list.size < 10){
                    mRecyclerViewUtil?.setNoMoreData()
                }
            }
            // Called for every List result, empty or not, so the paging helper leaves its loading
            // state.
            mRecyclerViewUtil?.onLoadFinished()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
