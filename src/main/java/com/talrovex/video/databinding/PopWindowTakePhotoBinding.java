/*
 * Binds the pop_window_take_photo layout to six public TextView fields. inflate builds the tree
 * and passes its root to bind, which finds the six views by id and, if all exist, builds the
 * binding with the root cast to RelativeLayout. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class PopWindowTakePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseFromGallery;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private PopWindowTakePhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView chooseFromGallery, @NonNull TextView takePhoto,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    // Reached only from bind with non-null views, so every field is set.
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseFromGallery = chooseFromGallery;
    this.takePhoto = takePhoto;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is the layout root; parent, when non-null,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.pop_window_take_photo, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTakePhotoBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error can name it.
    int id;
    // A null lookup breaks out of this labeled block to the throw; the return is reached only
    // after all six lookups succeed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_from_gallery;
      TextView chooseFromGallery = rootView.findViewById(id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopWindowTakePhotoBinding((RelativeLayout) rootView, cancel, chooseFromGallery, takePhoto, firstText, secondText, thirdText);
    }
    // Example: if take_photo is absent, cancel and choose_from_gallery were found first, so the
    // message ends with the resource name of take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
