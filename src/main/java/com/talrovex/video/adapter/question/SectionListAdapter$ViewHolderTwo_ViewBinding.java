/*
 * Connects the fourteen views of SectionListAdapter.ViewHolderTwo, the section row, to their
 * layout ids when the holder is built, and releases them in unbind. Each lookup uses
 * findRequiredViewAsType, which fails when the id is absent or the view has another class, naming
 * the field in its message.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageViewSet;

public class SectionListAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private SectionListAdapter.ViewHolderTwo target;

  @UiThread
  public SectionListAdapter$ViewHolderTwo_ViewBinding(SectionListAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // The adapter shows either this header or the line below it, depending on whether the previous
    // row is also an Audio.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.course_detail_header, "field 'mHeader'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_detail_title, "field 'mTitle'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.course_detail_line, "field 'mLine'", TextView.class);
    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_title, "field 'mSectionTitle'", TextView.class);
    target.mSectionSummary = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_summary, "field 'mSectionSummary'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_time, "field 'mTime'", TextView.class);
    // The questioners' avatars use the custom RoundImageViewSet class, so the view under this id
    // must be of that type.
    target.mQuestionersAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mQuestionersAvatar'", RoundImageViewSet.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_play_layout, "field 'mPlayLayout'", LinearLayout.class);
    target.mPlayText = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_play_text, "field 'mPlayText'", TextView.class);
    // The play image sits under the id rec_play_btn rather than the course_detail_top_section
    // prefix its neighbours share.
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.rec_play_btn, "field 'mPlayImg'", ImageView.class);
    target.mPlayNum = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_play_num, "field 'mPlayNum'", TextView.class);
    target.mQuestionLabel = Utils.findRequiredViewAsType(source, R.id.course_detail_top_section_question_label, "field 'mQuestionLabel'", TextView.class);
    target.mFreeIcon = Utils.findRequiredViewAsType(source, R.id.course_free, "field 'mFreeIcon'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the nulling below still
    // reaches it. A second call finds null and throws.
    SectionListAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps these fields from holding the inflated row alive after
    // unbinding.
    target.mHeader = null;
    target.mTitle = null;
    target.mLine = null;
    target.mSectionTitle = null;
    target.mSectionSummary = null;
    target.mTime = null;
    target.mQuestionersAvatar = null;
    target.mPlayLayout = null;
    target.mPlayText = null;
    target.mPlayImg = null;
    target.mPlayNum = null;
    target.mQuestionLabel = null;
    target.mFreeIcon = null;
    target.mBottomLayout = null;
  }
}
