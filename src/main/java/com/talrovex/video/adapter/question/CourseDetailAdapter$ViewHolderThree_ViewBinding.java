/*
 * Connects a ViewHolderThree to the section row's views: header block, header title, divider,
 * title, summary, time, avatar set and bottom bar. The constructor resolves each id under source
 * into a holder field. unbind clears them and must not be called twice.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageViewSet;

public class CourseDetailAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  /**
   * Holder being filled; cleared on the first unbind so that the guard in unbind can reject a
   * second call.
   */
  private CourseDetailAdapter.ViewHolderThree holder;

  @UiThread
  public CourseDetailAdapter$ViewHolderThree_ViewBinding(CourseDetailAdapter.ViewHolderThree holder,
      View source) {
    this.holder = holder;

    holder.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    holder.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    // The divider is looked up as a TextView, so the line element in the layout has to be a
    // TextView or a subclass, or the lookup throws.
    holder.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
    holder.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'mSectionTitle'", TextView.class);
    holder.mSectionSummary = Utils.findRequiredViewAsType(source, R.id.section_summary, "field 'mSectionSummary'", TextView.class);
    holder.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The question_avatars id is stored in roundImageViewSet; the message string names the field,
    // so a failed lookup points at the holder member rather than the id.
    holder.roundImageViewSet = Utils.findRequiredViewAsType(source, R.id.question_avatars, "field 'roundImageViewSet'", RoundImageViewSet.class);
    holder.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailAdapter.ViewHolderThree holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind reaches the exception above.
    this.holder = null;

    holder.mHeader = null;
    holder.mHeaderTitle = null;
    holder.mLine = null;
    holder.mSectionTitle = null;
    holder.mSectionSummary = null;
    holder.mTime = null;
    holder.roundImageViewSet = null;
    holder.mBottomLayout = null;
  }
}
