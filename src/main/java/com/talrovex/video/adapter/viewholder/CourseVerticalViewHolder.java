/*
 * Fills a vertical list row with either a course or a question: the cover image, title, respondent
 * names, a bought badge or a price block, and a click that opens CourseDetailFragment. Each bind
 * chooses between the bought badge and the price layout. A course counts as bought only when it is
 * flagged as bought and a user key is stored. A question also counts as bought when its group's
 * column is bought. The context passed in must be a BaseActivity, because clicks cast it to push
 * the fragment.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DiscountPriceBinder;

public class CourseVerticalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.author)
    TextView author;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.pro_price)
    TextView proPrice;

    @BindView(R.id.price_layout)
    LinearLayout priceLayout;

    @BindView(R.id.bought)
    ImageView bought;

    @BindView(R.id.num_play)
    TextView mNumPlay;

    @BindView(R.id.num_play_bg)
    ImageView mNumPlayBg;

    @BindView(R.id.price_tag)
    TextView priceTag;

    @BindView(R.id.price_original)
    TextView originalPrice;


    public CourseVerticalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCourse(final Context context, final Course course) {

        GlideUtil.loadPic(context, course.getTopicCoverImageUrl(), image);
        title.setText(course.getTitle());
        // Only the first respondent's name is shown, and only when the list holds at least one
        // entry.
        if (null != course.getRespondent() && course.getRespondent().size() > 0) {
            author.setText(course.getRespondent().get(0).getUsername());
        }
        //课程是否购买了
        boolean havePay = false;
        // For courses, the play count and its background are always hidden.
        mNumPlayBg.setVisibility(View.GONE);
        mNumPlay.setVisibility(View.GONE);

        // Both the course's bought flag and a non-empty stored user key are needed. A bought flag
        // with no stored key still shows the price block.
        if (course.isIs_buy() && !TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            havePay = true;
        }

        if (havePay) {
            bought.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            // In the bought case the original price is hidden explicitly, as well as the price
            // layout.
            originalPrice.setVisibility(View.GONE);

        } else {
            bought.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);

            // A general price equal to the fixed free label is shown as is, in the common black
            // color, and the other price views are hidden. Any other value goes to
            // DiscountPriceBinder together with the discount event and both prices.
            if ("免费".equals(course.getGeneral_price())) {
                price.setTextColor(ContextCompat.getColor(context, R.color.common_blackT1));
                price.setText(course.getGeneral_price());
                priceTag.setVisibility(View.GONE);
                originalPrice.setVisibility(View.GONE);
                proPrice.setVisibility(View.GONE);
            } else {
                DiscountPriceBinder.bindDiscountPriceFull(course.getDiscountEvent(), priceTag, price, originalPrice, proPrice, course.getGeneral_price(), course.getPro_price());
            }

        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailFragment fragment = CourseDetailFragment.newInstance(course.getGuid());
                ((BaseActivity) context).startFragment(fragment, CourseDetailFragment.class.getName());
            }
        });
    }

    public void bindQuestion(final Context context, QuestionGroup group, final Question question) {
        // The vertical audio cover is used when present. Otherwise the topic cover is loaded.
        if (TextUtils.isEmpty(question.getAudioVerticalCoverImage())) {
            GlideUtil.loadPic(context, question.getTopicCoverImgeUrl(), image);
        } else {
            GlideUtil.loadPic(context, question.getAudioVerticalCoverImage(), image);
        }
        title.setText(question.getTitle());
        // With no vertical cover, all respondent names are joined with "、". For example, A, B and
        // C give "A、B、C". This path is taken only with a non-null respondent list.
        if (TextUtils.isEmpty(question.getAudioVerticalCoverImage()) && question.getRespondent() != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < question.getRespondent().size(); i++) {
                builder.append(question.getRespondent().get(i).getUsername());
                if (i != question.getRespondent().size() - 1) {
                    builder.append("、");
                }
            }
            author.setText(builder.toString());
        } else {
            // With a vertical cover, only the first respondent's name is shown, and the author is
            // not set for a null or empty list.
            if (question.getRespondent() != null && question.getRespondent().size() > 0) {
                author.setText(question.getRespondent().get(0).getUsername());
            }
        }



        boolean havePay = false;
        String item_type = group.getItem_type();

        if ("classic_course_list".equals(item_type) || "workplace_diary_list".equals(item_type)) {

        } else if ("new_question_list".equals(item_type)) {

        } else {

        }

        // A question is bought if it is flagged and a user key is stored. Otherwise it is bought
        // if the group's item data marks the audio column as bought. The column check needs no
        // user key, and null item data simply skips it.
        if (question.is_buy() && !TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            havePay = true;
        } else if (group.getItem_data() != null && group.getItem_data().isAudio_column_is_buy()) {
            havePay = true;
        }

        if (havePay) {
            bought.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);

        } else {
            bought.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);

            // The same free-label and discount split as in bindCourse, driven by the question's
            // own prices and discount event.
            if ("免费".equals(question.getGeneral_price())) {
                price.setTextColor(ContextCompat.getColor(context, R.color.common_blackT1));
                price.setText(question.getGeneral_price());
                priceTag.setVisibility(View.GONE);
                originalPrice.setVisibility(View.GONE);
                proPrice.setVisibility(View.GONE);
            } else {
                DiscountPriceBinder.bindDiscountPriceFull(question.getDiscountEvent(), priceTag, price, originalPrice, proPrice, question.getGeneral_price(), question.getPro_price());
            }

        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question's guid opens the same CourseDetailFragment used for courses.
                CourseDetailFragment fragment = CourseDetailFragment.newInstance(question.getGuid());
                ((BaseActivity) context).startFragment(fragment, CourseDetailFragment.class.getName());
            }
        });
    }

}
