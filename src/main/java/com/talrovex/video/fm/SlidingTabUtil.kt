/*
 * Connects a SlidingTabLayout to a ViewPager with one page per title. It keeps the selected tab's
 * title bold and black and sets every other title to normal weight and gray. Either init overload
 * stores the views, context and fragment manager and sets the pager adapter. It then calls
 * initView, which styles the tabs, binds the pager and registers the page-change listener, and
 * then initTabSelected. After that, page swipes and selectTab both update currentPosition, restyle
 * the titles and may notify onTabSelectedListener. SlidingTabBuilder gathers the same fields for
 * the builder overload of init.
 */
package com.talrovex.video.fm

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrovex.video.R
import com.talrovex.video.fragment.TestFragment
import com.talrovex.video.widget.library.SlidingTabLayout
import com.talrovex.video.widget.library.SlidingTabStrip
import com.solrito.skin.SkinManager

class SlidingTabUtil() {

    var slidingTab: SlidingTabLayout? = null
    var viewPager: ViewPager? = null
    var context: Context? = null
    var childFragmentManager: FragmentManager? = null
    var titles: List<String>? = null
    private var indicatorDrawableRes: Int? = null
    var currentPosition: Int = 0
    var adapter: SectionPagerBottomAdapter? = null
    var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Both colors are read from SkinManager once, when the object is constructed, and later
     * styling reuses the stored values.
     */
    val COLOR_BLACK = SkinManager.getInstance().getColor2(R.color.black)
    val COLOR_TEXT_GRAY = SkinManager.getInstance().getColor2(R.color.text_gray)


    /**
     * Scrolls to currentPosition but styles the TextView of the strip's first tab. The casts
     * require the layout's first child to be a SlidingTabStrip and each tab to be a LinearLayout
     * whose first child is the TextView. Otherwise a ClassCastException is thrown.
     */
    private fun initTabSelected() {

        slidingTab?.scrollToTab(currentPosition,0)
        (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(0) as LinearLayout).getChildAt(0) as TextView).setTypeface(null, Typeface.BOLD)

