/*
 * Binds a FrameLayout-rooted layout that holds two text views. inflate builds it and bind finds
 * become_pro and then action_text; a missing view raises an error naming its ID, and otherwise
 * both are stored as public fields.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemBecomeProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView becomePro;

  @NonNull
  public final TextView actionText;

  private ItemBecomeProBinding(@NonNull FrameLayout rootView, @NonNull TextView becomePro,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.becomePro = becomePro;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBecomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself; it is attached by hand
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_become_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBecomeProBinding bind(@NonNull View rootView) {
    // If become_pro is missing the block breaks with id still set to it, so action_text is never
    // looked up.
    int id;
    missingId: {
      id = R.id.become_pro;
      TextView becomePro = rootView.findViewById(R.id.become_pro);
      if (becomePro == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemBecomeProBinding((FrameLayout) rootView, becomePro, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
