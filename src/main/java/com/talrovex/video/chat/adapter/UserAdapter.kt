/*
 * Binds a list of User objects to UserViewHolder rows, one row per user. setUsers replaces the
 * list without notifying the RecyclerView. Each item view gets a shared click listener that does
 * nothing, which still makes the row clickable.
 */
package com.talrovex.video.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.account.bean.User
import com.talrovex.video.chat.viewholder.UserViewHolder

class UserAdapter: RecyclerView.Adapter<UserViewHolder>() {

    private var users: List<User> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val userViewHolder = UserViewHolder.create(parent)
        // One stateless instance is reused for every row instead of creating a listener per view
        // holder.
        userViewHolder.itemView.setOnClickListener(EmptyClickListener.instance)
        return userViewHolder
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(users[position])
    }

    fun setUsers(list: List<User>) {
        this.users = list
    }

    private class EmptyClickListener: View.OnClickListener {
        override fun onClick(v: View?) {}

        companion object {
            val instance = EmptyClickListener()
        }
    }
}
