/*
 * Wraps a layout with a title bar and tabs in typed view references, so callers need no repeated
 * findViewById calls. Both inflate paths end in bind. bind finds the separator line, the
 * MagicIndicator, the included title bar and the NoScrollViewPager in that order. It stops with a
 * NullPointerException naming the first ID it cannot find. The included title bar is exposed as
 * its own TitleBarBinding, not as a raw view.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentMagicViewpagerWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentMagicViewpagerWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull MagicIndicator magicIndicator,
      @NonNull TitleBarBinding titleBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicViewpagerWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, while parent still supplies the
    // layout params; attaching is then done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_magic_viewpager_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagicViewpagerWithTitleBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is bound only after its container is found, so TitleBarBinding.bind never gets
      // null.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMagicViewpagerWithTitleBinding((ConstraintLayout) rootView, line,
          magicIndicator, binding_titleBar, viewPager);
    }
    // getResourceName turns the numeric ID into a package:type/name string; for example, a missing
    // view_pager is reported as ...:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
