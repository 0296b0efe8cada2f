package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.lib.R;
import com.talrovex.video.stock.market.widget.RubikRegularTextView;

/**
 * Title bar binding over a RelativeLayout root. All seven child views must be present for bind to
 * succeed.
 */
public final class IndexDetailTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RubikRegularTextView subtitle;

  @NonNull
  public final TextView title;

  private IndexDetailTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView moreIcon, @NonNull ImageView searchIcon,
      @NonNull TextView name, @NonNull TextView title, @NonNull LinearLayout content,
      @NonNull RubikRegularTextView subtitle) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.moreIcon = moreIcon;
    this.name = name;
    this.searchIcon = searchIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexDetailTitlebarBinding bind(@NonNull View rootView) {
    // Lookups run in this fixed order. The first null result stops binding, and id then names that
    // view in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = 2131362007;
      ImageView moreIcon = rootView.findViewById(2131362007);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131363225;
      ImageView searchIcon = rootView.findViewById(2131363225);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363306;
      TextView name = rootView.findViewById(2131363306);
      if (name == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(butterknife.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = 2131363460;
      LinearLayout content = rootView.findViewById(2131363460);
      if (content == null) {
        break missingId;
      }

      id = 2131363461;
      RubikRegularTextView subtitle = rootView.findViewById(2131363461);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IndexDetailTitlebarBinding((RelativeLayout) rootView, back, moreIcon, searchIcon,
          name, title, content, subtitle);
    }
    // Reached only through a break, so id holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
