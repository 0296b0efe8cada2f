/*
 * Binds the fragment_push_setting layout, which has a LinearLayout root, to a switch and an
 * included title bar. inflate creates the view tree and calls bind, which requires four ids in
 * order and throws a NullPointerException naming the first one it cannot find. Only the switch and
 * the title bar binding are kept in fields.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat receiveNotifyShs;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * The text and toggle views arrive as arguments but are not assigned, although bind still
   * requires their ids.
   */
  private FragmentPushSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull RelativeLayout toggle, @NonNull SwitchCompat receiveNotifyShs,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.receiveNotifyShs = receiveNotifyShs;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only builds layout params from the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.receive_notify;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.receive_notify_layout;
      RelativeLayout toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.receive_notify_shs;
      SwitchCompat receiveNotifyShs = rootView.findViewById(id);
      if (receiveNotifyShs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar view is handed to TitleBarBinding.bind, and the result becomes the
      // titleBar field.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new FragmentPushSettingBinding((LinearLayout) rootView, text, toggle, receiveNotifyShs,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
