package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;
import com.umeng.umcrash.R;

/**
 * Binds the big single-video item. The bind method requires nine child views but exposes five of
 * them as fields.
 */
public final class ItemSingleVideoBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private ItemSingleVideoBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull ImageView firstImage, @NonNull TextView secondText,
      @NonNull ImageView image, @NonNull TextView firstExtraText, @NonNull TextView thirdText,
      @NonNull TextView secondExtraText, @NonNull TextView fourthText,
      @NonNull RoundConstraintLayout container) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root. Attaching happens afterwards,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558791, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleVideoBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup must succeed, including views no field keeps. The first missing id, in this
    // order, is named in the NullPointerException message.
    missingId: {
      id = 2131361957;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362058;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362235;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The id comes from a library R class rather than a literal. findViewById matches on the
      // integer alone.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362967;
      TextView firstExtraText = rootView.findViewById(id);
      if (firstExtraText == null) {
        break missingId;
      }

      id = 2131363027;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363427;
      TextView secondExtraText = rootView.findViewById(id);
      if (secondExtraText == null) {
        break missingId;
      }

      // Same as above: this library R field is compared only by its integer value.
      id = butterknife.R.id.title;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363529;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSingleVideoBigBinding((ConstraintLayout) rootView, firstText, firstImage,
          secondText, image, firstExtraText, thirdText, secondExtraText, fourthText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
