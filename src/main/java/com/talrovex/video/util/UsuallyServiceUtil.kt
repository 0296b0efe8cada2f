/*
 * Posts like, bookmark, subscription and follow toggles to the server. Only when a response
 * reaches onNext does it work out the new count and hand it to an optional Callback. Each public
 * method builds its service with Api.createRX and subscribes a matching nested BaseSubscriber that
 * holds the old count, the views or the User it will need. The plain variants never report a count
 * below zero, the WithText variants write a formatted count into a TextView, and the WithImage
 * variants swap an image resource. No schedulers are set here, so view updates run on whichever
 * thread delivers onNext.
 */
package com.talrovex.video.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.talrovex.video.account.bean.User
import com.talrovex.video.database.LocalStore
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.MineService
import com.talrovex.video.network.service.UsuallyService

object UsuallyServiceUtil {

    /**
     * A null guid skips the request entirely, so the callback never fires.
     */
    fun like(guid: String?, like_count: Int, callback: Callback?) {
        guid?.let {
            Api.createRX(UsuallyService::class.java).postlike(it).subscribe(
                    LikeSubscriber(guid, like_count, callback)
            )
        }
    }

    class LikeSubscriber(subHashId: String, private val like_count: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // Negative counts are treated as zero before adding one: like_count -3 yields 1, and
            // like_count 4 yields 5.
            var count = like_count
            if (count < 0) count = 0
            callback?.callback((++count).toLong())
        }
    }

    fun likeWithText(guid: String, like_count: Long, numberTextView: TextView, context: Context, callback: Callback?) {
        Api.createRX(UsuallyService::class.java).postlike(guid).subscribe(
                LikeTextSubscriber(like_count, numberTextView, context, guid, callback)
        )
    }

    /**
     * This is the Long-based subscriber used by likeWithText. Besides setting the label, it
     * records the guid under "upvote" in LocalStore, so the liked state is also kept locally.
     */
    class LikeTextSubscriber(private val like_count: Long, private val number_tv: TextView, private val context: Context, private  val  guid:String, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // The count is not clamped here. When like_count + 1, cast to Int, equals zero, a
            // fixed label replaces the number: like_count -1 shows the label, while 1499 shows
            // formatThousandsLong(1500).
            val count = if ((like_count + 1).toInt() == 0) "喜欢" else NumberFormatter.formatThousandsLong(like_count + 1)
            number_tv.text = count
            // Remember locally that this item is upvoted
            LocalStore.getInstance(context).insertUniqueValue("upvote", guid)
            // The callback gets the raw like_count + 1, not the formatted text.
            callback?.callback(like_count + 1)
        }
    }

    fun unlike(guid: String?, like_count: Int, callback: Callback?) {
        guid?.let {
            Api.createRX(UsuallyService::class.java).deleteLike(guid).subscribe(UnlikeSubscriber(guid, like_count, callback))
        }
    }

    class UnlikeSubscriber(subHashId: String, private val like_count: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // It subtracts first and then clamps: 0 gives 0, and 5 gives 4.
            var count = like_count - 1
            if (count < 0) count = 0
            callback?.callback(count.toLong())
        }
    }

    fun unlikeWithText(guid: String, like_count: Long, numberTextView: TextView, context: Context, callback: Callback) {
        Api.createRX(UsuallyService::class.java).deleteLike(guid).subscribe(
                UnlikeTextSubscriber(numberTextView, like_count, context, guid, callback)
        )
    }

    class UnlikeTextSubscriber(private val number_tv: TextView, private val like_count: Long,
                               private val context: Context, private val guid: String, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // This mirrors LikeTextSubscriber: like_count 1 gives 0 and shows the fixed label, and
            // any other value is formatted after subtracting one.
            val count = if ((like_count - 1).toInt() == 0) "喜欢" else NumberFormatter.formatThousandsLong(like_count - 1)
            number_tv.text = count
            // Removes the "upvote" entry that LikeTextSubscriber inserted for this guid.
            LocalStore.getInstance(context).deleteArticleByGuid("upvote", guid)
            callback?.callback(like_count - 1)
        }
    }

    fun bookmark(guid: String?, bookmark_count: Int, callback: Callback?) {
        guid?.let {
            Api.createRX(UsuallyService::class.java).postBookmark(guid).subscribe(BookmarkSubscriber(guid, bookmark_count, callback))
        }
    }

    class BookmarkSubscriber(subHashId: String, private val bookmark_count: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            var count = bookmark_count
            if (count < 0) count = 0
            callback?.callback((++count).toLong())
        }
    }

    /**
     * Unlike likeWithText, a bookmark records nothing in LocalStore.
     */
    fun bookmarkWithText(guid: String, bookmark_count: Long, numberTextView: TextView, context: Context, callback: Callback?) {
        Api.createRX(UsuallyService::class.java).postBookmark(guid).subscribe(BookmarkTextSubscriber(
                numberTextView, bookmark_count, callback))
    }

    class BookmarkTextSubscriber(private val number_tv: TextView, private val bookmark_count: Long, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // The fixed bookmark label appears only when bookmark_count + 1, cast to Int, is zero.
            // Otherwise the incremented count is formatted.
            val count = if ((bookmark_count + 1).toInt() == 0) "收藏" else NumberFormatter.formatThousandsLong(bookmark_count + 1)
            number_tv.text = count
            callback?.callback(bookmark_count + 1)
        }
    }

    fun bookmarkWithImage(guid: String, image: ImageView, resId: Int, context: Context, callback: Callback?) {
        Api.createRX(UsuallyService::class.java).postBookmark(guid).subscribe(BookmarkImageSubscriber(image, resId, callback))
    }

    /**
     * No count is tracked by the image variant, so the callback always receives 0 once resId is
     * shown.
     */
    class BookmarkImageSubscriber(private val image: ImageView, private val resId: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            image.setImageResource(resId)
            callback?.callback(0)
        }
    }

    fun unbookmark(guid: String?, bookmark_count: Int, callback: Callback?) {
        guid?.let {
            Api.createRX(UsuallyService::class.java).deleteBookmark(guid).subscribe(
                    UnbookmarkSubscriber(guid, bookmark_count, callback)
            )
        }
    }

    class UnbookmarkSubscriber(subHashId: String, private val bookmark_count: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // Clamped at zero: 0 gives 0, and 3 gives 2.
            val bookCount = if (bookmark_count - 1 < 0) 0 else bookmark_count - 1
            callback?.callback(bookCount.toLong())
        }
    }

    fun unbookmarkWithText(guid: String, bookmark_count: Long, numberTextView: TextView, context: Context, callback: Callback?) {
        Api.createRX(UsuallyService::class.java).deleteBookmark(guid).subscribe(UnbookmarkTextSubscriber(numberTextView, bookmark_count, callback))
    }

    class UnbookmarkTextSubscriber(private val number_tv: TextView, private val bookmark_count: Long, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // bookmark_count 1 shows the fixed label. The callback receives bookmark_count - 1
            // unclamped.
            val mark = if ((bookmark_count - 1).toInt() == 0) "收藏" else NumberFormatter.formatThousandsLong(bookmark_count - 1)
            number_tv.text = mark
            callback?.callback(bookmark_count - 1)
        }
    }


    fun unbookmarkWithImage(guid: String, image: ImageView, resId: Int, context: Context, callback: Callback?) {
        Api.createRX(UsuallyService::class.java).deleteBookmark(guid).subscribe(UnbookmarkImageSubscriber(
                image, resId, callback))
    }

    /**
     * This is the same as BookmarkImageSubscriber but follows deleteBookmark. Pass the resource
     * for the not-bookmarked state.
     */
    class UnbookmarkImageSubscriber(private val image: ImageView, private val resId: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            image.setImageResource(resId)
            callback?.callback(0)
        }
    }

    /**
     * This function posts a subscription for guid. The inner subscribe call is the Rx subscription
     * that starts the request.
     */
    fun subscribe(guid: String?, subscription_count: Int, callback: Callback?) {
        guid?.let {
            Api.createRX(UsuallyService::class.java).postSubscribe(guid).subscribe(
                    SubscribeSubscriber(guid, subscription_count, callback)
            )
        }

    }

    class SubscribeSubscriber(subHashId: String, private val subscription_count: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // The same clamp-then-increment as likes: a negative count becomes 1, and 2 becomes 3.
            var count = subscription_count
            if (count < 0) count = 0
            callback?.callback((++count).toLong())
        }
    }

    fun unsubscribe(guid: String?, subscription_count: Int, callback: Callback?) {
        guid?.let {
            Api.createRX(UsuallyService::class.java).deleteSubscribe(guid).subscribe(
                    UnsubscribeSubscriber(guid, subscription_count, callback)
            )
        }
    }

    class UnsubscribeSubscriber(subHashId: String, private val subscription_count: Int, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // The count never goes below zero: 0 stays 0, and 6 gives 5.
            val subNum = if (subscription_count - 1 < 0) 0 else subscription_count - 1
            callback?.callback(subNum.toLong())
        }
    }

    /**
     * Uses MineService rather than UsuallyService and is keyed on author.user_guid, not a guid
     * argument.
     */
    fun followUser(context: Context?, author: User, callback: Callback?) {
        Api.createRX(MineService::class.java).focusUser(author.user_guid).subscribe(
                FollowSubscriber(author, callback)
        )
    }

    class FollowSubscriber(private val author: User, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(result: Result<Any?>?) {
            super.onNext(result)
            // Mutates the passed User in place, so anyone holding it sees following set to true
            // and the new follower count. Zero or negative becomes 1, and 9 becomes 10.
            var count = if (author.number_of_followers <= 0) 0 else author.number_of_followers
            author.is_current_user_following = true
            author.number_of_followers = ++count
            callback?.callback(count.toLong())
        }
    }

    fun unfollowUser(context: Context?, author: User, callback: Callback?) {
        Api.createRX(MineService::class.java).unfocusUser(author.user_guid).subscribe(
                UnfollowSubscriber(author, callback)
        )
    }

    class UnfollowSubscriber(private val author: User, private val callback: Callback?) : BaseSubscriber<Result<Any?>>() {
        override fun onNext(objectResult: Result<Any?>) {
            super.onNext(objectResult)
            // A result at or below zero is stored as 0: 1 gives 0, 0 gives 0, and 7 gives 6. The
            // same value goes to author and to the callback.
            var count = author.number_of_followers - 1
            if (count <= 0) {
                count = 0
            }
            author.is_current_user_following = false
            author.number_of_followers = count
            callback?.callback(count.toLong())
        }
    }

    /**
     * As a fun interface, it lets Kotlin callers pass a lambda. It receives the new count, or 0
     * from the image variants.
     */
    fun interface Callback {
        fun callback(value: Long)
    }

}
