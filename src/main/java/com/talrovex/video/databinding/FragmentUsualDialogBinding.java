/*
 * Binds a dialog layout with a title, scrollable content text, agree and cancel TextViews, and
 * divider lines. inflate builds R.layout.fragment_usual_dialog and passes the root to bind. bind
 * looks up nine required IDs in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NestedScrollView;
import com.talrovex.video.R;

public final class FragmentUsualDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  /**
   * Uses the app's own NestedScrollView class from its widget package, not the AndroidX one.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final View verticalLine;

  /**
   * Reached only from bind, once every looked-up view is non-null.
   */
  private FragmentUsualDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agree, @NonNull LinearLayout buttonLayout, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView contentScroll,
      @NonNull View line, @NonNull TextView title, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.content = content;
    this.contentScroll = contentScroll;
    this.line = line;
    this.title = title;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without the view being attached. When attachToParent is
    // true, the root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_usual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsualDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(R.id.agree);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // The view with ID bottom_layout is read into buttonLayout and must be a LinearLayout.
      LinearLayout buttonLayout = rootView.findViewById(R.id.bottom_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // content_layout is expected to be a RelativeLayout. Since findViewById is generic, another
      // type there fails with ClassCastException on this line instead of producing the
      // missing-view message.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = rootView.findViewById(R.id.content_scroll);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(R.id.vertical_line);
      if (verticalLine == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new FragmentUsualDialogBinding((RelativeLayout) rootView, agree, buttonLayout,
          cancel, content, contentLayout, contentScroll, line, title, verticalLine);
    }
    // Example: if content_scroll is absent, id holds R.id.content_scroll when the block exits, and
    // its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
