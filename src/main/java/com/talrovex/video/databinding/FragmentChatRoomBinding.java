package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

import com.talrovex.video.widget.DrawableCenterTextView;

/**
 * Holds the views of one inflated chat room layout. Every field is non-null because bind throws
 * before the constructor runs if any required view is missing.
 */
public final class FragmentChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final DrawableCenterTextView emojiButton;

  @NonNull
  public final DrawableCenterTextView pictureButton;

  @NonNull
  public final DrawableCenterTextView voiceButton;

  @NonNull
  public final DrawableCenterTextView sendButton;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final DrawableCenterTextView leftButton;

  @NonNull
  public final DrawableCenterTextView rightButton;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  private FragmentChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView emptyText,
      @NonNull LinearLayout inputLayout, @NonNull RecyclerView messageList,
      @NonNull TextView hintText, @NonNull DrawableCenterTextView emojiButton,
      @NonNull DrawableCenterTextView pictureButton, @NonNull DrawableCenterTextView voiceButton,
      @NonNull DrawableCenterTextView sendButton, @NonNull RecyclerView memberList,
      @NonNull DrawableCenterTextView leftButton, @NonNull DrawableCenterTextView rightButton,
      @NonNull RecyclerView chatList, @NonNull ImageView avatarImage, @NonNull TextView title,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.inputLayout = inputLayout;
    this.messageList = messageList;
    this.hintText = hintText;
    this.emojiButton = emojiButton;
    this.pictureButton = pictureButton;
    this.voiceButton = voiceButton;
    this.sendButton = sendButton;
    this.memberList = memberList;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.chatList = chatList;
    this.avatarImage = avatarImage;
    this.title = title;
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent still supplies layout params, then
    // adds the view itself below. Passing true to inflate would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(2131558577, parent, false);
    // parent is nullable, but attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and wraps the results. The first
   * lookup that returns null ends the search, and the resource name of that id goes into the
   * thrown exception.
   */
  @NonNull
  public static FragmentChatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = 2131361918;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361919;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131361942;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131361943;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = 2131361944;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362070;
      DrawableCenterTextView emojiButton = rootView.findViewById(id);
      if (emojiButton == null) {
        break missingId;
      }

      id = 2131362324;
      DrawableCenterTextView pictureButton = rootView.findViewById(id);
      if (pictureButton == null) {
        break missingId;
      }

      id = 2131362381;
      DrawableCenterTextView voiceButton = rootView.findViewById(id);
      if (voiceButton == null) {
        break missingId;
      }

      id = 2131362695;
      DrawableCenterTextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = 2131362954;
      RecyclerView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = 2131362955;
      DrawableCenterTextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131363080;
      DrawableCenterTextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131363100;
      RecyclerView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = 2131363127;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // This id comes from the imported R class, not a literal. It has to equal the id the layout
      // gives this view, or the lookup returns null and bind throws.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131363431;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363458;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentChatRoomBinding((RelativeLayout) rootView, contentLayout, emptyText,
          inputLayout, messageList, hintText, emojiButton, pictureButton, voiceButton, sendButton,
          memberList, leftButton, rightButton, chatList, avatarImage, title, bottomLayout,
          frameLayout);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, and
    // that exception would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, so a failure names
    // the exact view that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
