/*
 * Fills one list row with a bought mini course: cover, title, first respondent's name, update and
 * purchase tags, and publish time. ButterKnife binds the views in the constructor, and the item
 * view's context is kept for image loading and string lookup. The adapter calls bindCourse for
 * each row and may call setHeaderTitle and setHeaderVisible to show a section header over it. The
 * purchase tag logic matches that of the other bought-course row, while the part count here is
 * counted in lessons.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;

public class BoughtMiniCourseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_title) TextView mHeaderTitle;
    @BindView(R.id.header_group) Group mHeaderGroup; //header的group

    @BindView(R.id.image) ImageView mImage;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.author_name) TextView mAuthorName;
    @BindView(R.id.tag_update) TextView mTagUpdate;   //几讲已更新/已完结
    @BindView(R.id.tag_buy_or_expired) TextView mTagBuyOrExpired;  //是否显示购买的标签或者已下架标签
    @BindView(R.id.time) TextView mTime;

    private Context context;

    public BoughtMiniCourseViewHolder(View itemView) {
        super(itemView);
        // Must run before bindCourse or the header methods, since the view fields are null until
        // bound here.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    //将数据bind到Item上
    public void bindCourse(Course course, boolean isBuy) {
        if (!TextUtils.isEmpty(course.getTopicImageUrl()))
            GlideUtil.loadPic(context, course.getTopicCoverImageUrl(), mImage);
        mTitle.setText(course.getTitle());
        // The tag is shown only when isBuy is true; a bought course takes precedence over a
        // shelved one, and all other cases hide it.
        if (isBuy) {
            if (course.isIs_buy()){
                mTagBuyOrExpired.setVisibility(View.VISIBLE);
                mTagBuyOrExpired.setText(context.getResources().getText(R.string.has_buy));
            }else if ("shelve".equals(course.getStatus())) {
                mTagBuyOrExpired.setVisibility(View.VISIBLE);
                mTagBuyOrExpired.setText(context.getResources().getText(R.string.has_shelve));
            }else
                mTagBuyOrExpired.setVisibility(View.GONE);
        }else
            mTagBuyOrExpired.setVisibility(View.GONE);
        // With 8 lessons a finished course reads "8课已完结" and an ongoing one "已更新8课".
        if (course.isFinished()) {
            mTagUpdate.setText(course.getProgrammeTotalNum() +"课已完结");
        } else
            mTagUpdate.setText("已更新" + course.getProgrammeTotalNum() + "课");
        // The publish time is in seconds; the long multiplier avoids int overflow when it is
        // turned into milliseconds.
        mTime.setText(DateTimeUtils.formatRelativeTime(course.getTime_published() * 1000L));
        // Only the first respondent is shown. With a null or empty list or a null first entry the
        // author text is left as it was.
        if (course.getRespondent() != null && !course.getRespondent().isEmpty()
                && course.getRespondent().get(0) != null)
            mAuthorName.setText(course.getRespondent().get(0).getUsername());
    }
    //set the title of header
    public void setHeaderTitle(String title) {
        // This changes only the text; visibility is handled by setHeaderVisible.
        this.mHeaderTitle.setText(title);
    }

    //set the header visible
    public void setHeaderVisible(boolean aBoolean) {
        // Toggling the Group shows or hides every header view it references together.
        if (aBoolean) {
            mHeaderGroup.setVisibility(View.VISIBLE);
        }else {
            mHeaderGroup.setVisibility(View.GONE);
        }
    }
}
