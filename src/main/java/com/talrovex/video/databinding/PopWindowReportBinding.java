/*
 * Binds the pop_window_report layout, a LinearLayout root with two ImageViews and five TextViews
 * held in public fields. inflate builds the tree, attaches it on request and hands the root to
 * bind. bind resolves seven ids in a fixed order, from more_collect_divider to
 * more_show_mode_text, and returns a binding only when every one exists. The view with id
 * more_report_text is stored as thirdText.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class PopWindowReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView moreCollectDivider;

  @NonNull
  public final TextView moreCollectText;

  @NonNull
  public final TextView moreFocusText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView moreShareDivider;

  @NonNull
  public final TextView moreShareText;

  @NonNull
  public final TextView moreShowModeText;

  private PopWindowReportBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull ImageView moreCollectDivider, @NonNull TextView moreCollectText, @NonNull TextView moreFocusText,
      @NonNull TextView thirdText, @NonNull ImageView moreShareDivider, @NonNull TextView moreShareText,
      @NonNull TextView moreShowModeText) {
    this.root = root;
    this.moreCollectDivider = moreCollectDivider;
    this.moreCollectText = moreCollectText;
    this.moreFocusText = moreFocusText;
    this.thirdText = thirdText;
    this.moreShareDivider = moreShareDivider;
    this.moreShareText = moreShareText;
    this.moreShowModeText = moreShowModeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that its own root reaches bind. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_window_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs first, so a root that is not a LinearLayout
      // throws ClassCastException before any missing child can be reported.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.more_collect_divider;
      // The two dividers are bound as ImageView, so a view of another type under these ids fails
      // the assignment with ClassCastException.
      ImageView moreCollectDivider = rootView.findViewById(id);
      if (moreCollectDivider == null) {
        break missingId;
      }

      id = R.id.more_collect_text;
      TextView moreCollectText = rootView.findViewById(id);
      if (moreCollectText == null) {
        break missingId;
      }

      id = R.id.more_focus_text;
      TextView moreFocusText = rootView.findViewById(id);
      if (moreFocusText == null) {
        break missingId;
      }

      id = R.id.more_report_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Example: if the first four ids are found and more_share_divider is missing, id is left at
      // R.id.more_share_divider, so neither text lookup after it runs.
      id = R.id.more_share_divider;
      ImageView moreShareDivider = rootView.findViewById(id);
      if (moreShareDivider == null) {
        break missingId;
      }

      id = R.id.more_share_text;
      TextView moreShareText = rootView.findViewById(id);
      if (moreShareText == null) {
        break missingId;
      }

      id = R.id.more_show_mode_text;
      TextView moreShowModeText = rootView.findViewById(id);
      if (moreShowModeText == null) {
        break missingId;
      }

      return new PopWindowReportBinding((LinearLayout) rootView, llRoot, moreCollectDivider, moreCollectText,
          moreFocusText, thirdText, moreShareDivider, moreShareText, moreShowModeText);
    }
    // getResourceName maps the numeric id kept by the break to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
