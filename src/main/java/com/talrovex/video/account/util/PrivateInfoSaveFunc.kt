/*
 * Final map step of fetchAllUserInfo: saves the emitted user as the profile and emits a
 * placeholder object in place of the user.
 */
package com.talrovex.video.account.util

import com.talrovex.video.account.bean.User
import com.talrovex.video.network.Result
import com.talrovex.video.util.AppPreferences
import rx.functions.Func1

object PrivateInfoSaveFunc : Func1<Result<User>, Any> {
    override fun call(userInfoResultResult: Result<User>): Any {
        val user = userInfoResultResult.resultData
        AppPreferences.getInstance().saveUserProfile(user)
        return Any()
    }

}
