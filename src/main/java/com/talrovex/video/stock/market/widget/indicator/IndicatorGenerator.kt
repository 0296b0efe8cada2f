/*
 * Builds MagicIndicator tab strips for a ViewPager from a list of titles. Each public bind
 * function creates a CommonNavigator, sets its options (adjust mode, scroll pivot, left padding,
 * skim-over), gives it one of the private adapters, installs it on the MagicIndicator and then
 * calls ViewPagerHelper.bind so that page scrolls and selections drive the strip. The adapters
 * decide the look: each makes one title view per title and, in most styles, an indicator drawn for
 * the selected title, and a tap on any title moves the pager to that index. Several bind functions
 * only forward to a shared helper with fixed colours or spacing, so a change to that helper
 * reaches all of its callers.
 */
package com.talrovex.video.stock.market.widget.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.talrovex.video.R
import com.talrovex.video.util.CirclePagerIndicator
import com.talrovex.video.util.DisplayUtils
import com.solrito.skin.SkinManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Holds no state; all behaviour lives in the companion object and is reached as
 * IndicatorGenerator.bindX(...), one call per MagicIndicator and ViewPager pair.
 */
class IndicatorGenerator {

    /**
     * Callback used by bindWithSelectListener and bindSkimListener; it receives the index of the
     * tapped title, and in this file it is called only from title click handlers, so swiping
     * between pages does not trigger it.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    companion object {
        /**
         * Binds the default colour style with adjust mode off, so titles keep their own widths and
         * the strip can scroll when they do not fit.
         */
        fun bindBasic(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager
        ) {
            bindDefaultColors(context, titles, magicIndicator, viewPager, adjustMode = false)
        }

        /**
         * Makes exactly the same call as bindBasic, so both give the same strip; the two bodies
         * are separate, so editing one leaves the other unchanged.
         */
        fun bindBasicPlain(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager
        ) {
            bindDefaultColors(context, titles, magicIndicator, viewPager, adjustMode = false)
        }

