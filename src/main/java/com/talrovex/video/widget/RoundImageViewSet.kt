/*
 * Shows a row of round avatar images, one per user, overlapping by a configurable margin.
 * Attributes for border, overlap and stacking order are read once in init. setUsers then rebuilds
 * the row, sizing each image to the row's current height and wiring clicks to the JumpToUser
 * callback.
 */
package com.talrovex.video.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.extensions.dpToPx
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.AppUtils

class RoundImageViewSet @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var jumpToUser: JumpToUser? = null
    private var reverseZOrder = true
    private var borderColor: Int = 0
    private var borderThickness: Int = 0
    private var overlapOffset: Int = 0

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.RoundImageViewSet)
        borderColor = attr.getColor(R.styleable.RoundImageViewSet_round_border_color,
                ContextCompat.getColor(context, R.color.black_87))
        borderThickness = attr.getDimensionPixelSize(R.styleable.RoundImageViewSet_round_image_border_thickness,
                0)
        // The default is a negative margin of 8dp, so each avatar slides under or over the one
        // before it.
        overlapOffset = attr.getDimensionPixelSize(R.styleable.RoundImageViewSet_overlap_offset, dpToPx(-8).toInt())
        reverseZOrder = attr.getBoolean(R.styleable.RoundImageViewSet_reverse_z_order, true)
        attr.recycle()
    }

    fun setUsers(users: List<User>?, context: Context?) {
        // A null or empty list leaves the avatars already shown untouched.
        if (users.isNullOrEmpty()) return
        // First remove all views.
        removeAllViews()
        for (i in users.indices) {
            val imageView = RoundImageView(context)
            imageView.setBorderOutsideColor(borderColor)
            imageView.setBorderThickness(borderThickness)
            // make the first one has the most z order
            if (reverseZOrder) {
                // With three users the z values are 2, 1 and 0, so the first avatar draws on top.
                imageView.z = users.size - 1 - i.toFloat()
            }
            addView(imageView)
            // The square size comes from the view's current height. Before layout that height is
            // 0, so the images get no size.
            val imageHeight = height
            val offset = overlapOffset
            val imageLayoutParams = LayoutParams(imageHeight, imageHeight)
            if (i == 0) {
                imageLayoutParams.leftMargin = 0
            } else {
                imageLayoutParams.leftMargin = offset
            }
            imageView.layoutParams = imageLayoutParams
            val user = users[i]
            // Users with an avatar string load it through Glide, and the others get a resource
            // picked from their guid. A null entry throws.
            if (user != null && !TextUtils.isEmpty(user.avatarString)) {
                GlideUtil.loadRoundedRectanglePic(context, user.avatarString, imageView)
            } else if (user != null) {
                imageView.setImageResource(AppUtils.getAvatarResId(user.user_guid))
            } else {
                throw NullPointerException()
            }
            // The listener is read at click time, so a callback set after setUsers is still used.
            imageView.setOnClickListener { _ ->
                jumpToUser?.jumpToUser(user.user_guid)
            }
        }
    }

    fun setJumpToUser(jumpToUser: JumpToUser?) {
        this.jumpToUser = jumpToUser
    }

    interface JumpToUser {
        fun jumpToUser(userGuid: String)
    }
}
