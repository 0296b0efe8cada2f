/*
 * Holds a user profile that Gson fills from JSON and that can also be Java-serialized. The
 * constructor properties carry identity, contact details, counters and balances, and two of them
 * also accept an alternate JSON key. The @Expose body properties hold extra profile data with
 * defaults. isPro() derives pro status from tmtProStatus and falls back to a cached flag that
 * setPro() writes. equals and hashCode are written by hand over the constructor properties only,
 * so body properties such as level or tmtProStatus never affect equality.
 */
package com.talrovex.video.account.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrovex.video.bean.TmtProStatus
import com.talrovex.video.bean.identityandinterest.Identity
import com.talrovex.video.util.JsonUtils
import java.io.Serializable

/**
 * Only the constructor properties take part in the generated copy, toString and componentN
 * functions, which matches the field set used by equals and hashCode below.
 */
@Keep
data class User(
    @SerializedName(value = "user_guid", alternate = ["guid"])
    var user_guid: String,
    var username: String,
    @SerializedName(value = "avatar", alternate = ["user_avatar"])
    var avatar: Any,
    var signature: String,
    var mobile: String,
    var number_of_followers: Int,
    val number_of_followings: Int,
    val number_of_videos: Int,
    val number_of_video_topic_feeds: Int,
    val number_of_timelines: Int,
    val number_of_video_article_bookmarks: Int,
    val number_of_video_article_pay_bookmarks: Int,
    val number_of_video_course_bookmarks: Int,
    val number_of_video_article_upvotes: Int,
    val number_of_video_article_pay_upvotes: Int,
    val number_of_video_course_upvotes: Int,
    val number_of_round_tables: Int,
    val number_of_not_over_round_tables: Int,
    val user_group_id: String,
    var is_current_user_following: Boolean,
    val user_type: String,
    val email: String,
    val wealth_index: Float,
    val login_mobile: String,
    val country_code: String,
    val wallet: Float,
    val identity: List<Identity>,
    val number_of_private_videos: PrivateVideoNum,
    val income: Income,
    val is_round_table_authority: Boolean
) : Serializable {

    companion object {
        /**
         * Pinning this value keeps previously serialized User objects readable after the class
         * changes; changing it makes those stored instances fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID = -8207100373409567870L
    }

    @Expose
    var level: Int = 0

    @Expose
    var ci_to_next_level: Long = 0

    @Expose
    var contribution_index: Int = 0

    @Expose
    var score: Double = 0.toDouble()

    @Expose
    var priviledge: Any? = null

    @Expose
    private var is_email_verified: Boolean = false

    @Expose
    var job_title: String? = null


    @Expose
    var number_of_atlases: Int = 0

    @Expose
    var number_of_special_column_feeds: Int = 0

    @Expose
    var number_of_fm_audios: Int = 0
        /**
         * Only code inside User may assign this through the property, while Gson still writes the
         * backing field by reflection.
         */
        private set

    @Expose
    var number_of_fm_album_feeds: Int = 0

    @Expose
    var number_of_special_report_feeds: Int = 0

    @Expose
    var push_setting: Any? = null

    @Expose
    var user_email: String? = null

    @Expose
    var number_of_product_show: Int = 0

    @Expose
    var type_of_verification: String? = null

    @Expose
    var number_of_bookmarks: Int = 0

    @Expose
    var number_of_feeds: Int = 0

    @Expose
    var type: String? = null

    @Expose
    var number_of_posts: Int = 0

    /**
     * Maps the JSON key tmtpro_status onto this property, and isPro() reads its status.
     */
    @Expose
    @SerializedName("tmtpro_status")
    var tmtProStatus: TmtProStatus? = null

    /**
     * This is the fallback that isPro() returns when tmtProStatus is null; it is overwritten every
     * time isPro() runs with a non-null status.
     */
    private var isPro = false

    /**
     * avatar is typed Any because the JSON value may be a plain string or a structured value. A
     * string is returned as it is; anything else goes to JsonUtils.getFirstImageUrl to pull out an
     * image URL.
     */
    val avatarString: String
        get() = if (avatar is String) avatar.toString() else JsonUtils.getFirstImageUrl(avatar)

    /**
     * If the status is "is_vip", this returns true and caches it. Any other status returns false
     * and overwrites an earlier setPro(true). With no status, it returns whatever setPro last
     * stored, which is false by default.
     */
    fun isPro(): Boolean {
        if (tmtProStatus != null) {
            isPro = "is_vip" == tmtProStatus!!.status
        }
        return isPro
    }

    /**
     * The stored value only holds while tmtProStatus is null; the next isPro() call with a status
     * replaces it.
     */
    fun setPro(pro: Boolean) {
        isPro = pro
    }

    /**
     * Compares the constructor properties one by one, with Float values compared through
     * compareTo. Because of this, NaN equals NaN while 0.0f and -0.0f differ, which is consistent
     * with Float.hashCode. The identity list is compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is User) return false

        val user = other as User?

        return user_guid == user!!.user_guid &&
                username == user.username &&
                avatar == user.avatar &&
                signature == user.signature &&
                mobile == user.mobile &&
                number_of_followers == user.number_of_followers &&
                number_of_followings == user.number_of_followings &&
                number_of_videos == user.number_of_videos &&
                number_of_video_topic_feeds == user.number_of_video_topic_feeds &&
                number_of_timelines == user.number_of_timelines &&
                number_of_video_article_bookmarks == user.number_of_video_article_bookmarks &&
                number_of_video_article_pay_bookmarks == user.number_of_video_article_pay_bookmarks &&
                number_of_video_course_bookmarks == user.number_of_video_course_bookmarks &&
                number_of_video_article_upvotes == user.number_of_video_article_upvotes &&
                number_of_video_article_pay_upvotes == user.number_of_video_article_pay_upvotes &&
                number_of_video_course_upvotes == user.number_of_video_course_upvotes &&
                number_of_round_tables == user.number_of_round_tables &&
                number_of_not_over_round_tables == user.number_of_not_over_round_tables &&
                user_group_id == user.user_group_id &&
                is_current_user_following == user.is_current_user_following &&
                user_type == user.user_type &&
                email == user.email &&
                wealth_index.compareTo(user.wealth_index) == 0 &&
                login_mobile == user.login_mobile &&
                country_code == user.country_code &&
                wallet.compareTo(user.wallet) == 0 &&
                identity == user.identity &&
                number_of_private_videos == user.number_of_private_videos &&
                income == user.income &&
                is_round_table_authority == user.is_round_table_authority
    }

    /**
     * Folds the same fields in the same order as equals, using the multiplier 31, so equal users
     * always hash equally. Int fields are added directly, and Int overflow simply wraps. Any field
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = user_guid.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + number_of_followers
        result = 31 * result + number_of_followings
        result = 31 * result + number_of_videos
        result = 31 * result + number_of_video_topic_feeds
        result = 31 * result + number_of_timelines
        result = 31 * result + number_of_video_article_bookmarks
        result = 31 * result + number_of_video_article_pay_bookmarks
        result = 31 * result + number_of_video_course_bookmarks
        result = 31 * result + number_of_video_article_upvotes
        result = 31 * result + number_of_video_article_pay_upvotes
        result = 31 * result + number_of_video_course_upvotes
        result = 31 * result + number_of_round_tables
        result = 31 * result + number_of_not_over_round_tables
        result = 31 * result + user_group_id.hashCode()
        // Booleans contribute 1 or 0. For example, true on an otherwise all-zero hash gives 31 * 0
        // + 1 = 1.
        result = 31 * result + if (is_current_user_following) 1 else 0
        result = 31 * result + user_type.hashCode()
        result = 31 * result + email.hashCode()
        // Float.hashCode works on the bit pattern, which agrees with the compareTo check in
        // equals.
        result = 31 * result + wealth_index.hashCode()
        result = 31 * result + login_mobile.hashCode()
        result = 31 * result + country_code.hashCode()
        result = 31 * result + wallet.hashCode()
        result = 31 * result + identity.hashCode()
        result = 31 * result + number_of_private_videos.hashCode()
        result = 31 * result + income.hashCode()
        result = 31 * result + if (is_round_table_authority) 1 else 0
        return result
    }
}
