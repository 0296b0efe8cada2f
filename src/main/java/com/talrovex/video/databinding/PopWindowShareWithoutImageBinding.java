/*
 * Binds the pop_window_share_without_image layout to ten public TextView fields. inflate builds
 * the tree and hands its root to bind, which finds each TextView by id in a fixed order. Only if
 * all ten exist does it pass them, with the root cast to RelativeLayout, to the private
 * constructor. getRoot returns that root; a missing view instead ends bind with a
 * NullPointerException naming its id.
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

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private PopWindowShareWithoutImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyLink, @NonNull TextView more, @NonNull TextView shareFriends,
      @NonNull TextView shareWechat, @NonNull TextView shareWeibo,
      @NonNull TextView fifthText,
      @NonNull TextView firstText,
      @NonNull TextView fourthText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    // Called only from bind after every lookup succeeded, so no field is null here.
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.more = more;
    this.shareFriends = shareFriends;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
    this.fifthText = fifthText;
    this.firstText = firstText;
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
  public static PopWindowShareWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while a non-null
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.pop_window_share_without_image, parent, false);
    // Requires a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the id that returned null.
    int id;
    // Each null result breaks straight to the throw after this block, skipping the later lookups
    // and the constructor.
    missingId: {
      id = R.id.copy_link;
      TextView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.share_friends;
      TextView shareFriends = rootView.findViewById(id);
      if (shareFriends == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = rootView.findViewById(id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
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

      // ClassCastException, not the missing-view error, results if bind is given a root that is
      // not a RelativeLayout.
      return new PopWindowShareWithoutImageBinding((RelativeLayout) rootView, copyLink,
          more, shareFriends, shareWechat, shareWeibo, fifthText, firstText, fourthText, secondText, thirdText);
    }
    // The resource name is the readable form of id. With first_text and third_text both absent,
    // the earlier first_text lookup is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
