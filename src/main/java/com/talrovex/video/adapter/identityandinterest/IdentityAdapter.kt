/*
 * Shows identities as tappable tiles, each with an image, a title and a background colour from its
 * data. A tap flips the item's checked flag and rebinds that row with a "backgroundColor" payload,
 * so only the checked state is redrawn. The view holder gets its views through ButterKnife.
 */
package com.talrovex.video.adapter.identityandinterest

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talrovex.video.R
import com.talrovex.video.bean.identityandinterest.Identity
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.widget.IdentityLinearLayout

/**
 * @包名: com.talrovex.video.adapter.identityandinterest
 */
class IdentityAdapter() : RecyclerView.Adapter<IdentityAdapter.IdentityViewHolder>() {


    private var identities: ArrayList<Identity> = ArrayList()
    private lateinit var context: Context

    /**
     * The list is cast and stored, not copied, so it must be an ArrayList at runtime; the adapter
     * is not notified.
     */
    fun setIdentities(identities: List<Identity>) {
        this.identities = identities as ArrayList<Identity>
    }

    class IdentityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.identityLinear)
        @JvmField
        var identityLinear: IdentityLinearLayout? = null

        @BindView(R.id.identityImg)
        @JvmField
        var identityImg: ImageView? = null

        @BindView(R.id.identityTitle)
        @JvmField
        var identityTitle: TextView? = null

        init {
            // Fills the @BindView fields; the accessors below use !!, so they need this binding to
            // have succeeded.
            ButterKnife.bind(this, itemView)
        }

        public fun getIdentityLinear() = identityLinear!!

        public fun bind(identity: Identity) {
            GlideUtil.loadPicWithOutPlaceHolder(itemView.context, identity.image, identityImg!!)
            identityTitle!!.text = identity.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdentityViewHolder {
        context = parent.context
        var itemView = LayoutInflater.from(context).inflate(R.layout.item_identity, parent, false)
        var holder = IdentityViewHolder(itemView)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // bindingAdapterPosition can be -1 when the holder is detached from the data,
                // hence the range check.
                var pos = holder.bindingAdapterPosition
                if (pos >= 0 && pos < identities.size) {
                    identities[pos].checked = !identities[pos].checked
                    notifyItemChanged(pos, "backgroundColor")
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: IdentityViewHolder, position: Int) {
        holder.bind(identities[position])
        // The item's color string goes through Color.parseColor, which throws on a string it
        // cannot parse.
        holder.getIdentityLinear().setBackgroundColor(Color.parseColor(identities[position].color))
        holder.getIdentityLinear().setChecked(identities[position].checked)
    }

    /**
     * A partial rebind with a "backgroundColor" payload redraws only the checked state; an empty
     * payload list does a full bind.
     */
    override fun onBindViewHolder(holder: IdentityViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is examined, and any other payload redraws nothing.
            if ("backgroundColor" == payloads[0]) {
                holder.getIdentityLinear().setChecked(identities[position].checked)
            }
        }

    }

    override fun getItemCount(): Int {
        return identities.size
    }
}
