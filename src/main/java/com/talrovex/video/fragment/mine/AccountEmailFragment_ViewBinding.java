/*
 * Connects the title, top-bar label, email field and junk-mail notice of an AccountEmailFragment
 * to its fields. It routes label clicks to save, text edits to changeRightText and back clicks to
 * back. The edit field receives a TextWatcher instead of a click listener, so the watcher instance
 * is kept for removal. Unbind nulls the fragment's fields first and then detaches every listener,
 * and a second call throws.
 */
package com.talrovex.video.fragment.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AccountEmailFragment_ViewBinding implements Unbinder {
  private AccountEmailFragment target;

  private View rightTextView;

  private View editTextView;

  /**
   * The same watcher instance is kept so that unbind can pass it to removeTextChangedListener.
   */
  private TextWatcher editTextWatcher;

  private View backView;

  @UiThread
  public AccountEmailFragment_ViewBinding(final AccountEmailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_bar_right, "field 'mRightText' and method 'save'");
    target.mRightText = Utils.castView(view, R.id.tv_top_bar_right, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'mEditText' and method 'changeRightText'");
    target.mEditText = Utils.castView(view, R.id.et_email, "field 'mEditText'", EditText.class);
    editTextView = view;
    // Only onTextChanged is forwarded, so changeRightText runs on every change, including
    // programmatic setText calls.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.changeRightText();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.mNoticeJunkEmail = Utils.findRequiredViewAsType(source, R.id.tv_unknown_email, "field 'mNoticeJunkEmail'", TextView.class);
    // The back view is only a click target, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * The class is not final, so a subclass that overrides unbind must call this version to clear
   * these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightText = null;
    target.mEditText = null;
    target.mNoticeJunkEmail = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
