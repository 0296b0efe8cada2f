package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a row with a LinearLayout root; bind requires seven child views and exposes six of
 * them.
 */
public final class BtListTagItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  /**
   * timeImage is stored as avatarView; bottom and layout are accepted but not kept.
   */
  private BtListTagItemTopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView time,
      @NonNull RoundedImageView timeImage, @NonNull TextView count, @NonNull TextView content,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.avatarView = timeImage;
    this.contentView = content;
    this.dateView = date;
    this.nameView = name;
    this.timeView = time;
    this.countView = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass an already inflated view, since this class has no inflate method.
   */
  @NonNull
  public static BtListTagItemTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131361965;
      RelativeLayout bottom = rootView.findViewById(2131361965);
      if (bottom == null) {
        break missingId;
      }

      id = 2131362475;
      TextView date = rootView.findViewById(2131362475);
      if (date == null) {
        break missingId;
      }

      id = 2131362546;
      TextView name = rootView.findViewById(2131362546);
      if (name == null) {
        break missingId;
      }

      id = 2131362552;
      TextView time = rootView.findViewById(2131362552);
      if (time == null) {
        break missingId;
      }

      id = 2131362562;
      RoundedImageView timeImage = rootView.findViewById(2131362562);
      if (timeImage == null) {
        break missingId;
      }

      id = 2131362563;
      TextView count = rootView.findViewById(2131362563);
      if (count == null) {
        break missingId;
      }

      id = 2131362607;
      TextView content = rootView.findViewById(2131362607);
      if (content == null) {
        break missingId;
      }

      // layout is the root itself, so a root that is not a LinearLayout throws ClassCastException
      // here, before any binding is built.
      LinearLayout layout = (LinearLayout) rootView;

      return new BtListTagItemTopBinding((LinearLayout) rootView, bottom, date, name, time,
          timeImage, count, content, layout);
    }
    // The message names the first id in lookup order that was not found. getResourceName throws if
    // that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
