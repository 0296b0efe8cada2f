/*
 * Opens the profile page of a special column's first author on click, building an AuthorFragment
 * from that author's guid and handing it to the hosting activity's fragment stack.
 */
package com.talrovex.video.fragment.tag

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.talrovex.video.account.bean.User
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.SpecialColumn
import com.talrovex.video.databinding.SpecialTopItemBinding
import com.talrovex.video.fragment.mine.author.AuthorFragment

internal class AuthorClickListener(
    private val column: SpecialColumn,
    tag: SpecialColumnTopLoader,
    context: Context,
    viewBinding: SpecialTopItemBinding,
    userList: List<User>,
    topView: View,
    tagHomeView: ViewGroup
) :
    View.OnClickListener {
    private val userList: List<User>
    private val context: Context
    private val topView: View
    /**
     * Context must be a BaseActivity or the cast throws on click; with no first author,
     * newInstance receives a null guid.
     */
    override fun onClick(v: View) {
        val user = column.firstAuthor
        val author = AuthorFragment.newInstance(user?.user_guid)
        (context as BaseActivity).startFragment(author, "AuthorFragment")
    }

    init {
        this.userList = userList
        this.context = context
        this.topView = topView
    }
}
