package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

import com.talrovex.video.chat.widget.GroupTableAvatar;
import com.talrovex.video.widget.GradientTextView;

/**
 * Binds a chat item with a group avatar, three text lines and a gradient title. All of them are
 * required.
 */
public final class ItemProcessingChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupTableAvatar avatar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final GradientTextView titleView;

  // The cover view is required when binding but not kept as a field.
  private ItemProcessingChatBinding(@NonNull LinearLayout rootView, @NonNull GroupTableAvatar avatar,
      @NonNull TextView cover, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull GradientTextView titleView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(2131558774, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessingChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. Breaking out leaves the first missing view's ID for the
    // exception message.
    missingId: {
      id = 2131361997;
      GroupTableAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362025;
      // The lookup order decides which view is reported when several are absent. Here the cover
      // comes after the avatar.
      TextView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362882;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362935;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362942;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.title;
      GradientTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws ClassCastException.
      return new ItemProcessingChatBinding((LinearLayout) rootView, avatar, cover, firstText,
          secondText, thirdText, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
