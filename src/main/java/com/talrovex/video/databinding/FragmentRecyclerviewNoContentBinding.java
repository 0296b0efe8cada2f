/*
 * Binds an empty-state layout: a LinearLayout root holding a no-content group with an image and a
 * text, a ScrollChangeRecyclerView and a further image, each exposed as a field. inflate builds
 * the tree, using the parent only for layout parameters. It adds the tree to the parent on request
 * and passes the root to bind. bind looks up all five ids in order and throws on the first absent
 * one, naming it. Otherwise the constructor stores all of them.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ScrollChangeRecyclerView;
import com.talrovex.video.R;

public final class FragmentRecyclerviewNoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idNoContentImg;

  @NonNull
  public final LinearLayout idNoContentLinear;

  @NonNull
  public final TextView idNoContentText;

  @NonNull
  public final ScrollChangeRecyclerView recyclerview;

  @NonNull
  public final ImageView imageView;

  private FragmentRecyclerviewNoContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idNoContentImg, @NonNull LinearLayout idNoContentLinear, @NonNull TextView idNoContentText,
      @NonNull ScrollChangeRecyclerView recyclerview,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.idNoContentImg = idNoContentImg;
    this.idNoContentLinear = idNoContentLinear;
    this.idNoContentText = idNoContentText;
    this.recyclerview = recyclerview;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentRecyclerviewNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recyclerview_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewNoContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_no_content_img;
      ImageView idNoContentImg = rootView.findViewById(id);
      if (idNoContentImg == null) {
        break missingId;
      }

      id = R.id.id_no_content_linear;
      LinearLayout idNoContentLinear = rootView.findViewById(id);
      if (idNoContentLinear == null) {
        break missingId;
      }

      id = R.id.id_no_content_text;
      TextView idNoContentText = rootView.findViewById(id);
      if (idNoContentText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The target type is ScrollChangeRecyclerView. If a view with this id has another type, the
      // generic findViewById result fails its cast here with ClassCastException instead of
      // returning null.
      ScrollChangeRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast and the five non-null checks are all settled before construction, so every
      // field holds a non-null view.
      return new FragmentRecyclerviewNoContentBinding((LinearLayout) rootView, idNoContentImg, idNoContentLinear, idNoContentText,
          recyclerview, imageView);
    }
    // id holds the last id tried. For example, when only imageView is missing it equals
    // R.id.imageView, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
