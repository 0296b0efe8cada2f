/*
 * Callbacks reporting whether a login screen closed by cancelling or by succeeding.
 */
package com.talrovex.video.listener

interface LoginFragmentDismissListener {
    fun onLoginCancel()
    fun onLoginSuccess()
}
