/*
 * Binds the pop_window_time layout. inflate builds the tree and forwards its root to bind, which
 * finds ten views by id in a fixed order, among them three RecyclerViews (date, hour and minute),
 * two plain Views (bottom_line and top_line) and a LinearLayout under content. bind then passes
 * them, with the root cast to RelativeLayout, to the private constructor. Public final fields
 * expose the views and getRoot the root; the first missing id ends bind with a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class PopWindowTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class under bottom_line satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  /**
   * The RecyclerView under date; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView date;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView hour;

  @NonNull
  public final RecyclerView minute;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private PopWindowTimeBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView date,
      @NonNull RecyclerView hour, @NonNull RecyclerView minute,
      @NonNull View topLine,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.confirm = confirm;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
    this.topLine = topLine;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_window_time, parent, false);
    // parent must be non-null when this is true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTimeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw can name the id that came back null.
    int id;
    // Ten lookups, each breaking here on null; only a full pass reaches the return.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      RecyclerView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      RecyclerView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      RecyclerView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new PopWindowTimeBinding((RelativeLayout) rootView, bottomLine, cancel,
          confirm, contentLayout, date, hour, minute, topLine, firstText, secondText);
    }
    // Example: with hour and top_line both missing, the lookups stop at hour, the sixth, so the
    // message names hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
