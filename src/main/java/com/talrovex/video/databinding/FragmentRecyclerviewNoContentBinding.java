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

/**
 * All four child views are required. The first one missing fails the whole bind.
 */
public final class FragmentRecyclerviewNoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ScrollChangeRecyclerView recyclerView;

  private FragmentRecyclerviewNoContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull LinearLayout layout, @NonNull TextView text,
      @NonNull ScrollChangeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
    this.text = text;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by hand so the inflated view, not
    // parent, becomes the root.
    View root = inflater.inflate(2131558646, parent, false);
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
      id = 2131362548;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = 2131362549;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362550;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // This id is also the RecyclerView id in FragmentRecyclerviewBinding, but here it is typed
      // as ScrollChangeRecyclerView. A plain RecyclerView under it throws ClassCastException
      // rather than reaching the missing-view path.
      id = 2131363100;
      ScrollChangeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRecyclerviewNoContentBinding((LinearLayout) rootView, img, layout, text,
          recyclerView);
    }
    // id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
