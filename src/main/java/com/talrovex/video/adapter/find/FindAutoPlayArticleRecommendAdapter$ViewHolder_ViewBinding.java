/*
 * Binds the five view fields of the auto-play article ViewHolder to the child views of one item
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

public class FindAutoPlayArticleRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FindAutoPlayArticleRecommendAdapter.ViewHolder target;

    @UiThread
    public FindAutoPlayArticleRecommendAdapter$ViewHolder_ViewBinding(FindAutoPlayArticleRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view has another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.numberOfView = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'numberOfView'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindAutoPlayArticleRecommendAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind hit the check above.
        this.target = null;

        target.image = null;
        target.numberOfView = null;
        target.title = null;
        target.play = null;
        target.tag = null;
    }
}
