/*
 * Binds the title, swipe layout and list views of a TopicAllFragment by id and routes clicks on
 * the back view to back() through a debouncing listener. unbind clears those fields and the
 * listener, and it throws IllegalStateException if called again.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TopicAllFragment_ViewBinding implements Unbinder
{
    private TopicAllFragment target;
    private View backView;

    @UiThread
    public TopicAllFragment_ViewBinding(TopicAllFragment target, View source)
    {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // The back view has no field on the fragment; it is kept here only so unbind can remove
        // its click listener.
        View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @CallSuper
    public void unbind()
    {
        // Clearing this.target first is how a second call is detected.
        TopicAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mSwipeLayout = null;
            target.mRecyclerView = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
