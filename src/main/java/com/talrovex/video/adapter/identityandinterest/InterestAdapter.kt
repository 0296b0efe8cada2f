/*
 * Shows a RecyclerView list of User and Tag items, each with a follow state. Tapping a row flips
 * that item's follow flag in place and calls notifyItemChanged with the "currentUserFollowing"
 * payload. The payload path then swaps only the background and check mark, and leaves the title,
 * image and count as they are. Items of any other type stay in the list but bind nothing. The
 * adapter's context field is set in onCreateViewHolder and read by the payload path.
 */
package com.talrovex.video.adapter.identityandinterest

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.bean.Tag
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.NumberFormatter

class InterestAdapter : RecyclerView.Adapter<InterestAdapter.InterestViewHolder>(){

    private lateinit var context: Context
    /**
     * Holds User and Tag objects mixed; their type decides which bind method and which follow flag
     * is used.
     */
    private var items: ArrayList<Any> = ArrayList()

    fun setItems(list: List<Any>) {
        // The cast keeps the caller's own list object, so a List that is not an ArrayList throws
        // ClassCastException. No notify call is made here, so the caller must refresh the adapter
        // itself.
        items = list as ArrayList<Any>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        context = parent.context
        val view:View = LayoutInflater.from(context).inflate(R.layout.item_identity_and_interest_interest_child,parent,false)
        val holder = InterestViewHolder(view)
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // bindingAdapterPosition can be -1 (NO_POSITION) while the row is being removed or
                // laid out; the range check ignores taps then.
                val position: Int = holder.bindingAdapterPosition
                if(position in 0 until items.size){
                    val item = items[position]
                    // Toggle the follow state and refresh only that part of the item
                    if(item is User){
                        item.is_current_user_following = !item.is_current_user_following
                    } else if(item is Tag){
                        item.setIsCurrentUserFollowing(!item.isCurrentUserFollowing)
                    }
                    notifyItemChanged(position, "currentUserFollowing")
                }
            }
        })
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val item = items[position]
        if(item is User){
            holder.bindUser(item)
        }else if(item is Tag){
            holder.bindTag(item)
        }
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is read, and any
     * payload other than "currentUserFollowing" leaves the row untouched.
     */
    override fun onBindViewHolder(holder: InterestViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position)
        }else{
            if("currentUserFollowing" == payloads[0]){
                val item = items[position]
                val havFollow = when(item){
                    is User -> item.is_current_user_following
                    is Tag -> item.isCurrentUserFollowing
                    else -> false
                }
                // Uses the same drawable and check-mark choice as bindUser and bindTag: followed
                // rows get the unselect background and a visible check mark.
                if(havFollow){
                    holder.itemView.background = ContextCompat.getDrawable(context,R.drawable.shape_identity_and_interest_unselect_bg)
                    holder.checkTag!!.visibility = View.VISIBLE
                }else{
                    holder.itemView.background = ContextCompat.getDrawable(context,R.drawable.shape_identity_and_interest_select_bg)
                    holder.checkTag!!.visibility = View.GONE
                }
            }

        }

    }

    class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        @BindView(R.id.title)
        var title: TextView? = null
        @BindView(R.id.image)
        var image: ImageView? = null
        @BindView(R.id.subscribe_num)
        var subscribeNum: TextView? = null
        @BindView(R.id.check_tag)
        var checkTag: ImageView? = null
        @BindView(R.id.image_text)
        var imageText: TextView? = null

        /**
         * Taken from the item view once in init and used for the string resources and drawables
         * below.
         */
        private var context: Context? = null

        init {
            ButterKnife.bind(this, itemView)
            context = itemView.context
        }

        fun bindUser(user: User) {
            title!!.text = user.username
            // With no stored avatar string, the picture is loaded from a URL derived from
            // user_guid.
            if (TextUtils.isEmpty(user.avatarString)) {
                GlideUtil.loadCirclePic(context, AppUtils.getAvatarUrl(user.user_guid), image)
            } else {
                GlideUtil.loadCirclePic(context, user.avatarString, image)
            }
            // The follower count and background are set only when context is non-null; the check
            // mark below is set either way.
            if (context != null) {
                val subCountFormat = context!!.resources.getString(R.string.number_of_focused)
                // The count is first shortened by NumberFormatter and then put into the format
                // string from resources.
                val subCountStr = String.format(subCountFormat, NumberFormatter.formatCount(user.number_of_followers))
                subscribeNum!!.text = (subCountStr)
                if (user.is_current_user_following) {
                    itemView.background = ContextCompat.getDrawable(context!!, R.drawable.shape_identity_and_interest_unselect_bg)
                } else {
                    itemView.background = ContextCompat.getDrawable(context!!, R.drawable.shape_identity_and_interest_select_bg)
                }
            }
            checkTag!!.visibility = if (user.is_current_user_following) View.VISIBLE else View.GONE
        }

        fun bindTag(tag: Tag) {
            title!!.text = (tag.tag)
            val noTagIv = TextUtils.isEmpty(tag.tagImageUrlStr)
            // image is made INVISIBLE rather than GONE, so it keeps its space and the letter in
            // imageText takes its place.
            if (noTagIv) {
                // No tag image: show the first character of the tag instead
                image!!.visibility = View.INVISIBLE
                imageText!!.visibility = View.VISIBLE
                val firstText = tag.tag[0].toString()
                imageText!!.text = firstText
            } else {
                image!!.visibility = View.VISIBLE
                GlideUtil.loadCirclePic(context, tag.tagImageUrlStr, image)
                // The letter view is hidden whenever a real image is loaded, so a recycled row
                // never shows both.
                imageText!!.visibility = View.INVISIBLE
            }
            if (context != null) {
                val subCountFormat = context!!.resources.getString(R.string.number_of_subscribe)
                val subCountStr = String.format(subCountFormat, NumberFormatter.formatCount(tag.numberOfFollowers))
                subscribeNum!!.text = (subCountStr)
                if (tag.isCurrentUserFollowing) {
                    itemView.background = ContextCompat.getDrawable(context!!, R.drawable.shape_identity_and_interest_unselect_bg)
                } else {
                    itemView.background = ContextCompat.getDrawable(context!!, R.drawable.shape_identity_and_interest_select_bg)
                }
            }
            checkTag!!.visibility = if (tag.isCurrentUserFollowing) View.VISIBLE else View.GONE
        }
    }
}
