/*
 * Binds the round-conflict dialog layout: a RelativeLayout root with agree and cancel texts, three
 * content texts and two divider views, all exposed as fields. inflate builds the tree, attaches it
 * when asked and calls bind. bind checks nine ids in a fixed order, including two LinearLayout
 * groups that no field exposes. It throws with the resource name of the first id it cannot find.
 * Otherwise it hands all nine views to the constructor.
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

import com.talrovex.video.R;

public final class FragmentRoundConflictDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView contentBottom;

  @NonNull
  public final TextView contentCenter;

  @NonNull
  public final TextView contentTop;

  @NonNull
  public final View line;

  @NonNull
  public final View verticalLine;

  /**
   * Receives the bottom_layout group as iconLayout and the content_layout group as replyLayout,
   * but stores neither. Only the root, the five texts and the two divider views become fields.
   */
  private FragmentRoundConflictDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agree, @NonNull LinearLayout iconLayout,
      @NonNull TextView cancel, @NonNull TextView contentBottom, @NonNull TextView contentCenter,
      @NonNull LinearLayout replyLayout, @NonNull TextView contentTop, @NonNull View line,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.contentBottom = contentBottom;
    this.contentCenter = contentCenter;
    this.contentTop = contentTop;
    this.line = line;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent. With false, the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentRoundConflictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_round_conflict_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoundConflictDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      // The bottom_layout group is held under the name iconLayout. If it is absent, binding fails
      // even though no field exposes it.
      id = R.id.bottom_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_bottom;
      TextView contentBottom = rootView.findViewById(id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.content_center;
      TextView contentCenter = rootView.findViewById(id);
      if (contentCenter == null) {
        break missingId;
      }

      // The field is replyLayout but its id is content_layout.
      // Searching the layout for replyLayout finds nothing.
      id = R.id.content_layout;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.content_top;
      TextView contentTop = rootView.findViewById(id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new FragmentRoundConflictDialogBinding((RelativeLayout) rootView, agree, iconLayout,
          cancel, contentBottom, contentCenter, replyLayout, contentTop, line, verticalLine);
    }
    // Example: if every view except vertical_line is present, the checks reach the last block with
    // id equal to R.id.vertical_line. The exception message then ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
