/*
 * Renders a course page as a list. The first item is expected to be a Course, shown as a header
 * image. Later Audio items are shown as section rows, and a footer row for paging is appended
 * after them. getItemViewType maps each position by class or by the footer slot,
 * onCreateViewHolder inflates the matching layout and records the parent's context, and
 * onBindViewHolder fills the row. Section rows read the Course at index 0 to choose their group
 * title, their visible fields and the course attached when playback starts. Clicks go through the
 * context, which must be a BaseActivity.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.question.SectionDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.RoundImageViewSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SectionListAdapter extends RecyclerView.Adapter {

    private List<Object> items = new ArrayList<>();
    /**
     * Type codes are static but not final. They are compared by value in the methods below.
     */
    private static int TYPE_COURSE = 0;
    private static int TYPE_SECTION = 1;
    private static int TYPE_FOOTER = 2;
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;


    /**
     * Replaces the list without notifying the adapter. Index 0 must hold a Course for section rows
     * to bind.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The footer exists only when the list is non-empty. For example, [Course, Audio, Audio]
        // gives 4 rows with the footer at position 3.
        if (items.size() > 0) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return TYPE_FOOTER;
        } else if (items.get(position) instanceof Course) {
            return TYPE_COURSE;
        } else {
            return TYPE_SECTION;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_COURSE) {
            final Course course = (Course) items.get(position);
            ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
            // An empty or null image URL skips the load, so a recycled holder keeps whatever image
            // it showed before.
            if (!TextUtils.isEmpty(course.getTopicImageUrl()))
                GlideUtil.loadPic(context, course.getTopicImageUrl(), viewHolderOne.mImg);
            // The read count is hidden on every bind.
            viewHolderOne.mNumRead.setVisibility(View.GONE);
        } else if (getItemViewType(position) == TYPE_SECTION) {
            final Audio audio = (Audio) items.get(position);
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
            // Section rows depend on the Course at index 0, and the cast fails if another type
            // sits there.
            Course course = (Course) items.get(0);
            // Position 0 has no previous row, so its header and line visibility is left unchanged.
            if (position > 0) {
                // An exact class match on the previous row decides the layout. A row after another
                // Audio shows only the divider line, while the first section after the Course
                // shows the header and title. For [Course, Audio, Audio], position 1 gets the
                // header and position 2 the line.
                if (items.get(position - 1).getClass() == Audio.class) {
                    viewHolderTwo.mHeader.setVisibility(View.GONE);
                    viewHolderTwo.mLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolderTwo.mHeader.setVisibility(View.VISIBLE);
                    viewHolderTwo.mLine.setVisibility(View.GONE);
                    // Lack of access and purchase picks the first title before topic type is
                    // checked. A topic type not listed here leaves the title text as it was.
                    if(!course.isAvailable() && !course.isIs_buy()){//未购买
                        viewHolderTwo.mTitle.setText("免费列表");
                    }else if ("72_question".equals(course.getTopic_type())) {
                        viewHolderTwo.mTitle.setText("问答列表");
                    } else if ("classic_course".equals(course.getTopic_type()) || "new_question".equals(course.getTopic_type()) || "workplace_diary".equals(course.getTopic_type())) {
                        viewHolderTwo.mTitle.setText("课程列表");
                    }
                }
            }
            viewHolderTwo.mSectionTitle.setText(audio.getTitle());
            // Only these three topic types show the summary, bottom bar, questioners and time.
            // Other types hide the summary and bottom bar.
            if ("72_question".equals(course.getTopic_type()) || "workplace_diary".equals(course.getTopic_type()) || "new_question".equals(course.getTopic_type())) {
                viewHolderTwo.mSectionSummary.setVisibility(View.VISIBLE);
                viewHolderTwo.mBottomLayout.setVisibility(View.VISIBLE);
                // The questioners list is read without a null check. When it is empty, the label
                // and avatars are hidden.
                if (audio.getQuestioners().size() > 0) {
                    viewHolderTwo.mQuestionLabel.setVisibility(View.VISIBLE);
                    viewHolderTwo.mQuestionersAvatar.setVisibility(View.VISIBLE);
                    viewHolderTwo.mQuestionersAvatar.setUsers(audio.getQuestioners(), context);
                } else {
                    viewHolderTwo.mQuestionLabel.setVisibility(View.GONE);
                    viewHolderTwo.mQuestionersAvatar.setVisibility(View.GONE);
                }
                viewHolderTwo.mSectionSummary.setText(audio.getSummary());
                // The publish time is in seconds, so it is scaled to milliseconds. The long
                // literal keeps the product in long arithmetic, so 1,700,000,000 s becomes
                // 1,700,000,000,000 ms without int overflow.
                viewHolderTwo.mTime.setText(DateTimeUtils.formatRelativeTime(audio.getTime_published() * 1000L));
                // A tap on an avatar passes that user's id to openAuthor.
                viewHolderTwo.mQuestionersAvatar.setJumpToUser(this::openAuthor);
            } else {
                viewHolderTwo.mSectionSummary.setVisibility(View.GONE);
                viewHolderTwo.mBottomLayout.setVisibility(View.GONE);
            }
            if (audio.is_free()) {
                viewHolderTwo.mFreeIcon.setVisibility(View.VISIBLE);
                // A free section gets the audio icon or the text icon depending on whether it has
                // audio.
                if (audio.isHave_audio()) {
                    viewHolderTwo.mFreeIcon.setImageResource(R.drawable.ic_section_free_audio);
                } else {
                    viewHolderTwo.mFreeIcon.setImageResource(R.drawable.ic_section_free_text);
                }
            } else {
                viewHolderTwo.mFreeIcon.setVisibility(View.GONE);
            }
            if (audio.isHave_audio()) {
                viewHolderTwo.mPlayLayout.setVisibility(View.VISIBLE);
                // Play counts are formatted with NumberFormatter.formatThousands before display.
                viewHolderTwo.mPlayNum.setText(NumberFormatter.formatThousands(audio.getPlay_num()));
                viewHolderTwo.mPlayLayout.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The Course at index 0 is read at click time and attached to the audio,
                        // so the player receives the parent course.
                        audio.setTopic((Course) items.get(0));
                        BackgroundAudioManager.getInstance(context).openAudio(audio);
                    }
                });
            } else {
                viewHolderTwo.mPlayLayout.setVisibility(View.GONE);
            }
            viewHolderTwo.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An "audio_pause" event is posted on the default EventBus before the section
                    // detail opens.
                    EventBus.getDefault().post(new NamedText("audio_pause"));
                    SectionDetailFragment fragment = SectionDetailFragment.newInstance(audio.getGuid(), audio.getTopic_guid());
                    ((BaseActivity) context).startFragment(fragment, SectionDetailFragment.class.getName());
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    /**
     * Opens the author page for the given id through the activity, using AuthorFragment's
     * companion factory.
     */
    private void openAuthor(String authorId) {
        AuthorFragment fragment = AuthorFragment.Companion.newInstance(authorId);
        ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's context is refreshed on each holder creation and used by the later binds
        // and clicks.
        context = viewGroup.getContext();
        if (i == TYPE_COURSE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_list_view_holder_one, viewGroup, false);
            return new ViewHolderOne(view);
        } else if (i == TYPE_SECTION) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_list_view_holder_two, viewGroup, false);
            return new ViewHolderTwo(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress_bar_3, viewGroup, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.course_img)
        ImageView mImg;
        @BindView(R.id.course_img_meng)
        ImageView mImgMeng;
        @BindView(R.id.course_num_read)
        TextView mNumRead;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires mImg's parent to be a RelativeLayout. The height is three fifths
            // of the screen width, so 1080 px gives 1080 * 3 / 5 = 648.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImg.getLayoutParams();
            int width = DisplayUtils.getScreenWidth();
            int height = width * 3 / 5;
            layoutParams.width = width;
            layoutParams.height = height;
            mImg.setLayoutParams(layoutParams);
            // Both images receive the same params object, so the second image always matches the
            // course image's size.
            mImgMeng.setLayoutParams(layoutParams);
        }
    }

    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.course_detail_header)
        LinearLayout mHeader;
        @BindView(R.id.course_detail_title)
        TextView mTitle;
        @BindView(R.id.course_detail_line)
        TextView mLine;
        @BindView(R.id.course_detail_top_section_title)
        TextView mSectionTitle;
        @BindView(R.id.course_detail_top_section_summary)
        TextView mSectionSummary;
        @BindView(R.id.course_detail_top_section_time)
        TextView mTime;
        @BindView(R.id.user_avatar)
        RoundImageViewSet mQuestionersAvatar;
        @BindView(R.id.course_detail_top_section_play_layout)
        LinearLayout mPlayLayout;
        @BindView(R.id.course_detail_top_section_play_text)
        TextView mPlayText;
        @BindView(R.id.rec_play_btn)
        ImageView mPlayImg;
        @BindView(R.id.course_detail_top_section_play_num)
        TextView mPlayNum;
        @BindView(R.id.course_detail_top_section_question_label)
        TextView mQuestionLabel;
        @BindView(R.id.course_free)
        ImageView mFreeIcon;
        @BindView(R.id.bottom_layout)
        RelativeLayout mBottomLayout;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            // Fills the fourteen @BindView fields through the generated ViewHolderTwo binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before the footer row binds, since the footer reads its no-more-data flag.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
