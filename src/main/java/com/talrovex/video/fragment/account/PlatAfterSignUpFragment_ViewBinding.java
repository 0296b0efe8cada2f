/*
 * Connects PlatAfterSignUpFragment to its inflated layout when ButterKnife.bind(this, v) runs in
 * onChildCreateView. The constructor looks up each required view, stores it in the fragment's
 * field, and attaches click listeners or text watchers that call the fragment's handlers. unbind
 * undoes all of it. Views that carry a listener are kept here so unbind can detach the same
 * listener objects. Each instance binds once: after unbind the target is null, and a second unbind
 * throws.
 */
package com.talrovex.video.fragment.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class PlatAfterSignUpFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind also uses it to tell whether bindings were
     * already cleared.
     */
    private PlatAfterSignUpFragment target;

    /**
     * References kept only so unbind can remove each listener from the view it was attached to.
     */
    private View getVerifyView;
    private View phoneView;
    private TextWatcher phoneTextWatcher;
    private View verifyNumView;
    private TextWatcher verifyNumTextWatcher;
    private View loginView;
    private View areaCodeView;
    private View askHelpView;
    private View relateView;
    private View backView;

    @UiThread
    public PlatAfterSignUpFragment_ViewBinding(final PlatAfterSignUpFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_verify, "field 'mGetVerify' and method 'getVerify'");
        target.mGetVerify = Utils.castView(view, R.id.get_verify, "field 'mGetVerify'", TextView.class);
        getVerifyView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a double tap does not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerify();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'change'");
        target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
        phoneView = view;
        // Only onTextChanged forwards, matching the TEXT_CHANGED callback declared on change. The
        // other two methods are required by TextWatcher.
        phoneTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
        // verify_num gets its own watcher calling the same change, so editing either field
        // re-evaluates the login button.
        view = Utils.findRequiredView(source, R.id.verify_num, "field 'mVerifyNum' and method 'change'");
        target.mVerifyNum = Utils.castView(view, R.id.verify_num, "field 'mVerifyNum'", TextView.class);
        verifyNumView = view;
        verifyNumTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(verifyNumTextWatcher);
        view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
        target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        // The area-code row is stored in a field and also routed to toAreaCodeFragment.
        view = Utils.findRequiredView(source, R.id.area_code_ll, "field 'areaCodeLl' and method 'toAreaCodeFragment'");
        target.areaCodeLl = Utils.castView(view, R.id.area_code_ll, "field 'areaCodeLl'", LinearLayout.class);
        areaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAreaCodeFragment();
            }
        });
        target.areaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'areaCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ask_for_help, "field 'mAskHelp' and method 'showAskDialogFragment'");
        target.mAskHelp = Utils.castView(view, R.id.ask_for_help, "field 'mAskHelp'", ImageView.class);
        askHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAskDialogFragment();
            }
        });
        // relate_account_page and back have no field in the fragment, so only their listener
        // references are kept.
        view = Utils.findRequiredView(source, R.id.relate_account_page, "method 'relate'");
        relateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.relate();
            }
        });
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
        // target is copied and then cleared before any other work, so a repeated unbind fails at
        // the null check instead of clearing twice.
        PlatAfterSignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same eight fields the constructor assigned. Fragment code that runs after
        // unbind finds them null.
        target.mTitle = null;
        target.mGetVerify = null;
        target.mPhone = null;
        target.mVerifyNum = null;
        target.mLogin = null;
        target.areaCodeLl = null;
        target.areaCodeTv = null;
        target.mAskHelp = null;

        // Click listeners are cleared by passing null.
        getVerifyView.setOnClickListener(null);
        getVerifyView = null;
        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
        ((TextView) verifyNumView).removeTextChangedListener(verifyNumTextWatcher);
        verifyNumTextWatcher = null;
        verifyNumView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        askHelpView.setOnClickListener(null);
        askHelpView = null;
        relateView.setOnClickListener(null);
        relateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
