/*
 * Receives RxPermissions results. When the request code is 1, a granted permission calls the
 * fragment's afterGetPermission. Other codes, completion and errors are ignored.
 */
package com.talrovex.video.chat.fragment

import com.tbruyelle.rxpermissions.Permission
import rx.Subscriber

class PermissionResultSubscriber(private val requestCode: Int, private val fragment: ChatRoomFragment) : Subscriber<Permission>() {
    override fun onNext(permission: Permission?) {
        if (requestCode == 1) {
            // A null permission counts as not granted.
            if (permission?.granted ?: false) {
                fragment.afterGetPermission()
            }
        }
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

    }

}
