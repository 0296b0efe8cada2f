/*
 * Binds the user-message layout's views: an avatar image, the ID signature and username text
 * fields, background and divider views, and a nested title bar binding. inflate builds
 * R.layout.fragment_user_message and passes its root to bind. bind checks each required ID in
 * order and fails with the resource name of the first missing one. The title bar is found as a
 * plain view and then bound with TitleBarBinding.bind, so its own fields are reached through
 * titleBar.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

/**
 * Created only by bind, as the constructor is private.
 */
public final class FragmentUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View avatarBgView;

  @NonNull
  public final View descriptionBgView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final EditText idSigEdit;

  @NonNull
  public final EditText idUsernameEdit;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final View usernameBottomLine;

  /**
   * Called from bind after each looked-up view has passed its null check.
   */
  private FragmentUserMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBgView,
      @NonNull Barrier barrier, @NonNull View descriptionBgView, @NonNull TextView captionText,
      @NonNull RoundedImageView avatarImage, @NonNull EditText idSigEdit, @NonNull EditText idUsernameEdit,
      @NonNull TitleBarBinding titleBar, @NonNull View usernameBottomLine, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.avatarBgView = avatarBgView;
    this.descriptionBgView = descriptionBgView;
    this.avatarImage = avatarImage;
    this.idSigEdit = idSigEdit;
    this.idUsernameEdit = idUsernameEdit;
    this.titleBar = titleBar;
    this.usernameBottomLine = usernameBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. Attaching happens on the
    // next line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_bg_view;
      View avatarBgView = rootView.findViewById(R.id.avatar_bg_view);
      if (avatarBgView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.description_bg_view;
      View descriptionBgView = rootView.findViewById(R.id.description_bg_view);
      if (descriptionBgView == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView captionText = rootView.findViewById(R.id.description_label);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.id_photo;
      // Looked up as a RoundedImageView from id_photo; a different view class there throws
      // ClassCastException at this assignment rather than the missing-view exception.
      RoundedImageView avatarImage = rootView.findViewById(R.id.id_photo);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.id_sig_edit;
      EditText idSigEdit = rootView.findViewById(R.id.id_sig_edit);
      if (idSigEdit == null) {
        break missingId;
      }

      id = R.id.id_username_edit;
      EditText idUsernameEdit = rootView.findViewById(R.id.id_username_edit);
      if (idUsernameEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(R.id.title_bar);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs before the last two lookups, so the title bar is bound even when username_bottom_line
      // or username_label turns out to be missing and bind then throws.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

      id = R.id.username_bottom_line;
      View usernameBottomLine = rootView.findViewById(R.id.username_bottom_line);
      if (usernameBottomLine == null) {
        break missingId;
      }

      id = R.id.username_label;
      TextView hintText = rootView.findViewById(R.id.username_label);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentUserMessageBinding((ConstraintLayout) rootView, avatarBgView, barrier,
          descriptionBgView, captionText, avatarImage, idSigEdit, idUsernameEdit, titleBar, usernameBottomLine, hintText);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
