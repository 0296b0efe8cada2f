/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to an
 * OnRequestPermissionListener. requestPermissions reports success without asking if every
 * permission is already granted. Otherwise it checks stored flags and reports onRefuseBefore for
 * the first permission that was refused permanently before, and only if none is flagged does it
 * show the system request. After a denial, the subscriber saves a flag for each permission the
 * system will no longer prompt for, and later calls read those flags.
 */
package com.talrovex.video.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions.RxPermissions
import rx.Subscriber

object PermissionUtil {

    /**
     * True only when every permission is granted; an empty list gives true.
     */
    private fun hasPermissions(activity: Activity, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestPermission(activity: Activity?, permission: String, listener: OnRequestPermissionListener) {
        requestPermissions(activity, listener, permission)
    }

    fun requestPermissions(activity: Activity?, listener: OnRequestPermissionListener, vararg permissions: String) {
        // A null activity returns without calling the listener at all.
        if (activity == null) return

        if (hasPermissions(activity, *permissions)) {
            listener.onRequestSuccess()
        } else {
            // Permissions refused for good earlier are not asked again
            for (permission in permissions) {
                val refused: Boolean = AppPreferences.getInstance().getBooleanObject(permission)
                // The loop stops at the first flagged permission, so later flagged ones go
                // unreported and no system request is shown.
                if (refused) {
                    listener.onRefuseBefore(permission)
                    return
                }
            }

            // request emits one Boolean, true only if all the listed permissions were granted.
            RxPermissions(activity)
                    .request(*permissions)
                    .subscribe(PermissionRequestSubscriber(activity, permissions, listener))
        }
    }

    private class PermissionRequestSubscriber(private val activity: Activity, 
                                              private val permissions: Array<out String>, 
                                              private val listener: OnRequestPermissionListener) : Subscriber<Boolean>() {
        override fun onCompleted() {

        }

        override fun onError(e: Throwable?) {
            listener.onRequestError(e)
        }

        override fun onNext(o: Boolean) {
            onPermissionResult(o)
        }

        private fun onPermissionResult(granted: Boolean) {
            if (granted) {
                listener.onRequestSuccess()
            } else {
                // onRequestFailed runs before the flags are saved, so a listener that asks again
                // at once still sees the earlier flags.
                listener.onRequestFailed()
                // Remember permissions denied with "don't ask again"
                for (permission in permissions) {
                    // A permission that is still denied and has no rationale to show is treated as
                    // permanently refused; the flag is keyed by the permission name, and nothing
                    // in this object resets it.
                    if (ContextCompat.checkSelfPermission(
                                    activity, permission) != PackageManager.PERMISSION_GRANTED && 
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity, permission)) {
                        AppPreferences.getInstance().setBoolean(permission, true)
                    }
                }
            }
        }

    }

    interface OnRequestPermissionListener {

        fun onRequestSuccess()

        fun onRequestFailed()

        /**
         * Only this callback has a default, which prints the stack trace; implementers must supply
         * the other three.
         */
        fun onRequestError(error: Throwable?) {
            error?.printStackTrace()
        }

        fun onRefuseBefore(permission: String)

    }

}
