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

/**
 * Binding for the user message form. The title bar arrives as a nested TitleBarBinding rather than
 * a raw view.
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
   * barrier, captionText and hintText are required by bind but are not stored in fields.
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

  /**
   * parent may be null only while attachToParent is false; otherwise addView runs on null.
   */
  @NonNull
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558682, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMessageBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view exits this block, and the id it left in id is reported below.
    missingId: {
      id = 2131361995;
      View avatarBgView = rootView.findViewById(2131361995);
      if (avatarBgView == null) {
        break missingId;
      }

      id = 2131362022;
      Barrier barrier = rootView.findViewById(2131362022);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362206;
      View descriptionBgView = rootView.findViewById(2131362206);
      if (descriptionBgView == null) {
        break missingId;
      }

      id = 2131362207;
      TextView captionText = rootView.findViewById(2131362207);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362562;
      RoundedImageView avatarImage = rootView.findViewById(2131362562);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362604;
      EditText idSigEdit = rootView.findViewById(2131362604);
      if (idSigEdit == null) {
        break missingId;
      }

      id = 2131362640;
      EditText idUsernameEdit = rootView.findViewById(2131362640);
      if (idUsernameEdit == null) {
        break missingId;
      }

      // The include's root is checked for null here, so the nested binding is only ever built from
      // a view that exists.
      id = 2131363431;
      View titleBarView = rootView.findViewById(2131363431);
      if (titleBarView == null) {
        break missingId;
      }
      // Lookups after this point run only once the title bar binding has been built from the
      // include's root.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

      id = 2131363513;
      View usernameBottomLine = rootView.findViewById(2131363513);
      if (usernameBottomLine == null) {
        break missingId;
      }

      id = 2131363514;
      TextView hintText = rootView.findViewById(2131363514);
      if (hintText == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException when the root is not a ConstraintLayout.
      return new FragmentUserMessageBinding((ConstraintLayout) rootView, avatarBgView, barrier,
          descriptionBgView, captionText, avatarImage, idSigEdit, idUsernameEdit, titleBar, usernameBottomLine, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
