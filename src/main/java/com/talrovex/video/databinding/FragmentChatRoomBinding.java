/*
 * Gives typed access to the chat room layout's views. inflate builds the tree from
 * R.layout.fragment_chat_room and passes its root to bind. bind looks up each required view by id
 * in a fixed order and hands them to the private constructor. The first view not found ends the
 * lookup with a NullPointerException naming its resource. The constructor only stores references,
 * and sendButton is not looked up but set to the invite view.
 */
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

import com.talrovex.video.R;

import com.talrovex.video.widget.DrawableCenterTextView;

public final class FragmentChatRoomBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind fills it by casting the view it was
   * given, so the layout's root tag must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout applyOnVoiceLayout;

  @NonNull
  public final TextView applyOnVoiceTitle;

  @NonNull
  public final LinearLayout audienceLayout;

  @NonNull
  public final RecyclerView audienceRecyclerview;

  @NonNull
  public final TextView audienceTitle;

  @NonNull
  public final DrawableCenterTextView cancelHandsUp;

  @NonNull
  public final DrawableCenterTextView finishRoom;

  @NonNull
  public final DrawableCenterTextView handsUp;

  @NonNull
  public final DrawableCenterTextView invite;

  /**
   * Has no id of its own: the constructor gives it the invite view. Both fields therefore name one
   * DrawableCenterTextView, and a click listener set through one replaces a listener set through
   * the other.
   */
  @NonNull
  public final DrawableCenterTextView sendButton;

  @NonNull
  public final RecyclerView onvoiceRecyclerview;

  @NonNull
  public final DrawableCenterTextView openVoice;

  @NonNull
  public final DrawableCenterTextView quit;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Found under the id right_image. The field name and the layout id differ, so a search by either
   * name finds only one side.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final View statusBar;

  private FragmentChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyOnVoiceLayout, @NonNull TextView applyOnVoiceTitle,
      @NonNull LinearLayout audienceLayout, @NonNull RecyclerView audienceRecyclerview,
      @NonNull TextView audienceTitle, @NonNull DrawableCenterTextView cancelHandsUp,
      @NonNull DrawableCenterTextView finishRoom, @NonNull DrawableCenterTextView handsUp,
      @NonNull DrawableCenterTextView invite, @NonNull RecyclerView onvoiceRecyclerview,
      @NonNull DrawableCenterTextView openVoice, @NonNull DrawableCenterTextView quit,
      @NonNull RecyclerView recyclerview, @NonNull ImageView avatarImage, @NonNull TextView title,
      @NonNull ConstraintLayout titleBar, @NonNull FrameLayout topLayout,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.applyOnVoiceLayout = applyOnVoiceLayout;
    this.applyOnVoiceTitle = applyOnVoiceTitle;
    this.audienceLayout = audienceLayout;
    this.audienceRecyclerview = audienceRecyclerview;
    this.audienceTitle = audienceTitle;
    this.cancelHandsUp = cancelHandsUp;
    this.finishRoom = finishRoom;
    this.handsUp = handsUp;
    this.invite = invite;
    // Copies the reference stored on the line above rather than a separate constructor argument,
    // which is why bind never looks up a send button.
    this.sendButton = this.invite;
    this.onvoiceRecyclerview = onvoiceRecyclerview;
    this.openVoice = openVoice;
    this.quit = quit;
    this.recyclerview = recyclerview;
    this.avatarImage = avatarImage;
    this.title = title;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout's own root and not the parent.
    // Adding to the parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat_room, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already in parent
    // when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById, so at any break id holds the id that was not
    // found. For example, if quit is missing, id equals R.id.quit and the later lookups are
    // skipped.
    missingId: {
      id = R.id.apply_on_voice_layout;
      // findViewById searches rootView and all its descendants, and its generic result is cast to
      // the declared local type. A view of another class under this id throws ClassCastException.
      RelativeLayout applyOnVoiceLayout = rootView.findViewById(id);
      if (applyOnVoiceLayout == null) {
        break missingId;
      }

      id = R.id.apply_on_voice_title;
      TextView applyOnVoiceTitle = rootView.findViewById(id);
      if (applyOnVoiceTitle == null) {
        break missingId;
      }

      id = R.id.audience_layout;
      LinearLayout audienceLayout = rootView.findViewById(id);
      if (audienceLayout == null) {
        break missingId;
      }

      id = R.id.audience_recyclerview;
      RecyclerView audienceRecyclerview = rootView.findViewById(id);
      if (audienceRecyclerview == null) {
        break missingId;
      }

      id = R.id.audience_title;
      TextView audienceTitle = rootView.findViewById(id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.cancel_hands_up;
      DrawableCenterTextView cancelHandsUp = rootView.findViewById(id);
      if (cancelHandsUp == null) {
        break missingId;
      }

      id = R.id.finish_room;
      DrawableCenterTextView finishRoom = rootView.findViewById(id);
      if (finishRoom == null) {
        break missingId;
      }

      id = R.id.hands_up;
      DrawableCenterTextView handsUp = rootView.findViewById(id);
      if (handsUp == null) {
        break missingId;
      }

      id = R.id.invite;
      DrawableCenterTextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.onvoice_recyclerview;
      RecyclerView onvoiceRecyclerview = rootView.findViewById(id);
      if (onvoiceRecyclerview == null) {
        break missingId;
      }

      id = R.id.open_voice;
      DrawableCenterTextView openVoice = rootView.findViewById(id);
      if (openVoice == null) {
        break missingId;
      }

      id = R.id.quit;
      DrawableCenterTextView quit = rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // This id has to equal the id the layout gives this view, or the lookup returns null and bind
      // throws.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout needs the root passed
      // to bind to be that type.
      return new FragmentChatRoomBinding((RelativeLayout) rootView, applyOnVoiceLayout, applyOnVoiceTitle,
          audienceLayout, audienceRecyclerview, audienceTitle, cancelHandsUp, finishRoom, handsUp, invite,
          onvoiceRecyclerview, openVoice, quit, recyclerview, avatarImage, title, titleBar,
          topLayout, statusBar);
    }
    // getResourceName turns the int id into a name of the form package:type/entry for the message.
    // It throws Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
