/*
 * Defines the title, description, image and link that a shareable item exposes.
 */
package com.talrovex.video.bean

/** 用于分享的元素 */
interface ShareElement {
    val share_title: String?
    val share_description: String?
    val share_image: Any?
    val share_link: String?
}
