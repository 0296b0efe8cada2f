/*
 * Audio track model that feeds AudioInterface playback queries from its own fields and exposes its
 * first album and first author through derived getters. setCollectState and setUpvoteState set the
 * current user's flag and move the matching counter by one, clamped at zero. compareTo orders
 * tracks by time_created, so an ascending sort puts the oldest track first.
 */
package com.talrovex.video.fm

import com.talrovex.video.account.bean.User
import com.talrovex.video.audioservice.AudioInterface
import com.talrovex.video.bean.Categories
import com.talrovex.video.bean.Original
import com.talrovex.video.bean.Tag
import com.talrovex.video.util.GsonUtil
import java.io.Serializable

class FmAudio : AudioInterface, Serializable, Comparable<FmAudio> {

    override fun getAudioId(): Int {
        // A null or non-numeric guid yields 0 instead of throwing: guid 12 gives 12, a missing
        // guid gives 0.
        return try {
            guid!!.toInt()
        } catch (e: Exception) {
            0
        }

    }

    // 类型
    override fun getAudioType(): Nothing? = null

    override fun getAudioImageRes(): Int = 0

    override fun getAudioImageUrl(): String? = GsonUtil.getImageUrl(image)

    override fun getAudioName(): String? = title

    //专辑id
    override fun getAudioParentId(): Int{
        // Uses the first album only; a null list, empty list or null album guid gives 0.
        return fm_albums?.firstOrNull()?.guid?.toInt() ?: 0
    }

    override fun getAudioParentTitle(): String? {
        return fm_albums?.firstOrNull()?.title
    }

    override fun getAudioUrl(): String? = audio

    // 音频时长

    override fun getAudioDuration(): Long = duration

    /**
     * Reports every track as available regardless of its fields.
     */
    override fun isAudioAvaliable(): Boolean = true

    var guid: String? = null
    var title: String? = null
    var description: String? = null
    var audio: String? = null
    var image: Any? = null
    var main: String? = null
    var share_link: String? = null
    var number_of_reads: Int = 0
    var number_of_shares: Int = 0
    var number_of_plays: Int = 0
    var number_of_comments: Int = 0
    var number_of_upvotes: Int = 0
    var number_of_bookmarks: Int = 0
    var number_of_followers: Int = 0
    // 发布时间
    var time_published: Long = 0
    var time_created: Long = 0

    var duration: Long = 0
    var featured_image: Any? = null
    // 语音所属专辑
    var fm_albums: List<FmAlbum>? = null
    // 作者
    var authors: List<User>? = null

    val authorName: String?
        get() {
            // authorName, authorAvatar and author all read only the first author and return null
            // when the list is null or empty.
            if ((authors?.size ?: 0) > 0) {
                return authors?.get(0)?.username
            }
            return null
        }
    val authorAvatar: String?
        get() {
            if ((authors?.size ?: 0) > 0) {
                return authors?.get(0)?.avatarString
            }
            return null
        }
    val author: User?
        get() {
            if ((authors?.size ?: 0) > 0) {
                return authors?.get(0)
            }
            return null
        }

    // 标签
    var tags: List<Tag>? = null
    var categories: List<Categories>? = null
    var full_size_images: Array<String>? = null
    var if_current_user_bookmarked: Boolean = false
    var if_current_user_voted: Boolean = false
    private var images: List<Original>? = null
    // 是否显示关注
    var show_tag_following: Boolean = false

    val featuredImageUrl: String?
        get() = GsonUtil.getImageUrl(featured_image)

    val fmAlbumImage: String?
        get() = fmAlbum?.imageUrl
    val fmAlbumName: String?
        get() = fmAlbum?.title

    /**
     * Shared source for fmAlbumImage and fmAlbumName; null when fm_albums is null or empty.
     */
    val fmAlbum: FmAlbum?
        get() = fm_albums?.firstOrNull()

    /**
     * 收藏状态变化时修改数据
     * 1、if_current_user_bookmarked 改为 isCollect
     * 2、number_of_bookmarks 加 1 或减 1，且不小于 0
     */
    fun setCollectState(isCollect: Boolean) {
        if_current_user_bookmarked = isCollect
        if (isCollect) {
            number_of_bookmarks++
        } else {
            number_of_bookmarks--
        }
        // Clamp keeps the count non-negative: removing a bookmark at 0 goes to -1, then back to 0.
        number_of_bookmarks = Math.max(0, number_of_bookmarks)
    }

    fun getImageUrl(): String? = GsonUtil.getImageUrl(image)

    /**
     * 点赞状态变化时修改数据
     * 1、if_current_user_voted 改为 isUpvote
     * 2、number_of_upvotes 加 1 或减 1，且不小于 0
     */
    fun setUpvoteState(isUpvote: Boolean) {
        if_current_user_voted = isUpvote
        if (isUpvote) {
            number_of_upvotes++
        } else {
            number_of_upvotes--
        }
        // Same clamp as bookmarks: removing an upvote at 0 leaves 0.
        number_of_upvotes = Math.max(0, number_of_upvotes)
    }

    override fun compareTo(other: FmAudio): Int {
        // Compares by time_created only, so two tracks created at the same moment compare equal
        // even when other fields differ.
        if (time_created > other.time_created) {
            return 1
        } else if (time_created == other.time_created) {
            return 0
        }
        return -1
    }
}
