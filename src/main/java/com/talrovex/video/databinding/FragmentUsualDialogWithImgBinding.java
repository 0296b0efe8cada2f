package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NestedScrollView;
import com.umeng.umcrash.R;

/**
 * Same shape as FragmentUsualDialogBinding plus dialogImage. The two classes also differ in the
 * type expected for contentLayout.
 */
public final class FragmentUsualDialogWithImgBinding implements ViewBinding {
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
  public final ImageView dialogImage;

  @NonNull
  public final View verticalDivider;

  /**
   * buttonLayout and contentLayout are passed in but no field keeps them; bind still fails without
   * them.
   */
  private FragmentUsualDialogWithImgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelText, @NonNull LinearLayout buttonLayout, @NonNull TextView confirmText,
      @NonNull TextView contentText, @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull View horizontalDivider, @NonNull TextView titleText, @NonNull ImageView dialogImage,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.scrollView = scrollView;
    this.horizontalDivider = horizontalDivider;
    this.titleText = titleText;
    this.dialogImage = dialogImage;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsualDialogWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attach is false here.
    View root = inflater.inflate(2131558684, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsualDialogWithImgBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id naming that view.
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

      id = R.id.content;
      TextView contentText = rootView.findViewById(R.id.content);
      if (contentText == null) {
        break missingId;
      }

      id = com.huawei.hms.R.id.content_layout;
      // A view under this id that is not a LinearLayout fails with a ClassCastException, not the
      // missing-view message.
      LinearLayout contentLayout = rootView.findViewById(com.huawei.hms.R.id.content_layout);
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

      // Checked after the title, so a layout missing both the title and the image reports the
      // title.
      id = 2131363455;
      ImageView dialogImage = rootView.findViewById(2131363455);
      if (dialogImage == null) {
        break missingId;
      }

      id = 2131363525;
      View verticalDivider = rootView.findViewById(2131363525);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new FragmentUsualDialogWithImgBinding((RelativeLayout) rootView, cancelText, buttonLayout,
          confirmText, contentText, contentLayout, scrollView, horizontalDivider, titleText, dialogImage,
          verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
