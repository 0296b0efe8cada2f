/*
 * Connects RelateAccountFragment to its layout during ButterKnife.bind. Both text fields get a
 * text watcher that calls change on each edit. finish, ask_for_help and back get debounced click
 * listeners calling finish, help and back. The four view fields are filled here and cleared in
 * unbind, which also detaches every watcher and listener. After one unbind the target is null, and
 * another call throws.
 */
package com.talrovex.video.fragment.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class RelateAccountFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it to detect a repeated call.
     */
    private RelateAccountFragment target;

    /**
     * View and watcher pairs are stored together, because removing a watcher needs the same
     * instance that was added.
     */
    private View userNameView;
    private TextWatcher userNameTextWatcher;
    private View passwordView;
    private TextWatcher passwordTextWatcher;
    private View finishView;
    private View helpView;
    private View backView;

    @UiThread
    public RelateAccountFragment_ViewBinding(final RelateAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when user_name is missing from the layout, and the error names
        // both the field and the change method.
        view = Utils.findRequiredView(source, R.id.user_name, "field 'mUserName' and method 'change'");
        target.mUserName = Utils.castView(view, R.id.user_name, "field 'mUserName'", TextView.class);
        userNameView = view;
        // Only onTextChanged forwards to the fragment, matching the TEXT_CHANGED callback declared
        // on change.
        userNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.change();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(userNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.password, "field 'mPassword' and method 'change'");
        target.mPassword = Utils.castView(view, R.id.password, "field 'mPassword'", TextView.class);
        passwordView = view;
        // The password field gets its own watcher calling the same change, so editing either field
        // re-evaluates the finish button.
        passwordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.change();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        view = Utils.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'finish'");
        target.mFinish = Utils.castView(view, R.id.finish, "field 'mFinish'", TextView.class);
        finishView = view;
        // Debounced, so a rapid double tap reaches finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.ask_for_help, "field 'mHelp' and method 'help'");
        target.mHelp = Utils.castView(view, R.id.ask_for_help, "field 'mHelp'", ImageView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.help();
            }
        });
        // back has no field in the fragment, so only the view reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RelateAccountFragment target = this.target;
        // target is cleared right after the check, so a second unbind throws instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the four fields the constructor assigned. Fragment code that runs after this
        // finds them null.
        target.mUserName = null;
        target.mPassword = null;
        target.mFinish = null;
        target.mHelp = null;

        ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
        userNameTextWatcher = null;
        userNameView = null;
        ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        passwordView = null;
        // Passing null removes each click listener, and the stored view reference is then
        // released.
        finishView.setOnClickListener(null);
        finishView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
