/*
 * Binds the pop_window_request_onvoice layout to typed view references. Each inflate overload
 * builds the view tree and passes its root to bind, which finds eight TextViews by id and, only if
 * all exist, hands them with the root cast to RelativeLayout to the private constructor. The
 * public final fields and getRoot then expose those references, fixed from construction on.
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

public final class PopWindowRequestOnvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView authorDetail;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private PopWindowRequestOnvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agree, @NonNull TextView authorDetail, @NonNull TextView cancel,
      @NonNull TextView refuse, @NonNull TextView title,
      @NonNull TextView fourthText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.agree = agree;
    this.authorDetail = authorDetail;
    this.cancel = cancel;
    this.refuse = refuse;
    this.title = title;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRequestOnvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRequestOnvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent; a
    // non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.pop_window_request_onvoice, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRequestOnvoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks to the throw below; only when all eight lookups succeed is the return
    // reached.
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.author_detail;
      TextView authorDetail = rootView.findViewById(id);
      if (authorDetail == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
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

      // Throws ClassCastException instead of the missing-view error if bind was given a root that
      // is not a RelativeLayout.
      return new PopWindowRequestOnvoiceBinding((RelativeLayout) rootView, agree, authorDetail,
          cancel, refuse, title, fourthText, secondText, thirdText);
    }
    // Lookups stop at the first miss, so only that id is reported: if cancel and title are both
    // absent, the message names cancel, which is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
