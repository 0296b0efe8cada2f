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
import com.umeng.umcrash.R;

/**
 * Binding for the dialog layout. buttonLayout and contentLayout must exist, but no field keeps
 * them.
 */
public final class FragmentUsualDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View verticalDivider;

  private FragmentUsualDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelText, @NonNull LinearLayout buttonLayout, @NonNull TextView confirmText,
      @NonNull TextView contentText, @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull View horizontalDivider, @NonNull TextView titleText, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.scrollView = scrollView;
    this.horizontalDivider = horizontalDivider;
    this.titleText = titleText;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind casts
    // to RelativeLayout.
    View root = inflater.inflate(2131558683, parent, false);
    // A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsualDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view, whose id is then reported.
    missingId: {
      id = 2131361881;
      TextView cancelText = rootView.findViewById(2131361881);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131362046;
      LinearLayout buttonLayout = rootView.findViewById(2131362046);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362066;
      TextView confirmText = rootView.findViewById(2131362066);
      if (confirmText == null) {
        break missingId;
      }

      // These ids come from library R classes, not this package's. findViewById matches by the int
      // value, so the layout must carry that same id.
      id = R.id.content;
      TextView contentText = rootView.findViewById(R.id.content);
      if (contentText == null) {
        break missingId;
      }

      id = com.huawei.hms.R.id.content_layout;
      // Typed as RelativeLayout here, while the image variant of this dialog expects a
      // LinearLayout under the same id.
      RelativeLayout contentLayout = rootView.findViewById(com.huawei.hms.R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362163;
      NestedScrollView scrollView = rootView.findViewById(2131362163);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362761;
      View horizontalDivider = rootView.findViewById(2131362761);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView titleText = rootView.findViewById(butterknife.R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363525;
      View verticalDivider = rootView.findViewById(2131363525);
      if (verticalDivider == null) {
        break missingId;
      }

      return new FragmentUsualDialogBinding((RelativeLayout) rootView, cancelText, buttonLayout,
          confirmText, contentText, contentLayout, scrollView, horizontalDivider, titleText, verticalDivider);
    }
    // An id with no resource entry makes getResourceName throw NotFoundException before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
