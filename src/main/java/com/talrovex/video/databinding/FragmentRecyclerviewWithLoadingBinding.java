/*
 * Binds a layout whose FrameLayout root holds an MKLoader loading indicator and a RecyclerView,
 * exposing both as fields. inflate turns the layout resource into a view tree, attaches it to the
 * parent only on request, and calls bind. bind looks up the loader first and then the list. It
 * throws with the missing id's resource name at the first view it cannot find.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class FragmentRecyclerviewWithLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKLoader loading;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentRecyclerviewWithLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull MKLoader loading, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A given parent only supplies layout parameters during inflation. Attaching is done by addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentRecyclerviewWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recyclerview_with_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewWithLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The loader is checked before the list, so if both are missing the message names loading.
      id = R.id.loading;
      MKLoader loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentRecyclerviewWithLoadingBinding((FrameLayout) rootView, loading,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
