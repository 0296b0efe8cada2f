/*
 * Binds the five view fields of the article recommend ViewHolder to the child views of one item
 * layout and clears them again on unbind. The constructor looks up each view by id and casts it to
 * the field's type. unbind may run at most once, because a second call finds no target and throws.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FindArticleRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FindArticleRecommendAdapter.ViewHolder target;

    @UiThread
    public FindArticleRecommendAdapter$ViewHolder_ViewBinding(FindArticleRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent from the
        // layout or the view has another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.numberOfScan = Utils.findRequiredViewAsType(source, R.id.number_of_scan, "field 'numberOfScan'", TextView.class);
        target.numberOfBookmark = Utils.findRequiredViewAsType(source, R.id.number_of_bookmark, "field 'numberOfBookmark'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindArticleRecommendAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes any repeated unbind reach the check above
        // instead of clearing twice.
        this.target = null;

        target.image = null;
        target.title = null;
        target.numberOfScan = null;
        target.numberOfBookmark = null;
        target.tag = null;
    }
}
