/*
 * Binds the item_processing_chat layout: a group avatar, a name list, two count text views and a
 * gradient title under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks up six children in a fixed order and throws on the first one it cannot find. The
 * constructor then stores five of them alongside the root. Callers reach the avatar, names, counts
 * and title through the public final fields.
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

import com.talrovex.video.chat.widget.GroupTableAvatar;
import com.talrovex.video.widget.GradientTextView;

public final class ItemProcessingChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupTableAvatar avatar;

  @NonNull
  public final TextView names;

  @NonNull
  public final TextView numberOfPeople;

  @NonNull
  public final TextView numberOfSpokesman;

  @NonNull
  public final GradientTextView title;

  // The cover view is required when binding but not kept as a field.
  private ItemProcessingChatBinding(@NonNull LinearLayout rootView, @NonNull GroupTableAvatar avatar,
      @NonNull TextView cover, @NonNull TextView names, @NonNull TextView numberOfPeople,
      @NonNull TextView numberOfSpokesman, @NonNull GradientTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.names = names;
    this.numberOfPeople = numberOfPeople;
    this.numberOfSpokesman = numberOfSpokesman;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_processing_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessingChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar field is filled from the avatar_layout ID, so field name and layout ID differ
      // here.
      id = R.id.avatar_layout;
      GroupTableAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The cover text view is found under R.id.bias, and a layout without it makes bind throw
      // even though the result never exposes it.
      id = R.id.bias;
      TextView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = rootView.findViewById(id);
      if (names == null) {
        break missingId;
      }

      id = R.id.number_of_people;
      TextView numberOfPeople = rootView.findViewById(id);
      if (numberOfPeople == null) {
        break missingId;
      }

      id = R.id.number_of_spokesman;
      TextView numberOfSpokesman = rootView.findViewById(id);
      if (numberOfSpokesman == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById infers its type from the variable, so a title that is not a GradientTextView
      // throws ClassCastException at this assignment.
      GradientTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemProcessingChatBinding((LinearLayout) rootView, avatar, cover, names,
          numberOfPeople, numberOfSpokesman, title);
    }
    // For example, if number_of_people is absent, the four earlier lookups pass, id is left at
    // R.id.number_of_people and that resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
