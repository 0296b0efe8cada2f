/*
 * Shows a country or area code picker: a vertical list of codes beside an index bar of first
 * letters, both filled from one network request. launch creates the fragment, stores the caller's
 * listener and hands the fragment to the hosting BaseActivity. onChildCreateView wires both
 * RecyclerViews, the item decoration, and the touch and scroll handlers, then calls initData.
 * initData appends hot entries and then all entries to mList, derives mIndexList from it and
 * refreshes both adapters. Touching a letter scrolls the list, scrolling the list moves the bar's
 * focusIndex one letter at a time, and picking an entry passes its show_code to the listener
 * before dismissing the top fragment.
 */
package com.talrovex.video.account.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.account.adapter.CountryCodeAdapter
import com.talrovex.video.account.adapter.IndexBarAdapter
import com.talrovex.video.account.bean.CountryCode
import com.talrovex.video.account.bean.CountryCodeAll
import com.talrovex.video.account.bean.IndexBean
import com.talrovex.video.account.network.AccountService
import com.talrovex.video.account.widget.CountryCodeItemDecoration
import com.talrovex.video.account.widget.IndexBarRecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentChooseCountryOrAreaBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.util.AppUtils
import org.json.JSONObject

class CountryCodeFragment : BaseFragment() {
    companion object {
        /**
         * The listener is set before the fragment is started, so clicks can reach it; with a null
         * context nothing is started.
         */
        fun launch(context: Context?, listener: OnItemClickListener?) {
            val fragment = CountryCodeFragment()
            fragment.setOnItemClickListener(listener)
            (context as BaseActivity?)?.startFragment(fragment, CountryCodeFragment::class.java.name)
        }
    }

    private lateinit var binding: FragmentChooseCountryOrAreaBinding

    /**
     * Hot entries come first, followed by the full list. The same list object is passed to the
     * adapter and the item decoration, and initData fills it later.
     */
    private val mList: MutableList<CountryCode> = ArrayList()

    /**
     * Each IndexBean pairs a position in mList with a section label. Entries are added in
     * ascending position order, which the scroll handler relies on when it compares neighbours.
     */
    private val mIndexList: MutableList<IndexBean> = ArrayList()

    /**
     * Holds the number of leading hot entries in mList, or 0 when the response has no hot list.
     */
    private var hotListSize: Int = 0

    private val mAdapter: CountryCodeAdapter by lazy {
        CountryCodeAdapter(mList)
    }

    private val mIndexBarAdapter: IndexBarAdapter by lazy {
        IndexBarAdapter(mIndexList)
    }

    private var itemDecoration: CountryCodeItemDecoration? = null

