/*
 * Fills one list row either with a bought course or with a report, sharing the same image, title,
 * tag and time views. ButterKnife binds the views in the constructor, and the context taken from
 * the item view is kept for image loading and string lookup. The adapter calls bindCourse or
 * bindReport for the row's data, and may also call setHeaderTitle and setHeaderVisible to show a
 * section header above the row. The two bind methods toggle the tag and producer views in opposite
 * ways, so the one called last decides which of them show.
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
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;

public class BoughtCourseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_title) TextView mHeaderTitle;
    @BindView(R.id.header_group) Group mHeaderGroup; //header的group

    @BindView(R.id.image) ImageView mImage;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.tag_update) TextView mTagUpdate;   //已更新
    @BindView(R.id.tag_buy_or_expired) TextView mTagBuyOrExpired;  //是否显示购买的标签或者已下架标签
    @BindView(R.id.time) TextView mTime;
    @BindView(R.id.producer) TextView mProducer;    //报告的制作方

    /**
     * Taken from the item view so that Glide loads and resource lookups use the row's own context.
     */
    private Context context;

    public BoughtCourseViewHolder(View itemView) {
        super(itemView);
        // Must run before any bind method, since every view field stays null until ButterKnife
        // fills it here.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    //bind course data to the widgets
    public void bindCourse(Course course, boolean isBuy) {
        // With an empty or null URL no load is started and the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(course.getTopicImageUrl()))
            GlideUtil.loadPic(context, course.getTopicImageUrl(), mImage);
        mTitle.setText(course.getTitle());
        // Courses never show a producer; only bindReport makes this view visible.
        mProducer.setVisibility(View.GONE);
        // The tag shows only when isBuy is true, and then a bought course wins over a shelved one;
        // any other case hides it.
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
        // With 12 parts a finished course reads "12问已完结" and an ongoing one "已更新12问".
        if (course.isFinished()) {
            mTagUpdate.setText(course.getProgrammeTotalNum() +"问已完结");
        } else
            mTagUpdate.setText("已更新" + course.getProgrammeTotalNum() + "问");
        // The publish time is in seconds; multiplying by 1000L makes the product a long, so
        // 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        mTime.setText(DateTimeUtils.formatRelativeTime(course.getTime_published() * 1000L));
    }

    //set the title of header
    public void setHeaderTitle(String title) {
        // Only the text is changed; whether the header shows is set separately through
        // setHeaderVisible.
        this.mHeaderTitle.setText(title);
    }

    //set the header visible
    public void setHeaderVisible(boolean aBoolean) {
        // The Group toggles every view it references at once, so the whole header appears or
        // disappears together.
        if (aBoolean) {
            mHeaderGroup.setVisibility(View.VISIBLE);
        }else {
            mHeaderGroup.setVisibility(View.GONE);
        }
    }

    //bind report data to the widgets
    public void bindReport(Report report) {
        if (!TextUtils.isEmpty(report.getReportImage()))
            GlideUtil.loadPic(context, report.getReportImage(), mImage);
        mTitle.setText(report.getTitle());
        // Reports have no purchase or update state, so both tags are hidden and the producer line
        // is shown in their place.
        mTagBuyOrExpired.setVisibility(View.GONE);
        mTagUpdate.setVisibility(View.GONE);
        mProducer.setVisibility(View.VISIBLE);
        mProducer.setText(report.getProducer());
        // As for courses, the produced time is in seconds and is widened to milliseconds as a long
        // before formatting.
        mTime.setText(DateTimeUtils.formatRelativeTime(report.getTime_produced() * 1000L));
    }
}
