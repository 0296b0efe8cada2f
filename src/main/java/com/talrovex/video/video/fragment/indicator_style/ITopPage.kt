/*
 * Configures a tab-plus-pager screen. It holds matching lists of fragments and titles, an optional
 * screen title and right button, and back-button visibility. It also sets whether pages can be
 * swiped and how many offscreen pages stay loaded.
 */
package com.talrovex.video.video.fragment.indicator_style

import com.talrovex.video.fragment.BaseFragment
import java.io.Serializable

/**
 * 显示一组TabLayout + ViewPage
 */
abstract class ITopPage : Serializable {
    /**
     * 与titles一一对应的indexFragment列表
     */
    open var fragments: List<BaseFragment>? = null

    /**
     * 标签列表
     */
    open var titles: List<String>? = null

    open var title: String? = null

    /**
     * 显示右侧按钮
     */
    var rightBtn: TitleRightButton? = null
    open var isBackShow = false
    open var enableViewPagerScroll = true

    /**
     * 限制传入页面的显示
     */
    var offscreenPageLimit = 2
}