    private var listener: OnItemClickListener? = null

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseCountryOrAreaBinding.inflate(inflater, container, false)
        binding.titleBar.title.text = resources.getString(R.string.select_residency)
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.idIndexBar.layoutManager = mLayoutManager
        val mManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.idRecyclerView.layoutManager = mManager
        // The decoration is built while mList is still empty; its hot count is supplied later in
        // onNext.
        itemDecoration = CountryCodeItemDecoration(context, mList)
        binding.idRecyclerView.addItemDecoration(itemDecoration!!)
        mAdapter.setOnItemClickListener(object : CountryCodeAdapter.OnItemClickListener{
            override fun onClick(countryCode: CountryCode) {
                // Only show_code reaches the caller, not the whole CountryCode; the host's top
                // fragment is then dismissed.
                listener?.onClick(countryCode.show_code)
                (context as BaseActivity?)?.lastFragment?.dismiss()
            }

        })
        binding.idRecyclerView.adapter = mAdapter
        binding.idIndexBar.adapter = mIndexBarAdapter
        binding.idIndexBar.setOnTouchingListener(object : IndexBarRecyclerView.onTouchingListener {
            override fun onTouchingLetterChanged(position: Int) {
                // 当IndexBar触摸字母变化就滚动到相应位置
                val pos = mIndexList[position].position
                if (pos != null) {
                    mManager.scrollToPositionWithOffset(
                        pos.toInt(),
                        0
                    )
                }
            }
        })
        binding.idRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 滚动时获取显示在顶部的item的位置，然后同步滚动IndexBar的按钮到和顶部item一样的首字母位置
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On an upward scroll, focus advances only when the first visible item has passed
                // the next section's start. For example, with focus 2, a next section at 15 and a
                // first visible item of 16, focus becomes 3; at exactly 15 it stays. Each callback
                // moves the focus at most one step.
                if (dy > 0) {
                    // 当上滑滚动时，找到顶部item的位置，当焦点IndexBar的字母位置小于顶部item的位置，就更新IndexBar选中的字母
                    val position = mManager.findFirstVisibleItemPosition()
                    val index = binding.idIndexBar.focusIndex
                    if (index < mIndexList.size - 1) {
                        val indexBean = mIndexList[index + 1]
                        val nextPos = indexBean.position
                        if (nextPos != null) {
                            if (position > nextPos.toInt()) {
                                binding.idIndexBar.focusIndex = index + 1
                            }
                        }
                    }
                } else if (dy < 0) {
                    // 当下滑滚动时
                    val position = mManager.findFirstVisibleItemPosition()
                    // On a downward scroll, focus steps back once the first visible item is above
                    // the current section's start. For example, with focus 3 at 15 and a first
                    // visible item of 14, focus becomes 2. The index < 1 branch keeps focus from
                    // going below 0.
                    val index = binding.idIndexBar.focusIndex
                    val indexBean = mIndexList[index]
                    val curPos = indexBean.position
                    if (curPos != null) {
                        if (position < curPos.toInt()) {
                            if (index < 1) {
                                binding.idIndexBar.focusIndex = 0
                            } else {
                                binding.idIndexBar.focusIndex = index - 1
                            }
                        }
                    }
                }
            }
        })
        // Adapters and the decoration are attached before the request starts, so the notify calls
        // in onNext reach them.
        initData()
        binding.titleBar.backBtn.setOnClickListener {
            (context as BaseActivity?)?.lastFragment?.dismiss()
        }
        return binding.root
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private fun initData() {
        Api.createRX(AccountService::class.java)
                .getCountryCode()
                .subscribe(object : BaseSubscriber<Result<CountryCodeAll>>() {
                    override fun onNext(countryCodeAllResult: Result<CountryCodeAll>) {
                        super.onNext(countryCodeAllResult)
                        val all: CountryCodeAll = countryCodeAllResult.resultData
                        val hotList = all.hot
                        val allList = all.all
                        if (hotList != null) {
                            mList.addAll(hotList)
                            hotListSize = hotList.size
                        }
                        if (allList != null) {
                            mList.addAll(allList)
                        }
                        // The decoration learns how many leading rows are hot entries.
                        itemDecoration?.setHotCount(hotListSize)
                        // For example, with 3 hot entries and the list [h0, h1, h2, A1, A2, B1],
                        // index 0 adds the hot label at 0. Indexes 1 and 2 add nothing, index 3
                        // adds A at 3, index 4 matches index 3 and is skipped, and index 5 adds B
                        // at 5. With no hot entries, index 0 takes the third branch.
                        for (index in mList.indices) {
                            // The strict > ensures index - 1 never points back into the hot
                            // entries, so the first letter after them is handled by the index ==
                            // hotListSize branch.
                            if (index > hotListSize) {
                                // 将每个首字母的index添加到IndexBar数列中
                                val ch = AppUtils.getFirstLetter(mList[index].country_name)[0]
                                val prevCh = AppUtils.getFirstLetter(mList[index - 1].country_name)[0]
                                if (ch != prevCh) {
                                    val indexBean = IndexBean(index, ch.toString())
                                    mIndexList.add(indexBean)
                                }
                            } else if (index == 0 && hotListSize > 0) {
                                val indexBean = IndexBean(index, "热")
                                mIndexList.add(indexBean)
                            } else if (index == hotListSize) {
                                val ch = AppUtils.getFirstLetter(mList[index].country_name)[0]
                                val indexBean = IndexBean(index, ch.toString())
                                mIndexList.add(indexBean)
                            }
                        }
                        mIndexBarAdapter.notifyDataSetChanged()
                        mAdapter.notifyDataSetChanged()
                        // The first successful load swaps the empty layout out for the content.
                        if (binding.contentLayout.visibility != View.VISIBLE) {
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                        }
                    }

                    // An empty state with its no-data image and text is shown only if nothing has
                    // loaded yet; in that case it returns true instead of deferring to the base
                    // subscriber.
                    override fun onLoadError(code: String?, message: String?, `object`: JSONObject?): Boolean {
                        if (mList.isEmpty()) {
                            binding.contentLayout.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.emptyLayout.setNoContentDrawable(R.drawable.no_data2)
                            binding.emptyLayout.setNoContentText(resources.getString(R.string.no_data_content))
                            return true
                        }
                        return super.onLoadError(code, message, `object`)
                    }
                })
    }

    /**
     * Callers receive the chosen entry's show_code, which may be null.
     */
    interface OnItemClickListener {
        fun onClick(code: String?)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
