/*
 * Feeds a RecyclerView for one audio's detail page. items holds the Audio at index 0, its
 * description string at index 1 and NoticeBean entries after that. Position 0 uses the header
 * layout and every other position uses the detail layout. The description row shows at most three
 * lines plus a toggle that expands or collapses it and rotates an arrow icon. Notice rows show
 * either full text or one image scaled to the screen width. The casts in onBindViewHolder rely on
 * this fixed order of item types.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.ObjectAnimator;
import com.talrovex.video.R;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class ColumnAudioDetailAdapter extends RecyclerView.Adapter {

    /**
     * Expected shape is [Audio, description String, NoticeBean...]; the whole list is replaced by
     * setItems.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;


    /**
     * The header uses 0 and every other row uses 1; only position decides the type.
     */
    private static int noticeViewType = 1;
    private static int headerViewType = 0;

    /**
     * Shared by the description row and the notice rows. Binding switches between the summary text
     * and the image, so each branch sets both visibilities.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.course_summary)
        TextView mCourseSummary;
        @BindView(R.id.unfold)
        TextView mUnfold;
        @BindView(R.id.unfold_icon)
        ImageView mUnfoldIcon;
        @BindView(R.id.bottom_layout)
        LinearLayout mBottomLayout;
        @BindView(R.id.bottomLine)
        View mBottomLine;
        @BindView(R.id.course_img)
        ImageView mCourseImg;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * No change is notified here; the caller triggers a refresh.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        } else {
            return noticeViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == headerViewType) {
            final ViewHolderOne viewholder = (ViewHolderOne) holder;
            // The header always reads index 0, whatever position it is asked for.
            final Audio audio = (Audio) items.get(0);

            if (!TextUtils.isEmpty(audio.getAudio_vertical_cover_image())) {
                GlideUtil.loadPic(context, audio.getAudio_vertical_cover_image(), viewholder.mImg);
            }

            viewholder.mTitle.setText(audio.getTitle());

            // Unlike the column list, the author line is hidden when there are no respondents and
            // shows only the username.
            if (audio.getRespondent().size() > 0) {
                viewholder.mAuthorName.setVisibility(View.VISIBLE);
                viewholder.mAuthorName.setText(audio.getRespondent().get(0).getUsername());
            } else {
                viewholder.mAuthorName.setVisibility(View.GONE);
            }

            // Seconds are scaled to milliseconds with a long multiply, so large values do not
            // overflow.
            viewholder.mTime.setText(DateTimeUtils.formatRelativeTime(audio.getTime_published() * 1000L));

            viewholder.mNumScan.setText(NumberFormatter.formatThousands(audio.getPlay_num()));

        } else {
            final ViewHolderTwo viewholder = (ViewHolderTwo) holder;
            // Position 1 is always the description string; later positions are notices.
            if (position == 1) {
                final String description = (String) items.get(position);
                viewholder.mTitle.setText("内容介绍");
                viewholder.mCourseSummary.setText(description);
                viewholder.mCourseSummary.setVisibility(View.VISIBLE);
                viewholder.mCourseImg.setVisibility(View.GONE);

                // The line count is only known after layout, so the check is posted to run
                // afterwards. A five-line text is clamped to 3 lines with the toggle shown; a
                // two-line text keeps the toggle hidden.
                viewholder.mCourseSummary.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewholder.mCourseSummary.getLineCount() > 3) {
                            viewholder.mCourseSummary.setMaxLines(3);
                            viewholder.mBottomLayout.setVisibility(View.VISIBLE);
                            viewholder.mUnfold.setText("展开");
                        } else {
                            viewholder.mBottomLayout.setVisibility(View.GONE);
                        }

                    }
                });

                viewholder.mBottomLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The label doubles as the state. "展开" means collapsed, so a tap shows all
                        // lines and turns the icon from 0 to 180 degrees over 1000 ms; otherwise
                        // the text goes back to 3 lines and the icon turns from 180 to 0.
                        if ("展开".equals(viewholder.mUnfold.getText().toString())) {
                            viewholder.mCourseSummary.setMaxLines(Integer.MAX_VALUE);
                            viewholder.mUnfold.setText("收起");
                            ObjectAnimator animator = ObjectAnimator.ofFloat(viewholder.mUnfoldIcon, "rotation", 0f, 180f);
                            animator.setDuration(1000);
                            animator.start();

                        } else {
                            viewholder.mCourseSummary.setMaxLines(3);
                            viewholder.mUnfold.setText("展开");
                            ObjectAnimator animator = ObjectAnimator.ofFloat(viewholder.mUnfoldIcon, "rotation", 180f, 0f);
                            animator.setDuration(1000);
                            animator.start();
                        }
                    }
                });

                // The divider is made visible only in the description branch.
                viewholder.mBottomLine.setVisibility(View.VISIBLE);

            } else {
                Audio.NoticeBean noticeBean = (Audio.NoticeBean) items.get(position);
                viewholder.mTitle.setText(noticeBean.getTitle());
                //不能展开收起
                viewholder.mBottomLayout.setVisibility(View.GONE);

                // Type "text" shows the main value as text. Any other type is treated as an image
                // whose URL, width and height come from the first entry JsonUtils reads from the
                // main value.
                if ("text".equals(noticeBean.getType())) {
                    String mainString = (String) noticeBean.getMain();
                    viewholder.mCourseSummary.setText(mainString);
                    // A recycled holder may still carry the description row's 3-line limit, so the
                    // limit is lifted.
                    viewholder.mCourseSummary.setMaxLines(Integer.MAX_VALUE);

                    viewholder.mCourseSummary.setVisibility(View.VISIBLE);
                    viewholder.mCourseImg.setVisibility(View.GONE);
                } else {

                    //大图
                    String image_url = JsonUtils.getFirstImageUrl(noticeBean.getMain());
                    int width = JsonUtils.getFirstArrayItemWidth(noticeBean.getMain());
                    int height = JsonUtils.getFirstArrayItemHeight(noticeBean.getMain());

                    viewholder.mCourseImg.setVisibility(View.VISIBLE);
                    viewholder.mCourseSummary.setVisibility(View.GONE);

                    //动态调整图片的宽高的尺寸
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewholder.mCourseImg.getLayoutParams();

                    // The image fills the screen width minus 30dp and keeps the source aspect
                    // ratio. For a 1080 px screen at density 3, the width is 1080 − 90 = 990. A
                    // 600×400 source then gives 990·400/600 = 660. Multiplying before dividing
                    // keeps integer precision.
                    int currentImgWidth = DisplayUtils.getScreenWidth() - DisplayUtils.intDpToPxViaApp(context, 30);
                    int currentImgHeight = currentImgWidth * height / width;
                    params.width = currentImgWidth;
                    params.height = currentImgHeight;
                    // The new size is applied before the load, so the image is drawn at the scaled
                    // dimensions.
                    viewholder.mCourseImg.setLayoutParams(params);

                    GlideUtil.loadPic(context, image_url, viewholder.mCourseImg);
                }
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on each creation; binds use it for Glide loads and for dp conversion.
        context = parent.getContext();
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.header_column_audio, parent, false);
            return new ViewHolderOne(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_column_audio_detail, parent, false);
            return new ViewHolderTwo(view);
        }
    }

    /**
     * Header holder, filled by ButterKnife.bind through its _ViewBinding class.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImg;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.author_name)
        TextView mAuthorName;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.num_scan)
        TextView mNumScan;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