        if (context!=null){
            (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(0) as LinearLayout).getChildAt(0) as TextView).setTextColor(COLOR_BLACK)
        }
    }

    /**
     * Clears the held views, context, fragment manager, adapter and titles; currentPosition and
     * onTabSelectedListener are kept. After this call, initView and selectTab reach null
     * references, so init must run again first.
     */
    fun detach(){
        childFragmentManager = null
        viewPager = null
        adapter = null
        slidingTab = null
        context = null
        indicatorDrawableRes = 0
        titles = null
    }

    fun init(slidingTab: SlidingTabLayout, viewpager: ViewPager, context: Context,
             childFragmentManager: FragmentManager, titles: List<String>) {
        this.slidingTab = slidingTab
        this.context = context
        this.viewPager = viewpager
        this.childFragmentManager = childFragmentManager
        this.titles = titles
        // A new adapter is built for each call, so the pager gets one page per entry in titles. It
        // is attached before initView passes the pager to setViewPager.
        adapter = SectionPagerBottomAdapter(childFragmentManager)
        adapter?.setDatas(titles)
        viewPager?.adapter = adapter
        initView()
        initTabSelected()
    }

    fun initView() {
        slidingTab?.setStyle(1)
        slidingTab?.isAverage = true

        (slidingTab!!.getChildAt(0) as SlidingTabStrip).isSameWidthWithTitle = true

        slidingTab?.setCustomTabView(R.layout.item_tab_text_fm, R.id.text)

        // With a non-null context, the block below replaces this black indicator color with
        // new_green. With a null context, black stays.
        slidingTab?.setSelectedIndicatorColors(COLOR_BLACK)

        context?.let {
            val color = ContextCompat.getColor(it, R.color.new_green)
            slidingTab?.setSelectedIndicatorColors(color)
        }

        slidingTab?.setViewPager(viewPager)



        // For each selected page, the listener records the position, styles that tab bold and
        // black, and styles every other index below the adapter's title count normal and gray.
        // Example: with three titles and position 1, tabs 0 and 2 become gray and tab 1 becomes
        // bold black. adapter!! throws if detach ran first.
        slidingTab?.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)


                currentPosition = position
                (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(position) as LinearLayout).getChildAt(0) as TextView).setTypeface(null, Typeface.BOLD)
                (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(position) as LinearLayout).getChildAt(0) as TextView).setTextColor(COLOR_BLACK)
                for (a in 0 until adapter!!.titles.size) {

                    if (position != a) {

                        (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(a) as LinearLayout).getChildAt(0) as TextView).setTypeface(null, Typeface.NORMAL)
                        (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(a) as LinearLayout).getChildAt(0) as TextView).setTextColor(COLOR_TEXT_GRAY)
                    }

                }

                onTabSelectedListener?.onTabSeleted(position)


            }

            // Scroll state changes are ignored.
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * 选中
     */
    fun selectTab(position: Int, whetherCallBack: Boolean) {

        // currentPosition is updated before the early return, so it changes even when the layout
        // has no first child. The null checks guard only the first styling block; the block after
        // it repeats the casts with no checks.
        currentPosition = position
        var strip: SlidingTabStrip
        strip = (slidingTab?.getChildAt(0) ?: return) as SlidingTabStrip
        strip.setIndicatorPosition(currentPosition, 0f)

        if (strip.getChildAt(position) != null) {
            if ((strip.getChildAt(position) as LinearLayout).getChildAt
            (0) != null) {
                ((strip.getChildAt(position) as LinearLayout).
                        getChildAt(0) as TextView).setTypeface(null, Typeface.BOLD)

                ((strip.getChildAt(position) as LinearLayout).getChildAt(0) as TextView).setTextColor(COLOR_BLACK)
            }
        }

        (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(position) as LinearLayout).
                getChildAt(0) as TextView).setTypeface(null, Typeface.BOLD)

        (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(position) as LinearLayout).getChildAt(0) as TextView).setTextColor(COLOR_BLACK)

        // Uses the same restyling rule as onPageSelected: only index currentPosition stays bold
        // and black.
        for (a in 0 until adapter!!.titles.size) {

            if (currentPosition != a) {

                (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(a) as LinearLayout).getChildAt(0) as TextView).setTypeface(null, Typeface.NORMAL)
                (((slidingTab?.getChildAt(0) as SlidingTabStrip).getChildAt(a) as LinearLayout).getChildAt(0) as TextView).setTextColor(COLOR_TEXT_GRAY)
            }

        }

        // When whetherCallBack is false, the selection moves without notifying
        // onTabSelectedListener.
        if (whetherCallBack) {
            onTabSelectedListener?.onTabSeleted(position)
        }
    }

    interface OnTabSelectedListener {
        fun onTabSeleted(position: Int)
    }

    /**
     *顺序无关的初始化
     */
    fun init(builder: SlidingTabBuilder) {
        // Builder values are copied with no checks. A null slidingTab makes initView throw at its
        // !! cast. The pager's adapter is set to builder.adapter even when that is null. The
        // builder's currentPosition sets where initTabSelected scrolls.
        slidingTab = builder.slidingTab
        context = builder.context
        viewPager = builder.viewPager
        childFragmentManager = builder.childFragmentManager
        titles = builder.titles
        currentPosition = builder.currentPosition
        adapter = builder.adapter
        viewPager?.adapter = adapter
        initView()
        initTabSelected()
    }

    /**
     * Every page is a new TestFragment, and the page count equals titles.size. getPageTitle logs
     * and returns titles[position], so position must be below that size.
     */
    class SectionPagerBottomAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var titles: List<String> = java.util.ArrayList()

        override fun getItem(position: Int): Fragment {
            return TestFragment()
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            Log.e("slidingtab", "pageTitle is:" + titles[position])
            return titles[position]
        }

        /**
         * Stores the list reference as given; this method does not call notifyDataSetChanged.
         */
        fun setDatas(list: List<String>) {
            this.titles = list
        }
    }


    /**
     * Each setter stores one value and returns the same builder, so calls can chain in any order.
     * slidingTab and adapter have no setter and are assigned directly as public properties.
     */
    class SlidingTabBuilder {
        fun setFragmentManger(childFragmentManager: FragmentManager): SlidingTabBuilder {
            this.childFragmentManager = childFragmentManager
            return this
        }

        fun setIndicatorDrawableRes(indicatorDrawableRes: Int): SlidingTabBuilder {
            this.indicatorDrawableRes = indicatorDrawableRes
            return this
        }

        fun withContext(context: Context): SlidingTabBuilder {
            this.context = context
            return this
        }

        fun withCurrentPosition(currentPosition: Int): SlidingTabBuilder {
            this.currentPosition = currentPosition
            return this
        }

        fun withTitles(titles: List<String>): SlidingTabBuilder {
            this.titles = titles
            return this
        }

        fun withViewPager(viewPager: ViewPager): SlidingTabBuilder {
            this.viewPager = viewPager
            return this
        }

        var slidingTab: SlidingTabLayout? = null
        var viewPager: ViewPager? = null
        var context: Context? = null
        var childFragmentManager: FragmentManager? = null
        var titles: List<String>? = null
        private var indicatorDrawableRes: Int? = null
        var currentPosition: Int = 0
        var adapter: SectionPagerBottomAdapter? = null
    }

}
