/*
 * Binds the item_index_bar layout. inflate builds it and bind requires a single id_index TextView
 * under a LinearLayout root. If that view is absent, bind throws a NullPointerException naming the
 * id.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

/**
 * Binding for an index-bar row: one idIndex under a LinearLayout root.
 */
public final class ItemIndexBarBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView idIndex;

  private ItemIndexBarBinding(@NonNull LinearLayout rootView, @NonNull TextView idIndex) {
    this.rootView = rootView;
    this.idIndex = idIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout parameters; attaching follows under the
    // flag.
    View root = inflater.inflate(R.layout.item_index_bar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBarBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource name.
    int id;
    // With one lookup, a break always reports id_index.
    missingId: {
      id = R.id.id_index;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      TextView idIndex = rootView.findViewById(R.id.id_index);
      if (idIndex == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemIndexBarBinding((LinearLayout) rootView, idIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
