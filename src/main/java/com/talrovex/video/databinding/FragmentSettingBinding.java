/*
 * Binds the fragment_setting layout: a LinearLayout of MineLineView rows, a quit text with divider
 * lines above and below it, and an included title bar. inflate builds the tree, and bind checks
 * ten IDs in order before calling the private constructor. The first absent ID triggers a
 * NullPointerException naming it. The constructor also fills cacheItem from clearCache, so both
 * fields name one view.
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

import com.talrovex.video.widget.MineLineView;
import com.talrovex.video.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MineLineView accountAndSecurity;

  @NonNull
  public final MineLineView clearCache;

  /**
   * Not a separate lookup: it holds the same MineLineView as clearCache, so changes made through
   * either field affect the one row.
   */
  @NonNull
  public final MineLineView cacheItem;

  /**
   * Bound to the view with ID push_set.
   */
  @NonNull
  public final MineLineView aboutItem;

  @NonNull
  public final TextView quit;

  @NonNull
  public final View quitBottomLine;

  @NonNull
  public final View quitTopLine;

  /**
   * Bound to the view with ID score_for_us.
   */
  @NonNull
  public final MineLineView logoutItem;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Bound to the view with ID user_agreement.
   */
  @NonNull
  public final MineLineView notifyItem;

  @NonNull
  public final MineLineView privacyItem;

  /**
   * There is no parameter for cacheItem, because that field is derived from clearCache. bind
   * therefore passes only ten views plus the root.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootLayout, @NonNull MineLineView accountAndSecurity,
      @NonNull MineLineView clearCache, @NonNull MineLineView aboutItem,
      @NonNull TextView quit, @NonNull View quitBottomLine, @NonNull View quitTopLine,
      @NonNull MineLineView logoutItem, @NonNull TitleBarBinding titleBar,
      @NonNull MineLineView notifyItem, @NonNull MineLineView privacyItem) {
    this.rootLayout = rootLayout;
    this.accountAndSecurity = accountAndSecurity;
    this.clearCache = clearCache;
    // This reads the field assigned just above, so it must stay after the clearCache assignment.
    this.cacheItem = this.clearCache;
    this.aboutItem = aboutItem;
    this.quit = quit;
    this.quitBottomLine = quitBottomLine;
    this.quitTopLine = quitTopLine;
    this.logoutItem = logoutItem;
    this.titleBar = titleBar;
    this.notifyItem = notifyItem;
    this.privacyItem = privacyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.account_and_security;
      MineLineView accountAndSecurity = rootView.findViewById(id);
      if (accountAndSecurity == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      MineLineView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.push_set;
      MineLineView aboutItem = rootView.findViewById(id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.quit_bottom_line;
      View quitBottomLine = rootView.findViewById(id);
      if (quitBottomLine == null) {
        break missingId;
      }

      id = R.id.quit_top_line;
      View quitTopLine = rootView.findViewById(id);
      if (quitTopLine == null) {
        break missingId;
      }

      id = R.id.score_for_us;
      MineLineView logoutItem = rootView.findViewById(id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.user_agreement;
      MineLineView notifyItem = rootView.findViewById(id);
      if (notifyItem == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      MineLineView privacyItem = rootView.findViewById(id);
      if (privacyItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentSettingBinding((LinearLayout) rootView, accountAndSecurity, clearCache, aboutItem,
          quit, quitBottomLine, quitTopLine, logoutItem, binding_titleBar, notifyItem,
          privacyItem);
    }
    // For example, with push_set missing, account_and_security and clear_cache pass, id stays
    // R.id.push_set, and the message ends with :id/push_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
