/*
 * Fills the course detail list by turning each object in items into one of four rows, chosen by
 * its class. A Course becomes the top row with cover, price and follow toggle; a Respondent
 * becomes a person row; an Audio becomes a section row; anything else (strings and notice beans)
 * becomes a notice row. onCreateViewHolder inflates the layout and records the context, then
 * onBindViewHolder fills the row, reading the shared course field for topic type, purchase state
 * and respondent count. Notice rows are told apart by position, so the order of the list passed to
 * setItems matters. follow and unfollow send a request and, on success, flip the course's
 * following flag and redraw the icon.
 */
package com.talrovex.video.adapter.question;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.bean.question.Respondent;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.question.SectionDetailFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DiscountPriceBinder;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.widget.CenteredImageSpan;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.RoundImageViewSet;
import com.talrovex.video.widget.TagSpan;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes returned by getItemViewType and switched on in onCreateViewHolder. The value
     * 1 is the fallback for any class not matched.
     */
    private static int viewTypeCourse = 0;
    private static int viewTypeNotice = 1;
    private static int viewTypeAudio = 2;
    private static int viewTypeRespondent = 3;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set once a holder exists. Image
     * loading, colors, strings and fragment starts all use it.
     */
    private Context context;
    /**
     * Mixed list of Course, Respondent, Audio, String and Course.NoticeBean objects. Positions in
     * it decide headers, divider lines and what a notice row shows.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Assigned when the Course row binds, or from the first Course item when another row binds
     * first. The notice and audio rows, and the click handlers, read this field.
     */
    private Course course;

    /**
     * Respondent row: its header layout is shown on the first of a run of respondents and its
     * bottom line on the last.
     */
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        @BindView(R.id.header_title)
        TextView mHeaderTitle;
        @BindView(R.id.author_avatar)
        RoundImageView mAuthorAvatar;
        @BindView(R.id.author_name)
        TextView mAuthorName;
        @BindView(R.id.author_summary)
        TextView mAuthorSummary;
        @BindView(R.id.bottom_line)
        View mBottomLine;
        @BindView(R.id.header_layout)
        LinearLayout mHeaderLayout;

        public ViewHolderFour(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView during construction, so
            // the holder is ready as soon as onCreateViewHolder returns it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section row: a header or a divider line depending on the previous item, a title with an
     * optional free icon, a summary, and a bottom bar with publish time and asker avatars.
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        LinearLayout mHeader;
        @BindView(R.id.header_title)
        TextView mHeaderTitle;
        @BindView(R.id.line)
        TextView mLine;
        @BindView(R.id.section_title)
        TextView mSectionTitle;
        @BindView(R.id.section_summary)
        TextView mSectionSummary;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.question_avatars)
        RoundImageViewSet roundImageViewSet;
        @BindView(R.id.bottom_layout)
        RelativeLayout mBottomLayout;

        public ViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Notice row, reused for the course summary, the ordering notes and each notice bean; it shows
     * either text or a single image.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.header_title)
        TextView mTitle;
        @BindView(R.id.course_summary)
        TextView mCourseSummary;
        @BindView(R.id.unfold)
        TextView mUnfold;
        @BindView(R.id.unfold_icon)
        ImageView mUnfoldIcon;
        @BindView(R.id.bottom_layout)
        LinearLayout mBottomLayout;
        @BindView(R.id.img)
        ImageView mCourseImg;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Top row for the Course: cover image, price views and the follow icon in mRightTag.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.img_meng)
        ImageView mImgMeng;
        @BindView(R.id.num_read)
        TextView mNumRead;
        @BindView(R.id.course_title)
        TextView mCourseTitle;

        @BindView(R.id.activity_price)
        TextView mActivityPrice;
        @BindView(R.id.original_price)
        TextView mOriginalPrice;
        @BindView(R.id.pro_price)
        TextView mProPrice;

        @BindView(R.id.right_tag)
        ImageView mRightTag;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps class to row type: Course to 0, Audio to 2, Respondent to 3, and every other class,
     * String included, to 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Course) {
            return viewTypeCourse;
        }
        else if (items.get(position) instanceof Audio) {
            return viewTypeAudio;
        } else if (items.get(position) instanceof Respondent) {
            return viewTypeRespondent;
        } else return viewTypeNotice;

    }

    /**
     * Keeps a reference to the given list rather than a copy, so getItemCount and binding read the
     * caller's list.
     */
    public void setItems(List<Object> items) {

        this.items = items;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A restored scroll position can bind later rows before the Course row.
        if (course == null) {
            // Uses the first Course in the list so that the notice and audio branches, which read
            // course fields, have a value before the top row binds.
            for (Object item : items) {
                if (item instanceof Course) {
                    course = (Course) item;
                    break;
                }
            }
        }
        if (getItemViewType(position) == viewTypeCourse) {
            final ViewHolderOne one = (ViewHolderOne)holder;
            // The bound Course replaces the shared field, so later rows and all click handlers use
            // the most recently bound course.
            course = (Course) items.get(position);
            if (!TextUtils.isEmpty(course.getTopicImageUrl())) {
                GlideUtil.loadPic(context, course.getTopicImageUrl(), one.mImg);
            }
            // The read-count view is hidden for every course.
            one.mNumRead.setVisibility(View.GONE);

            DiscountEvent discountEvent = course.getDiscountEvent();
            SpannableStringBuilder title = new SpannableStringBuilder();
            // A course whose general price equals the literal free label shows that label in black
            // and hides the original and pro prices. Its title then gets no tag.
            if ("免费".equals(course.getGeneral_price())) {
                one.mActivityPrice.setTextColor(ContextCompat.getColor(context, R.color.app_black_two));
                one.mActivityPrice.setText(course.getGeneral_price());
                one.mOriginalPrice.setVisibility(View.GONE);
                one.mProPrice.setVisibility(View.GONE);

            } else {
                // DiscountPriceBinder fills the three price views from the discount event and both
                // prices. The tag prefix below is added only when the event exists and has a
                // non-empty guid.
                DiscountPriceBinder.bindDiscountPriceCompact(discountEvent,
                        one.mActivityPrice,
                        one.mOriginalPrice,
                        one.mProPrice,
                        course.getGeneral_price(),
                        course.getPro_price());
                if (discountEvent != null && !TextUtils.isEmpty(discountEvent.getGuid())) {
                    // Before the sale start, compared against server time in seconds, the presale
                    // tag is used; otherwise the sale tag is used. Either tag is followed by one
                    // space.
                    if (AppUtils.getServerTimeSeconds() < discountEvent.getTimeSellStart()) {
                        title.append(discountEvent.getPresellPriceTag()).append(" ");
                    } else {
                        title.append(discountEvent.getSellPriceTag()).append(" ");
                    }
                    // 给 tag 加样式
                    title.setSpan(new AbsoluteSizeSpan(11, true), 0, title.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // Both spans run from 0 to length minus 1, so they cover the tag but not its
                    // trailing space. For example, a 4-character tag leaves 5 characters in the
                    // builder, and the spans cover indexes 0 to 4 (exclusive end). The first span
                    // sets 11 dip text; this one passes the two colors and 2 dp in pixels to
                    // TagSpan.
                    title.setSpan(new TagSpan(ContextCompat.getColor(context, R.color.app_f99a77), ContextCompat.getColor(context, R.color.app_white), DisplayUtils.intDpToPx(2)), 0, title.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            // The course title always comes after any tag, so the tag reads as a prefix.
            title.append(course.getTitle());
            one.mCourseTitle.setText(title);

            // The icon is set from the login state and following flag before the listener is
            // attached. When clicked, the listener reads the shared course field, not the item at
            // this position.
            updateFollowIcon(one.mRightTag, course);
            one.mRightTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No stored user key means no logged-in user, so the click starts login
                    // verification instead of sending a request.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        VerifyLoginUtil.initVerify(context, "");
                    } else {
                        if (course.isCurrentUserFollowing()) {
                            unfollow(one.mRightTag, course.getGuid());
                        } else follow(one.mRightTag, course.getGuid());
                    }
                }
            });

        } else if (getItemViewType(position) == viewTypeNotice) {
            final ViewHolderTwo two = (ViewHolderTwo)holder;

            // the summary follows the course and its respondents, the ordering notes come right after it
            ViewGroup.LayoutParams rowLp = two.itemView.getLayoutParams();
            // Holders are recycled, and the ordering-notes branch below collapses its row to
            // height 0 when the notes are empty. Restoring WRAP_CONTENT here keeps a reused holder
            // from staying invisible.
            if (rowLp.height == 0) {
                rowLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                two.itemView.setLayoutParams(rowLp);
            }
            // Notice positions are offsets from the respondent count. With the course at 0 and 2
            // respondents at 1 and 2, the summary string sits at 3 and the ordering notes at 4.
            // Every other notice position holds a NoticeBean.
            int typicalSize = course.getRespondent().size();
            if (position == (typicalSize + 1)) {
                String mainString = (String) items.get(position);
                two.mTitle.setText("内容简介");
                two.mCourseSummary.setText(mainString);
                // Visibility is reset because the recycled holder may last have shown an image
                // notice.
                two.mCourseSummary.setVisibility(View.VISIBLE);
                two.mCourseImg.setVisibility(View.GONE);
                // Posted so that getLineCount is read after the text is laid out; before layout it
                // reports 0 lines.
                two.mCourseSummary.post(new Runnable() {
                    @Override
                    public void run() {
                        // Text longer than three lines is clamped to three, and the expand bar
                        // appears with the expand label. Otherwise the bar is hidden.
                        if (two.mCourseSummary.getLineCount() > 3) {
                            two.mCourseSummary.setMaxLines(3);
                            two.mBottomLayout.setVisibility(View.VISIBLE);
                            two.mUnfold.setText("展开");
                        } else two.mBottomLayout.setVisibility(View.GONE);
                    }
                });
                two.mBottomLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read from the label text, not from a separate flag. The
                        // expand label means collapsed, so a click lifts the line limit and
                        // rotates the arrow from 0 to 180 degrees over one second; otherwise the
                        // click clamps back to three lines and rotates the arrow back.
                        if ("展开".equals(two.mUnfold.getText().toString())) {
                            two.mCourseSummary.setMaxLines(Integer.MAX_VALUE);
                            two.mUnfold.setText("收起");
                            ObjectAnimator animator = ObjectAnimator.ofFloat(two.mUnfoldIcon, "rotation", 0f, 180f);
                            animator.setDuration(1000);
                            animator.start();
                        } else {
                            two.mCourseSummary.setMaxLines(3);
                            two.mUnfold.setText("展开");
                            ObjectAnimator animator = ObjectAnimator.ofFloat(two.mUnfoldIcon, "rotation", 180f, 0f);
                            animator.setDuration(1000);
                            animator.start();
                        }
                    }
                });
            } else if (position == (typicalSize + 2)) {
                String needString = (String) items.get(position);
                // Empty notes collapse the row to zero height instead of removing the item, so the
                // positions of the rows after it stay unchanged.
                if (TextUtils.isEmpty(needString)) {
                    ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) two.itemView.getLayoutParams();
                    lp.height = 0;
                    two.itemView.setLayoutParams(lp);
                } else {
                    // The notes row has no expand toggle, so its bottom bar is hidden.
                    two.mTitle.setText("订购须知");
                    two.mCourseSummary.setText(needString);
                    two.mBottomLayout.setVisibility(View.GONE);
                }
            }
            else {
                Course.NoticeBean noticeBean = (Course.NoticeBean) items.get(position);
                two.mTitle.setText(noticeBean.getTitle());
                two.mBottomLayout.setVisibility(View.GONE);
                // A text notice shows main with no line limit, undoing a clamp left by the summary
                // branch on a recycled holder. Any other type treats main as image data.
                if ("text".equals(noticeBean.getType())) {
                    String mainString = (String) noticeBean.getMain();
                    two.mCourseSummary.setText(mainString);
                    two.mCourseSummary.setMaxLines(Integer.MAX_VALUE);
                    two.mCourseSummary.setVisibility(View.VISIBLE);
                    two.mCourseImg.setVisibility(View.GONE);
                }else {
                    // The URL and the pixel size come from the first array entry inside main, read
                    // through JsonUtils.
                    String url = JsonUtils.getFirstImageUrl(noticeBean.getMain());
                    int imgWidth = JsonUtils.getFirstArrayItemWidth(noticeBean.getMain());
                    int imgHeight = JsonUtils.getFirstArrayItemHeight(noticeBean.getMain());
                    two.mCourseImg.setVisibility(View.VISIBLE);
                    two.mCourseSummary.setVisibility(View.GONE);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) two.mCourseImg.getLayoutParams();
                    // The image is scaled to the screen width minus 30 dp, keeping its aspect
                    // ratio. On a 1080 px screen at density 3 the width is 1080 - 90 = 990, and an
                    // 800 by 600 image gets a height of 990 * 600 / 800 = 742 after integer
                    // division. A zero width leaves the layout params unchanged, which also avoids
                    // dividing by zero.
                    int width = DisplayUtils.getScreenWidth() - DisplayUtils.intDpToPxViaApp(context,30);
                    if (imgWidth != 0) {
                        lp.width = width;
                        lp.height = width * imgHeight / imgWidth;
                        two.mCourseImg.setLayoutParams(lp);
                    }
                    GlideUtil.loadPic(context, url, two.mCourseImg);
                }
            }

        }
        else if (getItemViewType(position) == viewTypeRespondent) {
            final ViewHolderFour four = (ViewHolderFour)holder;
            Respondent respondent = (Respondent) items.get(position);
            // Loads the avatar URL as a circle. Without a URL, a built-in drawable is chosen from
            // the guid through AppUtils.getAvatarResId.
            if (!TextUtils.isEmpty(respondent.getAvatar())) {
                GlideUtil.loadCirclePicToImageView(context, respondent.getAvatar(), four.mAuthorAvatar);
            } else {
                String authorGuid = respondent.getGuid();
                four.mAuthorAvatar.setImageResource(AppUtils.getAvatarResId(authorGuid));
            }
            four.mAuthorName.setText(respondent.getUsername());
            // An empty introduction falls back to a string resource.
            if (!TextUtils.isEmpty(respondent.getIntroduction())) {
                four.mAuthorSummary.setText(respondent.getIntroduction());
            } else {
                four.mAuthorSummary.setText(context.getResources().getString(R.string.fragment_detail_question_no_introduction));
            }

            // The header shows on the first respondent of a run, at position 0 or after a
            // non-respondent item, so consecutive respondents share one header.
            if (position == 0) {
                four.mHeaderLayout.setVisibility(View.VISIBLE);
                four.mHeaderTitle.setText("人物介绍");
            } else if (!(items.get(position - 1) instanceof Respondent)) {
                four.mHeaderLayout.setVisibility(View.VISIBLE);
                four.mHeaderTitle.setText("人物介绍");
            }else four.mHeaderLayout.setVisibility(View.GONE);

            // The bottom line marks the last respondent of a run. The size check comes first, so
            // position + 1 is never read past the end of the list.
            if (position == (items.size() -1)) {
                four.mBottomLine.setVisibility(View.VISIBLE);
            } else if (!(items.get(position + 1) instanceof Respondent)) {
                four.mBottomLine.setVisibility(View.VISIBLE);
            } else four.mBottomLine.setVisibility(View.GONE);

        }
        else {
            final ViewHolderThree three = (ViewHolderThree)holder;
            final Audio audio = (Audio) items.get(position);
            // The first Audio of a run gets the section header and each following one a divider
            // line. The getClass comparison matches Audio itself, not a subclass.
            if (position > 0) {
                if (items.get(position - 1).getClass() == Audio.class){
                    three.mHeader.setVisibility(View.GONE);
                    three.mLine.setVisibility(View.VISIBLE);
                } else{
                    three.mHeader.setVisibility(View.VISIBLE);
                    three.mLine.setVisibility(View.GONE);
                    // The header title depends on the course topic type: one label for
                    // 72_question, another for every other type.
                    if ("72_question".equals(course.getTopic_type()))
                        three.mHeaderTitle.setText("最近更新");
                    else three.mHeaderTitle.setText("课程内容");
                }
            } else {
                three.mHeader.setVisibility(View.VISIBLE);
                three.mLine.setVisibility(View.GONE);
            }
            SpannableStringBuilder title = new SpannableStringBuilder();
            // Free sections get a leading icon. Two spaces are appended and an image span replaces
            // the first one, leaving a single space before the title. The icon drawable depends on
            // whether the section has audio.
            if (audio.is_free()) {
                CenteredImageSpan span;
                if (audio.isHave_audio())
                    span = new CenteredImageSpan(context, R.drawable.icon_sp_auto_list_little);
                else span = new CenteredImageSpan(context, R.drawable.icon_sp_auto_little);
                title.append("  ");
                title.setSpan(span, 0 ,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            title.append(audio.getTitle());
            three.mSectionTitle.setText(title);

            // The summary view is hidden when the summary is null or empty.
            if (TextUtils.isEmpty(audio.getSummary())) three.mSectionSummary.setVisibility(View.GONE);
            else {
                three.mSectionSummary.setVisibility(View.VISIBLE);
                three.mSectionSummary.setText(audio.getSummary());
            }

            // Classic courses hide the whole bottom bar. Other types show the relative publish
            // time and, when there are questioners, their avatars; tapping an avatar leads to
            // openAuthorPage.
            if ("classic_course".equals(course.getTopic_type())) three.mBottomLayout.setVisibility(View.GONE);
            else{
                // Multiplying by 1000L makes the product a long, so a large published value cannot
                // overflow int.
                three.mTime.setText(DateTimeUtils.formatRelativeTime(audio.getTime_published() * 1000L));
                if (audio.getQuestioners().size() > 0) {
                    three.mBottomLayout.setVisibility(View.VISIBLE);
                    three.roundImageViewSet.setUsers(audio.getQuestioners(), context);
                    three.roundImageViewSet.setJumpToUser(guid -> openAuthorPage(guid));
                } else three.mBottomLayout.setVisibility(View.GONE);

            }

            three.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening rule: an available or bought course opens any section; otherwise
                    // only free sections open. A locked section shows a purchase toast whose text
                    // depends on the topic type.
                    if (course.isAvailable() || course.isIs_buy()) {
                        SectionDetailFragment sectionDetailFragment = SectionDetailFragment.newInstance(audio.getGuid(), audio.getTopic_guid());
                        ((BaseActivity)context).startFragment(sectionDetailFragment, SectionDetailFragment.class.getName());
                    }
                    else if (audio.is_free()) {
                        SectionDetailFragment sectionDetailFragment = SectionDetailFragment.newInstance(audio.getGuid(), audio.getTopic_guid());
                        ((BaseActivity)context).startFragment(sectionDetailFragment, SectionDetailFragment.class.getName());
                    } else {
                        if ("72_question".equals(course.getTopic_type()))
                            ToastHelper.showShortToast("请先购买该72问");
                        else ToastHelper.showShortToast("请先购买该课程");
                    }
                }
            });

        }

    }

    /**
     * A logged-in user sees the followed or to-follow icon according to the course flag. Without a
     * user key, the to-follow icon is shown whatever the flag says.
     */
    private void updateFollowIcon(ImageView imageView, Course course) {
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (course.isCurrentUserFollowing())
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_question_followed));
            else imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_question_to_follow));
        } else imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_question_to_follow));
    }

    /**
     * Sends the unsubscribe request for guid. Local state changes only in onNext, which clears the
     * following flag on the shared course field (not a course looked up by guid) and redraws the
     * given icon.
     */
    public void unfollow(ImageView imageView, String guid) {
        Api.createRX(UsuallyService.class)
                .deleteSubscribe(guid)
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        course.setCurrentUserFollowing(false);
                        updateFollowIcon(imageView, course);
                    }
                });
    }

    /**
     * Counterpart of unfollow: posts the subscribe request, and in onNext sets the flag to true
     * and redraws the icon.
     */
    public void follow(ImageView imageView, String guid) {
        Api.createRX(UsuallyService.class)
                .postSubscribe(guid)
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        course.setCurrentUserFollowing(true);
                        updateFollowIcon(imageView, course);
                    }
                });
    }

    private void openAuthorPage(String guid) {
        // The context is cast to BaseActivity to start the fragment, so the list must be hosted in
        // a BaseActivity.
        AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(guid);
        ((BaseActivity)context).startFragment(authorFragment, AuthorFragment.class.getName());
    }

    @Override
    public int getItemCount() {
        // Counts every item, including a notes row collapsed to zero height.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because RecyclerView creates a holder before it binds one,
        // so binding can rely on it.
        context = parent.getContext();
        // Picks one layout per type code. The final else covers viewTypeAudio.
        if (viewType == viewTypeCourse) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_course_detail_top, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == viewTypeNotice) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_course_detail_notice, parent, false);
            return new ViewHolderTwo(view);
        } else if (viewType == viewTypeRespondent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_course_detail_author, parent, false);
            return new ViewHolderFour(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_course_detail_content, parent, false);
            return new ViewHolderThree(view);
        }
    }
}
