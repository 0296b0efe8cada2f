/*
 * Binds the pop_window_select_time layout. inflate builds the tree, and bind finds five TextViews
 * by id under it, then passes them to the private constructor along with the root, given twice:
 * once as the root and once as contentLayout. A missing view ends in a NullPointerException naming
 * its id; otherwise the public fields and getRoot expose the bound views.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class PopWindowSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView now;

  /**
   * Not a child view: bind fills it with the root itself, so contentLayout and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView selecteTime;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private PopWindowSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView now, @NonNull RelativeLayout contentLayout,
      @NonNull TextView selecteTime,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.now = now;
    this.contentLayout = contentLayout;
    this.selecteTime = selecteTime;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, if non-null, only
    // supplies its layout params here.
    View root = inflater.inflate(R.layout.pop_window_select_time, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = rootView.findViewById(id);
      if (now == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.now; a root that is not a RelativeLayout
      // fails this cast with ClassCastException rather than the missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.selecte_time;
      TextView selecteTime = rootView.findViewById(id);
      if (selecteTime == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      return new PopWindowSelectTimeBinding((RelativeLayout) rootView, cancel, now, contentLayout,
          selecteTime, firstText, secondText, thirdText);
    }
    // For example, if selecte_time is absent after cancel and now were found, the message ends
    // with the resource name of selecte_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
