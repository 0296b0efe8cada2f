/*
 * Connects PostFindPasswordSuccessFragment to its layout during ButterKnife.bind. The constructor
 * fills the seven view fields. Only login and back also get debounced click listeners, which call
 * the fragment's login and back. unbind clears the target, nulls those fields, and detaches both
 * listeners. Calling unbind a second time throws.
 */
package com.talrovex.video.fragment.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class PostFindPasswordSuccessFragment_ViewBinding implements Unbinder {
    private PostFindPasswordSuccessFragment target;

    private View loginView;
    private View backView;

    @UiThread
    public PostFindPasswordSuccessFragment_ViewBinding(final PostFindPasswordSuccessFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from the layout or has the wrong view type,
        // and the error names the field.
        target.mFirstInfo = Utils.findRequiredViewAsType(source, R.id.first_info, "field 'mFirstInfo'", TextView.class);
        target.mMiddleInfo = Utils.findRequiredViewAsType(source, R.id.middle_info, "field 'mMiddleInfo'", TextView.class);
        target.mLastInfo = Utils.findRequiredViewAsType(source, R.id.last_info, "field 'mLastInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
        target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
        loginView = view;
        // Debounced so a fast double tap calls login only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // ask_for_help is bound as a field only, with no click listener, so tapping it runs no
        // handler of this fragment.
        target.mHelp = Utils.findRequiredViewAsType(source, R.id.ask_for_help, "field 'mHelp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostFindPasswordSuccessFragment target = this.target;
        // The null check makes unbind single-use: the first call clears target, and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFirstInfo = null;
        target.mMiddleInfo = null;
        target.mLastInfo = null;
        target.mLogin = null;
        target.mBack = null;
        target.mTitle = null;
        target.mHelp = null;

        // Only these two views received listeners, so only they need detaching.
        loginView.setOnClickListener(null);
        loginView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
