/*
 * Binds and releases the six views of a SearchAllGridAdapter.ViewHolder. The constructor looks up
 * each view by id under the given root and assigns it straight into the holder's fields. Each
 * lookup fails if the view is missing or has the wrong type. unbind clears the fields and may run
 * only once. The class name is the nested holder's binary name plus _ViewBinding, which is how
 * ButterKnife.bind finds it.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class SearchAllGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it becomes null after the first unbind, and that
     * null is what marks the bindings as cleared.
     */
    private SearchAllGridAdapter.ViewHolder holder;

    @UiThread
    public SearchAllGridAdapter$ViewHolder_ViewBinding(SearchAllGridAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.mAuthorPhoto = Utils.findRequiredViewAsType(view, R.id.iv_author_photo, "field 'mAuthorPhoto'", RoundedImageView.class);
        holder.mAuuthorText = Utils.findRequiredViewAsType(view, R.id.author_text, "field 'mAuuthorText'", TextView.class);
        holder.focusView = Utils.findRequiredViewAsType(view, R.id.iv_author_focus, "field 'focusView'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
        holder.signature = Utils.findRequiredViewAsType(view, R.id.tv_sign, "field 'signature'", TextView.class);
        holder.divider = Utils.findRequiredViewAsType(view, R.id.divider, "field 'divider'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchAllGridAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mAuthorPhoto = null;
        holder.mAuuthorText = null;
        holder.focusView = null;
        holder.name = null;
        holder.signature = null;
        holder.divider = null;
    }
}
