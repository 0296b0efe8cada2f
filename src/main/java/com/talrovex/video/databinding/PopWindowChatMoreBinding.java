/*
 * Turns the pop_window_chat_more layout into a binding with four typed TextViews. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the children by id in a
 * fixed order and constructs the binding only when all of them are present. The first absent id
 * stops the lookups and becomes a NullPointerException naming that resource, so callers get either
 * a complete binding or none.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class PopWindowChatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView downVoice;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView fourthText;

  private PopWindowChatMoreBinding(@NonNull LinearLayout root, @NonNull TextView detail,
      @NonNull TextView downVoice, @NonNull LinearLayout layout, @NonNull TextView report,
      @NonNull TextView fourthText) {
    this.root = root;
    this.detail = detail;
    this.downVoice = downVoice;
    this.report = report;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent.
    // Attachment happens next, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowChatMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.down_voice;
      TextView downVoice = rootView.findViewById(id);
      if (downVoice == null) {
        break missingId;
      }

      // This cast follows the detail and down_voice lookups, so if either of those is missing it
      // is reported before a root that is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      // The view with id rule is kept in the fourthText field.
      id = R.id.rule;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      return new PopWindowChatMoreBinding((LinearLayout) rootView, detail, downVoice, root,
          report, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
