/*
 * Middle step of fetchAllUserInfo's chain, used in flatMap: it saves the private-info user with
 * saveUserDetails, then returns a second request for that user's public fields, keyed by user_guid
 * from the first response. The chain waits on this request, and its result replaces the private
 * one downstream.
 */
package com.talrovex.video.account.util

import com.talrovex.video.account.bean.User
import com.talrovex.video.account.network.UserService
import com.talrovex.video.network.Api
import com.talrovex.video.network.Result
import com.talrovex.video.util.AppPreferences
import rx.Observable
import rx.functions.Func1

object PublicInfoFunc : Func1<Result<User>, Observable<Result<User>>> {
    override fun call(userInfoResultResult: Result<User>): Observable<Result<User>> {
        val user = userInfoResultResult.resultData
        AppPreferences.getInstance().saveUserDetails(user)
        val userService = Api.createApi(UserService::class.java)
        // The field list is one semicolon-separated string in the same format as the private list;
        // adding a field means adding one more name with its separator.
        return userService.getUserPublicInfo(user.user_guid,
                "avatar;" +
                        "signature;" +
                        "mobile;" +
                        "number_of_followers;" +
                        "number_of_followings;" +
                        "number_of_videos;" +
                        "number_of_video_topic_feeds;" +
                        "number_of_timelines;" +
                        "number_of_video_article_bookmarks;" +
                        "number_of_video_article_pay_bookmarks;" +
                        "number_of_video_course_bookmarks;" +
                        "number_of_video_article_upvotes;" +
                        "number_of_video_article_pay_upvotes;" +
                        "number_of_video_course_upvotes;" +
                        "user_group_id;" +
                        "number_of_not_over_round_tables;" +
                        "number_of_round_tables;" +
                        "tmtpro_status"
        )
    }

}
