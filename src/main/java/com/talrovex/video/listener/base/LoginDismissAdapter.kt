/*
 * Base listener that ignores cancellation, leaving subclasses to implement only onLoginSuccess.
 */
package com.talrovex.video.listener.base

import com.talrovex.video.listener.LoginFragmentDismissListener

abstract class LoginDismissAdapter : LoginFragmentDismissListener {
    override fun onLoginCancel() {

    }
}
