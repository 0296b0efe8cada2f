/*
 * Gives typed access to the course tab layout's views: a TextView, a plain View, a MagicIndicator
 * and a NoScrollViewPager under a ConstraintLayout root. inflate builds the tree from
 * R.layout.fragment_course_tab, and bind resolves the views by id, throwing a NullPointerException
 * with the first missing id. tabTitle is not looked up on its own; the constructor points it at
 * the bought view.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentCourseTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bought;

  /**
   * Same object as bought: the constructor copies that reference, so text set through either field
   * shows in one view.
   */
  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentCourseTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bought,
      @NonNull View line, @NonNull MagicIndicator magicIndicator,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bought = bought;
    this.tabTitle = this.bought;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps the returned view the layout root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several views are missing. bought is checked
   * first and viewPager last.
   */
  @NonNull
  public static FragmentCourseTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bought;
      TextView bought = rootView.findViewById(id);
      if (bought == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type fails here after every lookup
      // has passed.
      return new FragmentCourseTabBinding((ConstraintLayout) rootView, bought, line,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
