package com.talrovex.video.bean

/** 用于分享的元素 */
interface ShareElement {
    /**
     * getShare_image returns Any, so implementers may supply an image in any form.
     */
    fun getShare_title(): String?
    fun getShare_description(): String?
    fun getShare_image(): Any?
    fun getShare_link(): String?
}
