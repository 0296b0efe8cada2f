/*
 * Connects FileDisplayActivity to its layout through ButterKnife. The constructor finds the
 * pdfView and back views and throws if either is missing. unbind clears the references and the
 * listener again.
 */
package com.talrovex.video.pdfviewer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  private View backView;

  @UiThread
  public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
    this.target = target;

    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", SuperFileView.class);
    View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    this.backView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so back() does not run
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FileDisplayActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfView = null;

    backView.setOnClickListener(null);
    this.backView = null;
  }
}
