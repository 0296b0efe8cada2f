/*
 * Connects a MenuModuleAdapter.MenuModuleItemViewHolder to its row views: the constructor looks up
 * the icon and title by id and stores them in the holder, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor finds this class through the holder-derived name.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class MenuModuleAdapter$MenuModuleItemViewHolder_ViewBinding implements Unbinder {
    private MenuModuleAdapter.MenuModuleItemViewHolder target;

    @UiThread
    public MenuModuleAdapter$MenuModuleItemViewHolder_ViewBinding(MenuModuleAdapter.MenuModuleItemViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuModuleAdapter.MenuModuleItemViewHolder target = this.target;
        // A second unbind call fails here, since the first one already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
    }
}