        /**
         * Same structure as bindColoredIndicator, but every title view gets the fixed width passed
         * in, and the indicator is a fixed 15dp line instead of one that follows the text width.
         */
        fun bindWidthed(
            width: Int,
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean,
            normalColor: Int,
            selectedColor: Int,
            indicatorColor: Int
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdjustMode(adjustMode)
            commonNavigator.adapter = ColorBoldWidthAdapter(
                titles,
                normalColor,
                selectedColor,
                width,
                viewPager,
                indicatorColor
            )
            // The navigator is installed on the MagicIndicator before ViewPagerHelper.bind, so the
            // page events that bind forwards from the pager reach this navigator.
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Title views switch between normalColor and selectedColor as pages change, and the line
         * indicator runs in WRAP_CONTENT mode, so its length follows the selected title's text.
         */
        fun bindColoredIndicator(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean,
            normalColor: Int,
            selectedColor: Int,
            indicatorColor: Int
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdjustMode(adjustMode)
            commonNavigator.setAdapter(
                ColorBoldAdapter(
                    titles,
                    normalColor,
                    selectedColor,
                    viewPager,
                    indicatorColor
                )
            )
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Circle style with 35dp between titles when adjust mode is off; with adjust mode on,
         * CircleAdapter drops the spacing to 0.
         */
        fun bindWithOffset(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean,
            normalColor: Int,
            selectedColor: Int,
            indicatorColor: Int
        ) {
            bindScrollPivot(
                context,
                titles,
                magicIndicator,
                viewPager,
                adjustMode,
                normalColor,
                selectedColor,
                indicatorColor,
                DisplayUtils.floatDpToPx(35f)
            )
        }

        /**
         * Same circle style as bindWithOffset, with a tighter 10dp spacing between titles when
         * adjust mode is off.
         */
        fun bindSpacedIndicator(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean,
            normalColor: Int,
            selectedColor: Int,
            indicatorColor: Int
        ) {
            bindScrollPivot(
                context,
                titles,
                magicIndicator,
                viewPager,
                adjustMode,
                normalColor,
                selectedColor,
                indicatorColor,
                DisplayUtils.floatDpToPx(10f)
            )
        }

        /**
         * adjustMode goes to both the navigator and the adapter; the adapter uses it to remove the
         * 35dp title spacing when titles share the width, e.g. adjustMode = true gives spacing 0
         * and false gives the 35dp value.
         */
        fun bindColorBold(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean,
            normalColor: Int,
            selectedColor: Int,
            indicatorColor: Int
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdjustMode(adjustMode)
            commonNavigator.setAdapter(
                ColorBoldLineAdapter(
                    titles,
                    adjustMode,
                    normalColor,
                    selectedColor,
                    viewPager,
                    indicatorColor
                )
            )
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Uses the library's stock ColorTransitionPagerTitleView and LinePagerIndicator with
         * colours read through SkinManager; the caller can set only adjust mode.
         */
        fun bindSimpleIndicator(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdjustMode(adjustMode)
            commonNavigator.adapter = LinePagerAdapter(titles, viewPager)
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Adjust mode is left unset, so titles scroll; a scroll pivot of 0.8 keeps the selected
         * title about 80% of the way across the navigator while it scrolls. The adapter supplies
         * no indicator, so the only cue for selection is the title view itself.
         */
        fun bindScaled(
            context: Context,
            titles: List<String?>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.scrollPivotX = 0.8f
            commonNavigator.adapter = BoldScaleAdapter(titles, viewPager)
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Turns on adjust mode and skim-over, binds the pager, and then moves the pager to
         * currentItem. The adapter calls the listener before it moves the pager.
         */
        fun bindWithSelectListener(
            context: Context,
            currentItem: Int,
            titles: List<String?>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            onItemSelectedListener: OnItemSelectedListener
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isSkimOver = true
            commonNavigator.setAdjustMode(true)
            commonNavigator.adapter = ColorSelectAdapter(titles, onItemSelectedListener, viewPager)
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
            // This is set after ViewPagerHelper.bind, so the page-change listener that bind
            // registers passes this selection to the indicator; if currentItem already equals the
            // pager's item, ViewPager dispatches no new selection.
            viewPager.currentItem = currentItem
        }

        /**
         * Same navigator setup as bindWithSelectListener, but no starting page is set here, and
         * the adapter calls the listener only after it has moved the pager.
         */
        fun bindSkimListener(
            context: Context,
            titles: List<String?>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            onItemSelectedListener: OnItemSelectedListener
        ) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isSkimOver = true
            commonNavigator.setAdjustMode(true)
            commonNavigator.adapter =
                ColorListenerAdapter(titles, viewPager, onItemSelectedListener)
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Paints the MagicIndicator white, applies a 10dp left padding to the navigator and uses a
         * filled wrap indicator behind the selected title; the 0.8 scroll pivot matches
         * bindScaled.
         */
        fun bindWithBackground(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager
        ) {
            magicIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            val commonNavigator = CommonNavigator(context)
            commonNavigator.scrollPivotX = 0.8f
            commonNavigator.leftPadding = DisplayUtils.tenDpPx
            commonNavigator.adapter = WrapAdapter(titles, viewPager)
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Passes colour resource ids rather than resolved colour ints; ColorBoldAdapter stores the
         * first two in the title view's normalColorId and selectedColorId fields, so bindBasic and
         * bindBasicPlain depend on those fields taking ids.
         */
        private fun bindDefaultColors(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean
        ) {
            bindColoredIndicator(
                context,
                titles,
                magicIndicator,
                viewPager,
                adjustMode,
                R.color.color_assist_default_bold,
                R.color.color_brand,
                R.color.color_brand
            )
        }

        // The color arguments are not used by this style; only the spacing is.
        fun bindScrollPivot(
            context: Context,
            titles: List<String>,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            adjustMode: Boolean,
            normalColor: Int,
            selectedColor: Int,
            indicatorColor: Int,
            spacing: Int
        ) {
            // adjustMode is given to CircleAdapter as well, which replaces spacing with 0 when
            // adjust mode is on; e.g. bindWithOffset with adjustMode = false keeps the 35dp
            // spacing.
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdjustMode(adjustMode)
            commonNavigator.scrollPivotX = 0.8f
            commonNavigator.setAdapter(
                CircleAdapter(
                    titles,
                    adjustMode,
                    spacing,
                    viewPager
                )
            )
            magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Scaling title views with no indicator; a null title list yields a count of 0 and so an
         * empty strip.
         */
        private class BoldScaleAdapter(
            private val titles: List<String?>?,
            private val viewPager: ViewPager
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                // The navigator requests title views only for indices below getCount, which is 0
                // when titles is null, so the non-null assertion is reached only with a list
                // present.
                scaleTransitionPagerTitleView.setText(titles!![index])
                scaleTransitionPagerTitleView.setTextSize(24f)
                scaleTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD)
                // These are resource ids, not colour ints; the title view is left to resolve them.
                scaleTransitionPagerTitleView.normalColorId = R.color.color_assist_default_bold
                scaleTransitionPagerTitleView.selectedColorId = R.color.color_brand
                scaleTransitionPagerTitleView.setOnClickListener(View.OnClickListener {
                    viewPager.setCurrentItem(index)
                })
                return scaleTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }
        }

        /**
         * Colours are fixed hex values rather than skin colours, so this style does not follow
         * SkinManager.
         */
        private class ColorSelectAdapter(
            private val titles: List<String?>?,
            private val onItemSelectedListener: OnItemSelectedListener,
            private val viewPager: ViewPager
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorPagerTitleView(context)
                colorTransitionPagerTitleView.setText(titles!![index])
                colorTransitionPagerTitleView.setTextSize(14f)
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#00A4A1"))
                // The listener runs before setCurrentItem, so while it runs the pager still shows
                // the previous page; ColorListenerAdapter uses the reverse order.
                colorTransitionPagerTitleView.setOnClickListener {
                    onItemSelectedListener.onItemSelected(index)
                    viewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }
        }

        /**
         * Same look as ColorSelectAdapter; only the order of work in the click handler differs.
         */
        private class ColorListenerAdapter(
            private val titles: List<String?>?,
            private val viewPager: ViewPager,
            private val onItemSelectedListener: OnItemSelectedListener
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorPagerTitleView(context)
                colorTransitionPagerTitleView.setText(titles!![index])
                colorTransitionPagerTitleView.setTextSize(14f)
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#00A4A1"))
                // The pager moves first, and ViewPagerHelper's listener forwards that selection to
                // the indicator, before the listener is called with the same index.
                colorTransitionPagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index)
                    onItemSelectedListener.onItemSelected(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }
        }

        /**
         * Title colours and the indicator's fill colour are all read through SkinManager each time
         * a view or the indicator is built.
         */
        private class WrapAdapter(
            private val titles: List<String>?,
            private val viewPager: ViewPager
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator? {
                // The wrap indicator draws a filled shape behind the selected title instead of a
                // line under it.
                val wrapPagerIndicator = WrapPagerIndicator(context)
                wrapPagerIndicator.setFillColor(SkinManager.getInstance().getColor2(R.color.white_weak))
                return wrapPagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerNewTitleView = SimplePagerNewTitleView(context)
                simplePagerNewTitleView.normalColor = (
                    SkinManager.getInstance().getColor2(R.color.color_text_before)
                )
                simplePagerNewTitleView.selectedColor = (
                    SkinManager.getInstance().getColor2(R.color.color_brand)
                )
                simplePagerNewTitleView.setText(titles!![index])
                simplePagerNewTitleView.setOnClickListener(View.OnClickListener {
                    viewPager.setCurrentItem(index)
                })
                return simplePagerNewTitleView
            }

            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }
        }

        /**
         * Fixed-width titles with a fixed-length line indicator; titles must be non-null, because
         * getCount reads its size directly.
         */
        private class ColorBoldWidthAdapter(
            private val titles: List<String>,
            private val normalColor: Int,
            private val selectedColor: Int,
            private val width: Int,
            private val viewPager: ViewPager,
            private val indicatorColor: Int
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator? {
                val linePagerIndicator2 = LinePagerIndicator2(context)
                linePagerIndicator2.setMode(LinePagerIndicator.MODE_EXACTLY)
                // MODE_EXACTLY draws the line at lineWidth, 15dp here, whatever the title width;
                // the 2dp radius rounds its ends.
                linePagerIndicator2.setLineWidth(DisplayUtils.fifteenDpPx)
                linePagerIndicator2.setRoundRadius(DisplayUtils.twoDpPx)
                linePagerIndicator2.indicatorColor = indicatorColor
                return linePagerIndicator2
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorBoldTransitionPagerTitleView = ColorBoldTransitionPagerTitleView(context)
                colorBoldTransitionPagerTitleView.normalColorId = normalColor
                colorBoldTransitionPagerTitleView.selectedColorId = selectedColor
                // Each title view is set to the width given to bindWidthed, so every title takes
                // the same width.
                colorBoldTransitionPagerTitleView.setWidth(width)
                colorBoldTransitionPagerTitleView.setText(titles[index])
                colorBoldTransitionPagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index)
                }
                return colorBoldTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        /**
         * Line indicator like ColorBoldWidthAdapter's, but each title's width comes from its own
         * text plus spacing, not a fixed value.
         */
        private class ColorBoldLineAdapter(
            private val titles: List<String>,
            private val adjustMode: Boolean,
            private val normalColor: Int,
            private val selectedColor: Int,
            private val viewPager: ViewPager,
            private val indicatorColor: Int
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator? {
                val linePagerIndicator2 = LinePagerIndicator2(context)
                linePagerIndicator2.setMode(LinePagerIndicator.MODE_EXACTLY)
                linePagerIndicator2.setLineWidth(DisplayUtils.fifteenDpPx)
                linePagerIndicator2.setRoundRadius(DisplayUtils.twoDpPx)
                linePagerIndicator2.indicatorColor = indicatorColor
                return linePagerIndicator2
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Spacing is dropped in adjust mode, where titles divide the navigator width
                // anyway; otherwise each title view gets 35dp converted to pixels.
                val spacing = if (adjustMode) 0 else DisplayUtils.floatDpToPx(35f)
                val colorBoldTransitionPagerTitleView =
                    ColorBoldTransitionPagerTitleView(context, spacing)
                colorBoldTransitionPagerTitleView.normalColorId = normalColor
                colorBoldTransitionPagerTitleView.selectedColorId = selectedColor
                colorBoldTransitionPagerTitleView.setText(titles[index])
                colorBoldTransitionPagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(
                        index
                    )
                }
                return colorBoldTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        /**
         * Scaling titles over a drawable-based circle indicator; spacing is given by the caller
         * (35dp or 10dp from the shown callers) and applied only outside adjust mode.
         */
        private class CircleAdapter(
            private val titles: List<String>,
            private val adjustMode: Boolean,
            private val spacing: Int,
            private val viewPager: ViewPager
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                val drawable = ContextCompat.getDrawable(context, R.drawable.skin_icon_transition)
                // If the drawable cannot be loaded, getIndicator returns null and the strip is
                // shown with no indicator rather than failing.
                return drawable?.let {
                    CirclePagerIndicator(context, it).apply {
                        // Shifts the indicator down by 5dp, converted to a float for setYOffset.
                        setYOffset(DisplayUtils.fiveDpPx.toFloat())
                    }
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // The local spacing hides the field of the same name; adjustMode = true gives 0,
                // otherwise the value passed in from bindScrollPivot.
                val spacing = if (adjustMode) 0 else this.spacing
                val scaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context, spacing)
                // Passes a minimum scale of 0.83 together with an 18f text size; colours here are
                // fixed resource ids, so the colour arguments of bindScrollPivot never reach this
                // adapter.
                scaleTransitionPagerTitleView.setMinScale(0.83f)
                scaleTransitionPagerTitleView.setText(titles[index])
                scaleTransitionPagerTitleView.setTextSize(18f)
                scaleTransitionPagerTitleView.normalColorId = R.color.color_text_before
                scaleTransitionPagerTitleView.selectedColorId = R.color.color_brand_01
                scaleTransitionPagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(
                        index
                    )
                }
                return scaleTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        /**
         * Used by bindColoredIndicator and, through bindDefaultColors, by bindBasic and
         * bindBasicPlain, so a change here alters all of these strips.
         */
        private class ColorBoldAdapter(
            private val titles: List<String>,
            private val normalColor: Int,
            private val selectedColor: Int,
            private val viewPager: ViewPager,
            private val indicatorColor: Int
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator? {
                val linePagerIndicator2 = LinePagerIndicator2(context)
                // WRAP_CONTENT sizes the line to the selected title's content instead of a fixed
                // length, unlike the two adapters above.
                linePagerIndicator2.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                linePagerIndicator2.indicatorColor = indicatorColor
                return linePagerIndicator2
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorBoldTransitionPagerTitleView = ColorBoldTransitionPagerTitleView(context)
                colorBoldTransitionPagerTitleView.normalColorId = normalColor
                colorBoldTransitionPagerTitleView.selectedColorId = selectedColor
                colorBoldTransitionPagerTitleView.setText(titles[index])
                colorBoldTransitionPagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index)
                }
                return colorBoldTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        /**
         * The only adapter built from the library's stock title view and line indicator; null
         * titles give an empty strip.
         */
        private class LinePagerAdapter(
            private val titles: List<String>?,
            private val viewPager: ViewPager
        ) : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                // setColors takes one colour here, so the line keeps the brand colour on every
                // page.
                linePagerIndicator.setColors(
                    SkinManager.getInstance().getColor2(R.color.color_brand)
                )
                return linePagerIndicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView
                    .setNormalColor(
                        SkinManager.getInstance().getColor2(R.color.color_assist_default_bold)
                    )
                colorTransitionPagerTitleView
                    .setSelectedColor(SkinManager.getInstance().getColor2(R.color.color_brand))
                colorTransitionPagerTitleView.setText(titles!![index])
                colorTransitionPagerTitleView
                    .setOnClickListener(View.OnClickListener { viewPager.setCurrentItem(index) })
                return colorTransitionPagerTitleView
            }

            /**
             * Returning 0 for a null list means getTitleView and its non-null assertion are never
             * reached in that case.
             */
            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }
        }
    }
}
