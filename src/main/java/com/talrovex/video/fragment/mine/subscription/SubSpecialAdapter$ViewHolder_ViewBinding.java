/*
 * ButterKnife binding for the special adapter's row holder: the constructor looks up four views in
 * the inflated row and writes them into the holder's fields, and unbind clears them again.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubSpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubSpecialAdapter.ViewHolder target;

    @UiThread
    public SubSpecialAdapter$ViewHolder_ViewBinding(SubSpecialAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent from the row or the
        // view is not of the given class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.numberOfFocus = Utils.findRequiredViewAsType(source, R.id.numberOfFocus, "field 'numberOfFocus'", TextView.class);
        target.numberOfPosts = Utils.findRequiredViewAsType(source, R.id.numberOfPosts, "field 'numberOfPosts'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubSpecialAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.title = null;
        target.numberOfFocus = null;
        target.numberOfPosts = null;
    }
}
