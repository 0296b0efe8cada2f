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

import com.huawei.hms.R;

/**
 * Binding for a dialog layout with a RelativeLayout root. iconLayout and replyLayout are required
 * by bind but no field keeps them.
 */
public final class FragmentRoundConflictDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView canCelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView reAttendText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View vertical;

  @NonNull
  public final View vertical1;

  /**
   * iconLayout and replyLayout are accepted but not stored. Their only effect is that bind throws
   * when either is missing.
   */
  private FragmentRoundConflictDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView canCelText, @NonNull LinearLayout iconLayout,
      @NonNull TextView messageText, @NonNull TextView okText, @NonNull TextView reAttendText,
      @NonNull LinearLayout replyLayout, @NonNull TextView titleText, @NonNull View vertical,
      @NonNull View vertical1) {
    this.rootView = rootView;
    this.canCelText = canCelText;
    this.messageText = messageText;
    this.okText = okText;
    this.reAttendText = reAttendText;
    this.titleText = titleText;
    this.vertical = vertical;
    this.vertical1 = vertical1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoundConflictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params. Attaching with a null parent would
    // fail in addView.
    View root = inflater.inflate(2131558651, parent, false);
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
      id = 2131361881;
      TextView canCelText = rootView.findViewById(id);
      if (canCelText == null) {
        break missingId;
      }

      id = 2131362046;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131362066;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362157;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = 2131362158;
      TextView reAttendText = rootView.findViewById(id);
      if (reAttendText == null) {
        break missingId;
      }

      // The field is replyLayout but its id is content_layout from the Huawei HMS R class.
      // Searching the layout for replyLayout finds nothing.
      id = R.id.content_layout;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = 2131362165;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Same id as divider3 in FragmentRecommendBinding. It is typed as plain View, so any widget
      // class passes.
      id = 2131362761;
      View vertical = rootView.findViewById(id);
      if (vertical == null) {
        break missingId;
      }

      id = 2131363525;
      View vertical1 = rootView.findViewById(id);
      if (vertical1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException, and only after every lookup
      // has succeeded.
      return new FragmentRoundConflictDialogBinding((RelativeLayout) rootView, canCelText, iconLayout,
          messageText, okText, reAttendText, replyLayout, titleText, vertical, vertical1);
    }
    // id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
