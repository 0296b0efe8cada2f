/*
 * Connects the views of the special column's top row to the fields of SpecialAdapter.TopViewHolder
 * and later releases them. The constructor looks up every view by id inside the inflated row and
 * casts it to the field's type, and ButterKnife.bind in the holder's constructor reaches this
 * class. unbind clears all nine references so the holder no longer keeps the views, and it can run
 * only once per binding.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.RoundImageViewSet;

public class SpecialAdapter$TopViewHolder_ViewBinding implements Unbinder {
    private SpecialAdapter.TopViewHolder target;

    @UiThread
    public SpecialAdapter$TopViewHolder_ViewBinding(SpecialAdapter.TopViewHolder targetx, View source) {
        this.target = targetx;
        // findRequiredViewAsType throws if the id is absent from the row or the view has another
        // type, so item_special_top must contain each of these ids with a matching widget.
        targetx.banner = Utils.findRequiredViewAsType(source, R.id.special_cover, "field 'banner'", ImageView.class);
        targetx.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        targetx.description = Utils.findRequiredViewAsType(source, R.id.special_summary, "field 'description'", TextView.class);
        targetx.avatar = Utils.findRequiredViewAsType(source, R.id.special_author_avatar, "field 'avatar'", RoundImageView.class);
        targetx.host = Utils.findRequiredViewAsType(source, R.id.special_author, "field 'host'", TextView.class);
        targetx.avatarSet = Utils.findRequiredViewAsType(source, R.id.user_avatare_view, "field 'avatarSet'", RoundImageViewSet.class);
        targetx.numberOfFollow = Utils.findRequiredViewAsType(source, R.id.subscribe_num, "field 'numberOfFollow'", TextView.class);
        targetx.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
        targetx.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFrameLayout'", FrameLayout.class);
    }

    @CallSuper
    public void unbind() {
        SpecialAdapter.TopViewHolder targetx = this.target;
        if (targetx != null) {
            this.target = null;
            targetx.banner = null;
            targetx.title = null;
            targetx.description = null;
            targetx.avatar = null;
            targetx.host = null;
            targetx.avatarSet = null;
            targetx.numberOfFollow = null;
            targetx.follow = null;
            targetx.mFrameLayout = null;
        } else {
            // A second unbind finds target already null and fails here instead of passing
            // silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
