/*
 * Binds the views of the fragment_create_club_house layout to typed fields, so callers need no
 * findViewById calls of their own. inflate builds the layout and passes its root to bind. bind
 * looks up fourteen ids in a fixed order, and either builds the binding or throws an exception
 * naming the first absent id. Only eight of the found views become public fields, alongside the
 * private root; the other six must be present but are then dropped. The included title bar is
 * exposed as its own TitleBarBinding rather than as a raw view.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentCreateClubHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView create;

  @NonNull
  public final EditText description2;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeChoose;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EditText title2;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView submitText;

  /**
   * Receives all fourteen found views but stores only eight. dateText, desText, contentText,
   * autoSaveText, titleText and myLiveText are required by bind, yet none of them is kept.
   */
  private FragmentCreateClubHouseBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView create, @NonNull EditText description2, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull TextView desText, @NonNull TextView contentText,
      @NonNull TextView timeChoose, @NonNull RelativeLayout contentLayout,
      @NonNull TextView autoSaveText, @NonNull TextView titleText, @NonNull EditText title2,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView submitText,
      @NonNull TextView myLiveText) {
    this.rootLayout = rootLayout;
    this.create = create;
    this.description2 = description2;
    this.countText = countText;
    this.timeChoose = timeChoose;
    this.contentLayout = contentLayout;
    this.title2 = title2;
    this.titleLayout = titleLayout;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCreateClubHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, and bind casts that root; parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_club_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateClubHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed. Lookups run in this fixed order, so only the
    // first absent view is reported. For example, if time_choose is absent, the six lookups before
    // it succeed and the exception names time_choose.
    missingId: {
      id = R.id.create;
      TextView create = rootView.findViewById(id);
      if (create == null) {
        break missingId;
      }

      id = R.id.description2;
      EditText description2 = rootView.findViewById(id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Field names here do not follow the ids: description_num fills countText, and title_num
      // further down fills submitText.
      id = R.id.description_num;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.description_tag;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.time_choose;
      TextView timeChoose = rootView.findViewById(id);
      if (timeChoose == null) {
        break missingId;
      }

      id = R.id.time_choose_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView autoSaveText = rootView.findViewById(id);
      if (autoSaveText == null) {
        break missingId;
      }

      id = R.id.time_tag;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title2;
      EditText title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title bar's root is passed to TitleBarBinding.bind, and the constructor
      // stores the resulting binding, not the raw view.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.title_num;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.title_tag;
      TextView myLiveText = rootView.findViewById(id);
      if (myLiveText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new FragmentCreateClubHouseBinding((RelativeLayout) rootView, create, description2,
          dateText, countText, desText, contentText, timeChoose, contentLayout, autoSaveText,
          titleText, title2, binding_titleLayout, submitText, myLiveText);
    }
    // getResourceName turns the int id back into its full resource name, ending in id/ and the
    // entry name, so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
