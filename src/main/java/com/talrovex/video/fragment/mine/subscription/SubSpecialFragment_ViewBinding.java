/*
 * ButterKnife binding for SubSpecialFragment: the constructor finds six required views in the
 * fragment layout and assigns them to the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SubSpecialFragment_ViewBinding implements Unbinder {
    private SubSpecialFragment target;

    @UiThread
    public SubSpecialFragment_ViewBinding(SubSpecialFragment target, View source) {
        this.target = target;

        // A required lookup throws if the layout lacks the id or the view has a different class,
        // naming the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noContentLinear = Utils.findRequiredViewAsType(source, R.id.noContentLinear, "field 'noContentLinear'", LinearLayout.class);
        target.noConetntImg = Utils.findRequiredViewAsType(source, R.id.noConetntImg, "field 'noConetntImg'", ImageView.class);
        target.noContentText = Utils.findRequiredViewAsType(source, R.id.noContentText, "field 'noContentText'", TextView.class);
        target.addConetnt = Utils.findRequiredViewAsType(source, R.id.addConetnt, "field 'addConetnt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubSpecialFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to these views; any later use of them
        // gets a NullPointerException.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.noContentLinear = null;
        target.noConetntImg = null;
        target.noContentText = null;
        target.addConetnt = null;
    }
}
