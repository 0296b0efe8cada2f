/*
 * Starts login verification with the bound row's context and an empty second argument.
 */
package com.talrovex.video.common

import android.view.View

import com.talrovex.video.account.util.VerifyLoginUtil

internal class LoginClickListener(private val holder: EmptyAdapter.ViewHolder ) : View.OnClickListener {

    override fun onClick(v: View?) {
        VerifyLoginUtil.initVerify(holder.itemView.context, "")
    }
}
