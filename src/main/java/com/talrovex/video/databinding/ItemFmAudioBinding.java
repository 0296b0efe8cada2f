/*
 * Binds the item_fm_audio layout: a LinearLayout root holding an audio name text and a play icon.
 * inflate builds the tree and passes it to bind. bind requires both children and throws a
 * NullPointerException naming the first one absent.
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
import com.talrovex.video.R;

public final class ItemFmAudioBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Looked up by the id play_icon.
   */
  @NonNull public final ImageView iconImage;

  @NonNull public final TextView audioName;

  /**
   * audioName comes before iconImage here, matching the lookup order in bind rather than the field
   * order.
   */
  private ItemFmAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView audioName,
                             @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.audioName = audioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying layout parameters; addView attaches it only when
    // the flag asks.
    View root = inflater.inflate(R.layout.item_fm_audio, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // audio_name is checked before play_icon. If both are absent, the message therefore names
    // audio_name.
    missingId: {
      id = R.id.audio_name;
      TextView audioName = rootView.findViewById(R.id.audio_name);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView iconImage = rootView.findViewById(R.id.play_icon);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFmAudioBinding((LinearLayout) rootView, audioName, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
