package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds five TextViews under a RelativeLayout root; every field is non-null once bind returns.
 */
public final class PopWindowShareWithoutImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView shareFriends;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWeibo;

  private PopWindowShareWithoutImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyLink, @NonNull TextView more, @NonNull TextView shareFriends,
      @NonNull TextView shareWechat, @NonNull TextView shareWeibo) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.more = more;
    this.shareFriends = shareFriends;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params and bind receives the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; the first null exits the block with id still set to that view, so
    // the error names only the first one missing.
    missingId: {
      id = 2131362173;
      TextView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = 2131362840;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = 2131363228;
      TextView shareFriends = rootView.findViewById(id);
      if (shareFriends == null) {
        break missingId;
      }

      id = 2131363234;
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = 2131363235;
      TextView shareWeibo = rootView.findViewById(id);
      if (shareWeibo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopWindowShareWithoutImageBinding((RelativeLayout) rootView, copyLink,
          more, shareFriends, shareWechat, shareWeibo);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
