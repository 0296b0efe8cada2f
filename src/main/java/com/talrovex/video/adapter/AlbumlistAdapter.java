/*
 * Lists an album as a header image, then one row per course, then a trailing loading row.
 * Positions are offset by one for the header: with three courses the count is 5, position 0 is the
 * header, positions 1 to 3 map to courses 0 to 2, and position 4 is the loading row.
 * getItemViewType picks one of four holder kinds, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it. The loading row's state comes from the shared RecyclerViewUtil.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.adapter.viewholder.CourseHorizontalViewHolder;
import com.talrovex.video.adapter.viewholder.CourseVerticalViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Albumlist;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumlistAdapter extends RecyclerView.Adapter {
    private List<Course> courses=new ArrayList<>();
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;
    private Albumlist albumlist;
    /**
     * The course list is kept by reference, so the caller's later changes to it appear once the
     * adapter is notified.
     */
    public AlbumlistAdapter(List<Course> courses, Albumlist albumlist, RecyclerViewUtil recyclerViewUtil) {
        this.courses = courses;
    this.recyclerViewUtil=recyclerViewUtil;
this.albumlist=albumlist;
    }

    public void setAlbumlist(Albumlist albumlist) {
        this.albumlist = albumlist;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first so the footer position never reaches courses.get; type 1 is the loading
        // row, 2 the header, 0 a question course and 3 any other course.
        if (position == courses.size()+1) {
            return 1;
        } else if (position == 0){
         return 2;
        }else if ("72_question".equals(courses.get(position-1).getTopic_type())){
        return 0;
    }else {
        return 3;
    }

    }

    @Override
    public int getItemCount() {
        // With no courses neither the header nor the footer is shown, so an empty album yields
        // zero rows.
        if (courses.size()>0){
            return courses.size()+2;
        }
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Course rows subtract one from the position to skip the header.
        if (getItemViewType(position)==3) {
            CourseVerticalViewHolder courseVerticalviewHolde = (CourseVerticalViewHolder) holder;
            Course course = courses.get(position - 1);
            courseVerticalviewHolde.bindCourse(context, course);
        } else if (getItemViewType(position)==0){
            CourseHorizontalViewHolder courseHorizontalViewHolder = (CourseHorizontalViewHolder) holder;
            Course course = courses.get(position-1);
            courseHorizontalViewHolder.bindCourse(context, course);
        }else if (getItemViewType(position)== 2) {
            ViewHolderOne viewHolder = (ViewHolderOne) holder;
            // A missing or empty image URL leaves the header image untouched.
            if (!TextUtils.isEmpty(albumlist.getAudio_special_image())) {
                GlideUtil.loadPic(context, albumlist.getAudio_special_image(), viewHolder.mImg);
            }
        }else {
            ProgressBarViewHolder pbViewHolder=(ProgressBarViewHolder) holder;
            // The footer shows whether more data remains, as reported by the RecyclerViewUtil.
            pbViewHolder.setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and reused in onBindViewHolder, which relies on at least
        // one holder having been created first.
        context=parent.getContext();
        if (viewType == 1){
            View view= LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3,parent,false);
            return new ProgressBarViewHolder(view);
        }else if (viewType == 2){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_albumlist_view_holder_one,parent,false);
            return new ViewHolderOne(view);
        } else if (viewType == 0){
            View view= LayoutInflater.from(context).inflate(R.layout.item_course_horizontal,parent,false);
            return new CourseHorizontalViewHolder(view);
        } else {
            View view= LayoutInflater.from(context).inflate(R.layout.item_course_vertical,parent,false);
            return new CourseVerticalViewHolder(view);
        }
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder{
        @BindView(R.id.image)
        ImageView mImg;
        @BindView(R.id.id_summary)
         TextView mSummary;
        @BindView(R.id.id_title)
         TextView mTitle;
        @BindView(R.id.auto_play)
         ImageView mAutoPlay;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The header shows only the image, so the title, summary and play icon are hidden once
            // per holder.
            mTitle.setVisibility(View.GONE);
            mSummary.setVisibility(View.GONE);
            mAutoPlay.setVisibility(View.GONE);
        }
    }


}
