package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose ConstraintLayout root also fills the constructor's container parameter.
 */
public final class FragmentSpecialTagTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView badge;

  /**
   * container and extraText must be supplied and present, but neither is kept as a field.
   */
  private FragmentSpecialTagTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull ImageView avatar, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitle,
      @NonNull ImageView badge, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.caption = caption;
    this.avatar = avatar;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialTagTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131362929;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = 2131363276;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // This cast does no lookup, so it never leaves the block; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363279;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363280;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363282;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363325;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = 2131363396;
      // extraText is required: bind throws if it is absent, although no field keeps it.
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // container fills both the rootView and container parameters.
      return new FragmentSpecialTagTopBinding(container, caption, avatar, container, icon,
          titleText, subtitle, badge, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
