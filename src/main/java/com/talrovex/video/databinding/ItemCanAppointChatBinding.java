/*
 * Binds the item_can_appoint_chat row: inflate builds the view tree, attaches it only when asked,
 * and passes it to bind, which finds each required child by id and gives them to the private
 * constructor. bind checks children in a fixed order and stops at the first one it cannot find, so
 * only one missing id is reported even when several are absent. The root is cast to LinearLayout,
 * so a layout with another root type fails with ClassCastException instead.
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

import com.talrovex.video.chat.widget.GroupTableAvatar;

public final class ItemCanAppointChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appoint;

  @NonNull
  public final GroupTableAvatar avatar;

  @NonNull
  public final TextView names;

  @NonNull
  public final TextView numberOfAppoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemCanAppointChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView appoint,
      @NonNull GroupTableAvatar avatar, @NonNull TextView names, @NonNull TextView numberOfAppoint,
      @NonNull TextView time, @NonNull LinearLayout viewLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.appoint = appoint;
    this.avatar = avatar;
    this.names = names;
    this.numberOfAppoint = numberOfAppoint;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanAppointChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root;
    // addView then attaches it, and throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_can_appoint_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanAppointChatBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup; a missing avatar, for example, skips the rest
    // and reaches the throw with id equal to R.id.avatar.
    missingId: {
      id = R.id.appoint;
      ImageView appoint = (ImageView) rootView.findViewById(id);
      if (appoint == null) {
        break missingId;
      }

      id = R.id.avatar;
      GroupTableAvatar avatar = (GroupTableAvatar) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = (TextView) rootView.findViewById(id);
      if (names == null) {
        break missingId;
      }

      id = R.id.number_of_appoint;
      TextView numberOfAppoint = (TextView) rootView.findViewById(id);
      if (numberOfAppoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // time_layout is required like the others, so bind throws if it is absent, though no field
      // exposes it.
      id = R.id.time_layout;
      LinearLayout viewLine = (LinearLayout) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCanAppointChatBinding((LinearLayout) rootView, appoint, avatar, names,
          numberOfAppoint, time, viewLine, title);
    }
    // Runs only after a failed lookup and turns the int id into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
